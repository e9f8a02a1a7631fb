/*
 * Base for coroutine linked-list nodes that also act as Throwable? callbacks; subclasses must
 * supply both handle and invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.internal.LockFreeLinkedListNode as ContextElementBase

internal abstract class ThrowableHandler2 : ContextElementBase(),
    Function1<Throwable?, Unit> {
    abstract fun handle(cause: Throwable?)
}
