/*
 * A flow type whose collect hands its values to an Emitter2.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi

public interface Flow1<T> {
    @InternalCoroutinesApi
    suspend fun collect(collector: Emitter2<T>)
}
