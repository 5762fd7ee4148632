package com.priredor.jvalidation.extensions

import androidx.fragment.app.Fragment
import com.priredor.jvalidation.JForm

/**
 * Builds the validation of a form in this fragment.
 */
@Suppress("unused")
fun Fragment.jForm(form: JForm.() -> Unit): JForm = JForm().apply(form).build()
