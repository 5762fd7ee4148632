/*
 * Banner styles applied in JBanner.show(); BANNER_VIEW requires a root layout.
 */
package com.priredor.jads.banner

enum class JBannerType {
    NORMAL,
    SMART,
    ANIMATION,
    BANNER_VIEW,
    BANNER_BOTTOM
}
