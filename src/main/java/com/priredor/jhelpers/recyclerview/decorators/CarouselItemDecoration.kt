/*
 * Supplies RecyclerView item offsets: each side gets its spacing only when that offset is zero or
 * negative, then margin overrides the outer edges of the first and last items.
 */
package com.priredor.jhelpers.recyclerview.decorators

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

// A value of -1 leaves that side untouched; margin applies to the first and last items only
class CarouselItemDecoration(
    private val leftSpacing: Int = -1, private val topSpacing: Int = -1,
    private val rightSpacing: Int = -1, private val bottomSpacing: Int = -1,
    private val margin: Int = -1
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // A positive offset already in outRect is kept; with leftSpacing 8 and left 0, left
        // becomes 8.
        if (leftSpacing != -1)
            if (outRect.left <= 0) outRect.left =
                leftSpacing
        if (rightSpacing != -1)
            if (outRect.right <= 0) outRect.right =
                rightSpacing
        if (topSpacing != -1)
            if (outRect.top <= 0) outRect.top =
                topSpacing
        if (bottomSpacing != -1)
            if (outRect.bottom <= 0) outRect.bottom =
                bottomSpacing
        if (margin != -1) {
            // Runs after the spacing steps, so margin replaces them; a lone item at position 0
            // gets margin on both sides; the adapter must be attached.
            if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1)
                outRect.right =
                    margin
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.left =
                    margin
        }
    }
}
