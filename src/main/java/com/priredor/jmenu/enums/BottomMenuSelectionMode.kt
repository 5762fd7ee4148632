package com.priredor.jmenu.enums

/**
 * Enum with the mode selection available.
 * every mode selection has an effect in the way the items will be selected.
 * @see BACKGROUND
 * @see IMAGE
 * @see ANIMATION
 */
enum class BottomMenuSelectionMode {
    /**
     * The menu selection will add a background to the selected item.
     */
    BACKGROUND,
    /**
     * Changes the image set to the accent color
     */
    IMAGE,
    /**
     * Yields a bigger image and a small animation to help the user see the selected item.
     */
    ANIMATION
}
