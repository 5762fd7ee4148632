/*
 * Exposes the running Application statically; instance stays null until onCreate has run.
 */
package com.priredor.jhelpers.application

import android.app.Application

abstract class JApplication : Application() {

	override fun onCreate() {
		super.onCreate()
		instance = this
	}

	companion object {

		var instance: JApplication? = null
			private set
	}
}
