/*
 * Attaches a SnapHelper and a SnapOnScrollListener to a RecyclerView, so changes in snap position
 * reach the given callback.
 */
package com.ralrazo.joel.jcalendar.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.ralrazo.joel.jcalendar.listeners.SnapOnScrollListener

fun RecyclerView.attachSnapHelperWithListener(
        snapHelper: SnapHelper,
        behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
        onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    // attachToRecyclerView throws if a fling listener is already set, so it is cleared first.
    onFlingListener = null
    snapHelper.attachToRecyclerView(this)
    removeOnScrollListener(snapOnScrollListener)
    addOnScrollListener(snapOnScrollListener)
}
