/*
 * Uses internal coroutine event-loop types, which is why the suppressions are needed, to run one
 * event on this thread's loop or to create a loop bound to this thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.EventLoop as ThreadEventLoop
import kotlinx.coroutines.ThreadLocalEventLoop as CurrentEventLoop

/**
 * Returns Long.MAX_VALUE when the current thread has no event loop.
 */
@InternalCoroutinesApi
public fun processNextEventInCurrentThread(): Long =
    CurrentEventLoop.currentOrNull()?.processNextEvent() ?: Long.MAX_VALUE

public fun createEventLoop(): ThreadEventLoop = ThreadDispatcher(Thread.currentThread())
