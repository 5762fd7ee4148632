/*
 * Defines the Room database holding JPurchase rows, with converters turning states, SKU types and
 * purchase lists into column values. Callers share one instance from getInstance and reach stored
 * purchases through purchasesDao.
 */
package com.priredor.jbilling.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.priredor.jbilling.database.converters.JBillingStateConverter
import com.priredor.jbilling.database.converters.JPurchaseStateConverter
import com.priredor.jbilling.database.converters.JSkuTypeConverter
import com.priredor.jbilling.database.converters.ListPurchaseConverter
import com.priredor.jbilling.database.daos.JPurchaseDao
import com.priredor.jbilling.models.JPurchase

@Database(entities = [JPurchase::class], version = 1)
@TypeConverters(
    ListPurchaseConverter::class,
    JBillingStateConverter::class,
    JPurchaseStateConverter::class,
    JSkuTypeConverter::class
)
internal abstract class AppDatabase : RoomDatabase() {

    abstract fun purchasesDao(): JPurchaseDao

    companion object {
        /**
         * Volatile so a database built under the lock is visible to other threads on their
         * unlocked read.
         */
        @Volatile
        private var thisInstance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            return thisInstance ?: synchronized(this) {
                // Opens the file jbilling.db; when the schema version changes without a migration,
                // tables are dropped and recreated, losing stored purchases.
                val instance: AppDatabase =
                    Room.databaseBuilder(
                        context,
                        AppDatabase::class.java,
                        "jbilling.db"
                    ).fallbackToDestructiveMigration().build()
                thisInstance = instance
                instance
            }
        }
    }
}
