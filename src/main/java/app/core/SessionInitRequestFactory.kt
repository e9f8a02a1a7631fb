package app.core

import android.util.Base64

import com.lorbelio.danskeid.sdk.session.model.SessionInitRequest

import java.util.Date
import io.reactivex.functions.Function4

/**
 * Arguments arrive untyped: apply casts key, value and data to String and hash to ByteArray, so
 * any other type fails with ClassCastException.
 */
class SessionInitRequestFactory<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(
    /**
     * Supplies the app, device and network parts of the request.
     */
    private val sessionConfig: SessionRepository
) : Function4<T1, T2, T3, T4, R> {

    /**
     * Creates a [SessionInitRequest] object; blank texts are passed on as `null`.
     *
     * @return [SessionInitRequest] object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(key: T1, value: T2, hash: T3, data: T4): R {
        val deviceText = data as String
        val hashBytes = hash as ByteArray
        val valueText = value as String
        val keyText = key as String
        val sessionId = if (keyText.isBlank()) null else keyText
        // NO_WRAP keeps the encoded hash on one line, with no line breaks added.
        val encodedHash = Base64.encodeToString(hashBytes, Base64.NO_WRAP)
        val app = sessionConfig.crypto.getSessionApp()
        val device = sessionConfig.crypto.getDevice(if (deviceText.isBlank()) null else deviceText)
        val network = sessionConfig.crypto.getNetwork()
        val initData = if (valueText.isBlank()) null else valueText
        val timestamp = (Date().time / 1000).toInt()
        return SessionInitRequest(sessionId, encodedHash, app, device, network, initData, timestamp) as R
    }
}
