/*
 * Fills a loading dialog body made of a label and a progress indicator. The three setters evaluate
 * their lambdas immediately and store the text and two color resource ids. build then applies them
 * to loadingTv and loadingPb, resolving the ids to colors through ContextCompat.
 */
package com.priredor.jdialog.builders.types

import android.content.res.ColorStateList
import android.os.Build

import androidx.core.content.ContextCompat

import com.priredor.jdialog.R
import com.priredor.jdialog.annotations.DslBuilder
import com.priredor.jdialog.databinding.LayoutBaseBinding
import com.priredor.jdialog.databinding.TypeLoadingBinding

@DslBuilder
class LoadingTypeBuilder(rootBinding: LayoutBaseBinding) : TypeBuilder<TypeLoadingBinding>(rootBinding, TypeLoadingBinding::inflate) {

    /**
     * Shown when text is never called.
     */
    private var text: String = "Loading"
    private var textColorRes: Int = R.color.default_title_text_color
    private var loadingColorRes: Int = R.color.primary

    fun text(text: () -> String) {
        this.text = text()
    }

    fun textColorRes(textColorRes: () -> Int) {
        this.textColorRes = textColorRes()
    }

    fun loadingColorRes(loadingColorRes: () -> Int) {
        this.loadingColorRes = loadingColorRes()
    }

    override fun build(): TypeLoadingBinding {
        binding.loadingTv.run {
            this.text = this@LoadingTypeBuilder.text
            setTextColor(ContextCompat.getColor(context, this@LoadingTypeBuilder.textColorRes))
        }
        // indeterminateTintList exists only from API 21, so on older devices the progress bar
        // keeps its layout color and loadingColorRes is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.loadingPb.run {
                indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, this@LoadingTypeBuilder.loadingColorRes))
            }
        }
        return binding
    }
}
