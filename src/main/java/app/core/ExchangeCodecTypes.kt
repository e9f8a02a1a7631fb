package app.core

/** The options `ExchangeCodec` hands out as its defaults; the copy reads nothing from them. */
class CodecOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT = CodecOptions()
    }
}
