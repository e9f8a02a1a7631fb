package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies [definition] to the combined [arguments] and emits the result downstream.
 */
internal suspend fun <T> FlowCollector<T>.collectTransform(arguments: Array<Any?>, definition: suspend (Array<Any?>) -> T): Unit =
    definition(arguments).let { transformed -> emit(transformed) }
