package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads the legacy preferences file that [SdkPrefStore] migrates from. Each read returns the
 * given default when the key is absent.
 */
object LegacyPrefsReader {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(StringTable.eyijj(4908), Context.MODE_PRIVATE)

    fun readString(context: Context, key: String, default: String): String? =
        prefs(context).getString(key, default)

    fun readInt(context: Context, key: String, default: Int): Int = prefs(context).getInt(key, default)

    fun readBoolean(context: Context, key: String, default: Boolean): Boolean =
        prefs(context).getBoolean(key, default)

    fun readLong(context: Context, key: String, default: Long): Long = prefs(context).getLong(key, default)

    fun readFloat(context: Context, key: String, default: Float): Float = prefs(context).getFloat(key, default)

    fun readStringSet(context: Context, key: String, default: Set<String>): Set<String>? =
        prefs(context).getStringSet(key, default)

    fun clearAll(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
