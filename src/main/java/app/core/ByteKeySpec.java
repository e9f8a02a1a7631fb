/*
 * Wraps raw key bytes as a SecretKeySpec whose algorithm name is looked up from StringTable entry
 * 15042.
 */
package app.core;

import javax.crypto.spec.SecretKeySpec;

public class ByteKeySpec extends SecretKeySpec {
    public static final String NONE = null;


    static {
        StringTable.register(ByteKeySpec.class, 1258);
    }

    public ByteKeySpec(byte[] key) {
        super(key, StringTable.get(15042));
    }
}
