package com.priredor.jhelpers.bases.activity

import androidx.annotation.ColorRes
import com.priredor.jhelpers.R

/**
 * Contract for showing an empty-state message and a loading overlay with a default background
 * color.
 */
interface BaseActivityCallbacks {
	fun setNothingToShow(show: Boolean, message: String)
	fun setLoading(isLoading: Boolean, @ColorRes backgroundColorRes: Int = R.color.loading_background)
}
