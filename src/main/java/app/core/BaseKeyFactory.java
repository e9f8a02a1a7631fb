package app.core;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import org.jose4j.lang.JoseException;

/**
 * The base of the key helpers (RsaKeyFactory): the JCA key factory and key pair generator of the
 * helper's algorithm, from the named provider, or the default ones when no provider is named.
 */
public abstract class BaseKeyFactory {
    protected String provider;
    protected SecureRandom random;

    protected BaseKeyFactory(String provider, SecureRandom random) {
        this.provider = provider;
        this.random = random;
    }

    public abstract String getAlgorithm();

    protected KeyFactory getKeyFactory() throws JoseException {
        try {
            return provider == null ? KeyFactory.getInstance(getAlgorithm()) : KeyFactory.getInstance(getAlgorithm(), provider);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new JoseException(e.toString(), e);
        }
    }

    protected KeyPairGenerator getKeyPairGenerator() throws JoseException {
        try {
            return provider == null ? KeyPairGenerator.getInstance(getAlgorithm()) : KeyPairGenerator.getInstance(getAlgorithm(), provider);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new JoseException(e.toString(), e);
        }
    }
}
