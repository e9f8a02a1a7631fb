/*
 * Stores SDK flags, counters, a token, a user id and per-app counts in SharedPreferences, with
 * every key fetched from StringTable by number. Setters write through edit().apply(), so the
 * in-memory value changes at once while the disk write runs in the background. isEnabled and
 * isUpdating are derived from other properties, and language maps userId through a fixed table.
 */
package app.core

import android.content.SharedPreferences
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp

class SdkPreferences(private val prefs: SharedPreferences) : BlacklistSettings {

    companion object {
        /**
         * Runs in the class's static initializer, so the table is loaded before any instance calls
         * StringTable.lookup.
         */
        init {
            StringTable.load(SdkPreferences::class.java, 797)
        }
    }

    override var isPending: Boolean
        get() = prefs.getBoolean(StringTable.lookup(16782), false)
        set(pending) {
            prefs.edit().putBoolean(StringTable.lookup(16810), pending).apply()
        }

    override fun isEmpty(): Boolean {
        return prefs.getBoolean(StringTable.lookup(16793), false)
    }

    override var isEnabled: Boolean
        get() {
        val locked = isLocked
        val pending = isPending
        val synced = isSynced
        return locked && pending && synced
        }
        set(enabled) {
            prefs.edit().putBoolean(StringTable.lookup(16785), enabled).apply()
        }

    override var isLocked: Boolean
        get() = prefs.getBoolean(StringTable.lookup(16791), false)
        set(locked) {
        prefs.edit().putBoolean(StringTable.lookup(16811), locked).apply()
        }

    /**
     * True only for a positive count divisible by three while locked: count 6 gives true, while 4
     * or 0 gives false.
     */
    override val isUpdating: Boolean get() {
        val locked = isLocked
        val value = getCount()
        return value > 0 && locked && value % 3 == 0
    }

    override val language: String? get() {
        val userId = userId
        // This value maps to itself.
        val passThrough = StringTable.lookup(16801)
        // A null userId, or one outside the listed pairs, yields null.
        return when (userId) {
            null -> null
            StringTable.lookup(16808) -> StringTable.lookup(16809)
            StringTable.lookup(16806) -> StringTable.lookup(16807)
            StringTable.lookup(16804) -> StringTable.lookup(16805)
            passThrough -> passThrough
            StringTable.lookup(16802) -> StringTable.lookup(16803)
            else -> null
        }
    }

    override fun setUserId(lngCode: String) {
        val key = StringTable.lookup(16798)
        prefs.edit().putString(key, lngCode).apply()
    }

    override fun setToken(token: String) {
        prefs.edit().putString(StringTable.lookup(16800), token).apply()
    }

    override val token: String? get() = prefs.getString(StringTable.lookup(16796), null)

    override var lastUpdated: Long
        get() = prefs.getLong(StringTable.lookup(16784), System.currentTimeMillis())
        set(time) {
        prefs.edit().putLong(StringTable.lookup(16792), time).apply()
        }

    override fun clearAll() {
        prefs.edit().putInt(StringTable.lookup(16787), 0).apply()
    }

    override var isSynced: Boolean
        get() = prefs.getBoolean(StringTable.lookup(16812), false)
        set(isSet) {
        prefs.edit().putBoolean(StringTable.lookup(16786), isSet).apply()
        }

    override val userId: String? get() = prefs.getString(StringTable.lookup(16790), null)

    override fun getCount(): Int = prefs.getInt(StringTable.lookup(16783), 0)

    override fun reset() {
        val count = getCount()
        // Stores getCount() plus one, so a count of 2 is written as 3.
        prefs.edit().putInt(StringTable.lookup(16797), count + 1).apply()
    }

    override fun indexOfApp(app: BlacklistedApp): Int {
        // The key is a StringTable prefix followed by the app's packageId, giving each app its own
        // counter, which reads as 0 if never set.
        return prefs.getInt(StringTable.lookup(16789) + app.packageId, 0)
    }

    override fun addApp(app: BlacklistedApp) {
        val currentCount = indexOfApp(app)
        prefs.edit().putInt(StringTable.lookup(16795) + app.packageId, currentCount + 1).apply()
    }
}
