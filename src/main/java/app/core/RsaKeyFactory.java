/*
 * Builds RSA keys through the KeyFactory and KeyPairGenerator that BaseKeyFactory supplies. Public
 * keys come from a modulus and exponent, private keys from a plain or CRT spec, and key pairs from
 * a size plus the optional SecureRandom in the base class. InvalidKeySpecException is turned into
 * JoseException with the original as cause.
 */
package app.core;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import org.jose4j.lang.JoseException;

public class RsaKeyFactory extends BaseKeyFactory {
    public static final String PROVIDER_NAME = null;

    static {
        StringTable.initConstants(RsaKeyFactory.class, 1294);
    }

    public RsaKeyFactory() {
        // Uses a null provider name and a null random, so generateKeyPair initializes with the
        // size only and the generator uses its default randomness.
        this(null, null);
    }

    public RsaKeyFactory(String providerName, SecureRandom secureRandom) {
        super(providerName, secureRandom);
    }

    public RSAPublicKey generatePublicKey(BigInteger modulus, BigInteger publicExponent) throws JoseException {
        RSAPublicKeySpec spec = new RSAPublicKeySpec(modulus, publicExponent);
        try {
            return (RSAPublicKey) getKeyFactory().generatePublic(spec);
        } catch (InvalidKeySpecException e) {
            throw new JoseException(StringTable.get(21333) + e, e);
        }
    }

    public RSAPrivateKey generatePrivateKey(BigInteger modulus, BigInteger privateExponent) throws JoseException {
        // Both private-key builders go through generatePrivateKeyFromSpec, which works because
        // RSAPrivateCrtKeySpec extends RSAPrivateKeySpec; this keeps the exception mapping in one
        // place.
        return generatePrivateKeyFromSpec(new RSAPrivateKeySpec(modulus, privateExponent));
    }

    @Override
    public String getAlgorithm() {
        return StringTable.get(21331);
    }

    public RSAPrivateKey generatePrivateKeyFromSpec(RSAPrivateKeySpec spec) throws JoseException {
        try {
            return (RSAPrivateKey) getKeyFactory().generatePrivate(spec);
        } catch (InvalidKeySpecException e) {
            throw new JoseException(StringTable.get(21332) + e, e);
        }
    }

    public RSAPrivateKey generatePrivateKeyCrt(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger primeP, BigInteger primeQ, BigInteger primeExponentP, BigInteger primeExponentQ, BigInteger crtCoefficient) throws JoseException {
        // Arguments follow RSAPrivateCrtKeySpec's constructor order: n, e, d, p, q, d mod (p-1), d
        // mod (q-1), and q inverse mod p.
        return generatePrivateKeyFromSpec(new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient));
    }

    public KeyPair generateKeyPair(int keySize) throws JoseException {
        KeyPairGenerator keyPairGenerator = getKeyPairGenerator();
        SecureRandom rnd = random;
        // When no SecureRandom is set, initialize(keySize) uses the generator's default source;
        // otherwise the configured one is used. For example, generateKeyPair(2048) requests a
        // 2048-bit modulus. A size the provider rejects throws InvalidParameterException, which is
        // unchecked and not wrapped in JoseException.
        if (rnd == null) {
            keyPairGenerator.initialize(keySize);
        } else {
            keyPairGenerator.initialize(keySize, rnd);
        }
        return keyPairGenerator.generateKeyPair();
    }
}
