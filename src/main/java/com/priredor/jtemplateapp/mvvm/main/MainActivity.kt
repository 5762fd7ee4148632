/*
 * Hosts the drawer menu and split toolbar, maps drawer clicks to destinations in the navigation
 * graph, and starts ads once the menu items arrive. The menuItems observer in onCreate fills the
 * drawer and calls initAppodeal in the same step, so ads start only after a non-empty list is
 * received. The ad classes in this package reach the views through activityBinding. onDestroy
 * destroys the ad instance unless the purchase flag is set.
 */
package com.priredor.jtemplateapp.mvvm.main

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.priredor.jads.extensions.jAds
import com.priredor.jhelpers.bases.activity.BaseActivityWithNavigation
import com.priredor.jmenu.models.MenuItem
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.ActivityMainBinding
import com.priredor.jtemplateapp.enums.MenuItemType
import com.priredor.jtemplateapp.extensions.app
import com.priredor.jtemplateapp.models.entities.NavigationItem
import com.priredor.splittoolbar.callbacks.SplitToolbarCallback
import com.priredor.splittoolbar.enums.ToolbarCollapseBehavior
import com.priredor.splittoolbar.views.JToolbarView

class MainActivity : BaseActivityWithNavigation<MainViewModel, ActivityMainBinding>(), SplitToolbarCallback {
    
    companion object {
        /**
         * Bundle key that carries the clicked item's id to the destination fragment.
         */
        const val ARGS_ITEMS = "ARGS_ITEMS"
    }
    
    // Exposes the protected binding to the ad closures declared in separate files
    internal val activityBinding: ActivityMainBinding get() = binding
    
    override val drawerLayout: DrawerLayout get() = binding.drawerLayout
    /**
     * A new set is built on every access. The destination listener uses it to pick the toolbar
     * behaviour.
     */
    override val topDestinations: Set<Int>
        get() = setOf(
            R.id.mainFragment,
            R.id.submenuFragment,
            R.id.doubtsFragment,
            R.id.settingsFragment
        )
    override val activityToolbar: Toolbar get() = binding.appBarMainId.splitActionBar.leftToolbar
    override val splitToolbar: JToolbarView get() = binding.appBarMainId.splitActionBar
    override val activityRoot: View get() = binding.appBarMainId.activityRoot
    override val navControllerId: Int get() = R.id.nav_host_main_fragment
    override val navGraphLayout: Int get() = R.navigation.nav_graph_main
    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding get() = ActivityMainBinding::inflate
    
    override fun setNothingToShow(show: Boolean, message: String) {}
    
    override fun setLoading(isLoading: Boolean, backgroundColorRes: Int) {
        // GONE removes the loading overlay from layout rather than just hiding it.
        binding.appBarMainId.popupLoadingId.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.appBarMainId.splitActionBar.attachTo(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        binding.navigationView.header(MenuHeaderConfig)
        binding.appBarMainId.splitActionBar.paintDivider(
            dashGap = resources.getDimension(R.dimen.dash_gap),
            dashLength = resources.getDimension(R.dimen.dash_length),
            dashWidth = resources.getDimension(R.dimen.dash_width)
        )
        setupNavigation()
        // Top-level destinations let the toolbar scroll away; every other destination uses BLOCK.
        addOnDestinationListener { _, destination, _ ->
            splitToolbar.toolbarBehavior = if (destination.id in topDestinations) ToolbarCollapseBehavior.SCROLL_UNTIL_TOOLBAR
            else ToolbarCollapseBehavior.BLOCK
        }
        // Null or empty lists are ignored. Each non-empty emission replaces the drawer items and
        // calls initAppodeal again.
        viewModel.menuItems.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.navigationView.items = it
                initAppodeal()
            }
        }
        binding.navigationView.onItemClick = { item, _ -> onItemClick(item) }
        // Back on a top destination pops to mainFragment and keeps it (inclusive is false), then
        // resets the drawer selection to position 0.
        onBackPressedTopDestination = {
            findNavController(navControllerId).popBackStack(
                R.id.mainFragment,
                false
            )
            binding.navigationView.selectedPosition = 0
        }
        binding.navigationView.socialNetworks(viewModel.socialNetworks, SocialNetworksConfig(this))
        setupSideMenuTheme()
    }
    
    private fun setupSideMenuTheme() {
        with(binding.navigationView) {
            theme(SideMenuThemeConfig(this, this@MainActivity))
            text(SideMenuTextConfig(this@MainActivity))
        }
    }
    
    private fun onItemClick(item: MenuItem) {
        // Drawer items must be NavigationItem instances, because this cast throws otherwise.
        item as NavigationItem
        val args = bundleOf(ARGS_ITEMS to item.id)
        // Before navigating, everything above mainFragment is popped, so pressing back from any
        // destination returns to mainFragment.
        val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.mainFragment, false).build()
        when (item.type) {
            MenuItemType.HOME -> findNavController(navControllerId).navigate(R.id.mainFragment, args, options)
            // These three types share submenuFragment, and the id passed in args tells them apart.
            MenuItemType.TIPS, MenuItemType.SERVICES, MenuItemType.TUTORIALS -> findNavController(navControllerId).navigate(R.id.submenuFragment, args, options)
            MenuItemType.DOUBTS -> findNavController(navControllerId).navigate(R.id.doubtsFragment, args, options)
            MenuItemType.SETTINGS -> findNavController(navControllerId).navigate(R.id.settingsFragment, args, options)
            else -> {
            }
        }
        // The drawer closes 250 ms after any click, including types that navigate nowhere.
        Handler().postDelayed(
            {
                drawerLayout.closeDrawers()
            }, 250
        )
    }
    
    override fun onDestroy() {
        // If the fragment manager is already destroyed, this returns early and skips both
        // super.onDestroy and the ad teardown.
        if (supportFragmentManager.isDestroyed) return
        super.onDestroy()
        // The ad instance is destroyed only when "USER_PURCHASED" is false or missing, since the
        // default is false.
        if (!app.preferences.getBoolean("USER_PURCHASED", false)) jAds { destroyInstance() }
    }
    
    private fun initAppodeal() {
        // AdsConfig wraps this activity, and AdsInitConfig later reads the ad key through
        // ads.activity.
        jAds(AdsConfig(this))
    }
}
