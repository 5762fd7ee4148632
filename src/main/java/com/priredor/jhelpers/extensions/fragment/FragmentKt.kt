package com.priredor.jhelpers.extensions.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.R
import com.priredor.jhelpers.bases.activity.BaseActivityCallbacks
import com.priredor.jhelpers.callbacks.swipe.SwipeToDeleteCallbackBuilder
import com.priredor.jhelpers.exceptions.JHelpersException
import com.priredor.jhelpers.extensions.activity.closeKeyboard
import com.priredor.jhelpers.extensions.activity.fullscreen
import com.priredor.jhelpers.extensions.activity.inAppRate
import com.priredor.jhelpers.extensions.activity.openDeveloperPage
import com.priredor.jhelpers.extensions.activity.rateApp
import com.priredor.jhelpers.extensions.activity.sendEmail
import com.priredor.jhelpers.extensions.activity.share
import com.priredor.jhelpers.extensions.activity.swipeToDelete
import com.priredor.jhelpers.extensions.context.drawable
import com.priredor.jhelpers.extensions.context.hasInternet
import com.priredor.jhelpers.extensions.context.isDarkModeEnabled
import com.priredor.jhelpers.extensions.context.isTablet
import com.priredor.jhelpers.extensions.context.restartApp
import com.priredor.jhelpers.extensions.context.restartApplication
import com.priredor.jhelpers.extensions.context.showToast
import com.priredor.jhelpers.extensions.context.showWarningDialog
import com.priredor.jhelpers.extensions.coroutines.ioCoroutineGlobal
import com.priredor.jhelpers.extensions.navigateWithAnimation
import com.priredor.jhelpers.extensions.navigateWithSharedElements
import com.priredor.jhelpers.extensions.setDefaultAnimationBuilder

/*
* Fragment extensions
* */

fun Fragment.onCreateView(
    layoutResourceId: Int,
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    // On first creation a new view is inflated; on restore the fragment's existing view is reused
    // when present. attachToRoot is false because the fragment manager attaches the returned view
    // itself.
    return if (savedInstanceState == null)
        inflater.inflate(layoutResourceId, container, false)
    else view ?: inflater.inflate(layoutResourceId, container, false)
}


fun <T : ViewModel> Fragment.getViewModel(
    modelClass: Class<T>,
    viewModelFactory: ViewModelProvider.Factory? = null
): T {
    // Without a factory, the default provider is used. Either way the ViewModel is scoped to this
    // fragment's ViewModelStore.
    return viewModelFactory?.let {
        ViewModelProvider(this, it).get(modelClass)
    } ?: ViewModelProvider(this).get(modelClass)
}

/**
 * Navigates to the destinationId.
 * If device is tablet, it will navigate to this destinationTabletId.
 * @param navHostTabletId This will be used to get the NavController.
 *      It's the id of the of the nav graph of the tablet flavor.
 * @param destinationId The id of the destination of the phone.
 * @param destinationTabletId The id of the destination of the tablet.
 * */
@Deprecated(
    message = "Will be removed", replaceWith = ReplaceWith("push")
)
fun Fragment.navigateTo(
    @IdRes navHostTabletId: Int,
    @IdRes destinationId: Int,
    @IdRes destinationTabletId: Int = 0,
    bundle: Bundle? = null,
    @IdRes homeFragmentId: Int = 0,
    animationBuilder: NavOptions.Builder = setDefaultAnimationBuilder(),
    extras: FragmentNavigator.Extras? = null
) {
    // A detached fragment has no context and is treated as a phone.
    val isTablet = context?.isTablet ?: false

    // Tablet navigation needs an explicit nav host id. This fails before any navigation is
    // attempted.
    if (isTablet && navHostTabletId == 0) throw RuntimeException("NavHostId must not be 0 for tablet")

    // If no NavController is found for navHostTabletId, nothing happens.
    if (isTablet) getNavController(navHostTabletId)?.navigateWithAnimation(
        destinationTabletId,
        bundle,
        homeFragmentId,
        animationBuilder,
        extras
    )
    else findNavController().navigateWithAnimation(
        destinationId,
        bundle,
        homeFragmentId,
        animationBuilder,
        extras
    )
}

