package app.core

/** The connection `ExchangeCodec`, `Exchange` and `ConnectionInterceptor` name `Handshake`: OkHttp's RealConnection. */
typealias Handshake = okhttp3.internal.connection.RealConnection

/** The options `ExchangeCodec` hands out as its defaults; the copy reads nothing from them. */
class CodecOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT = CodecOptions()
    }
}
