/*
 * Forwards each emitted value, together with the upstream flow, to the owner's mapper.
 */
package app.core

class FlowWrapper3(
    private val upstream: Flow2<Any?>,
    private val owner: MappingFlow
) : Flow2<Any?> {

    override suspend fun emit(value: Any?) = owner.mapper.transform(upstream, value)
}
