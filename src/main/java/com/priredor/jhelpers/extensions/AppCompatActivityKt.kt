package com.priredor.jhelpers.extensions

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.priredor.jhelpers.R
import com.priredor.jhelpers.extensions.activity.getRootView

/**
 * Hide system bars
 */
fun AppCompatActivity.setFullscreen() {
    // From API 30 the insets controller replaces the deprecated flags below. If getRootView()
    // returns null, no bars are hidden.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.getRootView()?.windowInsetsController?.hide(WindowInsets.Type.systemBars())
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                // IMMERSIVE_STICKY lets a swipe show the bars briefly, then hides them again
                // without clearing these flags.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

/**
 * Force to portrait if the device is a mobile, to landscape otherwise.
 */
fun AppCompatActivity.setOrientation() {
    // The isTablet resource picks the mode: false gives portrait and true gives landscape. No
    // sensor-based rotation is left.
    requestedOrientation = if (!resources.getBoolean(R.bool.isTablet))
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    else
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

/**
 * Get the first `F` instance on the fragment manager or null
 */
inline fun <reified F : Fragment> FragmentActivity.getFragmentOrNull(): F? =
    supportFragmentManager.fragments.firstOrNull()
        ?.let { parentFragment ->
            if (parentFragment is NavHostFragment) {
                // Only the first top-level fragment is checked, and only when it is a
                // NavHostFragment. Its first child is then cast to F, and any other shape yields
                // null.
                parentFragment.childFragmentManager.fragments.firstOrNull()
            } else
                null
        }
        ?.let { it as? F }

/**
 * Change the fragment container top fragment.
 *
 * @param fragment [Fragment] to select to the fragment container
 * @param resourceId the fragment container id
 * @param addToBackStack if the fragment must be add on the back stack or not
 * @param clearBackStack if the fragment back stack must be clear before the addition of new fragment
 * @param withAnimation use the android predefined animations
 *
 * @see FragmentManager.beginTransaction
 * @see FragmentTransaction.setCustomAnimations
 */
fun AppCompatActivity.changeFragment(
    fragment: Fragment, @IdRes resourceId: Int, addToBackStack: Boolean = false,
    clearBackStack: Boolean = false, withAnimation: Boolean = false
) {
    supportFragmentManager.beginTransaction().apply {
        if (clearBackStack)
            // Guarded because getBackStackEntryAt(0) needs at least one entry.
            if (supportFragmentManager.backStackEntryCount > 0)
                with(supportFragmentManager) {
                    val first = getBackStackEntryAt(0)
                    // Popping inclusively from the oldest entry removes every back stack entry.
                    popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

        if (addToBackStack)
            // The class name is the back stack entry name, so two fragments of the same class
            // share a name.
            addToBackStack(fragment::class.java.name)

        if (withAnimation)
            // Custom animations apply only to operations added after this call, so it must come
            // before replace.
            setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out
            )

        replace(resourceId, fragment)
    }.commit()
}

/**
 * Get the visible fragment instance, on [supportFragmentManager]
 *
 * @param fragmentId fragment id
 * @return the [Fragment] with the given id if exists on [supportFragmentManager] or null
 */
fun AppCompatActivity.getVisibleFragment(@IdRes fragmentId: Int): Fragment? {
    val fragments = supportFragmentManager.fragments
    fragments.forEach {
        // This matches the first fragment whose container id equals fragmentId, in manager order.
        // Visibility is not checked.
        if (it.id == fragmentId)
            return it
    }
    return null
}

/**
 * Checks whether Google Play services is available on this device.
 * @return `true` whether Google Play services is available, `false` otherwise
 */
fun AppCompatActivity.isGooglePlayServiceAvailable(): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

/**
 * Shows a dialog informing the user that they must update a package before they can continue to use it
 * if an update is required to use Google Play services on this device.
 *
 * @param onDialogShow callback invoked when the dialog is cancelled
 */
fun AppCompatActivity.isGooglePlayServiceUpdateAvailable(onDialogShow: ((DialogInterface?) -> Unit)) {
    val apiInstance = GoogleApiAvailability.getInstance()
    val status = apiInstance.isGooglePlayServicesAvailable(this)

    // The dialog appears only for a user-resolvable SERVICE_VERSION_UPDATE_REQUIRED status. Any
    // other status does nothing.
    if (!isGooglePlayServiceAvailable() && apiInstance.isUserResolvableError(
            status
        ) && status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    ) {
        // 1 is the request code for the resolution. The callback runs only when the dialog is
        // cancelled, not when it is shown.
        apiInstance.showErrorDialogFragment(this, status, 1,
            DialogInterface.OnCancelListener { onDialogShow(it) })
    }
}

/**
 * Public static method for color ActionBar
 *
 * @param colorRes the resource of the color
 */
fun AppCompatActivity.setActionBarColor(@ColorRes colorRes: Int) {
    //set the color
    supportActionBar?.setBackgroundDrawable(
        ColorDrawable(
            ContextCompat.getColor(this, colorRes)
        )
    )
}
