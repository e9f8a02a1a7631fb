package app.core

import android.content.SharedPreferences
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp

class SdkPreferences(private val prefs: SharedPreferences) : BlacklistSettings {

    companion object {
        init {
            // Runs once when the class initializes, before any lookup below reads a key.
            StringTable.load(SdkPreferences::class.java, 797)
        }
    }

    override fun isPending(): Boolean = prefs.getBoolean(StringTable.lookup(16782), false)

    override fun setPending(pending: Boolean) {
        prefs.edit().putBoolean(StringTable.lookup(16810), pending).apply()
    }

    override fun isNotificationsEnabled(): Boolean {
        return prefs.getBoolean(StringTable.lookup(16793), false)
    }

    override fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(StringTable.lookup(16785), enabled).apply()
    }

    /**
     * True only when the locked, pending and synced flags are all set; each flag reads as false
     * when absent.
     */
    override fun isEnabled(): Boolean {
        val locked = isLocked()
        val pending = isPending()
        val synced = isSynced()
        return locked && pending && synced
    }

    override fun setLocked(locked: Boolean) {
        prefs.edit().putBoolean(StringTable.lookup(16811), locked).apply()
    }

    override fun isLocked(): Boolean = prefs.getBoolean(StringTable.lookup(16791), false)

    override fun isUpdating(): Boolean {
        val locked = isLocked()
        val value = getPromptCount()
        // True on every third prompt while locked: counts 3, 6 and 9 pass, and 0 never does.
        return value > 0 && locked && value % 3 == 0
    }

    override fun getLanguage(): String? {
        val userId = getUserId()
        // This value maps to itself.
        val passThrough = StringTable.lookup(16801)
        // A null user id gives null, and so does any id not listed.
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

    override fun setLanguageCode(lngCode: String) {
        val key = StringTable.lookup(16798)
        prefs.edit().putString(key, lngCode).apply()
    }

    override fun setPinSet(isSet: Boolean) {
        prefs.edit().putBoolean(StringTable.lookup(16786), isSet).apply()
    }

    override fun setToken(token: String) {
        prefs.edit().putString(StringTable.lookup(16800), token).apply()
    }

    override fun getToken(): String? = prefs.getString(StringTable.lookup(16796), null)

    override fun setLastUpdated(time: Long) {
        prefs.edit().putLong(StringTable.lookup(16792), time).apply()
    }

    /**
     * With no stored value the current time is returned, so a missing entry never reads as 0.
     */
    override fun getLastUpdated(): Long = prefs.getLong(StringTable.lookup(16784), System.currentTimeMillis())

    override fun clear() {
        // Writes 0 rather than removing the entry.
        prefs.edit().putInt(StringTable.lookup(16787), 0).apply()
    }

    override fun isSynced(): Boolean = prefs.getBoolean(StringTable.lookup(16812), false)

    override fun getUserId(): String? = prefs.getString(StringTable.lookup(16790), null)

    override fun getPromptCount(): Int = prefs.getInt(StringTable.lookup(16783), 0)

    override fun reset() {
        val count = getPromptCount()
        // Stores the count read plus one, e.g. 2 is stored as 3.
        prefs.edit().putInt(StringTable.lookup(16797), count + 1).apply()
    }

    override fun indexOfApp(app: BlacklistedApp): Int {
        // Each app has its own key, a prefix plus its package id; a missing entry reads as 0.
        return prefs.getInt(StringTable.lookup(16789) + app.packageId, 0)
    }

    override fun addApp(app: BlacklistedApp) {
        val currentCount = indexOfApp(app)
        // Writes the value read plus one under a per-package key.
        prefs.edit().putInt(StringTable.lookup(16795) + app.packageId, currentCount + 1).apply()
    }
}
