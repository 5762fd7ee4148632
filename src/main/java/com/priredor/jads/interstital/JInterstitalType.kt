package com.priredor.jads.interstital

/**
 * This enum contains the interstital ad types
 */
enum class JInterstitalType(val type: Int) {
    /**
     * These numbers are passed straight to Appodeal as its ad type.
     */
    INTERSTITAL(3), NON_SKIPPABLE_VIDEO(128)
}
