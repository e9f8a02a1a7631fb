/*
 * Collects source into emitter through a ChannelEmitter that holds a fresh holder set to null. Any
 * Throwable is passed to emitter.fail and then rethrown.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun <T : Any> CoroutineScope.pumpCoroutine(
  source: Flow<T>,
  emitter: ErrorAwareSink,
) {
  try {
    // State shared with the collector.
    val latest = Ref.ObjectRef<T?>()
    latest.element = null
    source.collect(ChannelEmitter(this, emitter, latest))
  } catch (exc: Throwable) {
    emitter.fail(exc)
    throw exc
  }
}
