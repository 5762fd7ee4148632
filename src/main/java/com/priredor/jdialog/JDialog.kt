/*
 * A plain Android Dialog whose content is one base layout binding, inflated on first use and set
 * as the content view during construction. The window drops its title, uses a rounded background,
 * dims what lies behind it by half, and gets a fixed width from a dimension resource with height
 * that wraps content. The companion function hands out a JDialogBuilder, which fills this same
 * binding.
 */
package com.priredor.jdialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.priredor.jdialog.builders.JDialogBuilder
import com.priredor.jdialog.databinding.LayoutBaseBinding
import com.priredor.jdialog.models.JDialogTheme

class JDialog(context: Context) : Dialog(context) {

    /**
     * First read happens in init below; the builders then reach its child views through this
     * property.
     */
    internal val rootBinding: LayoutBaseBinding by lazy {
        LayoutBaseBinding.inflate(LayoutInflater.from(context), null, false)
    }

    init {
        // Android requires window features to be requested before content is added, so this must
        // come before setContentView.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(rootBinding.root)
        window?.setBackgroundDrawableResource(R.drawable.round_background)
        window?.setDimAmount(0.5F)

        setDialogLayout()
    }

    /**
     * The dimension is converted to pixels here, and the height wraps content, so the width is
     * fixed while the height follows the layout.
     */
    private fun setDialogLayout(dimWidth: Int = R.dimen.width) {
        val width = context.resources.getDimensionPixelSize(dimWidth)
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun builder(context: Context, theme: JDialogTheme): JDialogBuilder {
            return JDialogBuilder(context, theme)
        }
    }
}
