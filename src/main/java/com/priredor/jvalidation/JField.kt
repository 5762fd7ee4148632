package com.priredor.jvalidation

import android.util.Patterns
import com.google.android.material.textfield.TextInputLayout
import com.priredor.jvalidation.annotations.JValidationDsl

/**
 * One field of a [JForm] and its rules, checked in the order they were added.
 */
@JValidationDsl
class JField(internal val inputLayout: TextInputLayout) {

    private val rules = mutableListOf<JRule>()

    private val text: String get() = inputLayout.editText?.text?.toString().orEmpty()

    fun isNotEmpty(): JRule = rule { it.isNotEmpty() }

    fun isEmail(): JRule = rule { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    fun length(): JLength = JLength(this)

    internal fun rule(check: (String) -> Boolean): JRule = JRule(check).also { rules.add(it) }

    internal fun isValid(): Boolean = rules.all { it.check(text) }

    /** Shows the error of the first rule that the text breaks, or clears it; true when none is broken. */
    internal fun validate(): Boolean {
        val broken = rules.firstOrNull { !it.check(text) }
        inputLayout.error = broken?.description
        inputLayout.isErrorEnabled = broken != null
        return broken == null
    }
}

/**
 * A rule of a [JField] with the error it shows when broken.
 */
@JValidationDsl
class JRule internal constructor(internal val check: (String) -> Boolean) {

    internal var description: String? = null
        private set

    fun errorDescription(description: String): JRule {
        this.description = description
        return this
    }
}

/**
 * Rules on the length of a [JField]'s text.
 */
@JValidationDsl
class JLength internal constructor(private val field: JField) {

    fun atMost(length: Int): JRule = field.rule { it.length <= length }
}
