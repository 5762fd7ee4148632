package com.priredor.jhelpers.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration that gives its subclasses the adapter position and the layout manager of each item;
 * a subclass applies its own [DecorationCheck].
 */
@Suppress("UNUSED_PARAMETER")
abstract class BaseMarginDecoration(decorationCheck: DecorationCheck?) : RecyclerView.ItemDecoration() {

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager ?: return
        if (position == RecyclerView.NO_POSITION) return
        getItemOffsets(outRect, view, position, parent, state, layoutManager)
    }

    abstract fun getItemOffsets(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    )
}
