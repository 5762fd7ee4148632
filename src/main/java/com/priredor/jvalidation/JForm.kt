package com.priredor.jvalidation

import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.priredor.jvalidation.annotations.JValidationDsl

/**
 * A form of [TextInputLayout] fields, each with its rules, and the view that submits it.
 * A field that breaks a rule shows that rule's error; the submit block runs only when every field passes.
 * With real-time validation each field is checked as it changes, and the submit view may stay disabled
 * until the whole form is valid.
 */
@JValidationDsl
class JForm {

    private val fields = mutableListOf<JField>()
    private var realTimeValidation = false
    private var disableSubmit = false
    private var submitView: View? = null

    fun useRealTimeValidation(disableSubmit: Boolean = false) {
        realTimeValidation = true
        this.disableSubmit = disableSubmit
    }

    fun inputLayout(inputLayout: TextInputLayout, rules: JField.() -> Unit) {
        fields.add(JField(inputLayout).apply(rules))
    }

    fun submitWith(view: View, onSubmit: () -> Unit) {
        submitView = view
        view.setOnClickListener {
            if (validate()) onSubmit()
        }
    }

    /** Checks every field, showing the errors; true when all pass. */
    fun validate(): Boolean = fields.map { it.validate() }.all { it }

    internal fun build(): JForm {
        if (realTimeValidation) {
            fields.forEach { field ->
                field.inputLayout.editText?.doAfterTextChanged {
                    field.validate()
                    updateSubmit()
                }
            }
            updateSubmit()
        }
        return this
    }

    private fun updateSubmit() {
        if (disableSubmit) submitView?.isEnabled = fields.all { it.isValid() }
    }
}
