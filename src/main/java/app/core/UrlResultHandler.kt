/*
 * Function reference bound to handler, where each AsheUrlResult goes to onAsheUrl on that
 * receiver.
 */
package app.core

import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import app.core.efjll

class UrlResultHandler(handler: Any?) :
    FunctionReference(
        1, handler,
        AsheUrlHandler::class.java, efjll.eyijj(18882), efjll.eyijj(
            18883
        ), 0
    ), (AsheUrlResult) -> Unit {
    /**
     * If the receiver is not an AsheUrlHandler, the cast throws ClassCastException.
     */
    override fun invoke(asheUrl: AsheUrlResult) = (receiver as AsheUrlHandler).onAsheUrl(asheUrl)
}
