package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.common.controller.deeplink.model.DeepLinkInfo
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import app.core.efjll
import app.core.Destination as DeepLinkDestination

/**
 * Handler for app deep links
 */
internal class DeepLinkHandler : DeepLinkController {

    /**
     * The [DeepLinkInfo] parsed from the last handled intent
     */
    override var deepLinkInfo: DeepLinkInfo? = null
        /**
         * Only parseIntent and reset change this; a link that cannot be resolved, or a non-QR link
         * without a token, leaves it null.
         */
        private set

    override var otpRequest: OTPRequestRest? = null

    override var flag: Boolean = false

    /**
     * Function to get the type of the Deep Link
     * @param context Application context to get the deep link strings from the resources
     * @param intent Intent to check the deep link type
     * @return the type of the deep link; null if the deep link matches none of the known types
     */
    private fun resolveLink(context: Context, intent: Intent?): DeepLinkDestination? {
        // A null intent gives a null uri, which becomes the string "null"; matches then rejects
        // it, so the result is null.
        val uri = intent?.data
        val actualData = uri.toString()

        Logger3.log("$TAG${efjll.eyijj(2846)}$actualData")

        return when {
            // The first branch that matches wins. Each branch needs the parsed scheme and host to
            // match and the raw string to contain both resource strings; QRSwitch also needs
            // qr_path.
            matches(uri, context.getString(R.string.deep_link_scheme), context.getString(R.string.deep_link_host)) && actualData.contains(context.getString(R.string.deep_link_scheme)) && actualData.contains(context.getString(R.string.deep_link_host)) -> DeepLinkDestination.MobileBank
            matches(uri, context.getString(R.string.https_scheme), context.getString(R.string.open_bank_host)) && actualData.contains(context.getString(R.string.https_scheme)) && actualData.contains(context.getString(R.string.open_bank_host)) -> DeepLinkDestination.OpenBank(actualData)
            matches(uri, context.getString(R.string.https_scheme), context.getString(R.string.danske_id_host)) && actualData.contains(context.getString(R.string.https_scheme)) && actualData.contains(context.getString(R.string.danske_id_host)) && actualData.contains(context.getString(R.string.qr_path)) -> DeepLinkDestination.QRSwitch(actualData)
            matches(uri, context.getString(R.string.deep_link_scheme), context.getString(R.string.deep_link_host_mitid)) && actualData.contains(context.getString(R.string.deep_link_scheme)) && actualData.contains(context.getString(R.string.deep_link_host_mitid)) -> DeepLinkDestination.MitId
            else -> null // other schemes will be ignored
        }
    }

    private fun matches(uri: Uri?, scheme: String, host: String): Boolean {
        val actualScheme = uri?.scheme ?: return false
        val actualHost = uri.host ?: return false
        val expectedScheme = scheme.substringBefore(':')
        val expectedHost = host.substringAfter("://").substringBefore('/')
        if (!actualScheme.equals(expectedScheme, ignoreCase = true)) return false
        return actualHost.equals(expectedHost, ignoreCase = true) ||
            actualHost.endsWith(".$expectedHost", ignoreCase = true)
    }
	
    /**
     * Function of the parsing of the intent data.
     * @param context Application context to get the deep link strings from the resources
     * @param intent Intent to parse the data from
     */
    override fun parseIntent(context: Context, intent: Intent?) {
        // A previous OTP request is dropped on every parse; flag is left unchanged.
        otpRequest = null

        deepLinkInfo = resolveLink(context, intent)?.let {
            when (it) {
                is DeepLinkDestination.QRSwitch -> {
                    var qrSessionHandle: String? = null
                    // Extras take precedence over the query parameter. A read failure is logged
                    // and the handle stays null, yet a DeepLinkInfo is still built.
                    try {
                        qrSessionHandle = intent?.extras?.getString(efjll.eyijj(2855))
                            ?: intent?.data?.getQueryParameter(efjll.eyijj(2855))
                    } catch (e: ClassCastException) {
                        Logger3.logError(e, "$TAG${efjll.eyijj(2856)}")
                    }
                    Logger3.log("$TAG${efjll.eyijj(2857)}$qrSessionHandle")
                    DeepLinkInfo(null, efjll.eyijj(2858), it, qrSessionHandle)
                }
                else -> {
                    var deepLinkOuterActionToken: String? = null
                    try {
                        // A non-String extra under this key throws here, which leaves the token
                        // null without checking the query parameters.
                        deepLinkOuterActionToken = intent?.extras?.get(efjll.eyijj(2859)) as String?
                            ?: intent?.data?.getQueryParameter(efjll.eyijj(2859))
                            ?: intent?.data?.getQueryParameter(efjll.eyijj(2860))
                    } catch (e: ClassCastException) {
                        Logger3.logError(e, "$TAG${efjll.eyijj(2861)}")
                    }

                    var deepLinkDestinationId: Int? = null
                    try {
                        // A query value that is not an integer gives null; a non-Int extra throws
                        // and leaves the id null.
                        deepLinkDestinationId = intent?.extras?.get(efjll.eyijj(2862)) as Int?
                            ?: intent?.data?.getQueryParameter(efjll.eyijj(2862))?.toIntOrNull()
                    } catch (e: ClassCastException) {
                        Logger3.logError(e, "$TAG${efjll.eyijj(2863)}")
                    }

                    // Deep link info is only created when an outer action token was found
                    deepLinkOuterActionToken?.let { outerActionToken ->
                        DeepLinkInfo(deepLinkDestinationId, outerActionToken, it)
                    }
                }
            }
        }
    }

    /**
     * Resets the stored deep link state
     */
    override fun reset() {
        // Clears all three fields, including flag, which parseIntent never touches.
        deepLinkInfo = null
        otpRequest = null
        flag = false
    }

    private companion object {
        private val TAG = DeepLinkHandler::class.java.simpleName
    }
}
