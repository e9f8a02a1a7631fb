package app.core;

import java.security.SecureRandom;

public class RandomBytesHelper {

    /**
     * A non-null b is returned as is and n is ignored; only null gets n random bytes.
     */
    static byte[] randomIfNull(int n, byte[] b, SecureRandom r) {
        return b == null ? DigestUtil.randomBytes(n, r) : b;
    }
}
