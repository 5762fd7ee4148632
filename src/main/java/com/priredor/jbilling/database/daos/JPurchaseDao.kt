/*
 * Declares Room access to the purchases table: inserts that overwrite rows with the same primary
 * key, single and full deletes, lookup by SKU type, and a full replace.
 */
package com.priredor.jbilling.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.priredor.jbilling.enums.JSkuType
import com.priredor.jbilling.models.JPurchase

/**
 * Database access objects to be used in BillingManager.
 */
@Dao
internal interface JPurchaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(purchase: JPurchase)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(purchases: List<JPurchase>)

    @Delete
    suspend fun delete(purchase: JPurchase)

    @Query("DELETE FROM purchases")
    suspend fun deleteAll()

    @Query("SELECT * FROM purchases WHERE skuType = :skuType")
    suspend fun getPurchases(skuType: JSkuType): List<JPurchase>

    /**
     * Transaction makes the clear and insert one unit, so a failed insert rolls back and leaves
     * the old rows in place.
     */
    @Transaction
    suspend fun replace(purchases: List<JPurchase>){
        deleteAll()
        insertAll(purchases)
    }
}
