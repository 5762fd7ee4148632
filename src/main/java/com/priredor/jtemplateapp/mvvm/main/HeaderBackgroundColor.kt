package com.priredor.jtemplateapp.mvvm.main

/**
 * Stateless singleton, so every caller gets the same header color.
 */
internal object HeaderBackgroundColor : () -> Int {
    override fun invoke(): Int {
        // Return here the color for the menu header (Color.WHITE for example)
        // If not needed is possible to return 0 (zero)
        return 0
    }
}