/**
 * Navigates to the destinationId.
 * If device is tablet, it will navigate to this destinationTabletId.
 * @param navHostTabletId This will be used to get the NavController.
 *      It's the id of the of the nav graph of the tablet flavor.
 * @param destinationId The id of the destination of the phone.
 * @param destinationTabletId The id of the destination of the tablet.
 * */
@Deprecated(
    message = "Will be removed", replaceWith = ReplaceWith("push")
)
fun Fragment.navigateTo(
    @IdRes navHostTabletId: Int,
    @IdRes destinationId: Int,
    @IdRes destinationTabletId: Int = 0,
    vararg sharedElements: Pair<View, String>
) {
    val isTablet = context?.isTablet ?: false

    if (isTablet && navHostTabletId == 0) throw RuntimeException("NavHostId must not be 0 for tablet")

    // The vararg pairs are spread into a new array for navigateWithSharedElements.
    if (isTablet) getNavController(navHostTabletId)?.navigateWithSharedElements(
        destinationTabletId,
        arrayOf(*sharedElements)
    )
    else findNavController().navigateWithSharedElements(
        destinationId, arrayOf(*sharedElements)
    )
}

@Deprecated(
    message = "Will be removed", replaceWith = ReplaceWith("push")
)
fun Fragment.navigateAndReplaceTo(
    destinationId: Int,
    destinationTabletId: Int,
    bundle: Bundle? = null,
    animationBuilder: NavOptions.Builder = setDefaultAnimationBuilder(),
    extras: FragmentNavigator.Extras? = null
) {
    // Both branches use the fragment's own NavController. Extras are only passed on the phone
    // branch, and homeFragmentId is never passed.
    if (context?.isTablet == true) findNavController().navigateWithAnimation(
        destinationTabletId,
        bundle,
        animationBuilder = animationBuilder
    )
    else findNavController().navigateWithAnimation(
        destinationId,
        bundle,
        animationBuilder = animationBuilder,
        extras = extras
    )
}

@Deprecated(
    message = "Will be removed", replaceWith = ReplaceWith("push")
)
fun Fragment.navigateWithAnimation(
    @IdRes destinationId: Int,
    bundle: Bundle? = null,
    @IdRes homeFragmentId: Int = 0,
    animationBuilder: NavOptions.Builder = setDefaultAnimationBuilder(),
    extras: FragmentNavigator.Extras? = null
) {
    findNavController().navigateWithAnimation(
        destinationId,
        bundle,
        homeFragmentId,
        animationBuilder,
        extras
    )
}

/**
 * Close the keyboard.
 */
fun Fragment.closeKeyboard(): Unit? {
    // Returns null instead of throwing when the fragment is not attached.
    return activity?.closeKeyboard()
}

/**
 * Shows a toast message.
 * @param message Toast message.
 * @param length The length of the toast. Should equal to one of Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
 */
fun Fragment.showToast(message: String?, length: Int = Toast.LENGTH_SHORT) {
    // requireContext throws IllegalStateException when the fragment is not attached.
    requireContext().showToast(message, length)
}

/**
 * Restart the app automatically.
 */
fun Fragment.restartApp() {
    requireContext().restartApp()
}

/**
 * Restart the app automatically.
 */
fun Fragment.restartApplication() {
    requireContext().restartApplication()
}

/**
 * Shows an information dialog without any cancel button.
 * @param title Title to display to the user.
 * @param message Text to display for explanation.
 * @param positiveButtonText Text to display in the positive button.
 * @param onPositiveButtonClick The positive button click listener.
 */
fun Fragment.showWarningDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    onPositiveButtonClick: ((dialogInterface: DialogInterface) -> Unit)?
) {
    this.requireContext()
        .showWarningDialog(title, message, positiveButtonText, onPositiveButtonClick)
}


