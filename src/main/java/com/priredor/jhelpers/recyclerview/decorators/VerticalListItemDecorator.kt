package com.priredor.jhelpers.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A value of -1 leaves that side of outRect unchanged, so -1 itself can never be applied as an
 * offset.
 */
class VerticalListItemDecorator(
    private val verticalSpacing: Int = -1,
    private val topMargin: Int = -1,
    private val bottomMargin: Int = -1,
    private val leftMargin: Int = -1,
    private val rightMargin: Int = -1
) : RecyclerView.ItemDecoration() {

    /**
     * Creates an item decoration using the same value for the spacing and all margins.
     * 
     * @param margin The spacing between items and the margin on every side
     */
    constructor(
        margin: Int
    ) : this(margin, margin, margin, margin, margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(verticalSpacing != -1) {
            // Space added for all items except the last one
            if (parent.getChildAdapterPosition(view) < parent.adapter!!.itemCount - 1) {
                outRect.bottom = verticalSpacing
            }
        }
        // The last item gets no spacing, so with bottomMargin -1 its bottom is left unchanged.
        if(parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount-1) {
            if(bottomMargin != -1) {
                outRect.bottom = bottomMargin
            }
        }
        // A single item is both first and last, so it gets both topMargin and bottomMargin.
        if(parent.getChildAdapterPosition(view) == 0) {
            if(topMargin != -1) {
                outRect.top = topMargin
            }
        }
        if(leftMargin != -1) {
            outRect.left = leftMargin
        }
        if(rightMargin != -1) {
            outRect.right = rightMargin
        }
    }
}
