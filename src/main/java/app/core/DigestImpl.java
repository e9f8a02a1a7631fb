package app.core;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.util.Memoable;

/**
 * A digest under the tree's digest interface {@link ByteSink2}: the served SHA-256 digest, whose
 * update, reset, size, doFinal and name calls the {@link ByteSink2} members hand on to. Being a
 * served {@code ExtendedDigest} and {@code Memoable}, it gives {@link HMac} its block length and
 * saved states.
 */
public class DigestImpl extends SHA256Digest implements ByteSink2 {
    public DigestImpl() {
        super();
    }

    /**
     * A copy of {@code other}'s state, so that {@link HMac}'s saved states are digests of this kind too.
     */
    public DigestImpl(DigestImpl other) {
        super(other);
    }

    @Override
    public Memoable copy() {
        return new DigestImpl(this);
    }

    @Override
    public void writeBytes(byte[] bytes, int offset, int length) {
        update(bytes, offset, length);
    }

    @Override
    public void flush() {
        reset();
    }

    @Override
    public int size() {
        return getDigestSize();
    }

    @Override
    public void writeByte(byte b) {
        update(b);
    }

    @Override
    public int transferBytes(byte[] data, int timeOut) {
        // The second argument is the offset the digest is written at.
        return doFinal(data, timeOut);
    }

    @Override
    public String asText() {
        return getAlgorithmName();
    }
}
