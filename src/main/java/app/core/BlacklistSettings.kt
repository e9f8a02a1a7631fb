/*
 * Declares the state a blacklist store exposes: user, token and language strings, status flags, a
 * last-update time, and a collection of BlacklistedApp entries with add, lookup, count and reset
 * operations.
 */
package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp

interface BlacklistSettings {
    val userId: String?
    var isPending: Boolean
    var isSynced: Boolean
    var isEnabled: Boolean
    var isLocked: Boolean
    val isUpdating: Boolean
    var lastUpdated: Long
    val token: String?
    val language: String?

    fun setUserId(value: String)
    fun setToken(value: String)
    fun reset()
    fun clearAll()
    fun addApp(app: BlacklistedApp)
    fun indexOfApp(app: BlacklistedApp): Int
    fun getCount(): Int
    fun isEmpty(): Boolean
}
