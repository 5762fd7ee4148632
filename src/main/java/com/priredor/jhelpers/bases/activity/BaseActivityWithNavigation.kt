package com.priredor.jhelpers.bases.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.customview.widget.Openable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.exceptions.JHelpersException
import com.priredor.jhelpers.extensions.createActionBarDrawerToggle
import com.priredor.jhelpers.extensions.isOpen

abstract class BaseActivityWithNavigation<V : AndroidViewModel, B : ViewBinding>(
    appThemeStyleRes: Int? = null
) : BaseActivity<V, B>(appThemeStyleRes), BaseActivityCallbacks {

    internal lateinit var navController: NavController
    private lateinit var configurations: AppBarConfiguration
    /**
     * Called when back is pressed on a top destination other than the first one. If is null nothing will happen.
     * Receives the current destination ID
     */
    protected var onBackPressedTopDestination: ((Int) -> Unit)? = null

//     OVERRIDES
//     ---------

    @CallSuper
    override fun onInitiate(savedInstanceState: Bundle?) {
        // A visible theme action bar would clash with the toolbar passed to setSupportActionBar,
        // so it is rejected.
        supportActionBar?.let {
            if (it.isShowing)
                throw JHelpersException("You must use your own toolbar. Please use the theme '@style/Theme.AppCompat.NoActionBar' on your activity's Manifest")
        }
        navController =
            findNavController(navControllerId)

        val topDestinations = topDestinations
        // A null drawerLayout gives a configuration with no openable layout, so up never opens a
        // drawer.
        val drawerLayout = drawerLayout as Openable?
        configurations =
            AppBarConfiguration.Builder(topDestinations)
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
    }

    override fun onSupportNavigateUp() = navController.navigateUp(configurations)

    /**
     * Setup the on destination changed listener
     */
    protected fun addOnDestinationListener(onDestinationCallback: (NavController, NavDestination, Bundle?) -> Unit) {
        // Requires navController, which onInitiate assigns.
        if (!::navController.isInitialized)
            throw JHelpersException("You must call 'setupNavigation' to initiate the navigation")
        navController.addOnDestinationChangedListener { controller, destination, arguments -> onDestinationCallback(controller, destination, arguments) }
    }


    /**
     * Set up this activity to be able to navigate between fragments accordingly to the xml navigation graph
     * @param startBundle Bundle to start the graph with
     * @param pushContent check here {@link #createActionBarDrawerToggle} for more info
     * @param elevation check here {@link #createActionBarDrawerToggle} for more info
     * @param onDrawerSlide check here {@link #createActionBarDrawerToggle} for more info
     */
    protected fun setupNavigation(
        startBundle: Bundle? = null,
        pushContent: Boolean = false,
        @ColorInt scrimColor: Int =
            0x99000000.toInt(),
        elevation: Int = 10,
        onDrawerSlide: ((drawerView: View, slideOffset: Float) -> Unit)? = null
    ) {
        drawerLayout?.let {
            createActionBarDrawerToggle(
                drawerLayout = it,
                activity = this,
                toolbar = activityToolbar,
                activityRoot = activityRoot,
                pushContent = pushContent,
                scrimColor = scrimColor,
                elevation = elevation,
                onDrawerSlide = onDrawerSlide
            )
        }

        // navController is assigned in onInitiate, so this must run only after super.onInitiate().
        if (!::navController.isInitialized)
            throw JHelpersException("You should call super.onInitiate()")
        navController.setGraph(navGraphLayout, startBundle)
        // The toolbar must be the support action bar before setupActionBarWithNavController runs,
        // because that call drives the title and up button through it.
        setSupportActionBar(activityToolbar)
        // If this project uses the custom toolbar
        activityToolbar?.let { setupActionBarWithNavController(navController, configurations) }

        // Off the top destinations the drawer is locked closed, so the side menu can only be
        // opened on top-level screens.
        addOnDestinationListener { _, destination, _ ->
            setSideMenuLock(!topDestinations.contains(destination.id))
        }
    }

    // METHODS outside
    // ---------------
    private fun onBackPressedDestinations() {
        // Order matters: an open drawer is closed first, so a back press never navigates while the
        // side menu is showing.
        when {
            drawerLayout != null && drawerLayout.isOpen() -> drawerLayout?.closeDrawers()
            // The first entry of topDestinations is the root. Back there falls through to the
            // default behaviour, while back on any other top destination only runs
            // onBackPressedTopDestination.
            topDestinations.contains(navController.currentDestination?.id)
                    && navController.currentDestination?.id != topDestinations.first() -> onBackPressedTopDestination?.invoke(
                navController.currentDestination?.id ?: 0
            )
            else -> super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        onBackPressedDestinations()
    }

    /**
     * Lock/Unlock the side menu
     */
    private fun setSideMenuLock(isLock: Boolean) {
        drawerLayout?.setDrawerLockMode(if (isLock) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    // ABSTRACT METHODS
    // ----------------
    abstract val topDestinations: Set<Int>
    abstract val navControllerId: Int
    abstract val navGraphLayout: Int
    abstract val activityToolbar: Toolbar?

    /** The side menu layout, if this activity has one */
    abstract val drawerLayout: DrawerLayout?

    /**
     * The content activity
     */
    abstract val activityRoot: View
}
