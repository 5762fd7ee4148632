/*
 * Always returns JBannerType.SMART as the banner type.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jads.banner.JBannerType

object BannerTypeConfig : () -> JBannerType {
    override fun invoke() = JBannerType.SMART
}