/**
 * Check if a device has internet connection.
 * @return True if device has internet connection, false otherwise.
 */
val Fragment.hasInternet: Boolean
    get() = appCompatActivity.hasInternet

/**
 * Open a send email UI to send an email.
 * @param emailTo The email that you want to send the email to.
 * @param subject The subject of the email.
 */
fun Fragment.sendEmail(emailTo: String, subject: String) {
    requireActivity().sendEmail(emailTo, subject)
}

/**
 * Shares any kind of text.
 * @param textToSend Text to send.
 */
fun Fragment.share(textToSend: String) {
    appCompatActivity.share(textToSend)
}

/**
 * Rate your app. It opens the google play store directly.
 */
fun Fragment.rateApp() {
    requireActivity().rateApp()
}


/**
 * Opens the google play store with a review popup window without leaving the app.
 * @param onComplete reviewResultTask.addOnCompleteListener lambda
 */
fun Fragment.inAppRate(onComplete: () -> Unit) {
    requireActivity().inAppRate(onComplete)
}

/**
 * Opens the company developers page in the google play store.
 */
fun Fragment.openDevelopersPage(developerId: String) {
    requireActivity().openDeveloperPage(developerId)
}

/**
 * This method hides the system bars. It is used to show content in full screen
 * mode. It also allows the layout to be rendered behind the system bars with
 * content anchored to the edges of the screen.
 */
@Suppress("DEPRECATION")
fun Fragment.fullscreen(fullscreen: Boolean) {
    activity?.let {
        // This is a no-op when the host is not an AppCompatActivity.
        if (it is AppCompatActivity) it.fullscreen(fullscreen)
    }
}

/*
* Fragment arguments
* */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Any> Fragment.argument(key: String): T? {
    // T is erased here, so the cast does not check the type. A missing key gives null, but a value
    // of the wrong type only fails with ClassCastException where the caller uses it.
    return arguments?.get(key) as? T
}

fun <T : Any> Fragment.lazyArgument(key: String): Lazy<T?> {
    // Arguments are read on first access and cached. Arguments replaced after that are not seen.
    return lazy { argument<T>(key) }
}

@Suppress("DEPRECATION")
inline fun <reified T : Any> Fragment.lazyArgument(key: String, default: T): Lazy<T> {
    // T is reified, so the cast is checked. Both a missing key and a value of another type fall
    // back to default.
    return lazy { arguments?.get(key) as? T ?: default }
}

fun <T : Fragment> T.withArguments(args: Bundle): T {
    // Replaces any existing arguments and returns the same fragment, so it can be chained after
    // construction.
    arguments = args
    return this
}


fun Fragment.setSupportActionbar(toolbar: Toolbar) {
    (activity as AppCompatActivity?)?.setSupportActionBar(toolbar)
}

inline fun <reified T : Any> Fragment.intent(body: Intent.() -> Unit): Intent {
    // The body runs after the explicit component T is set, so it can add extras or flags to the
    // Intent.
    return Intent(requireContext(), T::class.java).apply(body)
}

val Fragment.appCompatActivity: AppCompatActivity
    get() = if (activity == null || activity !is AppCompatActivity)
        /**
         * Thrown both when the fragment is detached and when the host is not an AppCompatActivity.
         */
        throw JHelpersException("Fragment $this not attached to an activity.")
    else activity as AppCompatActivity

var Fragment.actionBarTitle: CharSequence?
    inline get() = appCompatActivity.supportActionBar?.title
    set(value) {
        // If the activity has no support action bar, the title is silently dropped.
        appCompatActivity.supportActionBar?.title = value
        requireActivity()
    }


/**
 * Returns null when detached. If an activity is attached but is not an AppCompatActivity,
 * appCompatActivity throws instead.
 */
val Fragment.baseActivityCallbacks: BaseActivityCallbacks?
    get() = if (activity == null) null else (appCompatActivity as? BaseActivityCallbacks)

