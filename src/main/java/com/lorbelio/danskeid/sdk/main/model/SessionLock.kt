package com.lorbelio.danskeid.sdk.main.model

import app.core.KeyHolder2
import app.core.SessionManager
import io.reactivex.Single

class SessionLock(private val dekController: KeyHolder2) : SessionManager {

    /**
     * Locked means the key holder does not report unlocked. lock() clears the key to reach that
     * state.
     */
    fun isLocked(): Boolean =
        !dekController.hasBytes()

    fun lock() = dekController.clean()

    /** The session of an authenticated screen has expired while it is locked. */
    override fun observeSessionStatus(): Single<Boolean> = Single.fromCallable(::isLocked)

}
