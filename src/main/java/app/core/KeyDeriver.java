/*
 * Derives key material of a requested bit length by hashing a 1-based block counter, the input key
 * material and an info value, then concatenating the digests. The constructors look up a
 * MessageDigest and record its output size in bits. deriveKeyFromParts builds the info value from
 * five identifiers and then calls deriveKey. Every call reuses the same MessageDigest instance, so
 * concurrent calls on one KeyDeriver would mix their updates.
 */
package app.core;

import org.jose4j.lang.ByteUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class KeyDeriver {

    private static final Logger LOG = LoggerFactory.getLogger(KeyDeriver.class);

    private MessageDigest digest;

    /**
     * Digest output size in bits, not bytes; for example, 256 for a 32-byte digest.
     */
    private int hashLength;

    public KeyDeriver(String algorithm) {
        this.digest = MessageDigests.getDigest(algorithm);
        computeHashLength();
    }

    public KeyDeriver(String algorithm, String provider) {
        this.digest = MessageDigests.getDigestWithProvider(algorithm, provider);
        computeHashLength();
    }

    /**
     * Every debug-logging branch in this class depends on this method, and it returns false, so
     * none of those branches run.
     */
    private boolean isDebug() {
        return false;
    }

    private void computeHashLength() {
        // ByteUtil.bitLength converts the digest's byte length to bits, so hashLength is in the
        // same unit as the length passed to deriveKey.
        hashLength = ByteUtil.bitLength(digest.getDigestLength());
        if (isDebug()) {
            LOG.debug(StringTable.getString(22153), digest.getAlgorithm(), hashLength);
        }
    }

    // Concatenates digest(counter || ikm || info) for counters 1..n and trims to the requested length.
    public byte[] deriveKey(byte[] ikm, int length, byte[] info) {
        // Here length is in bits; with a 256-bit digest, length 384 needs ceil(1.5) = 2 blocks.
        long blockCount = blockCount(length);
        if (isDebug()) {
            LOG.debug(StringTable.getString(22154), String.valueOf(blockCount));
            LOG.debug(StringTable.getString(22155), ByteUtil.toDebugString(info));
        }


        ByteArrayOutputStream output = new ByteArrayOutputStream();
        for (int i = 1; i <= blockCount; ++i) {
            // The counter starts at 1, not 0, and ByteUtil.getBytes turns it into its fixed-size
            // byte form before hashing.
            byte[] counter = ByteUtil.getBytes(i);
            if (isDebug()) {
                LOG.debug(StringTable.getString(22156), i);
                LOG.debug(StringTable.getString(22157), ByteUtil.toDebugString(counter));
                LOG.debug(StringTable.getString(22158), ByteUtil.toDebugString(ikm));
                LOG.debug(StringTable.getString(22159), ByteUtil.toDebugString(info));
            }
            digest.update(counter);
            digest.update(ikm);
            digest.update(info);

            // digest() returns the hash and resets the MessageDigest, so each block starts from an
            // empty state and no reset call is needed.
            byte[] next = digest.digest();
            if (isDebug()) {
                LOG.debug(StringTable.getString(22160), i, ByteUtil.toDebugString(next));
            }
            output.write(next, 0, next.length);
        }

        // Converts the requested bit length to bytes; in the example above, 384 bits become 48
        // bytes, so the 64 bytes from two blocks are cut to the first 48.
        int len = ByteUtil.byteLength(length);
        byte[] write = output.toByteArray();
        if (isDebug()) {
            LOG.debug(StringTable.getString(22161), ByteUtil.toDebugString(write));
        }
        // The trim is skipped when the output is already the right size; a length of 0 gives zero
        // blocks and an empty array.
        if (write.length != len) {
            write = ByteUtil.subArray(write, 0, len);
            if (isDebug()) {
                LOG.debug(StringTable.getString(22162), length, ByteUtil.toDebugString(write));
            }
        }
        if (isDebug()) {
            LOG.debug(StringTable.getString(22163), ByteUtil.toDebugString(write));
        }
        return write;
    }

    public byte[] deriveKeyFromParts(byte[] ikm, int length, byte[] resID, byte[] simID, byte[] imei, byte[] devID, byte[] appID) {
        if (isDebug()) {
            String separator = StringTable.getString(22165);
            LOG.trace(
                    StringTable.getString(22164) +
                    separator +
                    StringTable.getString(22166) + ByteUtil.toDebugString(ikm) +
                    separator +
                    StringTable.getString(22167) + length +
                    StringTable.getString(22168) + ByteUtil.toDebugString(resID) +
                    separator +
                    StringTable.getString(22169) + ByteUtil.toDebugString(simID) +
                    separator +
                    StringTable.getString(22170) + ByteUtil.toDebugString(imei) +
                    separator +
                    StringTable.getString(22171) + ByteUtil.toDebugString(devID) +
                    separator +
                    StringTable.getString(22172) + ByteUtil.toDebugString(appID)
            );
        }
        // The five identifiers are joined in this fixed order (resID, simID, imei, devID, appID)
        // to form the info value, so changing the order changes the derived key.
        return deriveKey(ikm, length, ByteUtil.concat(resID, simID, imei, devID, appID));
    }

    long blockCount(int length) {
        // Casting to int and widening to long caps the count at the int range; the float division
        // is followed by ceil so any remainder adds one more block.
        return (int) Math.ceil((float)length / hashLength);
    }
}
