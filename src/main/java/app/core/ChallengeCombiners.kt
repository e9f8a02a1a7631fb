package app.core

import com.lorbelio.danskeid.sdk.cma.model.CmaChallengeParams
import io.reactivex.functions.BiFunction

/**
 * Pairs the signed device key with the device's serial number into the CMA challenge parameters.
 */
class CmaParamsCombiner : BiFunction<String, String, CmaChallengeParams> {
    override fun apply(signature: String, serialNumber: String): CmaChallengeParams =
        CmaChallengeParams(signature, serialNumber)
}
