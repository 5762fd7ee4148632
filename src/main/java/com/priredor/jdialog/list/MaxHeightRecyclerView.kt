package com.priredor.jdialog.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jdialog.R

/**
 * A RecyclerView whose height never passes [maxHeight] (by default the dimen `list_max_height`),
 * so that a long list dialog scrolls inside the screen.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val maxHeight: Int = resources.getDimensionPixelSize(R.dimen.list_max_height)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val mode = View.MeasureSpec.getMode(heightSpec)
        // UNSPECIFIED (as inside a scroll) takes maxHeight. Otherwise it takes the smaller of the
        // two: a 600px offer with a 400px cap gives 400px.
        val height = if (mode == View.MeasureSpec.UNSPECIFIED) maxHeight else minOf(maxHeight, View.MeasureSpec.getSize(heightSpec))
        // EXACTLY keeps its mode. Anything else becomes AT_MOST, so a short list may stay below
        // the cap.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(height, if (mode == View.MeasureSpec.EXACTLY) mode else View.MeasureSpec.AT_MOST))
    }
}
