/*
 * Application holding one lazily opened private SharedPreferences file named by the app_name
 * string.
 */
package com.priredor.jtemplateapp

import android.content.SharedPreferences
import com.priredor.jhelpers.application.JApplication

class App : JApplication() {

    val preferences: SharedPreferences by lazy { getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE) }
}
