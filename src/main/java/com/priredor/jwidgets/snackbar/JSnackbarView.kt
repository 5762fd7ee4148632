/*
 * Custom snackbar content: a horizontal LinearLayout that inflates its layout into itself and
 * exposes the message text, action text, left image and card root for callers to style; as a
 * ContentViewCallback it can be given to a Material snackbar.
 */
package com.priredor.jwidgets.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.ContentViewCallback
import com.priredor.jwidgets.JCardView
import com.priredor.jwidgets.databinding.LayoutJsnackbarBinding

class JSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Inflated into this view on first access, which happens when the public fields below are
     * initialised, after init has run.
     */
    private val binding by lazy { LayoutJsnackbarBinding.inflate(LayoutInflater.from(context), this) }
    init {
        clipToPadding = false
    }
    val textViewMessage: TextView = binding.tvMessage
    val textViewAction: TextView = binding.tvAction
    val imageViewLeft: ImageView = binding.imActionLeft
    val rootLayout: JCardView = binding.snackRoot

    override fun animateContentIn(delay: Int, duration: Int) {

    }

    override fun animateContentOut(delay: Int, duration: Int) {

    }
}
