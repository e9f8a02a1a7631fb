/*
 * Wraps the list of blacklisted app entries, and toString embeds the list's own string form.
 */
package com.lorbelio.danskeid.sdk.blacklist.model

import app.core.StringTable

data class BlacklistedApps(val apps: List<BlacklistedApp>) {

    override fun toString(): String = StringTable.get(10379) + apps + ")"
}
