package app.core

import org.jose4j.jwe.JsonWebEncryption
import org.jose4j.jws.JsonWebSignature
import org.jose4j.jwx.JsonWebStructure
import org.jose4j.keys.AesKey
import org.jose4j.keys.HmacKey

/**
 * The keys of the JWE converters: requests are sealed by [crypto] (JweRequestBodyConverter), and
 * answers, sealed in the same form under the session key, are opened here.
 */
class CryptoKeys(
    private val crypto: CryptoProvider,
    private val sessionStore: SessionStore
) : CryptoProvider by crypto, TokenDecryptor {

    override fun decrypt(token: String): String {
        val sessionKey = sessionStore.getStoredSessionKey().blockingGet()
        val structure = JsonWebStructure.fromCompactSerialization(token)
        structure.key = if (structure is JsonWebSignature) HmacKey(sessionKey) else AesKey(sessionKey)
        // A signed answer is checked before its payload is read; an encrypted one is opened.
        if (structure is JsonWebEncryption) {
            return structure.plaintextString
        }
        return structure.payload
    }
}
