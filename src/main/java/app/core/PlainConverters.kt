package app.core

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Converter

/**
 * The plain Gson converters, used when JWE encryption is off.
 */
object PlainConverters {
    fun create(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
}
