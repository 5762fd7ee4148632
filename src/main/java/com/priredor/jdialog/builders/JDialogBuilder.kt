/*
 * Collects header settings, one content type and optional buttons for a JDialog created along with
 * the builder. Each type function makes a type builder over the dialog's root binding, runs the
 * caller's block on it, builds it and keeps the resulting binding. The button functions write to
 * the dialog's buttons right away, while the title, icon, colours and cancelable flag are stored
 * and only applied when build runs. build therefore has to come after all DSL calls, and it
 * returns the same dialog that was created in the constructor.
 */
package com.priredor.jdialog.builders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

import com.priredor.jdialog.JDialog
import com.priredor.jdialog.R
import com.priredor.jdialog.annotations.DslBuilder
import com.priredor.jdialog.builders.types.CustomTypeBuilder
import com.priredor.jdialog.builders.types.ListTypeBuilder
import com.priredor.jdialog.builders.types.LoadingTypeBuilder
import com.priredor.jdialog.builders.types.RateTypeBuilder
import com.priredor.jdialog.builders.types.TextTypeBuilder
import com.priredor.jdialog.builders.types.TimePickerTypeBuilder
import com.priredor.jdialog.enums.JDialogType
import com.priredor.jdialog.models.JDialogTheme

@DslBuilder
class JDialogBuilder internal constructor(
    context: Context,
    private val theme: JDialogTheme
) {

    private var title: String = "JDialog"

    private var iconRes: Int = R.mipmap.ic_launcher

    /**
     * Header and background colours start from the theme; the setters below override them.
     */
    private var headerColorRes: Int = theme.headerColorRes

    private var backgroundColorRes: Int = theme.backgroundColorRes

    private var showIconRes = true

    private var cancelable = true

    private var type = JDialogType.TEXT

    /**
     * Created with the builder; every type builder and both buttons write into this dialog's root
     * binding.
     */
    private var dialog: JDialog = JDialog(context)

    /**
     * A text content is built eagerly, so a dialog with no type call still gets text content; any
     * later type call replaces this binding.
     */
    private var contentBinding: ViewBinding = TextTypeBuilder(dialog.rootBinding).build()

    fun title(title: () -> String) {
        this.title = title()
    }

    fun iconRes(iconRes: () -> Int) {
        this.iconRes = iconRes()
    }

    fun headerColorRes(headerColorRes: () -> Int) {
        this.headerColorRes = headerColorRes()
    }

    fun backgroundColorRes(backgroundColorRes: () -> Int) {
        this.backgroundColorRes = backgroundColorRes()
    }

    fun showIconRes(showIconRes: () -> Boolean) {
        this.showIconRes = showIconRes()
    }

    fun cancelable(cancelable: () -> Boolean) {
        this.cancelable = cancelable()
    }

    fun textType(builder: TextTypeBuilder.() -> Unit) {
        type = JDialogType.TEXT
        val textTypeBuilder = TextTypeBuilder(dialog.rootBinding)
        // The caller's block configures the type builder first, and the value of its build becomes
        // the stored content binding.
        contentBinding = with(textTypeBuilder) { builder(); build() }
    }

    fun loadingType(builder: LoadingTypeBuilder.() -> Unit) {
        // In build, only LOADING changes anything, because it hides the header.
        type = JDialogType.LOADING
        val loadingTypeBuilder = LoadingTypeBuilder(dialog.rootBinding)
        contentBinding = with(loadingTypeBuilder) { builder(); build() }
    }

    fun rateTypeBuilder(builder: RateTypeBuilder.() -> Unit) {
        type = JDialogType.RATE
        val rateTypeBuilder = RateTypeBuilder(dialog.rootBinding)
        contentBinding = with(rateTypeBuilder) { builder(); build() }
    }

    fun timePickerTypeBuilder(builder: TimePickerTypeBuilder.() -> Unit) {
        type = JDialogType.TIME_PICKER
        val timePickerTypeBuilder = TimePickerTypeBuilder(dialog.rootBinding)
        contentBinding = with(timePickerTypeBuilder) { builder(); build() }
    }

    fun listType(builder: ListTypeBuilder.() -> Unit) {
        type = JDialogType.LIST
        val listTypeBuilder = ListTypeBuilder(dialog.rootBinding)
        contentBinding = with(listTypeBuilder) {
            builder()
            build()
        }
    }

    /**
     * bindingInflater is typically a generated binding's inflate function, for example
     * SomeBinding::inflate; the optional content block then runs on the built binding.
     */
    fun <B : ViewBinding> customType(bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> B,
                                     content: (B.() -> Unit)? = null) {
        type = JDialogType.CUSTOM
        contentBinding = with(CustomTypeBuilder(dialog.rootBinding, bindingInflater)) {
            build()
        }

        content?.let {
            // The cast holds only when the CustomTypeBuilder's build returns the binding made by
            // bindingInflater, which is of type B.
            @Suppress("UNCHECKED_CAST")
            (contentBinding as B).it()
        }
    }

    /**
     * The button is configured and built immediately; a second call works on the same button, and
     * its click listener replaces the first one.
     */
    fun positiveButton(builder: ButtonBuilder.() -> Unit) {
        val btYes = with(ButtonBuilder(
            dialog.rootBinding.dialogYesBt,
            theme.buttonTheme,
            dialog
        )) { builder(); this }
        btYes.build()
    }

    fun negativeButton(builder: ButtonBuilder.() -> Unit) {
        val btNo = with(ButtonBuilder(
            dialog.rootBinding.dialogNoBt,
            theme.buttonTheme,
            dialog
        )) { builder(); this }
        btNo.build()
    }

    /**
     * All stored settings are read here, so values set after this call do not reach the dialog.
     */
    internal fun build(): JDialog {

        with(dialog.rootBinding) {
            dialogHeaderTitle.text = title
            dialogHeaderIcon.setImageResource(iconRes)
            headerView.setBackgroundResource(headerColorRes)

            // For example, after loadingType the header row is GONE; every other type shows it.
            headerRl.visibility = if (type == JDialogType.LOADING) View.GONE else View.VISIBLE
            dialogHeaderIcon.visibility = if (showIconRes) View.VISIBLE else View.GONE
            layoutDialogHeaderLl.setBackgroundResource(backgroundColorRes)
            dialogContent.setBackgroundResource(backgroundColorRes)
            layoutDialogFooterLl.setBackgroundResource(backgroundColorRes)
        }

        // Applied last, so the dialog's cancelable state matches the builder's latest setting.
        dialog.setCancelable(cancelable)

        return dialog
    }
}
