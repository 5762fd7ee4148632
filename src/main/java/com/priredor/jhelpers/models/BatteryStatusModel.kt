/*
 * Immutable value object holding the battery charging state and level.
 */
package com.priredor.jhelpers.models

data class BatteryStatusModel(
    val isCharging: Boolean,
    val isUsbCharging: Boolean,
    val isACCharging: Boolean,
    val percentage: Float
)
