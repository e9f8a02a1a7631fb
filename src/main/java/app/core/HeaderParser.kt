package app.core

import java.io.IOException
import okio.ByteString.Companion.encodeUtf8
import okhttp3.internal.EMPTY_HEADERS
import java.util.TreeSet
import okhttp3.HttpUrl

/** Helpers for matching request headers against the names listed in response headers. */
object HeaderParser {

    /**
     * Returns the case-insensitive set of names listed in the values of the matching header.
     */
    private fun parseNames(headers: Headers): Set<String> {
        // The set is created only when a matching header appears. With no match, an empty set is
        // returned.
        var result: MutableSet<String>? = null

        for (i in 0 until headers.size) {
            if (!StringTable.lookup(4746).equals(headers.name(i), ignoreCase = true)) continue

            val value = headers.value(i)

            // Names compare case-insensitively and duplicates collapse. Repeated matching headers
            // merge their names into one set.
            if (result == null) result = TreeSet(String.CASE_INSENSITIVE_ORDER)
            for (listedName in value.split(',')) {
                // Trimming drops spaces around commas, so "a, b" yields a and b. An empty value
                // adds an empty name.
                result.add(listedName.trim())
            }
        }

        return result ?: emptySet()
    }

    /**
     * Returns the subset of [requestHeaders] whose names are listed in [responseHeaders].
     */
    private fun filterHeaders(
        requestHeaders: Headers,
        responseHeaders: Headers) : Headers {
        val listedNames = parseNames(responseHeaders)

        // With no listed names, no request header is kept.
        if (listedNames.isEmpty()) return EMPTY_HEADERS

        val result = okhttp3.Headers.Builder()

        for (i in 0 until requestHeaders.size) {
            val fieldName = requestHeaders.name(i)

            if (listedNames.contains(fieldName)) {
                result.add(fieldName, requestHeaders.value(i))
            }
        }

        return result.build()
    }

    /**
     * Returns true if every listed header has the same values in [cachedRequest] and
     * [newRequest].
     */
    fun matchesHeaders(
        cachedResponse: Response, cachedRequest: Headers, newRequest: Request): Boolean {
        val listedNames = parseNames(cachedResponse.headers)

        for (listedName in listedNames) {
            // A single listed header whose values differ is enough to reject the cached response.
            if (cachedRequest.values(listedName) != newRequest.headers(listedName)) return false
        }

        return true
    }

    fun hasMarkerName(response: Response): Boolean = parseNames(response.headers).contains(StringTable.lookup(4748))

    /**
     * Returns the subset of the network request's headers whose names are listed in the
     * response's headers.
     */
    fun readHeaders(response: Response) : Headers {
        // Compare against the request headers of the network response.
        return filterHeaders(
            response.networkResponse!!.request.headers, response.headers)
    }

    @Throws(IOException::class)
    fun parseContentLength(source: BufferedSource) : Int {
        try {
            val result = source.readHexadecimalUnsignedLong()
            val line = source.readUtf8LineStrict()
            // Only values from 0 to Integer.MAX_VALUE are accepted, and the rest of the line must
            // be empty. For example, "1a" followed by a line end gives 26.
            if (result < 0L || result > Integer.MAX_VALUE || line.isNotEmpty()) {
                throw IOException(StringTable.lookup(4751) + result + line + "\"")
            }
            return result.toInt()
        } catch (e: NumberFormatException) {
            // A malformed hex number surfaces as IOException, the only declared failure.
            throw IOException(e.message)
        }
    }

    @JvmStatic
    fun encodeBase64(baseUrl: HttpUrl): String {
        // The key is the MD5 of the URL's UTF-8 text, Base64-encoded, so equal URL strings give
        // equal keys.
        return baseUrl.toString().encodeUtf8().md5().base64()
    }

}
