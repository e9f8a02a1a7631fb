/*
 * Retrofit converter for encrypted request bodies. It serializes the value to JSON with Gson and
 * transforms that JSON through the CryptoProvider. It then wraps the result in a
 * JweEncryptionModel and serializes the wrapper as the request body.
 */
package app.core

import com.lorbelio.danskeid.sdk.encryption.model.JweEncryptionModel
import com.lorbelio.danskeid.sdk.session.model.SessionInitRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.core.efjll
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

import java.io.IOException
import retrofit2.Converter

class JweRequestBodyConverter<T>(
    private val gson: Gson,
    private val typeToken: TypeToken<T>,
    private val encryptor: CryptoProvider
) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val json = gson.toJson(value)

        // Only SessionInitRequest goes through hashIdentifier; every other type goes through
        // escapeValue.
        val encryptedJson = if (value is SessionInitRequest) {
            encryptor.hashIdentifier(json)
        } else {
            encryptor.escapeValue(json)
        }

        val jweRequest = JweEncryptionModel(encryptedJson)
        // The body is the wrapper's JSON, not the encrypted string alone.
        return gson.toJson(jweRequest).toRequestBody(mediaType)
    }

    companion object {
        /**
         * Built once when the companion is initialized; toMediaType throws
         * IllegalArgumentException if the string is not a valid media type.
         */
        private val mediaType = efjll.eyijj(9228).toMediaType()
        fun getMediaType(): MediaType {
            return mediaType
        }
    }

}
