/*
 * Shows the settings entries in a vertical list with dividers and sets the toolbar title from the
 * menu item whose id arrives in the fragment arguments. The settings result is observed only after
 * the menu item lookup first emits, and its success, loading and error states map to filling the
 * list, the loading indicator and an empty-state message. Each row shows a title and a subtitle,
 * and a tapped row is routed by its type to email, the developer page, rating or the about screen.
 */
package com.priredor.jtemplateapp.mvvm.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.databinding.FragmentRecyclerViewBinding
import com.priredor.jhelpers.extensions.fragment.appCompatActivity
import com.priredor.jhelpers.extensions.fragment.openDevelopersPage
import com.priredor.jhelpers.extensions.fragment.rateApp
import com.priredor.jhelpers.extensions.fragment.sendEmail
import com.priredor.jhelpers.extensions.fragment.setLoading
import com.priredor.jhelpers.extensions.navigateWithAnimation
import com.priredor.jhelpers.recyclerview.fragment.RecyclerViewFragment
import com.priredor.jhelpers.states.JResult
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.databinding.ItemSettingsBinding
import com.priredor.jtemplateapp.enums.SettingsItemType
import com.priredor.jtemplateapp.models.entities.SettingsItem
import com.priredor.jtemplateapp.mvvm.main.MainActivity
import com.priredor.splittoolbar.extensions.splitToolbar

class SettingsFragment : RecyclerViewFragment<SettingsViewModel, SettingsItem, ItemSettingsBinding>() {

    private val menuItemId: Int by lazy {
        // A missing argument or one that is not an Int falls back to -1, which is still passed to
        // getMenuItem.
        arguments?.get(MainActivity.ARGS_ITEMS) as? Int ?: -1
    }

    override val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(appCompatActivity)

    override val withSharedElementTransition: Boolean
        get() = false

    override val hasOptionMenuEnabled: Boolean
        get() = false

    override fun bindingItemInflater(
        inflater: LayoutInflater,
        layoutBindingId: Int,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) = ItemSettingsBinding.inflate(inflater, parent, attachToRoot)

    /**
     * Rows count as the same item when their ids match, so an edited title or subtitle alone does
     * not make them differ here.
     */
    override fun compare(first: SettingsItem, second: SettingsItem) = first.id == second.id

    override fun onViewCreatedCallback(
        binding: FragmentRecyclerViewBinding,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreatedCallback(binding, savedInstanceState)
        viewModel.getMenuItem(menuItemId).observe(viewLifecycleOwner) {
            // A null menu item leaves the toolbar title unchanged, and a null title clears it to
            // empty text.
            it?.let { splitToolbar.titleText = it.title ?: "" }
            viewModel.settings.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is JResult.Success -> {
                        // A null success value is shown as an empty list rather than skipped.
                        setItems(result.value ?: listOf())
                    }
                    is JResult.Loading -> {
                        setLoading(result.isLoading)
                    }
                    is JResult.Error -> {
                        // The error details are dropped, and only a fixed placeholder message is
                        // displayed.
                        setNothingToShow(true, "Nada para mostrar")
                    }
                }
            }
        }
        // A vertical divider is added each time the view is created, separately from the data
        // observers.
        addItemDecoration(
            DividerItemDecoration(appCompatActivity, DividerItemDecoration.VERTICAL)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after the superclass call removes whatever items it inflated, so this screen
        // shows no options menu.
        menu.clear()
    }

    override fun bindView(item: SettingsItem, binding: ItemSettingsBinding) {
        binding.itemSettingsTitle.text = item.title
        binding.itemSettingsDescription.text = item.subtitle
    }

    override fun onItemClick(position: Int, item: SettingsItem) {
        // Only four item types trigger an action, every other type is ignored, and the tapped
        // position is never used.
        when (item.type) {
            SettingsItemType.SUPPORT -> sendEmail("support@makeit.example", "Make It! - Support/Feedback")
            SettingsItemType.OTHER_APPS -> openDevelopersPage("Alex+Example")
            SettingsItemType.RATE -> rateApp()
            SettingsItemType.ABOUT -> findNavController().navigateWithAnimation(R.id.aboutFragment)
            else -> Unit
        }
    }

}
