/*
 * Hosts the splash navigation graph in an activity with no toolbar or drawer, passing the graph,
 * nav host id, binding inflater and single top destination to the navigation base class.
 * onInitiate runs the base setup first and then calls setupNavigation.
 */
package com.priredor.jtemplateapp.mvvm.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.priredor.jhelpers.bases.activity.BaseActivityWithNavigation
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.ActivitySplashBinding

/**
 * Actividad de inicio que aloja la navegación del splash
 */
class SplashActivity : BaseActivityWithNavigation<SplashViewModel, ActivitySplashBinding>() {
    override val navGraphLayout: Int
        get() = R.navigation.nav_graph_splash

    override val activityRoot: View
        get() = binding.root

    override val navControllerId: Int
        get() = R.id.nav_host_splash_fragment

    override val bindingInflater: (LayoutInflater) -> ActivitySplashBinding
        get() = ActivitySplashBinding::inflate

    override val activityToolbar: Toolbar? = null

    override val topDestinations: Set<Int>
        get() = setOf(R.id.splashFragment)

    override val drawerLayout: DrawerLayout? = null

    /**
     * Configuramos la navegación
     */
    override fun onInitiate(savedInstanceState: Bundle?) {
        super.onInitiate(savedInstanceState)
        setupNavigation()
    }

    /**
     * The loading and empty-state hooks do nothing here because the splash fragment shows its own
     * progress bar and retry layout.
     */
    override fun setLoading(isLoading: Boolean, backgroundColorRes: Int) {
    }

    override fun setNothingToShow(show: Boolean, message: String) {
    }
}
