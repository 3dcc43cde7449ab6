/*
 * Wraps one SharedPreferences instance for string reads and writes, with update writing a boolean.
 * Writes use apply, so they reach disk asynchronously. A null value in putString removes the key.
 */
package app.cache4

import android.content.SharedPreferences

/**
 * String values kept in one SharedPreferences file.
 */
open class ConfigStore(val preferences: SharedPreferences) {

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    open fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun update(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
