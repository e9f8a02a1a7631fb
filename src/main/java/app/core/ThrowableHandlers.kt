/*
 * Suppresses visibility checks so the internal kotlinx.coroutines CancelHandlerBase can be
 * referenced. The object returns handlers as (Throwable?) -> Unit and invokes them with a possibly
 * null throwable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import kotlinx.coroutines.CancelHandlerBase as ErrorHandler3

object ThrowableHandlers {

    fun toHandler(handler: ErrorHandler3): Function1<Throwable?, Unit> {
        return handler
    }

    fun toHandler(handler: ThrowableHandler2): Function1<Throwable?, Unit> {
        return handler
    }

    fun invokeHandler(handler: Function1<Throwable?, Unit>, throwable: Throwable?) {
        handler.invoke(throwable)
    }
}
