/*
 * Room database holding JConsent rows, with the status enum stored as an int through
 * JAdsStatusConverter. getInstance builds one instance lazily and caches it in a volatile field.
 */
package com.priredor.jads.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.priredor.jads.database.converters.JAdsStatusConverter
import com.priredor.jads.database.daos.JConsentDao
import com.priredor.jads.models.JConsent

@Database(
    entities = [JConsent::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(JAdsStatusConverter::class)
internal abstract class AppDatabase : RoomDatabase() {
    abstract fun jConsentDao(): JConsentDao

    companion object {
        @Volatile
        private var thisInstance: AppDatabase? = null
        /**
         * Double-checked: the unlocked read skips locking once the instance exists, and the second
         * read inside synchronized stops two threads from each building one.
         */
        fun getInstance(context: Context) =
            thisInstance ?: synchronized(this) {
                // A schema version change drops and recreates the tables instead of migrating
                // them, so stored consent is lost.
                thisInstance ?: Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "jads.db"
                ).fallbackToDestructiveMigration().build().also {
                    thisInstance = it
                }
            }

        fun destroyInstance() {
            thisInstance = null
        }
    }
}
