/*
 * Builds a custom bottom bar: make finds a parent for the given view, inflates the JSnackbarView
 * layout into it, and fills in the message, the optional action and the optional icon. It then
 * styles the root layout and wraps the view in a JSnackbar with the chosen duration and swipe
 * behavior. The init block clears the wrapper's own background and padding, so only the inflated
 * layout's styling shows.
 */
package com.priredor.jwidgets.snackbar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.view.setPadding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.priredor.jwidgets.R
import com.priredor.jwidgets.extensions.setCornerRadius
import com.priredor.jwidgets.extensions.findSuitableParent
import com.priredor.jwidgets.extensions.inflate
import com.priredor.jwidgets.extensions.pulseAnimation

class JSnackbar private constructor(
    parent: ViewGroup,
    content: JSnackbarView
) : BaseTransientBottomBar<JSnackbar>(parent, content, content) {

    init {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
    }
    companion object {
        fun make(view: View, message: CharSequence, duration: Int, icon: Int?, backgroundColor: Int,
                 @DimenRes cornerRadiusRes: Int, @DimenRes paddingRes: Int, canSwipeDismiss: Boolean,
                 actionText: JSnackbarActionBuilder
        ): JSnackbar {
            // Throws when no parent is found, and the cast below throws if the layout's root is
            // not a JSnackbarView.
            val parent = view.findSuitableParent() ?: throw RuntimeException("No suitable parent found from given parent. Please provide a valid view.")
            val jSnackbarView: JSnackbarView = parent.inflate(R.layout.layout_jsnackbar_view) as JSnackbarView

            jSnackbarView.apply {
                this.setPadding(this.context.resources.getDimensionPixelSize(paddingRes))
                textViewMessage.text = message
                actionText.text?.let {text ->
                    textViewAction.text = text
                    textViewAction.setTextColor(actionText.textColor)
                    textViewAction.setOnClickListener {
                        actionText.onClick?.invoke(jSnackbarView.textViewAction)
                    }
                }
                // The action is hidden whenever its text is null, so an onClick without text is
                // neither wired nor shown.
                textViewAction.visibility = if(actionText.text == null) View.GONE else View.VISIBLE
                imageViewLeft.visibility = if(icon == null) View.GONE else View.VISIBLE
                icon?.let {
                    imageViewLeft.setImageResource(it)
                    imageViewLeft.pulseAnimation()
                }
                rootLayout.apply {
                    setBackgroundColor(backgroundColor)
                    setCornerRadius(this.context.resources.getDimension(cornerRadiusRes))
                }
            }

            return JSnackbar(parent, jSnackbarView).apply {
                setDuration(duration)
                // Swiping keeps the default behavior unless disabled, in which case
                // NoSwipeBehavior refuses every swipe.
                if(!canSwipeDismiss) setBehavior(NoSwipeBehavior())
            }
        }
    }

    private class NoSwipeBehavior : Behavior() {
        override fun canSwipeDismissView(child: View): Boolean {
            return false
        }
    }
}
