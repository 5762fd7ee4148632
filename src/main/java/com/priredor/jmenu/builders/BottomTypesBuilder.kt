/*
 * Collects the bottom menu's selection mode and animation type from DSL lambdas. The defaults are
 * BACKGROUND and OVERSHOOT. build then copies both onto the adapter.
 */
package com.priredor.jmenu.builders

import com.priredor.jmenu.adapters.AdapterBottom
import com.priredor.jmenu.annotations.JMenuMarker
import com.priredor.jmenu.enums.BottomMenuAnimation
import com.priredor.jmenu.enums.BottomMenuSelectionMode

@JMenuMarker
class BottomTypesBuilder internal constructor(private var adapter: AdapterBottom?) {

    internal var selectionMode = BottomMenuSelectionMode.BACKGROUND
    internal var animationType = BottomMenuAnimation.OVERSHOOT

    fun selectionMode(selectionMode: () -> BottomMenuSelectionMode) {
        this.selectionMode = selectionMode()
    }

    fun animationType(animationType: () -> BottomMenuAnimation) {
        this.animationType = animationType()
    }

    /**
     * Does nothing when adapter is null. Otherwise notifyDataSetChanged rebinds every row so
     * existing views pick up the new settings.
     */
    internal fun build() {
        adapter?.apply {
            selectionMode = this@BottomTypesBuilder.selectionMode
            animationType = this@BottomTypesBuilder.animationType
            notifyDataSetChanged()
        }
    }
}
