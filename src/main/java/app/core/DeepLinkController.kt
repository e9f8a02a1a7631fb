package app.core

import android.content.Context
import android.content.Intent
import com.lorbelio.danskeid.common.controller.deeplink.model.DeepLinkInfo
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/**
 * Keeps the deep link of the intent that started the app ([DeepLinkHandler] parses it); the
 * screens read it under the names below.
 */
interface DeepLinkController {
    val deepLinkInfo: DeepLinkInfo?
    var otpRequest: OTPRequestRest?
    var flag: Boolean

    fun parseIntent(context: Context, intent: Intent?)

    fun reset()

    fun currentDeepLink(): DeepLinkInfo? = deepLinkInfo

    fun handleIntent(context: Context, intent: Intent?) = parseIntent(context, intent)

    fun clear() = reset()

    /** The open-bank flow that the PIN login flags while it holds the link (PinLoginFragment). */
    fun hasPendingLink(): Boolean = flag
}
