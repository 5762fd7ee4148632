/*
 * Ad types whose integer flags are combined with bitwise or; initAll gives 3|4|8|16|128 = 159 and
 * leaves out BANNER_VIEW, and initBanners gives 4|8|16 = 28.
 */
package com.priredor.jads.enums

enum class JAdsType(val type: Int) {
    NONE(0),
    INTERSTITIAL(3),
    BANNER(4),
    BANNER_BOTTOM(8),
    BANNER_TOP(16),
    BANNER_VIEW(64),
    REWARDED_VIDEO(128),
    NON_SKIPPABLE_VIDEO(128);

    companion object {
        internal fun initAll() =
            INTERSTITIAL.type or BANNER.type or BANNER_BOTTOM.type or BANNER_TOP.type or REWARDED_VIDEO.type or NON_SKIPPABLE_VIDEO.type

        internal fun initBanners() =
            BANNER.type or BANNER_BOTTOM.type or BANNER_TOP.type
    }
}
