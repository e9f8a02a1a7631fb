/*
 * Pairs a session id with a user status that may be null.
 */
package com.lorbelio.danskeid.sdk.session.model

data class SessionRest(val sessionId: String, val userStatus: UserStatus?) {
    enum class UserStatus {
        Active,
        Blocked
    }
}
