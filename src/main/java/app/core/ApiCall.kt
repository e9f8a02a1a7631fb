/*
 * Declares a call contract: method, headers, parameters and url, four state checks, and execution
 * either by positional arguments or by a KParameter-keyed map, returning R.
 */
package app.core

import kotlin.reflect.KParameter
import kotlin.reflect.KVisibility

interface ApiCall<R> : AnnotationProvider {
    val method: Navigable
    val headers: List<Header>
    val params: List<KParameter>
    val url: String

    fun isClosed(): Boolean

    fun isReady(): Boolean

    fun isPending(): Boolean

    fun isValid(): Boolean

    fun executeWith(vararg args: Any?): R

    fun execute(bundle: Map<KParameter, Any?>): R

    val failure: KVisibility?
}
