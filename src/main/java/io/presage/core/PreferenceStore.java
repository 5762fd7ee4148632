/*
 * Holds a SharedPreferences, the one editor created from it at construction, and the key and
 * fallback of a single long value. Writes through that editor take effect only after they are
 * applied or committed.
 */
package io.presage.core;

import android.content.SharedPreferences;

/**
 * One long value kept in shared preferences.
 */
public class PreferenceStore {

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public final String key;

    public final long defaultValue;

    public PreferenceStore(SharedPreferences preferences, String key, long defaultValue) {
        this.preferences = preferences;
        this.editor = preferences.edit();
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
