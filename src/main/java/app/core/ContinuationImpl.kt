/*
 * A coroutine continuation base that carries its own context. It wraps itself with the context's
 * ContinuationInterceptor only on first use and caches that wrapper. releaseIntercepted later
 * hands the wrapper back and marks the continuation as completed.
 */
package app.core

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
public abstract class ContinuationImpl1(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {

    /**
     * Takes its context from the completion. With a null completion the context stays null, so
     * reading context throws a NullPointerException.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public override val context: CoroutineContext
        get() {
            return this._context!!
        }

    // Asks the context's interceptor once and caches the result; falls back to this continuation.
    fun interceptedContinuation(): Continuation<Any?> {
        var current: Continuation<Any?>? = this.intercepted
        if (current == null) {
            current = this.context[ContinuationInterceptor]?.interceptContinuation(this) ?: this
            this.intercepted = current
        }
        return current
    }

    public override fun releaseIntercepted() {
        val current: Continuation<Any?>? = this.intercepted
        // Nothing is released when nothing was intercepted, or when the cached value is this
        // continuation itself, because then no interceptor ever handed out a wrapper.
        if (current != null && current !== this) {
            this.context[ContinuationInterceptor]!!.releaseInterceptedContinuation(current)
        }

        // After release, interceptedContinuation() returns CompletedContinuation instead of
        // intercepting again.
        this.intercepted = CompletedContinuation
    }
}
