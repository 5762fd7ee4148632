/*
 * Room database that caches five entity tables, reached through a lazily built process-wide
 * singleton. getInstance creates the database on first use, with a name taken from the app_name
 * string, and later calls reuse it. Each DAO accessor returns the implementation that Room
 * generates. Enum columns and comment-list columns are stored through the registered type
 * converters.
 */
package com.priredor.jtemplateapp.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.database.converters.CommentListConverter
import com.priredor.jtemplateapp.database.converters.MenuItemTypeConverters
import com.priredor.jtemplateapp.database.converters.SettingsTypeConverter
import com.priredor.jtemplateapp.database.daos.ArticlesDao
import com.priredor.jtemplateapp.database.daos.DoubtsDao
import com.priredor.jtemplateapp.database.daos.NavigationItemDao
import com.priredor.jtemplateapp.database.daos.QuestionDao
import com.priredor.jtemplateapp.database.daos.SettingsItemDao
import com.priredor.jtemplateapp.extensions.app
import com.priredor.jtemplateapp.models.Question
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.models.entities.Doubt
import com.priredor.jtemplateapp.models.entities.NavigationItem
import com.priredor.jtemplateapp.models.entities.SettingsItem

/**
 * Bumping the version without a migration triggers the destructive fallback below, which wipes all
 * cached rows.
 */
@Database(
    entities = [
        NavigationItem::class,
        SettingsItem::class,
        Question::class,
        Doubt::class,
        Article::class
    ],
    version = 1,
    exportSchema = true
)
@TypeConverters(
    MenuItemTypeConverters::class,
    SettingsTypeConverter::class,
    CommentListConverter::class
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun navigationItemsDao(): NavigationItemDao
    abstract fun settingsItemDao(): SettingsItemDao
    abstract fun questionDao(): QuestionDao
    abstract fun doubtsDao(): DoubtsDao
    abstract fun articlesDao(): ArticlesDao

    companion object {
        /**
         * Volatile, so a thread outside the lock sees the instance as soon as it is assigned.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one database; schema changes without a migration drop and recreate
                // the tables.
                INSTANCE ?: Room
                    .databaseBuilder(
                        app.applicationContext,
                        AppDatabase::class.java,
                        app.getString(R.string.app_name)
                    )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also {
                        INSTANCE = it
                    }
            }
        }

        /**
         * The next getInstance call then builds a new database object.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
