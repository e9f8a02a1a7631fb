package app.core;

import java.math.BigInteger;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.Fingerprint;

/**
 * The short fingerprints that an RSA key's text (RsaPublicKeyImpl.toString) shows of its modulus and of
 * its exponent, over their unsigned bytes.
 */
final class HexUtil {

    private HexUtil() {
    }

    static String formatModulus(BigInteger modulus) {
        return new Fingerprint(BigIntegers.asUnsignedByteArray(modulus)).toString();
    }

    static String formatExponent(BigInteger exponent) {
        return new Fingerprint(BigIntegers.asUnsignedByteArray(exponent), 32).toString();
    }
}
