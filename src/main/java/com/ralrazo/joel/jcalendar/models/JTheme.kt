/*
 * Describes a calendar color theme that Room stores as rows of the "theme" table, keyed by
 * themeId. Most fields hold Android color resource IDs rather than resolved colors, so they must
 * be resolved through resources before drawing. The defaults point at the app's default palette,
 * so JTheme() with no arguments yields that palette.
 */
package com.ralrazo.joel.jcalendar.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralrazo.joel.jcalendar.R

/**
 * The theme's colors and flags are mutable vars, so a loaded row can be edited in place before
 * saving.
 */
@Entity(tableName = "theme")
data class JTheme(
        @PrimaryKey val themeId: Int = 0,
        val name: String = "default",
        var backgroundEventColorRes: Int = R.color.default_day_background_event_color,
        var backgroundSelectedColorRes: Int = R.color.default_day_background_selected_color,
        var backgroundStrokeTodayColorRes: Int = R.color.default_day_stroke_today_color,
        var weekTextColorRes: Int = R.color.default_day_week_text_color,
        var backgroundTodaySelectedColorRes: Int = R.color.default_day_background_day_selected_color,
        var weekendTextColorRes: Int = R.color.default_day_weekend_text_color,
        var dayTextSelectedColor: Int = R.color.white,
        var dayTextNotSelectedColor: Int = R.color.black,
        var dayTextDisabledColor: Int = R.color.gray,
        var monthNameTextColor: Int = R.color.default_day_week_text_color,
        var resetFabTintColor: Int = R.color.colorAccent,
        var isSelected: Boolean = false,
        var isEnabled: Boolean = true,
        var needSubscription: Boolean = false
) {

        /**
         * Joins prefix and name with an underscore, e.g. prefix "theme" with name "default" gives
         * "theme_default".
         */
        fun constructNameWithPrefix(prefix: String): String {
                return prefix + "_" + name
        }
}
