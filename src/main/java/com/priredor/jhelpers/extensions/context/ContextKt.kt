/*
 * Extension helpers on Android's Context for resource lookup, dp/pixel conversion, dialogs,
 * connectivity checks, activity unwrapping, device details, bitmaps and display metrics. Most
 * functions stand alone and call the platform directly. A few delegate: showWarningDialog builds
 * on getAlertDialog, colorWithAlpha forwards to colorWithOpacity, and widthPixels and heightPixels
 * read the displayMetrics property.
 */
package com.priredor.jhelpers.extensions.context

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.priredor.jwidgets.extensions.color
import com.priredor.jhelpers.R
import com.priredor.jhelpers.extensions.removeExtensionChar
import com.priredor.jhelpers.extensions.withOpacity
import com.priredor.jhelpers.models.DeviceBuild
import com.priredor.jhelpers.utils.FontUtils

import kotlin.ReplaceWith
import kotlin.math.roundToInt
import kotlin.system.exitProcess

/**
 * This is a Context Extension that allows you to quickly get a drawable image identifier
 *
 * @param imageName value of imageName
 */
internal fun Context.getDrawableImageIcon(imageName: String): Int {
    // The name goes through removeExtensionChar before lookup in this app's drawable folder, and
    // getIdentifier returns 0 when nothing matches.
    return this.resources.getIdentifier(
        imageName.removeExtensionChar(),
        "drawable", this.packageName
    )
}


internal fun Context.showToast(message: String?, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

fun Context.restartApp() {
    // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the existing
    // back stack so the launcher activity becomes the root; unlike restartApplication, the current
    // process keeps running.
    val intent = packageManager.getLaunchIntentForPackage(packageName)
    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

/*Restart the application including all the activities, services and etc...*/
fun Context.restartApplication() {
    val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)
    mStartActivity?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(mStartActivity)
    // Ends the process right after the launch is requested, so the launched activity comes up in a
    // fresh process.
    exitProcess(0)
}

fun Context.convertPixelsToDp(px: Int): Int {
    // Dividing by the Float density gives a Float that is then rounded, e.g. 300 px at density 2.0
    // gives 150, and 301 px at density 2.0 gives 150.5, which rounds to 151.
    return (px / resources.displayMetrics.density).roundToInt()
}

fun Context.convertDpToPixel(dp: Float): Int {
    // applyDimension multiplies dp by density and toInt truncates instead of rounding, so 10.5 dp
    // at density 3.0 gives 31.5 and returns 31.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics,
    ).toInt()
}

fun Context.getAlertDialog(
    title: String,
    message: String?,
    positiveButtonText: String,
    negativeButtonText: String,
    cancelable: Boolean = true,
    isAlertDialog: Boolean,
    onNegativeButtonClick: ((DialogInterface) -> Unit)? = null,
    onPositiveButtonClick: ((DialogInterface) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setCancelable(cancelable)

    // The caller's callback runs before the dialog is dismissed, so it still receives a live
    // dialog.
    builder.setPositiveButton(positiveButtonText) { dialog, _ ->
        onPositiveButtonClick?.invoke(dialog)
        dialog.dismiss()
    }

    // With isAlertDialog true only the positive button exists, and negativeButtonText and
    // onNegativeButtonClick are ignored.
    if (!isAlertDialog) {
        builder.setNegativeButton(negativeButtonText) { dialog, _ ->
            onNegativeButtonClick?.invoke(dialog)
            dialog.dismiss()
        }
    }

    // The dialog is created but not shown, so the caller must call show().
    return builder.create()
}

fun Context.showWarningDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    onPositiveButtonClick: ((DialogInterface) -> Unit)?
) {
    // The empty negative text is never used because isAlertDialog is true, which gives a
    // single-button dialog that stays cancelable by default.
    this.getAlertDialog(
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = "",
        isAlertDialog = true,
        onPositiveButtonClick = onPositiveButtonClick
    ).show()
}

val Context?.hasInternet: Boolean
    get() {
        // A null receiver counts as offline.
        if (this == null) {
            return false
        }
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only checks that some active network exists, without testing whether it is connected or
        // what transport it uses, unlike isOnline.
        return connectivityManager.activeNetworkInfo != null
    }

/**
 * @return Returns divider color to be used with the [RecyclerView] or [ListView].
 */
@TargetApi(21)
fun Context.getSeparatorDefaultColor(): Int {
    val tv = TypedValue()
    // The attribute is resolved through the current theme with references followed, and the raw
    // data field is returned as the color int.
    theme.resolveAttribute(R.attr.colorControlHighlight, tv, true)
    return tv.data
}

/**
 * Reified T makes the class literal available at the call site, e.g. newIntent<SomeActivity>().
 */
inline fun <reified T> Context.newIntent() = Intent(this, T::class.java)

@Suppress("unused")
var Context.sleepDuration: Int
    get() {
        return try {
            // Returns the screen-off timeout in milliseconds, or -123 when the setting does not
            // exist.
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT)
        } catch (exception: Settings.SettingNotFoundException) {
            exception.printStackTrace()
            -123
        }
    }
    set(value) {
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, value)
    }

/**
 * Activity is itself a ContextWrapper, so it must be matched first, and only one wrapper level is
 * unwrapped; a base context that is not an Activity makes the cast throw ClassCastException.
 */
fun Context.asActivity(): Activity = when {
    this is Activity -> this
    this is ContextWrapper -> this.baseContext as Activity
    else -> {
        throw IllegalStateException("Context $this NOT contains activity!")
    }
}

