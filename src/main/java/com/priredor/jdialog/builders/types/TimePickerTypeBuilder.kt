/*
 * Sets up a time-picker dialog body: set24Hour stores a flag, which defaults to 24-hour mode, and
 * build hides the picker's header before applying that flag to dialogTimePicker.
 */
package com.priredor.jdialog.builders.types

import android.content.res.Resources
import android.view.View
import android.widget.TimePicker

import com.priredor.jdialog.annotations.DslBuilder
import com.priredor.jdialog.databinding.LayoutBaseBinding
import com.priredor.jdialog.databinding.TypeTimePickerBinding

@DslBuilder
class TimePickerTypeBuilder(rootBinding: LayoutBaseBinding): TypeBuilder<TypeTimePickerBinding>(rootBinding,
    TypeTimePickerBinding::inflate) {

    private var is24Hour: Boolean = true

    fun set24Hour(is24Hour: () -> Boolean) {
        this.is24Hour = is24Hour()
    }

    override fun build(): TypeTimePickerBinding {
        binding.dialogTimePicker.apply {
            hideTimeHeaderLayout(this)
            setIs24HourView(is24Hour)
        }
        return binding
    }

    // hides the platform's "time_header" view inside the picker, if it exists
    private fun hideTimeHeaderLayout(picker: TimePicker) {
        // getIdentifier looks the id up among the framework's own resources; when the picker has
        // no such view, findViewById yields null and the method returns without changing anything.
        val hourNumberPicker = picker.findViewById<View>(Resources.getSystem().getIdentifier("time_header", "id", "android"))
            ?: return

        hourNumberPicker.visibility = View.GONE
    }

}
