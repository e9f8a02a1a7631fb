package app.core

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The plain Gson converters, used when JWE encryption is off.
 */
object PlainConverters {
    fun create(gson: Gson): ConverterFactory = GsonConverterFactory.create(gson)
}
