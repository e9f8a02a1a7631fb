/*
 * Returns the given continuation-taking block unchanged, typed as a function value.
 */
package app.core

import kotlin.coroutines.Continuation

private inline fun <R> suspendBlock(noinline block: (Continuation<R>) -> Any?): (Continuation<R>) -> Any? = block
