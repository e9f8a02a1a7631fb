package com.lorbelio.danskeid.sdk.network.model

import app.core.StringTable

/**
 * Response of the challenge request.
 *
 * @param challenge to sign with the signing key
 */
data class GetChallengeRest(val challenge: String)
{
    /**
     * Overrides the generated toString with a StringTable prefix, the challenge text and a closing
     * parenthesis.
     */
    override fun toString(): String
    {
        return StringTable.get(16843) + challenge + ")"
    }
}
