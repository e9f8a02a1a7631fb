/*
 * Gets MessageDigest instances from the JCA, optionally from a named provider, and turns the
 * checked lookup exceptions into UncheckedJoseException.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import org.jose4j.lang.UncheckedJoseException;

public class MessageDigests {
    public static final String DEFAULT_PROVIDER = null;

    static {
        StringTable.initConstants(MessageDigests.class, 451);
    }

    public static MessageDigest getDigestWithProvider(String algorithm, String provider) {
        try {
            // A null provider uses the default provider search order; getDigest always takes this
            // path.
            return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
        } catch (NoSuchAlgorithmException e) {
            throw new UncheckedJoseException(StringTable.get(14117) + algorithm);
        } catch (NoSuchProviderException e) {
            // The message names both the algorithm and the provider, and the original exception is
            // kept as the cause.
            throw new UncheckedJoseException(StringTable.get(14115) + algorithm + StringTable.get(14116) + provider, e);
        }
    }

    public static MessageDigest getDigest(String algorithm) {
        return getDigestWithProvider(algorithm, null);
    }
}
