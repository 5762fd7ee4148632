/*
 * Fills a plain message dialog body: message and messageColorRes store their evaluated lambdas,
 * and build writes them into messageTv, resolving the color resource id through ContextCompat.
 */
package com.priredor.jdialog.builders.types

import androidx.core.content.ContextCompat

import com.priredor.jdialog.R
import com.priredor.jdialog.annotations.DslBuilder
import com.priredor.jdialog.databinding.LayoutBaseBinding
import com.priredor.jdialog.databinding.TypeTextBinding

@DslBuilder
class TextTypeBuilder(rootBinding: LayoutBaseBinding): TypeBuilder<TypeTextBinding>(rootBinding, TypeTextBinding::inflate) {

    /**
     * Stays null unless message is called; in that case build sets the view's text to null.
     */
    private var message: String? = null
    private var messageColorRes: Int = R.color.default_title_text_color

    fun message(message: () -> String) {
        this.message = message()
    }

    fun messageColorRes(messageColorRes: () -> Int) {
        this.messageColorRes = messageColorRes()
    }

    override fun build(): TypeTextBinding {
        binding.messageTv.run {
            text = message
            setTextColor(ContextCompat.getColor(context, messageColorRes))
        }
        return binding
    }
}
