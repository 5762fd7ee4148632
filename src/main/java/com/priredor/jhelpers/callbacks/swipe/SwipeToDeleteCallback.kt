/*
 * Lets rows of a RecyclerView be swiped but never dragged into a new order, and paints a coloured
 * strip behind a row as it slides. attachTo wraps this callback in an ItemTouchHelper bound to the
 * given list; the swipe directions passed in decide which swipes count. A finished swipe goes
 * straight to onSwipedListener with the row and its direction. builder runs a block on the style,
 * whose backgroundColor is read on each draw.
 */
package com.priredor.jhelpers.callbacks.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes rows of a list away: [onSwipedListener] hears which row went in which direction.
 */
class SwipeToDeleteCallback(
    dragDirs: Int,
    swipeDirs: Int,
    private val context: Context,
    private val onSwipedListener: (viewHolder: RecyclerView.ViewHolder, direction: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    private val style = SwipeToDeleteCallbackBuilder()

    fun builder(builder: SwipeToDeleteCallbackBuilder.() -> Unit) {
        style.builder()
    }

    fun attachTo(recyclerView: RecyclerView) {
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /**
     * Returning false refuses every move, so dragging never reorders rows.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipedListener(viewHolder, direction)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        ColorDrawable(style.backgroundColor).apply {
            // dX is negative while swiping left, so the strip runs from the right edge back by dX;
            // otherwise it runs from the left edge out by dX. For example, with right at 1000 and
            // dX of -300, the strip spans 700 to 1000.
            if (dX < 0) setBounds(item.right + dX.toInt(), item.top, item.right, item.bottom)
            else setBounds(item.left, item.top, item.left + dX.toInt(), item.bottom)
            draw(c)
        }
        // The strip is drawn first; the superclass then shifts the row by dX and dY, so the row
        // covers the part of the strip it still overlaps.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
