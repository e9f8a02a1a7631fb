/*
 * Turns a Retrofit response body into T. It first reads the body as a JweEncryptionModel envelope,
 * decrypts the envelope's token through TokenDecryptor and parses the output with Gson. If reading
 * the envelope throws a JSON syntax error, the same reader is used to parse the body directly as
 * T. On either path, any content after the top-level value is rejected.
 */
package app.core

import com.lorbelio.danskeid.sdk.encryption.model.JweEncryptionModel
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseConverter<T : Any>(
    private val gson: Gson,
    private val typeToken: TypeToken<T>,
    private val decryptor: TokenDecryptor
) : Converter<ResponseBody, T?> {

    /**
     * May return null when Gson parses a JSON null; the body is closed on every exit path.
     */
    override fun convert(body: ResponseBody): T? {
        var result: T? = null
        // Unwrap the JWE envelope, then parse the decrypted token as the target type
        val encryptedAdapter = gson.getAdapter(TypeToken.get(JweEncryptionModel::class.java))
        val jsonReader = gson.newJsonReader(body.charStream())
        body.use {
            try {
                result = try {
                    val jwe = encryptedAdapter.read(jsonReader)
                    // Extra data after the envelope throws JsonIOException, which is not a syntax
                    // error, so it propagates instead of triggering the plaintext fallback.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException(EncodedStrings.decode(24))
                    }
                    val jws = decryptor.decrypt(jwe.token)
                    gson.fromJson(jws, typeToken.getType())
                } catch (e: JsonSyntaxException) {
                    // Plaintext fallback
                    val plainAdapter = gson.getAdapter(typeToken)
                    val value = plainAdapter.read(jsonReader)
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException(EncodedStrings.decode(24))
                    }
                    value
                }
            } finally {
                body.close()
            }
        }
        return result
    }
}
