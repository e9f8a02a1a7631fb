/*
 * Creates key pairs with RsaKeyPairGenerator using the SecureRandom saved by initialize. Until
 * initialize runs, that field is null.
 */
package app.core;

import java.security.SecureRandom;

public class SecureRandomProvider implements KeyPairGen {

    private SecureRandom random;

    @Override
    public AsymmetricKeyPair generateKeyPair() {
        RsaKeyPairGenerator gen = new RsaKeyPairGenerator(random);
       RsaKeyParams privKey = gen.generate();
       return new AsymmetricKeyPair(privKey, gen);
    }

    @Override
    public void initialize(KeyGenParams param) {
        this.random = param.getRandom();
    }
}
