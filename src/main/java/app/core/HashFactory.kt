/*
 * Builds HashingSource wrappers around a Source. Plain digest variants pass an algorithm name
 * taken from StringTable. Keyed variants also pass a key, so the source is hashed with a keyed
 * MAC. The algorithm behind each method is fixed by its table entry rather than by the method
 * name.
 */
package app.core

import java.security.NoSuchAlgorithmException

public object HashFactory {
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    public fun newDigest(source: Source): HashingSource {
        return HashingSource(source, StringTable.string(13452))
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    public fun newKeyedMac(source: Source, key: ByteString): HashingSource {
        // Each keyed method differs from the others only in the table entry it uses for the
        // algorithm name.
        return HashingSource(source, key, StringTable.string(13446))
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    public fun newKeyedMacSimple(source: Source, key: ByteString): HashingSource {
        return HashingSource(source, key, StringTable.string(13440))
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    public fun newDigestFromBytes(source: Source): HashingSource {
        return HashingSource(source, StringTable.string(13448))
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    public fun newDigestFromAlgorithm(source: Source): HashingSource {
        return HashingSource(source, StringTable.string(13450))
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    public fun newKeyedMacSpec(source: Source, key: ByteString): HashingSource {
        return HashingSource(source, key, StringTable.string(13443))
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    public fun newDigestShort(source: Source): HashingSource {
        return HashingSource(source, StringTable.string(13454))
    }
}
