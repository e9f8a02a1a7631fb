/*
 * Builds okhttp multipart parts. createRequest wraps a string body and forwards to
 * createRequestWithQuery, which assembles one header value from a looked-up prefix, the quoted
 * endpoint and, when given, a second looked-up piece with the quoted query. Every path ends in
 * buildRequest, which rejects two looked-up header names before creating the part.
 */
package app.core

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody

object RequestFactory {
    @JvmStatic
    fun createRequest(endpoint: String, jsonBody: String): MultipartBody.Part {
        return createRequestWithQuery(
            endpoint,
            null,
            jsonBody.toRequestBody()
        )
    }

    @JvmStatic
    fun createRequestWithQuery(
        endpoint: String,
        queryParams: String?,
        body: RequestBody
    ): MultipartBody.Part {
        val builder = StringBuilder()
        builder.append(StringTable.lookup(17845))
        MultipartPayload.appendQuoted(builder, endpoint)

        // A null queryParams leaves out the second piece entirely.
        if (queryParams != null) {
            builder.append(StringTable.lookup(17846))
            MultipartPayload.appendQuoted(builder, queryParams)
        }

        val headerValue = builder.toString()

        // addUnsafeNonAscii skips okhttp's non-ASCII check on the value, so quoted names that hold
        // such characters still pass.
        val headers = okhttp3.Headers.Builder()
            .addUnsafeNonAscii(StringTable.lookup(17848), headerValue)
            .build()

        return buildRequest(headers, body)
    }

    @JvmStatic
    fun createEmptyRequest(body: RequestBody): MultipartBody.Part {
        return buildRequest(null, body)
    }

    @JvmStatic
    fun buildRequest(headers: okhttp3.Headers?, body: RequestBody): MultipartBody.Part {
        // With null headers both checks see null and pass, and if either header is present an
        // IllegalArgumentException is thrown.
        val firstHeaderValue = headers?.get(StringTable.lookup(17836))
        require(firstHeaderValue == null) { StringTable.lookup(17839) }

        val secondHeaderValue = headers?.get(StringTable.lookup(17837))
        require(secondHeaderValue == null) { StringTable.lookup(17838) }

        return MultipartBody.Part.create(headers, body)
    }
}
