package com.priredor.jwidgets.jfab

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.priredor.jwidgets.databinding.LayoutChildFabBinding

/**
 * A mini FAB of a [JFab] menu: a small floating button with its label.
 */
class JFabMini(context: Context) : LinearLayout(context) {

    internal val binding: LayoutChildFabBinding =
        LayoutChildFabBinding.inflate(LayoutInflater.from(context), this, true)
}
