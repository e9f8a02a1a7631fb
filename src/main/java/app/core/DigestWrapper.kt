/*
 * Forwards writes to a wrapped sink while running every written byte through either a
 * MessageDigest or a keyed Mac, so the hash covers exactly what reached the sink. Exactly one of
 * the two engines is set by the primary constructors, and the other stays null. The companion
 * factories choose an algorithm name, and the keyed constructor turns a key into an initialised
 * Mac. Reading hash finishes the computation and resets the engine, so read it once, after all
 * writes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okio.Buffer

public class DigestWrapper : ForwardingSink, Sink {
    private val digest: MessageDigest?
    private val mac: Mac?

    @get:JvmName("hash")
    public val hash: ByteString
        get() {
            // digest() and doFinal() both reset their engine, so a second read hashes only bytes
            // written after the first.
            val bytes = digest?.digest() ?: mac!!.doFinal()
            return ByteString(bytes)
        }

    @Deprecated(message = "moved to val", replaceWith = ReplaceWith("hash", imports = []), level = DeprecationLevel.ERROR)
    @JvmName("-deprecated_hash")
    public fun hashDeprecated(): ByteString {
        return hash
    }

    public constructor(sink: Sink, key: ByteString, algorithm: String) : this(
        sink,
        try {
            // An InvalidKeyException from init is rethrown as IllegalArgumentException, while an
            // unknown algorithm still surfaces as NoSuchAlgorithmException from getInstance.
            Mac.getInstance(algorithm).apply { init(SecretKeySpec(key.toByteArray(), algorithm)) }
        } catch (e: InvalidKeyException) {
            throw IllegalArgumentException(e)
        }
    )
    public constructor(sink: Sink, algorithm: String) : this(sink, MessageDigest.getInstance(algorithm))
    public constructor(sink: Sink, digest: MessageDigest) : super(sink) {
        this.digest = digest
        this.mac = null
    }
    public constructor(sink: Sink, mac: Mac) : super(sink) {
        this.mac = mac
        this.digest = null
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Walks the source's segment chain without consuming it, hashing each segment's readable
        // bytes. For example, with byteCount 10 and a head segment holding 6 bytes, it hashes 6
        // bytes here and 4 from the next segment. Only then does super.write move the bytes to the
        // sink.
        Bits.checkBounds(source.size, 0L, byteCount)
        var remaining = 0L
        var head = source.head!!
        // Feed each segment's readable bytes to the digest or MAC before forwarding.
        while (remaining < byteCount) {
            val segmentSize = minOf(byteCount - remaining, (head.limit - head.pos).toLong()).toInt()
            digest?.update(head.data, head.pos, segmentSize)
                ?: mac!!.update(head.data, head.pos, segmentSize)
            remaining += segmentSize
            head = head.next!!
        }
        super.write(source, byteCount)
    }

    /**
     * newHmac and newHmacOf both delegate down to newHmacSha256, so all three build the same keyed
     * HmacSHA256 wrapper.
     */
    public companion object {
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        public fun newHmac(sink: Sink, key: ByteString): DigestWrapper = newHmacOf(sink, key)

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        public fun newHmacOf(sink: Sink, key: ByteString): DigestWrapper = newHmacSha256(sink, key)

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        public fun newSha1(sink: Sink): DigestWrapper = DigestWrapper(sink, "SHA-1")

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        public fun newSha256(sink: Sink): DigestWrapper = DigestWrapper(sink, "SHA-256")

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        public fun newSha512(sink: Sink): DigestWrapper = DigestWrapper(sink, "SHA-512")

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        public fun newMd5(sink: Sink): DigestWrapper = DigestWrapper(sink, "MD5")

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        public fun newHmacSha256(sink: Sink, key: ByteString): DigestWrapper = DigestWrapper(sink, key, "HmacSHA256")
    }
}
