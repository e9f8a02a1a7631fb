/*
 * Returns b unchanged when it is non-null; otherwise returns n fresh bytes from
 * ByteUtil.randomBytes using r. n is ignored for a non-null array, so that array's length is not
 * checked against it.
 */
package app.core;

import org.jose4j.lang.ByteUtil;

import java.security.SecureRandom;

public class RandomBytesHelper {

    static byte[] randomIfNull(int n, byte[] b, SecureRandom r) {
        return b == null ? ByteUtil.randomBytes(n, r) : b;
    }
}
