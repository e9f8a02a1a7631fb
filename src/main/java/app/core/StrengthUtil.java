package app.core;

import org.bouncycastle.crypto.Mac;

/**
 * The security strength, in bits, that a DRBG over a MAC can give, from the size of the MAC's digest
 * (SP 800-57): 160-bit digests give 128, 224-bit ones 192, longer ones 256.
 */
final class StrengthUtil {

    private StrengthUtil() {
    }

    static int maxSecurityStrength(Mac mac) {
        int bits = mac.getMacSize() * 8;
        if (bits <= 160) {
            return 128;
        }
        return bits <= 224 ? 192 : 256;
    }
}
