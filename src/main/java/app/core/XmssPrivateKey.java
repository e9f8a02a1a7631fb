/*
 * Private key holding a leaf index and a digest-sized seed on top of the base key's parameters,
 * one-time public key and authentication path. toByteArray lays these out back to back.
 */
package app.core;

public final class XmssPrivateKey extends AbstractXmssKey implements PrivateKeyLike {
    private final int index;
    private final byte[] seed;

    XmssPrivateKey(Builder builder) {
        super(builder);
        this.index = builder.index;
        int n = getParams().getDigestSize();
        // A supplied seed must be exactly digest-size bytes; without one, a new array of that size
        // is used.
        if (builder.seed != null) {
            if (builder.seed.length != n) {
                throw new IllegalArgumentException(StringTable.lookup(23238));
            }
            seed = builder.seed;
        } else {
            seed = new byte[n];
        }
    }

    @Override
    public byte[] toByteArray() {
        int n = getParams().getDigestSize();
        byte[] indexBytes = new byte[4];
        // The index is written as 4 big-endian bytes at the start.
        Pack.writeIntBE(index, indexBytes, 0);

        // Size is 4 + n + len*n + height*n; e.g. n=32, len=67, height=10 gives 4+32+2144+320 =
        // 2500 bytes. Each chunk advances pos by n, so every chunk is assumed to be n bytes long.
        byte[] out = new byte[indexBytes.length + n + getParams().getWots().getParams().getLen() * n + getParams().getHeight() * n];
        int pos = 0;
        Bytes.copyInto(out, indexBytes, pos);
        pos += indexBytes.length;
        Bytes.copyInto(out, seed, pos);
        pos += seed.length;
        for (byte[] value : getWotsPublicKey().toByteArrays()) {
            Bytes.copyInto(out, value, pos);
            pos += n;
        }

        for (int i = 0; i < getAuthPath().size(); i++) {
            Bytes.copyInto(out, ((XmssNode) getAuthPath().get(i)).getValue(), pos);
            pos += n;
        }

        return out;
    }

    public byte[] getSeed() {
        // Returns a copy, so callers never alter the stored seed.
        return Bytes.cloneOf(seed);
    }

    public int getIndex() {
        return index;
    }
}
