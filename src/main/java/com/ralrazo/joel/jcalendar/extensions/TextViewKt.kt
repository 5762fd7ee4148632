/*
 * Sets text colour from a colour resource id.
 */
package com.ralrazo.joel.jcalendar.extensions

import android.widget.TextView

fun TextView.setTextColorRes(textColorRes: Int) = setTextColor(context.getColorCompat(textColorRes))
