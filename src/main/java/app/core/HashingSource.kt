package app.core

import java.io.IOException
import java.security.InvalidKeyException
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okio.Buffer

/**
 * The Source twin of DigestWrapper: every byte read through it also goes into a message digest or
 * a MAC, and hash gives the result. Exactly one of digest and mac is non-null.
 */
class HashingSource : ForwardingSource {
    private val digest: MessageDigest?
    private val mac: Mac?

    @get:JvmName("hash")
    val hash: ByteString
        get() {
            val bytes = digest?.digest() ?: mac!!.doFinal()
            return Buffer().write(bytes).readByteString()
        }

    constructor(source: Source, key: ByteString, algorithm: String) : this(
        source,
        try {
            Mac.getInstance(algorithm).apply { init(SecretKeySpec(key.toByteArray(), algorithm)) }
        } catch (e: InvalidKeyException) {
            throw IllegalArgumentException(e)
        }
    )
    constructor(source: Source, algorithm: String) : this(source, MessageDigest.getInstance(algorithm))
    constructor(source: Source, digest: MessageDigest) : super(source) {
        this.digest = digest
        this.mac = null
    }
    constructor(source: Source, mac: Mac) : super(source) {
        this.mac = mac
        this.digest = null
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val result = super.read(sink, byteCount)
        if (result != -1L) {
            // The bytes just read are the last result bytes of sink; copy them out without consuming.
            val bytes = Buffer().also { sink.copyTo(it, sink.size - result, result) }.readByteArray()
            digest?.update(bytes) ?: mac!!.update(bytes)
        }
        return result
    }
}