/**
 * Swipe to delete with the default SwipeToDeleteCallbackBuilder builder
 * You can customise the builder as you want using the [builder] block.
 * [dragDirs] is used to handle ItemTouchHelper.Callback(dragDirs, swipeDirs)
 * [swipeDirs] is used to handle ItemTouchHelper.Callback(dragDirs, swipeDirs)
 */
fun Fragment.swipeToDelete(
    @androidx.annotation.IntRange(from = 0, to = 4294967295) dragDirs: Int = 0,
    @androidx.annotation.IntRange(from = 0, to = 4294967295)
    swipeDirs: Int = ItemTouchHelper.START,
    context: Context,
    recyclerView: RecyclerView,
    onSwipedListener: (viewHolder: RecyclerView.ViewHolder, direction: Int) -> Unit,
    builder: (SwipeToDeleteCallbackBuilder.() -> Unit)
) {
    // Throws JHelpersException unless the host is an AppCompatActivity.
    appCompatActivity.swipeToDelete(
        dragDirs,
        swipeDirs,
        context,
        recyclerView,
        onSwipedListener,
        builder
    )
}

/**
 * Attach the [OnBackPressedCallback] to the activity.
 * Without a [block], the callback disables itself on the first back press.
 */
fun Fragment.onBackPressedCallback(block: (() -> Unit)?): OnBackPressedCallback? {
    // No lifecycle owner is passed, so the callback stays registered with the activity's
    // dispatcher until it is removed. Returns null when the fragment is detached.
    return activity?.onBackPressedDispatcher?.addCallback {
        // With no block, the callback disables itself, so the next back press goes to the next
        // callback or the default handling. With a block, it stays enabled and consumes every back
        // press.
        block ?: run { isEnabled = false }
        block?.invoke()
    }
}

fun Fragment.setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    // This is a no-op before the view is created or after it is destroyed.
    view?.setPadding(left, top, right, bottom)
}

fun Fragment.setPadding(padding: Int) {
    view?.setPadding(padding, padding, padding, padding)
}

fun Fragment.setPaddingBottom(padding: Int) {
    // Only the bottom padding changes; the other three sides keep their current values.
    view?.apply {
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            padding
        )
    }
}

fun Fragment.setBackgroundColor(@ColorInt color: Int) {
    view?.setBackgroundColor(color)
}

fun Fragment.setBackgroundColorRes(@ColorRes color: Int) {
    view?.setBackgroundResource(color)
}

fun Fragment.setBackgroundDrawable(drawable: Drawable) {
    view?.background = drawable
}

fun Fragment.setBackgroundDrawableRes(@DrawableRes drawable: Int) {
    // Throws when detached, even if the view is null.
    view?.background = appCompatActivity.drawable(drawable)
}

fun Fragment.setBackground(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @ColorRes colorResOverlay: Int = android.R.color.transparent,
    onError: ((exception: Exception?, placeHolder: Drawable?) -> Unit)? = null
) {

    // For a null or empty url, nothing is loaded and the placeholder is not applied.
    if (url.isNullOrEmpty()) return

    ioCoroutineGlobal(FragmentBackgroundLoader(this, onError, colorResOverlay, url, placeholder))
}


/**
 * Shows a rotating progressBar at the center of the screen with a customisable
 * background color.
 * **/
fun Fragment.setLoading(
    isLoading: Boolean,
    @ColorRes backgroundColorRes: Int = R.color.loading_background
) {
    // This is a no-op when detached or when the activity does not implement BaseActivityCallbacks.
    baseActivityCallbacks?.setLoading(isLoading, backgroundColorRes)
}

/**
 * Check if the device's night mode is enabled.
 */
fun Fragment.isDarkModeEnabled(): Boolean {
    // Throws JHelpersException when the fragment is not hosted by an AppCompatActivity.
    return appCompatActivity.isDarkModeEnabled()
}
