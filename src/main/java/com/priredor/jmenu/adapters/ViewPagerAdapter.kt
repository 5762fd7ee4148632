/*
 * Feeds prebuilt fragments to a ViewPager and pairs the fragment at each position with the menu
 * item at the same position. It passes that item's id in the fragment arguments under
 * FRAGMENT_PAGER_ARGS_ID.
 */
package com.priredor.jmenu.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.priredor.jmenu.exceptions.JMenuException
import com.priredor.jmenu.models.MenuItem

internal class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val items: List<MenuItem>
) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    /**
     * The page count comes from fragments alone, and items must match its length.
     */
    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment {
        if (fragments.size != items.size) throw JMenuException(
            "You must have the same number of fragments and items"
        )
        return fragments[position].apply {
            arguments = bundleOf("FRAGMENT_PAGER_ARGS_ID" to items[position].id)
        }
    }
}
