package com.priredor.jhelpers.extensions.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.callbacks.BackPressHandler
import com.priredor.jhelpers.callbacks.swipe.SwipeToDeleteCallbackBuilder
import com.priredor.jhelpers.extensions.coroutines.ioCoroutineGlobal
import com.priredor.jhelpers.extensions.setFullscreen
import com.priredor.jhelpers.extensions.swipeToDelete as recyclerSwipeToDelete

/** Hides the soft keyboard. */
fun Activity.closeKeyboard() {
    // Without a focused view there is no window token to hide the keyboard from, so nothing
    // happens.
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** The content view of this activity. */
fun Activity.getRootView(): View? = findViewById<View>(android.R.id.content)

/** Hides the system bars, or shows them again. */
fun AppCompatActivity.fullscreen(fullscreen: Boolean) {
    // Showing the bars goes through the content view's insets controller; with no content view,
    // nothing is shown.
    if (fullscreen) setFullscreen() else getRootView()?.windowInsetsController?.show(android.view.WindowInsets.Type.systemBars())
}

/** The fragment shown in the navigation host, when it handles the back press. */
fun FragmentActivity.getFragmentBackPress(): BackPressHandler? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? BackPressHandler
        ?: supportFragmentManager.fragments.lastOrNull { it.isVisible } as? BackPressHandler

/**
 * Uses [factory] when given, else the default provider. Both scope the model to this activity, so
 * it survives configuration changes.
 */
fun <T : ViewModel> FragmentActivity.getViewModel(modelClass: Class<T>, factory: ViewModelProvider.Factory? = null): T =
    factory?.let { ViewModelProvider(this, it).get(modelClass) } ?: ViewModelProvider(this).get(modelClass)

/** Starts the e-mail app on a new message. */
fun Activity.sendEmail(emailTo: String, subject: String) {
    // The mailto: scheme limits the choice to e-mail apps. The address goes in an array because
    // EXTRA_EMAIL takes String[].
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
        putExtra(Intent.EXTRA_SUBJECT, subject)
    })
}

/** Shares a text through the apps that take it. */
fun AppCompatActivity.share(textToSend: String) {
    // The chooser is shown every time, even when a default app is set.
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, textToSend)
    }, null))
}

/** Opens the app's page in the store, or in the browser. */
fun Activity.rateApp() {
    openStore("details?id=$packageName")
}

/** Asks for a rating (the store page: no in-app review library here), then calls [onComplete]. */
fun Activity.inAppRate(onComplete: () -> Unit = EmptyOnComplete) {
    // [onComplete] runs right after the store is opened, not after the user has rated.
    rateApp()
    onComplete()
}

/** Opens the developer's page in the store, or in the browser. */
fun Activity.openDeveloperPage(developerId: String) {
    openStore("dev?id=$developerId")
}

private fun Activity.openStore(path: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$path")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$path")))
    }
}

fun AppCompatActivity.swipeToDelete(
    dragDirs: Int = 0,
    swipeDirs: Int = ItemTouchHelper.START,
    context: Context,
    recyclerView: RecyclerView,
    onSwipedListener: (viewHolder: RecyclerView.ViewHolder, direction: Int) -> Unit,
    builder: (SwipeToDeleteCallbackBuilder.() -> Unit)
) {
    // Delegates to the RecyclerView extension; the activity itself is not used.
    recyclerView.recyclerSwipeToDelete(dragDirs, swipeDirs, context, onSwipedListener, builder)
}

fun Activity.setBackgroundDrawable(drawable: Drawable) {
    window.setBackgroundDrawable(drawable)
}

/** Loads the image at [url] as the window background, under the [colorResOverlay] colour. */
fun Activity.setBackground(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @ColorRes colorResOverlay: Int = android.R.color.transparent,
    onError: ((exception: Exception?, placeHolder: Drawable?) -> Unit)? = null
) {
    // A null or empty URL loads nothing, and the current background stays.
    if (url.isNullOrEmpty()) return

    // Loading starts on the IO scope; the loader switches to main only to hand the request to
    // Picasso.
    ioCoroutineGlobal(ActivityBackgroundLoader(this, onError, colorResOverlay, url, placeholder))
}
