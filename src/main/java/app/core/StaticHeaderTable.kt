package app.core

import okhttp3.internal.http2.Hpack

/**
 * HPACK's static header table and its header-name check, as HpackReader reads them; OkHttp's Hpack
 * holds both.
 */
object StaticHeaderTable {
    private val headers: List<Header> = Hpack.STATIC_HEADER_TABLE.map { Header(it.name, it.value) }

    fun staticHeaders(): List<Header> = headers

    fun checkHeaderName(name: ByteString): ByteString = Hpack.checkLowercase(name)
}
