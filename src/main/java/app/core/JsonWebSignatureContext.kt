package app.core

import java.security.Key
import org.jose4j.jwa.AlgorithmFactoryFactory
import org.jose4j.jwe.ContentEncryptionAlgorithmIdentifiers
import org.jose4j.jwe.JsonWebEncryption
import org.jose4j.jwe.KeyManagementAlgorithmIdentifiers
import org.jose4j.jws.JsonWebSignature
import org.jose4j.jwt.JwtClaims
import org.jose4j.jwx.HeaderParameterNames

/**
 * One JOSE token over a body: a JWT whose subject is the body ([serializeSigned]) or the bare
 * [payload] ([serializeEncrypted]).
 */
class JsonWebSignatureContext {
    var subject: String? = null
    var payload: String? = null
    var keyId: String? = null
    var algorithm: String? = null
    var type: String? = null
    var key: Key? = null

    /**
     * The claims are signed where [algorithm] is a signature algorithm ([type] is then the token's
     * type); otherwise they are encrypted to [key] with [algorithm] as key management and [type]
     * as content encryption.
     */
    fun serializeSigned(): String {
        val claims = JwtClaims().also { it.subject = subject }.toJson()
        val context = this
        return if (AlgorithmFactoryFactory.getInstance().jwsAlgorithmFactory.isAvailable(algorithm)) {
            JsonWebSignature().apply {
                payload = claims
                algorithmHeaderValue = context.algorithm
                keyIdHeaderValue = context.keyId
                setHeader(HeaderParameterNames.TYPE, context.type)
                key = context.key
            }.compactSerialization
        } else {
            JsonWebEncryption().apply {
                payload = claims
                algorithmHeaderValue = context.algorithm
                encryptionMethodHeaderParameter = context.type
                keyIdHeaderValue = context.keyId
                key = context.key
            }.compactSerialization
        }
    }

    /**
     * The payload encrypted directly under the symmetric [key].
     */
    fun serializeEncrypted(): String {
        val context = this
        return JsonWebEncryption().apply {
            payload = context.payload
            algorithmHeaderValue = KeyManagementAlgorithmIdentifiers.DIRECT
            encryptionMethodHeaderParameter = ContentEncryptionAlgorithmIdentifiers.AES_256_GCM
            key = context.key
        }.compactSerialization
    }
}
