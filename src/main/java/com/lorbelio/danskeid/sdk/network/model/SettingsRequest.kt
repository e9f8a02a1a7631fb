package com.lorbelio.danskeid.sdk.network.model

import app.core.StringTable

/**
 * Request body of the settings request.
 * @property os operating system identifier
 * @property userGroup group used to route the feedback settings
 */

data class SettingsRequest(
    val os: String = StringTable.get(5547), val userGroup: String
)
{
    override fun toString(): String
    {
        // os prints its StringTable default unless the caller supplied one, while userGroup has no
        // default and must be given.
        return StringTable.get(5550) + os + StringTable.get(5551) + userGroup + ")"
    }
}
