/*
 * Spaces grid items evenly, with itemSpace on the outer edges and between cells.
 */
package com.priredor.jhelpers.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The same space around and between the items of a grid.
 */
class GridItemDecoration(private val itemSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Any layout manager other than a grid counts as one column.
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % columns
        // With 3 columns and itemSpace 30, the columns get left/right of 30/10, 20/20 and 10/30,
        // so each gap between cells adds up to 30. The column comes from position alone, so each
        // item must fill one span.
        outRect.left = itemSpace - column * itemSpace / columns
        outRect.right = (column + 1) * itemSpace / columns
        // Only the first row gets space on top; every row gets space below.
        if (position < columns) outRect.top = itemSpace
        outRect.bottom = itemSpace
    }
}
