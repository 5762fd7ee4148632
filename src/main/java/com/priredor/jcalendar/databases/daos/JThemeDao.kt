package com.priredor.jcalendar.databases.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ralrazo.joel.jcalendar.models.JTheme

@Dao
interface JThemeDao {
	/**
	 * The LiveData emits null while the table has no row.
	 */
	@Query("SELECT * FROM theme")
	fun getTheme(): LiveData<JTheme?>

	@Query("DELETE FROM theme")
	suspend fun delete()

	/**
	 * Returns the row id of the inserted theme.
	 */
	@Insert
	suspend fun insert(theme: JTheme): Long

	// Keeps a single stored theme by clearing the table before inserting
	suspend fun setTheme(theme: JTheme): Long {
		delete()
		return insert(theme)
	}
}
