/*
 * Forwards a click on an action view to JToolbarView.setOnItemClickListener, passing the toolbar
 * item and fragment captured when this listener was created.
 */
package com.priredor.splittoolbar.views

import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import com.priredor.splittoolbar.models.ToolbarItem

internal class LeftToolbarActionViewClickListener(
    private val toolbarItem: ToolbarItem,
    private val toolbarView: JToolbarView,
    private val menu: Menu,
    private val fragment: Fragment
): View.OnClickListener {
    override fun onClick(view: View) {
        toolbarView.setOnItemClickListener(toolbarItem, fragment)
    }
}
