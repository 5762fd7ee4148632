package com.priredor.jmenu.enums

/**
 * Select the animation used when a bottom menu item gets selected.
 * Normal animation acts normally and will change the background with out any special animation.
 * @see NORMAL
 * @see ACCELERATE
 * @see BOUNCE
 * @see OVERSHOOT
 */
enum class BottomMenuAnimation {
    /**
     * Default style for the selection.
     */
    NORMAL,
    /**
     * Each value maps to an interpolator in the interpolator extension property.
     */
    ACCELERATE,
    BOUNCE,
    OVERSHOOT
}