/**
 * A plain Activity is rejected before the ContextWrapper branch, because otherwise its base
 * context would be cast to FragmentActivity.
 */
fun Context.asFragmentActivity(): FragmentActivity = when {
    this is FragmentActivity -> this
    this is Activity -> {
        throw IllegalStateException("Context $this NOT supported Activity")
    }
    this is ContextWrapper -> this.baseContext as FragmentActivity
    else -> {
        throw IllegalStateException("Context $this NOT contains activity!")
    }
}
/**
 * Combines static Build fields with the ANDROID_ID secure setting and the http.agent system
 * property, which falls back to an empty string.
 */
@SuppressLint("HardwareIds", "PrivateApi")
fun Context.createDeviceBuild() = DeviceBuild(
    Build.MODEL,
    Build.MANUFACTURER,
    Build.VERSION.RELEASE,
    Build.VERSION.SDK_INT,
    Build.TIME,
    Build.BOARD,
    Build.BOOTLOADER,
    Build.BRAND,
    Build.DEVICE,
    Build.DISPLAY,
    Build.FINGERPRINT,
    Build.HARDWARE,
    Build.HOST,
    Build.ID,
    Build.PRODUCT,
    Build.TAGS,
    Build.TYPE,
    Build.USER,
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
    Build.VERSION.CODENAME,
    Build.VERSION.INCREMENTAL,
    System.getProperty("http.agent") ?: ""
)

fun Context.getBitmapFromResource(@DrawableRes drawableRes: Int): Bitmap? {

    // The result stays null when the drawable cannot be resolved.
    var bitmap: Bitmap? = null
    val drawable = drawable(drawableRes)
    val canvas = Canvas()

    if (drawable != null) {
        // Needs positive intrinsic width and height, because createBitmap rejects zero or negative
        // sizes.
        bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,

            drawable.intrinsicHeight,

            Bitmap.Config.ARGB_8888
        )

        canvas.setBitmap(bitmap)

        // Without bounds a drawable draws into an empty rectangle, leaving the bitmap blank.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        drawable.draw(canvas)
    }

    return bitmap
}

fun Context.areNotificationsEnabled() = NotificationManagerCompat.from(this)
    .areNotificationsEnabled()

/**
 * Uses the class-based getSystemService, e.g. systemService<ConnectivityManager>(), which returns
 * null for unknown services.
 */
inline fun <reified T> Context.systemService() = getSystemService(T::class.java)

@Deprecated(
    message = "Use new [colorWithOpacity] extension",
    ReplaceWith("colorWithOpacity(res, alphaPercent)")
)
fun Context.colorWithAlpha(@ColorRes res: Int, alphaPercent: Int): Int {
    return colorWithOpacity(res, alphaPercent)
}

fun Context.colorWithOpacity(@ColorRes res: Int, opacity: Int): Int {
    // Resolves the resource to a color int, then withOpacity applies the opacity value to it.
    val actual = color(res)
    return actual.withOpacity(opacity)
}

val Context.isOnline: Boolean
    get() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            // Before API 23 the deprecated NetworkInfo must be connected and be Wi-Fi or mobile,
            // while newer versions check the active network's transports; in both paths only Wi-Fi
            // or cellular counts, so an Ethernet-only network reports false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val networkInfo = connectivityManager.activeNetworkInfo
                return networkInfo?.isConnected == true &&
                    (
                        networkInfo.type == ConnectivityManager.TYPE_WIFI ||
                            networkInfo.type == ConnectivityManager.TYPE_MOBILE
                    )
            } else {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val nc = connectivityManager.getNetworkCapabilities(network)
                    return nc?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true || nc?.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) == true
                }
            }
        }
        return false
    }

fun Context.getFont(font: String): Typeface = FontUtils.get(this, font)

fun Context?.openGoogleMaps(query: String, placeId: String) {
    // Only the query is URL-encoded, and placeId is inserted as given.
    val gmmIntentUri = Uri.parse(
        "https://www.google.com/maps/search/?api=1" +
            "&query=${Uri.encode(query)}" +
            "&query_place_id=$placeId"
    )

    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    // Restricting the intent to the Maps app makes startActivity throw ActivityNotFoundException
    // when that app is missing.
    mapIntent.setPackage("com.google.android.apps.maps")

    // With a null receiver nothing is started.
    this?.apply {
        startActivity(mapIntent)
    }
}

internal val Context.statusBarHeight: Int
    get() {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // An identifier of 0 makes getDimensionPixelSize throw Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId)
    }

val Context.displayMetrics: DisplayMetrics
    get() {
        val metrics = DisplayMetrics()

//    Call getRealMetrics() if you want to include any screen areas that might be occupied
//    by screen decorations such as the status bar, the navigation bar, or any display cutouts.

//    For API level 30 and above, getMetrics() excludes System Bars if the app is not in the
//    multi-mode where it cannot exceed the configuration bounds

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the context's display may be null for non-visual contexts, which
            // leaves the metrics at their zero defaults; real metrics include system bars here,
            // whereas the older path does not.
            display?.getRealMetrics(metrics)
        } else {
            val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        return metrics
    }

/**
 * Each access builds a fresh DisplayMetrics through displayMetrics.
 */
internal val Context.widthPixels get() = displayMetrics.widthPixels

internal val Context.heightPixels get() = displayMetrics.heightPixels
