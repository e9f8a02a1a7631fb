/*
 * Collects names and values into two lists kept paired by index, canonicalizing each through
 * HttpUrl's canonicalize with plus read as space, then wraps both lists in a FormBody. Each adder
 * returns the builder for chaining.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.nio.charset.Charset
import okhttp3.HttpUrl

/**
 * A null charset leaves the choice of encoding to HttpUrl.canonicalize.
 */
class HeadersBuilder @JvmOverloads constructor(
    private val charset: Charset? = null
) {
    private val names = mutableListOf<String>()
    private val values = mutableListOf<String>()

    /**
     * Treats input as raw text, so a '%' is itself encoded instead of being kept as an escape.
     */
    fun addPair(name: String, value: String): HeadersBuilder {
        names.add(with(HttpUrl) { name.canonicalize(encodeSet = efjll.eyijj(3180), alreadyEncoded = false, plusIsSpace = true, charset = charset) })
        values.add(with(HttpUrl) { value.canonicalize(encodeSet = efjll.eyijj(3181), alreadyEncoded = false, plusIsSpace = true, charset = charset) })

        return this
    }

    /**
     * Treats input as already encoded, so existing escapes such as %20 are kept rather than
     * encoded again.
     */
    fun addSensitivePair(name: String, value: String): HeadersBuilder {
        names.add(with(HttpUrl) { name.canonicalize(encodeSet = efjll.eyijj(3184), alreadyEncoded = true, plusIsSpace = true, charset = charset) })
        values.add(with(HttpUrl) { value.canonicalize(encodeSet = efjll.eyijj(3185), alreadyEncoded = true, plusIsSpace = true, charset = charset) })

        return this
    }

    /**
     * Index i of names pairs with index i of values because each adder appends to both.
     */
    fun build(): FormBody {
        return FormBody(names, values)
    }
}
