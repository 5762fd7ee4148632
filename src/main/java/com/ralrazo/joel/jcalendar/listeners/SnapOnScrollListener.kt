/*
 * Listens to a RecyclerView's scrolling and asks the snap helper, through getSnapPosition, which
 * adapter position it would settle on. That position goes to the listener only when it differs
 * from the last one reported, and NO_POSITION is never reported. The behavior decides when the
 * check runs: on every scroll step, or only once scrolling stops. Because the remembered position
 * starts as NO_POSITION, the first valid position found is reported.
 */
package com.ralrazo.joel.jcalendar.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ralrazo.joel.jcalendar.extensions.getSnapPosition

/**
 * Tells its listener the position that the snap helper settles on: while scrolling, or once the scroll is idle.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    interface OnSnapPositionChangeListener {
        fun onSnapPositionChange(position: Int)
    }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In idle mode, dragging and settling are ignored, so the listener hears at most one
        // position per stop.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val position = snapHelper.getSnapPosition(recyclerView)
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            snapPosition = position
            onSnapPositionChangeListener?.onSnapPositionChange(position)
        }
    }
}
