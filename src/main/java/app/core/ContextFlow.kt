/*
 * Emits the starting value before anything from upstream, then collects upstream through
 * FlowTransform4, which shares the same MutableRef.
 */
package app.core

internal class ContextFlow(
	val upstream: Flow1,
	val value: Any?,
	val transform: FlowTransform3<out Any?, out Any?, out Any?, out Any?, out Any?>,
) : Flow1 {

	override suspend fun collect(emitter: Emitter2<Any?>) {
		val ref = MutableRef<Any?>()

		ref.value = value
		emitter.emit(ref.value)
		upstream.collect(FlowTransform4(emitter, ref, this))
	}

}
