/*
 * Supplies a reusable JFabBuilder setup as a function object: invoking it sets the comment icon,
 * accent background tint and white icon tint.
 */
package com.priredor.jtemplateapp.mvvm.details

import com.priredor.jwidgets.jfab.JFabBuilder
import com.priredor.jtemplateapp.R

internal object CommentsFabButtonConfig : (JFabBuilder) -> Unit {
    override fun invoke(builder: JFabBuilder) {
        builder.src {
            R.drawable.ic_comment
        }
        builder.backgroundTintColorRes {
            R.color.colorAccent
        }
        builder.tintColorRes {
            R.color.white
        }
    }
}
