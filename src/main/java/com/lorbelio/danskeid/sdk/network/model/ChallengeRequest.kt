package com.lorbelio.danskeid.sdk.network.model

import app.core.StringTable

/**
 * Request body of the challenge request.
 *
 * @param serialNumber serial number of the device
 */
data class ChallengeRequest(val serialNumber: String)
{
    /**
     * Overrides the generated toString with a StringTable prefix, the serial number and a closing
     * parenthesis.
     */
    override fun toString(): String
    {
        return StringTable.get(24724) + serialNumber + ")"
    }
}
