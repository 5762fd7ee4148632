/*
 * Builds a toast whose view is this layout: the public constructor inflates the layout, fills the
 * text, optional image, colours and corner radius, and attaches the layout to a platform Toast
 * that show() displays.
 */
package com.priredor.jwidgets.toast

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import com.priredor.jwidgets.databinding.LayoutJtoastBinding
import com.priredor.jwidgets.extensions.setCornerRadius
import com.priredor.jwidgets.extensions.pulseAnimation

class JToast private constructor(context: Context) : LinearLayout(context) {
    private val binding by lazy { LayoutJtoastBinding.inflate(LayoutInflater.from(context), this, true) }
    private val toast = Toast(context)

    constructor(
        context: Context,
        duration: JToastDuration,
        text: String?,
        imageRes: Int?,
        gravity: JToastGravity,
        cornerRadiusRes: Int,
        backgroundColor: Int,
        textColor: Int
    ) : this(context) {
        toast.view = this
        // The ordinal maps onto the Toast length constants: SHORT is 0, which is LENGTH_SHORT, and
        // LONG is 1, which is LENGTH_LONG.
        toast.duration = duration.ordinal
        // Places the toast by the enum's gravity with a fixed vertical offset of 100 pixels.
        toast.setGravity(gravity.gravity, 0, 100)
        binding.toastTextTv.text = text
        binding.toastTextTv.setTextColor(textColor)
        imageRes?.let {
            binding.toastImageIv.setImageResource(imageRes)
            binding.toastImageIv.pulseAnimation()
        }
        // Removes the image slot from the layout when no image resource is given.
        binding.toastImageIv.visibility = if (imageRes == null) GONE else VISIBLE

        binding.toastRootJcv.setBackgroundColor(backgroundColor)
        binding.toastRootJcv.setCornerRadius(context.resources.getDimension(cornerRadiusRes))
    }

    /**
     * Show a jToast
     */
    fun show() {
        toast.show()
    }
}
