/*
 * Handles a menu item selection by passing the toolbar item and fragment fixed at construction to
 * JToolbarView.setOnItemClickListener, whichever MenuItem was actually clicked.
 */
package com.priredor.splittoolbar.views

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.priredor.splittoolbar.models.ToolbarItem

internal class LeftToolbarMenuItemClickListener(
    private val toolbarItem: ToolbarItem,
    private val toolbarView: JToolbarView,
    private val menu: Menu,
    private val fragment: Fragment
): MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        toolbarView.setOnItemClickListener(toolbarItem, fragment)
        // Returning true marks the click as consumed.
        return true
    }
}
