/*
 * Wraps a private SharedPreferences file in typed getters and setters that fall back to the
 * caller's default, or to null for strings, when no Context was given. Writes use apply, so a
 * later read in the same process sees the value at once while the disk write finishes in the
 * background.
 */
package master.feed.news.video.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's flags and profile values, kept in the "MASTERFEED" preferences file. MyApplication
 * sets the shared instance when the process starts.
 */
class AppPreferences(context: Context?) {

    /**
     * Null when the context is null; every put and clear then stores nothing.
     */
    private val preferences: SharedPreferences? =
        context?.getSharedPreferences("MASTERFEED", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: defaultValue

    fun getString(key: String): String? = preferences?.getString(key, null)

    fun getLong(key: String, defaultValue: Long): Long = preferences?.getLong(key, defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = preferences?.getInt(key, defaultValue) ?: defaultValue

    fun get(key: String): String? = getString(key)

    fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun put(key: String, value: String) = putString(key, value)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun setValue(key: String, value: String) = putString(key, value)

    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }

    companion object {
        @JvmField
        var instance: AppPreferences? = null

        /**
         * If this is called before instance is assigned, it caches a context-less instance whose
         * reads return defaults; assigning instance later replaces it.
         */
        @JvmStatic
        fun getInstance(): AppPreferences = instance ?: AppPreferences(null).also { instance = it }
    }
}
