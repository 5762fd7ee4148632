/*
 * Hosts a nested navigation graph in a container of this fragment's layout. Once the view is
 * created, it finds the NavController for navControllerId and sets navGraphLayout with
 * startDestinationArgs. Subclasses can then listen for destination changes through
 * addOnDestinationListener.
 */
package com.priredor.jhelpers.bases.fragments

import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.viewbinding.ViewBinding
import com.priredor.jhelpers.extensions.fragment.getNavController

/**
 *
 * Base fragment navigation component
 *
 */
abstract class BaseFragmentNavigation<V : AndroidViewModel, B : ViewBinding> : BaseFragment<V, B>() {

    abstract val navControllerId: Int

    abstract val navGraphLayout: Int

    open val startDestinationArgs: Bundle = Bundle()

    private var navController: NavController? = null

    override fun onViewCreatedCallback(binding: B, savedInstanceState: Bundle?) {
        navController = getNavController(navControllerId)
        // A controller that already has a current destination keeps its graph and back stack; the
        // graph is set only when none is shown.
        if (navController?.currentDestination == null) navController?.setGraph(navGraphLayout, startDestinationArgs)
    }

    protected fun addOnDestinationListener(onDestinationCallback: ((
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) -> Unit)) {
        // Nothing is registered while navController is still null, that is, before
        // onViewCreatedCallback has run.
        navController?.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationCallback(controller, destination, arguments)
        }
    }

}
