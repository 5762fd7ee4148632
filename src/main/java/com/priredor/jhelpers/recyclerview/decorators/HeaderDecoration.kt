/*
 * Draws one standalone view above the list's first item without making it an adapter row.
 * getItemOffsets reserves the header's measured height above position 0, and onDraw paints the
 * header into that gap. Both measure the header first whenever its width differs from the list's.
 * Builder takes either a ready view or a layout inflated against the recycler.
 */
package com.priredor.jhelpers.recyclerview.decorators

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.exceptions.JHelpersException

/**
 * Draws a header view above the first item of the list.
 */
class HeaderDecoration private constructor(private val header: View) : RecyclerView.ItemDecoration() {

    private fun measure(parent: RecyclerView) {
        // header.width is only set by the layout call below, so after the first measure this skips
        // work until the list's width changes.
        if (header.width == parent.width) return
        // An exact list width and an unbounded height let the header take its natural height.
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only position 0 gets the header's height as its top offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            measure(parent)
            outRect.top = header.measuredHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The header is drawn only while position 0 is on screen, so it scrolls away with that
            // item.
            if (parent.getChildAdapterPosition(child) == 0) {
                measure(parent)
                c.save()
                // Moves the canvas so the header's bottom meets the first item's top.
                c.translate(0f, (child.top - header.measuredHeight).toFloat())
                header.draw(c)
                // Restoring undoes the translation before other items are drawn.
                c.restore()
            }
        }
    }

    class Builder(private val recyclerView: RecyclerView) {
        private var view: View? = null

        fun view(view: View) = apply { this.view = view }

        /**
         * Inflated with the recycler as parent but not attached, so the root keeps its layout
         * params.
         */
        fun inflate(@LayoutRes layoutRes: Int) =
            apply { view = LayoutInflater.from(recyclerView.context).inflate(layoutRes, recyclerView, false) }

        /**
         * build throws when neither view nor inflate was called first.
         */
        fun build(): HeaderDecoration = HeaderDecoration(view ?: throw JHelpersException("The header needs a view"))
    }
}
