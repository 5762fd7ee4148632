/*
 * Global accessors. database calls AppDatabase.getInstance on each read, while app casts
 * getAppInstance once and caches it.
 */
package com.priredor.jtemplateapp.extensions

import com.priredor.jhelpers.extensions.getAppInstance
import com.priredor.jtemplateapp.App
import com.priredor.jtemplateapp.database.AppDatabase

val database: AppDatabase get() = AppDatabase.getInstance()
val app: App by lazy { getAppInstance() as App }
