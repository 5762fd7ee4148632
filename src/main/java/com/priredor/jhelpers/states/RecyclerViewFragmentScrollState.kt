package com.priredor.jhelpers.states

/**
 * Enum class representing the different scroll states of a RecyclerView in a fragment.
 * It defines three possible states that a RecyclerView can be in when scrolling:
 *
 * - `SCROLL_STATE_IDLE`: Indicates that the RecyclerView is not scrolling or moving. The user is not actively interacting with it.
 * - `SCROLL_STATE_DRAGGING`: The user is actively dragging the RecyclerView, which means that it is being moved with user interaction (e.g., finger drag).
 * - `SCROLL_STATE_SETTLING`: The RecyclerView has been released after being dragged, and it is moving to its final position, often after a quick fling.
 *
 * The `getValue(state: Int)` method allows converting an integer value (typically matching the corresponding state constant from RecyclerView's scroll listener) to the corresponding enum value. This is useful when dealing with the integer-based scroll states provided by RecyclerView's `OnScrollListener`.
 */
enum class RecyclerViewFragmentScrollState {
    /**
     * Declaration order is the mapping used by getValue: IDLE, DRAGGING, SETTLING take ordinals 0,
     * 1, 2, matching RecyclerView's constants of the same names. Reordering or inserting entries
     * changes the mapping.
     */
    SCROLL_STATE_IDLE,      // Not scrolling
    SCROLL_STATE_DRAGGING,  // User is scrolling (dragging)
    SCROLL_STATE_SETTLING;  // Scrolling to a final position after being released

    companion object {
        /**
         * Converts an integer value to its corresponding RecyclerViewFragmentScrollState enum value.
         *
         * This method is typically used when handling scroll state changes in a RecyclerView, where the scroll state is returned as an integer value.
         *
         * @param state The integer value representing the scroll state.
         *              It should match one of the predefined scroll states (e.g., SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING).
         * @return The corresponding RecyclerViewFragmentScrollState enum value.
         */
        fun getValue(state: Int): RecyclerViewFragmentScrollState {
            // Indexes entries by ordinal, so getValue(2) returns SCROLL_STATE_SETTLING; a negative
            // value or one of 3 or more throws IndexOutOfBoundsException instead of returning a
            // default.
            return entries[state]
        }
    }
}
