@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.internal.AbortFlowException

internal class AbortingEmitter(private val collector: FlowState) : Emitter2<Any?> {
    override suspend fun emit(value: Any?) {
        // The value is stored before the check, so it stays even when collection aborts.
        collector.value = value
        // Stops the collection after storing the value unless the check lets it go on.
        if (!checkOwnership(false)) throw AbortFlowException(this)
    }
}
