package app.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Retrofit
import retrofit2.Converter
import okhttp3.ResponseBody

/**
 * The Gson converters with JWE bodies: each request body is sealed by JweRequestBodyConverter and
 * each answer opened by GsonResponseConverter, with the keys given.
 */
class JweConverters {

    fun create(gson: Gson, keys: CryptoKeys): Converter.Factory = object : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> =
            GsonResponseConverter(gson, TypeToken.get(type) as TypeToken<Any>, keys)

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> =
            JweRequestBodyConverter(gson, TypeToken.get(type), keys)
    }

    companion object {
        @JvmField
        val defaultInstance = JweConverters()
    }
}
