/*
 * Extensions on Context for toasts, colour lookups and event reminders. setReminder and
 * notifyEvent both get the same broadcast PendingIntent from getNotificationIntent, keyed by the
 * event's eventId, so an event's alarm, its tap action and its notification id all share one
 * number. notifyEvent goes through getNotification, which wraps getNotificationBuilder and adds
 * vibration. When isOreoPlus() holds, the builder first registers a per-event channel, so the
 * channel exists before the notification is posted. cancelNotification takes that id as a Long and
 * narrows it back to Int.
 */
package com.ralrazo.joel.jcalendar.extensions

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.ralrazo.joel.jcalendar.R
import com.ralrazo.joel.jcalendar.helpers.EVENT_ID_EXTRA
import com.ralrazo.joel.jcalendar.models.JEvent

fun Context.showToast(
        message: String,
        duration: Int = Toast.LENGTH_SHORT
) {
    Toast.makeText(this, message, duration).show()
}

fun Context.getColorStates(
        colorEnabled: Int,
        colorDisabled: Int,
        colorUnchecked: Int,
        colorPressed: Int,
        colorSelected: Int
): ColorStateList {
    // the first state that matches wins: the plain enabled colour comes last
    val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled)
    )
    // Each colour sits at the same index as its state row. For example, a view that is both
    // pressed and disabled gets colorPressed, because the pressed row comes first.
    val colors = intArrayOf(
            getColorCompat(colorPressed),
            getColorCompat(colorSelected),
            getColorCompat(colorDisabled),
            getColorCompat(colorUnchecked),
            getColorCompat(colorEnabled)
    )

    return ColorStateList(states, colors)
}

/**
 * Resolves a colour resource id to an ARGB int through ContextCompat, which works on older API
 * levels too.
 */
fun Context.getColorCompat(colorRes: Int) =
        ContextCompat.getColor(this, colorRes)

/**
 * Schedules an exact RTC_WAKEUP alarm at event.time (wall-clock millis) that may fire in Doze idle
 * and broadcasts to alarmReceiverClass. Calling it again for the same eventId replaces the earlier
 * alarm, because the PendingIntent is equal.
 */
fun Context.setReminder(event: JEvent, alarmReceiverClass: Class<*>) {
    val pendingIntent = getNotificationIntent(event, alarmReceiverClass)
    val alarm = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Any exception is swallowed and shown only as a toast, so callers get no signal that no alarm
    // was set.
    try {
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarm,AlarmManager.RTC_WAKEUP,
                event.time, pendingIntent)
    } catch (e: Exception) {
        showToast("Error setting alarm")
    }
}

/**
 * Posts the notification at once. Its content intent is the same broadcast to alarmReceiverClass,
 * so tapping it re-sends the event id extra.
 */
fun Context.notifyEvent(
        event: JEvent,
        alarmReceiverClass: Class<*>,
        smallIcon: Int,
        largeIcon: Int,
        colorRes: Int
) {
    val pendingIntent = getNotificationIntent(event, alarmReceiverClass)
    val notification = getNotification(pendingIntent, event, smallIcon, largeIcon, colorRes)
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    try {
        // Posting again with the same eventId replaces the notification already shown.
        notificationManager.notify(event.eventId, notification)
    } catch (e: Exception) {
        showToast("Error set notification")
    }
}

/**
 * Using eventId as the request code keeps intents for different events apart. FLAG_UPDATE_CURRENT
 * overwrites the extras of an existing intent with that code. The extra is stored as a Long, so
 * receivers must read it as a long.
 */
fun Context.getNotificationIntent(event: JEvent, alarmReceiverClass: Class<*>): PendingIntent {
    val intent = Intent(this, alarmReceiverClass).apply {
        putExtra(EVENT_ID_EXTRA, event.eventId.toLong())
    }

    return PendingIntent.getBroadcast(this, event.eventId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
}

/**
 * Narrows the Long back to Int to match the Int eventId used in notifyEvent; for example, 42L
 * gives 42.
 */
fun Context.cancelNotification(id: Long) {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(id.toInt())
}

fun Context.getNotificationBuilder(
        pendingIntent: PendingIntent,
        event: JEvent,
        smallIcon: Int,
        largeIcon: Int,
        colorRes: Int
): NotificationCompat.Builder {
    // The channel id uses both title and id, so a change of title gives a different channel.
    val channelId = "jcalendar_${event.title}_${event.id}"
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only on API 26+. There the system uses the channel's sound, lights and
    // vibration. Re-creating an existing channel id does not change its settings.
    if (isOreoPlus()) {
        val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        val importance = NotificationManager.IMPORTANCE_HIGH
        NotificationChannel(channelId, event.title, importance).apply {
            setBypassDnd(true)
            enableLights(true)
            // Falls back to R.color.yellow when the event has no eventColor.
            lightColor = event.eventColor?.color ?: getColorCompat(R.color.yellow)
            enableVibration(true)
            // Passing TYPE_NOTIFICATION yields the default notification sound, not the alarm
            // sound.
            setSound(getDefaultAlarmUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            notificationManager.createNotificationChannel(this)
        }
    }
    // Every setter returns the builder, so the block's last call, setColor, returns the builder
    // itself.
    return with(NotificationCompat.Builder(this, channelId)) {
        setContentTitle(event.title)
        setContentText(event.description)
        setSmallIcon(smallIcon)
        setContentIntent(pendingIntent)
        setPriority(NotificationCompat.PRIORITY_MAX)
        setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        setCategory(NotificationCompat.CATEGORY_EVENT)
        // decodeResource returns null when the resource is not a decodable bitmap.
        setLargeIcon(BitmapFactory.decodeResource(resources, largeIcon))
        setAutoCancel(true)
        setSound(getDefaultAlarmUri(RingtoneManager.TYPE_NOTIFICATION))
        setChannelId(channelId)
        setColor(getColorCompat(colorRes))
    }
}

fun Context.getNotification(
        pendingIntent: PendingIntent,
        event: JEvent,
        smallIcon: Int,
        largeIcon: Int,
        colorRes: Int
): Notification {
    val builder = getNotificationBuilder(pendingIntent, event, smallIcon, largeIcon, colorRes)
    val vibrateLoops = 2
    val vibrateDuration = 500L
    // LongArray(2) { 500 } gives [500, 500]: a 500 ms delay, then 500 ms of vibration.
    builder.setVibrate(LongArray(vibrateLoops) { vibrateDuration })
    return builder.build()
}

/**
 * Grants the com.android.systemui package read access to the URI. Parse or grant failures are
 * ignored silently.
 */
fun Context.grantReadUriPermission(uriString: String) {
    try {
        grantUriPermission("com.android.systemui", Uri.parse(uriString), Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } catch (ignored: Exception) {
    }
}

// Any type other than TYPE_NOTIFICATION falls back to the alarm sound.
fun getDefaultAlarmUri(type: Int): Uri {
    // getDefaultUri returns a settings URI that resolves to whatever default the user has chosen
    // for that type.
    return RingtoneManager.getDefaultUri(if (type != RingtoneManager.TYPE_NOTIFICATION) RingtoneManager.TYPE_ALARM else RingtoneManager.TYPE_NOTIFICATION)
}

/**
 * Each read creates a new DisplayMetrics and queries the window manager again.
 */
val Context.displayMetrics: DisplayMetrics
    get() = DisplayMetrics().apply {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(this)
    }

/**
 * Same lookup as getColorCompat.
 */
fun Context.colorCompact(colorRes: Int) = ContextCompat.getColor(this, colorRes)
