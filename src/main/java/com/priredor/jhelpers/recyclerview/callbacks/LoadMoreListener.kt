/*
 * Triggers paging as the user scrolls down. Each downward scroll reads the total item count and
 * the last visible position from the layout manager. Once the last visible item is within
 * visibleThreshold of the end, it advances the page and calls onLoadMore. isLoading allows one
 * request per page: it clears when the item count grows past the last recorded total. A list that
 * shrinks sends the page back to the starting index.
 */
package com.priredor.jhelpers.recyclerview.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LoadMoreListener (page: Int = 1, private val layoutManager: RecyclerView.LayoutManager, private val onLoadMore: (currentPage: Int, totalItemsCount: Int, view: RecyclerView?) -> Unit): RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    /**
     * The init block scales this by the span count, so a 3-span grid starts loading when 15 items
     * remain.
     */
    private var visibleThreshold = 5 // The minimum amount of items to have below your current scroll position before loading more.
    private var currentPage = 0
    private var isLoading = false
    private var startingPageIndex = 0

    init {
        currentPage = page
        // Starts true so that no load fires until the first batch of items arrives.
        isLoading = true
        startingPageIndex = page
        if (layoutManager is GridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        }
    }

    /**
     * Returns the largest of the per-span last positions of a staggered grid; an empty array gives
     * 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var max = 0
        for (index in lastVisibleItemPositions.indices)
            if (index == 0)
                max = lastVisibleItemPositions[0]
            else if (lastVisibleItemPositions[index] > max)
                max = lastVisibleItemPositions[index]
        return max
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val totalItemCount = layoutManager.itemCount

            val lastVisibleItemPosition = when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                    getLastVisibleItem(lastVisibleItemPositions)
                }
                is GridLayoutManager -> {
                    layoutManager.findLastVisibleItemPosition()
                }
                is LinearLayoutManager -> {
                    layoutManager.findLastVisibleItemPosition()
                }
                else -> {
                    // Other layout managers report 0, so a load fires only while the total is at
                    // most visibleThreshold.
                    0
                }
            }

            // A smaller count means the data was replaced, so paging restarts from the first page;
            // with no items it waits for the first load to arrive.
            if (totalItemCount < previousTotalItemCount) {
                currentPage = startingPageIndex
                previousTotalItemCount = totalItemCount
                if (totalItemCount == 0) {
                    isLoading = true
                }
            }

            if (isLoading && totalItemCount > previousTotalItemCount) {
                isLoading = false
                previousTotalItemCount = totalItemCount
            }

            // Example: with threshold 5, last visible position 45 and 50 items, 45+5 >= 50, so the
            // page goes from 2 to 3 and onLoadMore receives (3, 50).
            if (!isLoading && lastVisibleItemPosition + visibleThreshold >= totalItemCount) {
                currentPage++
                onLoadMore(currentPage, totalItemCount, recyclerView)
                isLoading = true
            }
        } else
            super.onScrolled(recyclerView, dx, dy)
    }

    private fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        isLoading = true
    }

}
