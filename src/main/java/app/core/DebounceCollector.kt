/*
 * Debounces a flow: values are read from a channel fed by flowScope, and each one is held as
 * pending until its own timeout passes without a newer value, which replaces it and restarts the
 * wait. pendingValue is null when nothing waits, Symbols.NULL for a boxed null, and Symbols.DONE
 * once the source has closed normally.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.selects.select

/**
 * Forwards the values of [flowScope] to [emitFun]. Each value waits for the timeout chosen by
 * [timeoutSelector]; a timeout of zero emits it at once.
 */
internal suspend fun <T> CoroutineScope.debounceCollect(
    flowScope: CollectableFlow,
    timeoutSelector: (T) -> Long,
    emitFun: Emitter2<T>
) {
    val channelRef: FlowState<ReceiveChannel<Any>> = FlowState()
    // Nulls travel through the channel boxed as Symbols.NULL
    channelRef.value = produce<Any> { flowScope.collect { value -> send(value ?: Symbols.NULL) } }
    val pendingValue: FlowState<Any?> = FlowState()
    pendingValue.value = null
    var timeoutRef = TimeoutRef()
    // Set after an immediate emit so the next pass clears pendingValue instead of emitting it
    // again.
    var skipToNext = false
    while (true) {
        if (skipToNext) pendingValue.value = null else {
            if (pendingValue.value === Symbols.DONE) {
                return
            }
            timeoutRef = TimeoutRef()
            timeoutRef.timeoutMillis = 0L
            val boxed = pendingValue.value
            if (boxed != null) {
                val unboxed = (if (boxed === Symbols.NULL) null else boxed) as T
                val timeout: Long = timeoutSelector(unboxed)
                timeoutRef.timeoutMillis = timeout
                if (timeout < 0L)
                   throw IllegalArgumentException("Debounce timeout should not be negative")
                // E.g. a selector result of 0 emits now; 200 waits 200 ms in the select below.
                if (timeout == 0L) {
                    val emitObj = (if (pendingValue.value === Symbols.NULL) null else pendingValue.value) as T
                    emitFun.emit(emitObj)
                    skipToNext = true
                    continue
                }
            }

        }
        if (DebugFlags.assertionsEnabled() && !(pendingValue.value == null || timeoutRef.timeoutMillis > 0))
            throw AssertionError()
        val channel = channelRef.value as ReceiveChannel<Any>
        select<Unit> {
            // Without a pending value there is no timeout clause, so select waits only for the
            // channel.
            if (pendingValue.value != null) onTimeout(timeoutRef.timeoutMillis) {
                val value = pendingValue.value
                emitFun.emit((if (value === Symbols.NULL) null else value) as T)
                pendingValue.value = null
            }

            channel.onReceiveCatching { result ->
                if (result.isSuccess) {
                    pendingValue.value = result.getOrThrow()
                } else {
                    // A failed close rethrows; a normal close flushes the pending value and marks
                    // DONE so the next pass returns.
                    result.exceptionOrNull()?.let { throw it }
                    // Normal close: emit the value still pending, then finish.
                    val value = pendingValue.value
                    if (value != null) emitFun.emit((if (value === Symbols.NULL) null else value) as T)
                    pendingValue.value = Symbols.DONE
                }
            }
        }
        skipToNext = false
    }
}
