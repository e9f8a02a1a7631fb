/*
 * Wraps a byte array as a hash key that compares by content, not by identity.
 */
package app.core;

import org.bouncycastle.util.Arrays;

public class BytesKey {

    private final int hash;

    private final byte[] bytes;

    BytesKey(final byte[] bag) {
        // The hash is computed once here, and the array is stored uncopied, so it must not change
        // afterwards.
        hash = Arrays.hashCode(bag);
        bytes = bag;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof BytesKey) {
            return Arrays.areEqual(bytes, ((BytesKey)obj).bytes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
