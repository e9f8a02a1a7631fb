/*
 * A cancellation handler that disposes the wrapped handle when invoked, whatever the cause. The
 * suppressions let it subclass the coroutine library's internal CancelHandler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.core

import kotlinx.coroutines.CancelHandler

@PublishedApi
internal class DisposeOnCancel(private val handle: DisposableHandle) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[" + handle + ']'
}
