/*
 * Switches between the skeleton placeholder and the original content, turning shimmer on every
 * time.
 */
package com.priredor.jhelpers.extensions

import com.faltenreich.skeletonlayout.Skeleton

fun Skeleton.loading(
    isLoading: Boolean
) {
    this.apply {
        showShimmer = true
        if (isLoading) showSkeleton() else showOriginal()
    }
}
