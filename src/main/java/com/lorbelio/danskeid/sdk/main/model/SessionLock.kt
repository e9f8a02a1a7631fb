package com.lorbelio.danskeid.sdk.main.model

import app.core.KeyHolder2
import app.core.SessionManager
import app.core.SessionStore
import io.reactivex.Single

class SessionLock(private val dekController: KeyHolder2, private val store: SessionStore) : SessionManager {

    /**
     * Locked means the key holder does not report unlocked. lock() clears the key to reach that
     * state.
     */
    fun isLocked(): Boolean =
        !dekController.hasBytes()

    fun lock() = dekController.clean()

    /**
     * Whether the session is open for an authenticated screen: its key is held (after the login or the PIN's
     * enrollment), or no user is enrolled yet (enrollment's screens, before the PIN sets the key). False only while
     * an enrolled user's session is locked: SessionActivity2 then covers the screen (onSessionResumed) until the
     * login that the lock opens has unlocked it; true takes the cover away (onSessionExpired).
     */
    override fun observeSessionStatus(): Single<Boolean> =
        store.isAppEnrolledAsync().map { enrolled -> !enrolled || !isLocked() }

}
