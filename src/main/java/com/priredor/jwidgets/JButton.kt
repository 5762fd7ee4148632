/*
 * A button on top of BaseWidget that inflates a layout holding a text view, a progress bar and a
 * loading text view, and switches between them with setLoading. The text and color getters read
 * from the views, so their backing fields only record what was last assigned. Init applies the
 * attributes and a fixed padding, height and gravity, then posts a resize of the progress bar that
 * runs once the text area has been laid out.
 */
package com.priredor.jwidgets

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.priredor.jwidgets.databinding.LayoutJbuttonBinding
import com.priredor.jwidgets.extensions.dimenInt

class JButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseWidget(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view the first time it is used, which happens at the first property
     * assignment in init.
     */
    private val binding: LayoutJbuttonBinding by lazy { LayoutJbuttonBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * The getter reads the text view, so the backing field is never returned.
     */
    var loadingText: CharSequence? = null
        get() = binding.jbuttonLoadingTextTv.text
        set(value) {
            field = value
            binding.jbuttonLoadingTextTv.text = value
        }


    var text: CharSequence? = null
        get() = binding.jbuttonTextTv.text
        set(value) {
            field = value
            binding.jbuttonTextTv.text = value
        }

    var loadingTextColor = Color.BLACK
        get() = binding.jbuttonLoadingTextTv.currentTextColor
        set(value) {
            field = value
            binding.jbuttonLoadingTextTv.setTextColor(field)
        }

    var textColor = ContextCompat.getColor(context, R.color.jwidgets_black)
        get() = binding.jbuttonTextTv.currentTextColor
        set(value) {
            field = value
            binding.jbuttonTextTv.setTextColor(field)
        }

    var loadingColor: Int = ContextCompat.getColor(context, R.color.jwidgets_colorPrimary)
        get()  {
            // On API 21 and above, reports the progress bar tint's default color, or the primary
            // color when there is no tint.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.jbuttonLoadingPb.indeterminateTintList?.defaultColor ?:
                ContextCompat.getColor(context, R.color.jwidgets_colorPrimary)
            } else {
                // Below API 21 this always reports the primary color, even after a different color
                // has been set.
                ContextCompat.getColor(context, R.color.jwidgets_colorPrimary)
            }
        }
        set(value) {
            field = value
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.jbuttonLoadingPb.indeterminateTintList = ColorStateList.valueOf(field)
            } else {
                // Older APIs have no tint list, so the indeterminate drawable is colored with a
                // SRC_IN filter.
                binding.jbuttonLoadingPb.indeterminateDrawable.setColorFilter(field, PorterDuff.Mode.SRC_IN)
            }
        }

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.JButton, defStyleAttr, 0)
        // getString returns null when the attribute is absent, which leaves the text empty.
        text = typeArray.getString(R.styleable.JButton_jText)
        textColor = typeArray.getColor(R.styleable.JButton_jTextColor, textColor)
        loadingColor = typeArray.getColor(R.styleable.JButton_jLoadingColor, loadingColor)
        loadingText = typeArray.getString(R.styleable.JButton_jLoadingText)
        loadingTextColor = typeArray.getColor(R.styleable.JButton_jLoadingTextColor, loadingTextColor)
        isEnabled = typeArray.getBoolean(R.styleable.JButton_jEnabled, isEnabled)
        typeArray.recycle()
        // Shows a placeholder label in layout previews.
        if (isInEditMode) {
            text = "JButton"
        }
        setStyles()
        // Posted so that the text container has real sizes. Without loading text, the progress bar
        // takes the text area's size and animation is turned off; with loading text, it wraps its
        // content and changes animate.
        post {
            val loadingLayoutParams = binding.jbuttonLoadingPb.layoutParams
            if (loadingText.isNullOrEmpty()) {
                loadingLayoutParams.width = binding.jbuttonTextRl.width
                loadingLayoutParams.height = binding.jbuttonTextRl.height
                layoutTransition = null
            } else {
                loadingLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                loadingLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutTransition = LayoutTransition()
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.jbuttonLoadingPb.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The button is disabled while loading, so it cannot be pressed again until loading ends.
        isEnabled = !isLoading
        binding.jbuttonTextTv.visibility = if (isLoading) View.GONE else View.VISIBLE
        // loadingText is read back from the loading text view here.
        binding.jbuttonLoadingTextTv.visibility = if (isLoading && loadingText != null) View.VISIBLE else View.GONE
    }

    private fun setStyles() {
        val padding = context.dimenInt(R.dimen.jbutton_default_padding)
        setPadding(padding, padding, padding, padding)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dimenInt(R.dimen.jbutton_default_height))
        gravity = Gravity.CENTER
        // Animates the visibility swaps made by setLoading; the posted block may remove this
        // later.
        layoutTransition = LayoutTransition()
    }
}
