/*
 * Forwards app lifecycle events to a ReceiveChannelState: a stop calls close() and a resume calls
 * onForeground().
 */
package com.lorbelio.danskeid.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.core.ReceiveChannelState

/**
 * Does nothing until it is added to a Lifecycle with addObserver.
 */
class AppLifecycleListener (
    private val appLifecycleController: ReceiveChannelState
) : LifecycleObserver {
    /**
     * ON_STOP can fire many times in one run, so close() may be called repeatedly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() = appLifecycleController.close()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() = appLifecycleController.onForeground()
}
