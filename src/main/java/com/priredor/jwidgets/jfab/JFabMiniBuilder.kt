/*
 * Configures one JFabMini: fab and text run their blocks on held builders, onclick stores a
 * handler, and build applies all of them to the mini button and its label.
 */
package com.priredor.jwidgets.jfab

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.priredor.jwidgets.annotations.JWidgetsDslBuilder

/**
 * Builds a mini FAB of a [JFab] menu: its button, its label and its click.
 */
@JWidgetsDslBuilder
class JFabMiniBuilder(private val fabMini: JFabMini, private val context: Context) {

    private val fabBuilder = JFabBuilder(fabMini.binding.miniFab, context, isMini = true)

    private val textBuilder = TextBuilder()

    /**
     * Starts as a no-op so build can set a listener even when onclick was never called.
     */
    private var onClick: (View) -> Unit = {}

    fun fab(fab: JFabBuilder.() -> Unit) {
        fabBuilder.fab()
    }

    fun text(text: TextBuilder.() -> Unit) {
        textBuilder.text()
    }

    fun onclick(onClick: (View) -> Unit) {
        this.onClick = onClick
    }

    fun build() {
        fabBuilder.build()
        fabMini.binding.miniFabTextTv.apply {
            text = textBuilder.text
            // Without a text block the label is hidden, so a mini FAB can appear without a
            // caption.
            visibility = if (textBuilder.text == null) View.GONE else View.VISIBLE
            textBuilder.backgroundColorRes?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
        }
        // The listener reads onClick at click time, so a handler set after build is still the one
        // used.
        fabMini.binding.miniFab.setOnClickListener { onClick(it) }
    }

    @JWidgetsDslBuilder
    class TextBuilder {
        internal var text: String? = null
            private set

        internal var backgroundColorRes: Int? = null
            private set

        fun text(text: () -> String) {
            this.text = text()
        }

        fun backgroundColorRes(backgroundColorRes: () -> Int) {
            this.backgroundColorRes = backgroundColorRes()
        }
    }
}
