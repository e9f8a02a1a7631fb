package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * A combining operator of two values: its handler emits into the collector what the pair gives.
 */
interface ProcessOwner {
    val handler: suspend (FlowCollector<Any?>, Any?, Any?) -> Unit
}
