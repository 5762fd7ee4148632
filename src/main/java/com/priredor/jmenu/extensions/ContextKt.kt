@file:JvmName("ContextKt")

package com.priredor.jmenu.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.priredor.jmenu.R

private fun Context.getFacebookUrl(id: String) =
    if (!isAppInstalled("com.facebook.orca") &&
        !isAppInstalled("com.facebook.katana") &&
        !isAppInstalled("com.example.facebook") &&
        !isAppInstalled("com.facebook.android")
    ) {
        "https://www.facebook.com/$id"
    } else
        "fb://page?id=$id"


private fun Context.getLinkedinUrl(id: String) =
    if (isAppInstalled("com.linkedin.android"))
        "linkedin://profile/$id"
    else
        "https://www.linkedin.com/in/$id"


private fun Context.getTwitterUrl(page: String) =
    if (isAppInstalled("com.twitter.android"))
        "twitter://user?user_id=$page"
    else
        "https://twitter.com/$page"


private fun Context.getInstagramUrl(page: String) =
    if (isAppInstalled("com.instagram.android"))
        "http://instagram.com/$page"
    else
        "http://instagram.com/_u/$page"


/**
 * Returns false only when the package name is unknown; any other exception propagates.
 */
private fun Context.isAppInstalled(packageName: String) = try {
    packageManager.getApplicationInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}


/**
 * easy and accessible way of getting the context and calling this method will create the image
 * resource using the drawable as default when called.
 * @see getImageResourceFromName
 */
fun Context.getImageResource(imageName: String): Int = resources.getIdentifier(
    imageName,
    "drawable",
    packageName
)

/**
 * This extension function will help the developer create the resource using a just the name
 * removing the file extension during the process.
 * @see getImageResource
 */
fun Context.getImageResourceFromName(imageName: String?) = imageName?.let {
    // The file extension is stripped before lookup; a null name yields 0, the same value
    // getIdentifier gives for an unknown name.
    getImageResource(it.removeImageExtension)
} ?: 0


/**
 * This method will create a [Bitmap] but not with any blur use this method when you want to load a background.
 */
fun Context.getImageWithoutBlur(imageResource: Int): Bitmap {
    val options = BitmapFactory.Options()
    // inScaled false keeps the bitmap at its stored pixel size instead of scaling it to the screen
    // density.
    options.inScaled = false
    return BitmapFactory.decodeResource(resources, imageResource, options)
}

/**
 * Returning a simple drawable without any blur.
 * The only param needed is the image name.
 */
fun Context.getImageDrawable(imageName: String): Drawable {
    val bitmap = getImageWithoutBlur(getImageResourceFromName(imageName))
    return BitmapDrawable(resources, bitmap).apply {
        // Anti-aliasing and filtering are off so scaled pixels stay sharp rather than smoothed.
        setAntiAlias(false)
        isFilterBitmap = false
    }
}


/**
 * This val can be used to get the screen metrics from the context.
 * This is simply used for the calculations
 * @see [DisplayMetrics]
 */
val Context.displayMetrics: DisplayMetrics
    get() = DisplayMetrics().also {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            it
        )
    }

/**
 * Makes it simpler to convert dp to pixels when in need of it.
 */
fun Context.convertDpToPixels(dp: Int) = (dp * resources.displayMetrics.density).toInt()

/**
 * This function tries to open any application with the data .
 * If the application can not handle it, any app able to view the url is used.
 * @param packageName the packing of the app.
 * @param url the url that will be used as data.
 */
fun Context.openApplication(packageName: String, url: String) {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // The first attempt is limited to the given package.
        `package` = packageName
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The same URL is retried with no package, so any app that views it can take it; if none
        // exists this call throws.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/**
 * Quick way of getting the accent color of an activity.
 */
fun Context.accentColor(): Int {
    val typedValue = TypedValue()
    // From Lollipop on, the library's own attribute id is resolved against the theme.
    val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        R.attr.colorAccent
    } else {
        //older versions look the attribute up by name in the app's resources.
        resources.getIdentifier("colorAccent", "attr", packageName)
    }
    theme.resolveAttribute(id, typedValue, true)
    // If the attribute does not resolve, data keeps its default of 0.
    return typedValue.data
}

/**
 * Opens a facebook page of the given page id
 */
fun Context.openFacebook(id: String) {
    try {
        val applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0)
        // The app is opened only if it is installed and enabled; otherwise this falls through to
        // the web page.
        if (applicationInfo.enabled) {
            val facebookIntent = Intent(Intent.ACTION_VIEW)
            facebookIntent.data = Uri.parse("fb://page/$id")
            startActivity(facebookIntent)
            return
        }
    } catch (ignored: Exception) {

    }
    // Facebook app is not available, open in browser
    try {
        // Failures here are swallowed, so nothing happens if no browser handles the URL.
        val pageIntent = Intent(Intent.ACTION_VIEW)
        pageIntent.data = Uri.parse("https://www.facebook.com/$id")
        startActivity(pageIntent)
    } catch (e: Exception) {
    }
}

/**
 * This method can be used to fire up the twitter app.
 * if the app is not installed then the browser will open.
 * @param id the twitter page id. please watch out that this page will not def. work for name of users.
 * the user has to be identified with the special id.
 */
fun Context.openTwitter(id: String) {
    // Unlike openFacebook, this throws ActivityNotFoundException when nothing can view the URL.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getTwitterUrl(id))));
}

/**
 * This method can be used to open the instagram page.
 * @param id the instagram page id.
 */
fun Context.openInstagram(id: String) {
    val uri = Uri.parse("https://instagram.com/${id}")
    val intent =  Intent(Intent.ACTION_VIEW, uri).apply {
        // The app package is tried first; the catch reopens the same https URL with any viewer.
        setPackage("com.instagram.android")
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/${id}")))
    }
}

/**
 * This method can be used to open the linkedin page.
 * @param string the linkedin page url that can be retrieved by simply going to the linkedin web page.
 */
fun Context.openLinkedin(string: String?) {
    // The string is parsed as-is, so it must be a full URL.
    val uri = Uri.parse(string)
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * This method can be used to open a page in the browser.
 * @param page the page url.
 */
fun Context.openBrowser(page: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$page")))
}
