/*
 * Extension functions that add stock item decorations, set up a layout manager and adapter, and
 * add swipe handling to a RecyclerView. Each decoration helper builds one new decoration, sized
 * from the view's own context or a dimension resource, and adds it next to any decorations already
 * present, so calling a helper twice adds two decorations. init resets the view through clear
 * before it sets the new layout manager and adapter, then runs the optional builder on the view.
 * swipeToDelete builds a SwipeToDeleteCallback, lets the caller configure it, and attaches it to
 * this view.
 */
package com.priredor.jhelpers.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.R
import com.priredor.jhelpers.callbacks.swipe.SwipeToDeleteCallback
import com.priredor.jhelpers.callbacks.swipe.SwipeToDeleteCallbackBuilder
import com.priredor.jhelpers.extensions.context.dimenPixelSize
import com.priredor.jhelpers.recyclerview.decorators.CardViewDecoration
import com.priredor.jhelpers.recyclerview.decorators.CarouselItemDecoration
import com.priredor.jhelpers.recyclerview.decorators.GridItemDecoration
import com.priredor.jhelpers.recyclerview.decorators.HeaderDecoration
import com.priredor.jhelpers.recyclerview.decorators.SeparatorDecoration
import com.priredor.jhelpers.recyclerview.decorators.VerticalListItemDecorator

fun RecyclerView.addDefaultCardViewItemDecoration() {
    addItemDecoration(CardViewDecoration(context, 1f))
}

fun RecyclerView.addDefaultSeparatorItemDecoration() {
    addItemDecoration(SeparatorDecoration.Builder(context).build())
}

/**
 * The decoration builder receives this RecyclerView; this overload uses an existing view, and the
 * next one inflates a layout resource instead.
 */
fun RecyclerView.addDefaultHeaderDecoration(view: View) {
    addItemDecoration(
        HeaderDecoration.Builder(this).view(view).build()
    )
}

fun RecyclerView.addDefaultHeaderDecoration(@LayoutRes layoutRes: Int) {
    addItemDecoration(
        HeaderDecoration.Builder(this).inflate(layoutRes).build()
    )
}

fun RecyclerView.addDefaultCarouselItemDecoration() {
    addItemDecoration(
        CarouselItemDecoration(
            margin = context.dimenPixelSize(R.dimen.default_carousel_space)
        )
    )
}

fun RecyclerView.addDefaultGridItemDecoration() {
    addItemDecoration(
        GridItemDecoration(
            itemSpace = context.dimenPixelSize(R.dimen.default_grid_space)
        )
    )
}

fun RecyclerView.addDefaultVerticalItemDecoration() {
    addItemDecoration(
        VerticalListItemDecorator(
            margin = context.dimenPixelSize(R.dimen.default_vertical_space)
        )
    )
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<VH>,
    builder: (RecyclerView.() -> Unit) = {}
) {
    // Clearing first removes the previous layout manager and adapter before the new ones are set.
    clear()
    this.layoutManager = layoutManager
    this.adapter = adapter
    // The builder runs after both are set, so it can rely on them, for example to add decorations.
    builder()
}

fun RecyclerView.clear() {
    layoutManager = null
    adapter = null
}

@SuppressLint("CheckResult")
fun RecyclerView.swipeToDelete(
    dragDirs: Int = 0,
    swipeDirs: Int = ItemTouchHelper.START,
    context: Context,
    onSwipedListener: ((viewHolder: RecyclerView.ViewHolder, direction: Int) -> Unit),
    builder: (SwipeToDeleteCallbackBuilder.() -> Unit)
) {
    // The builder lambda configures the callback before attachTo binds it to this RecyclerView.
    SwipeToDeleteCallback(dragDirs, swipeDirs, context, onSwipedListener).apply {
        builder(builder)
        attachTo(this@swipeToDelete)
    }
}
