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
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
