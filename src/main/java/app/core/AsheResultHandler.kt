/*
 * Adapts an AsheUrlListener into a one-argument function: invoking it with an AsheUrlResult casts
 * the bound receiver to AsheUrlListener and passes the result to onAsheUrl.
 */
package app.core

import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult

/**
 * Handles method reference for the AsheUrlListener object
 */
class AsheResultHandler(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    AsheUrlListener::class.java,
    StringTable.get(24215),
    StringTable.get(24216),
    0
), (AsheUrlResult) -> Unit {
    override fun invoke(p1: AsheUrlResult) =
        handleResult(p1)

    fun handleResult(p1: AsheUrlResult) {
        (receiver as AsheUrlListener).onAsheUrl(p1)
    }
}
