package app.core;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class KeyDeriver {

    private static final LogSink LOG = LoggerFactory.getLogger(KeyDeriver.class);

    /**
     * One MessageDigest per instance is updated in place by deriveKey, so calls on the same
     * instance must not overlap.
     */
    private MessageDigest digest;

    private int hashLength;

    public KeyDeriver(String algorithm) {
        this.digest = MessageDigests.getDigest(algorithm);
        // Must run after digest is assigned, since it reads the digest length.
        computeHashLength();
    }

    public KeyDeriver(String algorithm, String provider) {
        this.digest = MessageDigests.getDigestWithProvider(algorithm, provider);
        computeHashLength();
    }

    /**
     * Always returns false, so every debug and trace block in this class is skipped.
     */
    private boolean isDebug() {
        return false;
    }

    private void computeHashLength() {
        hashLength = DigestUtil.getHashLength(digest.getDigestLength());
        if (isDebug()) {
            LOG.debugFormat(StringTable.getString(22153), digest.getAlgorithm(), hashLength);
        }
    }

    // Concatenates digest(counter || ikm || info) for counters 1..n and trims to the requested length.
    public byte[] deriveKey(byte[] ikm, int length, byte[] info) {
        long blockCount = blockCount(length);
        if (isDebug()) {
            LOG.debug(StringTable.getString(22154), String.valueOf(blockCount));
            LOG.debug(StringTable.getString(22155), DigestUtil.toHex(info));
        }


        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The counter starts at 1. The update order below (counter, ikm, info) determines the
        // output, so reordering changes every derived key.
        for (int i = 1; i <= blockCount; ++i) {
            byte[] counter = DigestUtil.encodeCounter(i);
            if (isDebug()) {
                LOG.debug(StringTable.getString(22156), i);
                LOG.debug(StringTable.getString(22157), DigestUtil.toHex(counter));
                LOG.debug(StringTable.getString(22158), DigestUtil.toHex(ikm));
                LOG.debug(StringTable.getString(22159), DigestUtil.toHex(info));
            }
            digest.update(counter);
            digest.update(ikm);
            digest.update(info);

            // digest() also resets the digest, so the next block starts from an empty state.
            byte[] next = digest.digest();
            if (isDebug()) {
                LOG.debugFormat(StringTable.getString(22160), i, DigestUtil.toHex(next));
            }
            output.write(next, 0, next.length);
        }

        int len = DigestUtil.outputLength(length);
        byte[] write = output.toByteArray();
        if (isDebug()) {
            LOG.debug(StringTable.getString(22161), DigestUtil.toHex(write));
        }
        // Copies only when the concatenated blocks differ in size from the requested output
        // length.
        if (write.length != len) {
            write = DigestUtil.copyOfRange(write, 0, len);
            if (isDebug()) {
                LOG.debugFormat(StringTable.getString(22162), length, DigestUtil.toHex(write));
            }
        }
        if (isDebug()) {
            LOG.debug(StringTable.getString(22163), DigestUtil.toHex(write));
        }
        return write;
    }

    public byte[] deriveKeyFromParts(byte[] ikm, int length, byte[] resID, byte[] simID, byte[] imei, byte[] devID, byte[] appID) {
        if (isDebug()) {
            String separator = StringTable.getString(22165);
            LOG.trace(
                    StringTable.getString(22164) +
                    separator +
                    StringTable.getString(22166) + DigestUtil.toHex(ikm) +
                    separator +
                    StringTable.getString(22167) + length +
                    StringTable.getString(22168) + DigestUtil.toHex(resID) +
                    separator +
                    StringTable.getString(22169) + DigestUtil.toHex(simID) +
                    separator +
                    StringTable.getString(22170) + DigestUtil.toHex(imei) +
                    separator +
                    StringTable.getString(22171) + DigestUtil.toHex(devID) +
                    separator +
                    StringTable.getString(22172) + DigestUtil.toHex(appID)
            );
        }
        // info is the five inputs concatenated in this order; changing the order changes the key.
        return deriveKey(ikm, length, DigestUtil.concatenate(resID, simID, imei, devID, appID));
    }

    long blockCount(int length) {
        // Rounds up in float arithmetic. For example, length 48 with hashLength 32 gives 1.5, so 2
        // blocks are produced. A length of 0 gives 0 blocks.
        return (int) Math.ceil((float)length / hashLength);
    }
}
