package com.priredor.jtemplateapp.mvvm.details

import androidx.core.widget.NestedScrollView

import com.priredor.jtemplateapp.databinding.FragmentDetailsArticleBinding

/**
 * Shows or hides the fab on every scroll change.
 */
class FabAtScrollEndListener(private val binding: FragmentDetailsArticleBinding) :
    NestedScrollView.OnScrollChangeListener {
    /**
     * Reads detailsScrollSv rather than the view and deltas passed in. Content that cannot scroll
     * down at all also shows the fab.
     */
    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Show the fab only once the content can no longer scroll down
        binding.jfab.isVisible = !binding.detailsScrollSv.canScrollVertically(1)
    }
}
