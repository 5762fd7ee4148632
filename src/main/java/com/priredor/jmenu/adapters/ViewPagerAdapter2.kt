/*
 * Feeds prebuilt fragments to a ViewPager2 and hands each one the id of the menu item at the same
 * position under FRAGMENT_PAGER_ARGS_ID.
 */
package com.priredor.jmenu.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.priredor.jmenu.exceptions.JMenuException
import com.priredor.jmenu.models.MenuItem

internal class ViewPagerAdapter2(
    fragmentActivity: FragmentActivity,
    private val fragments: List<Fragment>,
    private val items: List<MenuItem>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment {
        // The size check runs each time a page is created, not at construction, so a mismatch
        // throws JMenuException only when the first page is requested.
        if (fragments.size != items.size) throw JMenuException(
            "You must have the same number of fragments and items"
        )
        return fragments[position].apply {
            arguments = bundleOf("FRAGMENT_PAGER_ARGS_ID" to items[position].id)
        }
    }
}
