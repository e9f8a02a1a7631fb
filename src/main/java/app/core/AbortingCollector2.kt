/*
 * Passes each emitted value and the downstream to transform, and throws AbortFlowException to stop
 * the flow when it returns false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.internal.AbortFlowException

class AbortingCollector2<T>(
    private val transform: SafeCollectLambda<T>,
    private val downstream: Flow2<T>
) : Flow2<T> {

    override suspend fun emit(value: T) {
        if (!transform.function(downstream, value)) {
            throw AbortFlowException(this)
        }
    }
}
