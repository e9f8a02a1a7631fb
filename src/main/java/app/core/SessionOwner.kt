package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * A combining operator of four values: its handler emits into the collector what they give.
 */
interface SessionOwner {
    val handler: suspend (FlowCollector<Any?>, Any?, Any?, Any?, Any?) -> Unit
}
