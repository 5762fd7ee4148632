/*
 * Room database holding the event and theme tables, handed out as a single process-wide instance
 * through the companion. Callers reach data through the two DAO accessors after getInstance has
 * built the database.
 */
package com.ralrazo.joel.jcalendar.databases

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.ralrazo.joel.jcalendar.databases.daos.JEventDao
import com.ralrazo.joel.jcalendar.models.JEvent
import com.ralrazo.joel.jcalendar.models.JTheme
import com.priredor.jcalendar.databases.daos.JThemeDao

@Database(
        entities = [
            JEvent::class,
            JTheme::class,
        ],
        version = 1)
@TypeConverters(MyTypeConverters::class)
internal abstract class JCalendarDatabase : RoomDatabase() {
    abstract fun eventsDao(): JEventDao
    abstract fun themeDao(): JThemeDao

    companion object {
        /**
         * Volatile, so a thread outside the lock sees a fully built instance.
         */
        @Volatile
        private var db: JCalendarDatabase? = null

        /**
         * Double-checked locking: the second null check inside the lock stops two threads from
         * both building a database.
         */
        fun getInstance(context: Context): JCalendarDatabase {
            if (db == null) {
                synchronized(JCalendarDatabase::class) {
                    if (db == null) {
                        // On a version change with no migration, the database is dropped and
                        // rebuilt, losing its rows; main-thread queries are allowed for the
                        // non-suspend DAO calls.
                        db = Room.databaseBuilder(
                                context.applicationContext,
                                JCalendarDatabase::class.java, "events.db")
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries().build()
                        db!!.openHelper.setWriteAheadLoggingEnabled(false)
                    }
                }
            }
            return db!!
        }

        /**
         * Only clears the cached reference, so the next getInstance call builds a new database.
         */
        fun destroyInstance() {
            db = null
        }
    }
}
