package com.lorbelio.danskeid.sdk.main.model

import app.core.KeyHolder2

class SessionLock(private val dekController: KeyHolder2) {

    /**
     * Locked means the key holder does not report unlocked. lock() clears the key to reach that
     * state.
     */
    fun isLocked(): Boolean =
        !dekController.hasBytes()

    fun lock() = dekController.clean()

}
