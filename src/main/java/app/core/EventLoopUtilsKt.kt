package app.core

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Returns Long.MAX_VALUE when the current thread has no event loop.
 */
@InternalCoroutinesApi
public fun processNextEventInCurrentThread(): Long =
    CurrentEventLoop.currentOrNull()?.processNextEvent() ?: Long.MAX_VALUE

public fun createEventLoop(): ThreadEventLoop = ThreadDispatcher(Thread.currentThread())
