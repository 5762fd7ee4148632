/*
 * Limits annotated Int values to the five NotificationManager importance levels, and lint flags
 * any other integer.
 */
package com.priredor.jnotifications.internal.utils

import android.app.NotificationManager

import androidx.annotation.IntDef

/**
 * Used to define notification importance - [NotificationManager.IMPORTANCE_DEFAULT], etc.
 */
@IntDef(
    value = [
        NotificationManager.IMPORTANCE_MAX,
        NotificationManager.IMPORTANCE_HIGH,
        NotificationManager.IMPORTANCE_DEFAULT,
        NotificationManager.IMPORTANCE_LOW,
        NotificationManager.IMPORTANCE_MIN,
    ]
)
/**
 * It is kept only in source, so it costs nothing at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class JNotificationImportance
