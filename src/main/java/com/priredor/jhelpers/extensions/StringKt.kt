/*
 * Gathers standalone String, CharSequence and TextView helpers for JSON, Uri and File conversion,
 * text trimming and capitalizing, HTML parsing, bold spans, accent stripping and name matching.
 * The helpers share no state and need no call order. getImageDrawable chains getImageResource,
 * which looks up an id through the context, with getImageBitmap on that id.
 */
package com.priredor.jhelpers.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import com.priredor.jhelpers.extensions.context.getDrawableImageIcon
import java.io.File
import java.text.Normalizer
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * *
 * * Helper Extension function to convert a String to JsonObject
 * * cleanly without have to deal with exceptions
 */
fun String.toJsonObject(): JSONObject? {
    // Empty input returns null without parsing, and malformed JSON also gives null once its stack
    // trace is printed.
    if (isEmpty()) return null

    var result: JSONObject? = null
    try {
        result = JSONObject(this)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    return result
}

/**
 * * Get the first string before white space
 */
fun String.getFirstText(): String {
    var result = this
    if (this.contains(" ")) {
        val value = this
        // Keeps only the text before the first space, so "Ann Lee" gives "Ann" and a leading space
        // gives "".
        result = value.substring(0, value.indexOf(' '))
    }
    return result
}

fun String.removeExtensionChar(): String {
    val value = this.lowercase(Locale.getDefault())
    if (value.isNotEmpty() && value.contains(".")) {
        // Only the last dot is cut and the result is lowercased either way, so "Photo.Tar.GZ"
        // gives "photo.tar".
        val index = this.lastIndexOf('.')
        return value.substring(0, index)
    } else return value
}

fun String.getImageResource(context: Context): Int = context.getDrawableImageIcon(this)

fun String.getImageDrawable(context: Context, withBlur: Boolean): Drawable {
    val resource = getImageResource(context)
    val bm = resource.getImageBitmap(context, withBlur)
    val drawable = BitmapDrawable(context.resources, bm)
    // With antialiasing and filtering off, scaled bitmap pixels stay sharp instead of smoothed.
    drawable.setAntiAlias(false)
    drawable.isFilterBitmap = false
    return drawable
}

fun String.capitalizeFirstChar(): String {
    // Only the first character is uppercased in the default locale, so "hello" gives "Hello".
    return if (length == 0) this
    else substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
}

/**
 * *
 * * Helper method for converting string to Uri
 */
fun String.toUri(): Uri {
    return Uri.parse(this)
}

/**
 * Helper method for converting a string path to File
 */
fun String.toFile(): File {
    return File(this)
}

/**
 * Capitalise first letter of string
 * @return string
 */
fun String.capitalizeFirstLetter(): String =
    if (length == 0) this else this.substring(0, 1).uppercase(Locale.getDefault()) + this.substring(1)


/**
 * Null becomes an empty string; API 24 and later pass the legacy mode flag.
 */
@Suppress("DEPRECATION")
fun String?.toHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
        this ?: "",
        Html.FROM_HTML_MODE_LEGACY
    )
    else Html.fromHtml(this ?: "")


fun TextView.setTextWithBold(firstString: String?, secondString: String?) {
    // Both parts must be non-empty, or the current text is left unchanged.
    if (firstString.isNullOrEmpty() || secondString.isNullOrEmpty()) return
    // The SPANNABLE buffer lets the text be cast to Spannable for the span added below.
    this.setText(firstString + secondString, TextView.BufferType.SPANNABLE)

    // The bold span covers only the first part, so "Name: " plus "Ann" bolds just "Name: ".
    val boldSpan =
        StyleSpan(Typeface.BOLD) // Span to make text bold
    (this.text as Spannable).setSpan(
        boldSpan,
        0,
        (firstString.length),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun CharSequence.getWithoutAccents(): String {
    val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    // NFD splits each accented letter into a base letter and combining marks, which the regex
    // removes, so "café" gives "cafe".
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return regex.replace(temp, "")
}

/**
 * Checks whether the string, with spaces and line breaks stripped, equals any of the given names
 */
@JvmOverloads
fun String?.containsInArray(vararg names: String, ignoreCase: Boolean = true): Boolean =
    this?.replace(" ", "")?.replace("\n", "")?.replace(",\n", "")?.replace(", ", "")?.let {
        // The return leaves the whole function at the first equal name, so " A B" matches "ab"
        // with ignoreCase. A null receiver or no match gives false.
        for (name in names) if (it.equals(name, ignoreCase)) return true
        false
    } ?: false
