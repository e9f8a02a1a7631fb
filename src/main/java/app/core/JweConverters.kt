package app.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The Gson converters with JWE bodies: each request body is sealed by JweRequestBodyConverter and
 * each answer opened by GsonResponseConverter, with the keys given.
 */
class JweConverters {

    fun create(gson: Gson, keys: CryptoKeys): ConverterFactory = object : ConverterFactory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: ApiClient
        ): BodyConverter<RawBody, *> =
            GsonResponseConverter(gson, TypeToken.get(type) as TypeToken<Any>, keys)

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: ApiClient
        ): BodyConverter<*, RequestBody> =
            JweRequestBodyConverter(gson, TypeToken.get(type), keys)
    }

    companion object {
        @JvmField
        val defaultInstance = JweConverters()
    }
}
