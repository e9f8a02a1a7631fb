/*
 * Draws three random nonces of the context's length and packs them, with freshly created
 * encryption parameters, into an EncryptionResult. It then rebuilds that result with the derived
 * key added and pairs it with SessionKeys holding the key and the third nonce. init must run
 * first, since createHandshakeResult reads the random source and context that init stores.
 */
package app.core;

import java.security.SecureRandom;

public final class SessionKeyExchange {

    private SecureRandom random;
    private SecurityContext context;

    /**
     * With a nonce length of 12, this draws 36 random bytes in the order client nonce, server
     * nonce, third nonce.
     */
    private EncryptionResult encryptWithKeys(SecurityContext context, SecureRandom random) {
        int nonceSize = context.getNonceLength();

        byte[] clientNonce = new byte[nonceSize];
        random.nextBytes(clientNonce);


        byte[] serverNonce = new byte[nonceSize];
        random.nextBytes(serverNonce);


        byte[] nonce = new byte[nonceSize];
        random.nextBytes(nonce);

        return new ResultBuilder(context)
                .withNonce1(clientNonce)
                .withNonce2(serverNonce)
                .withNonce3(nonce)
                .withParameters(new EncryptionParameters(context, nonce, clientNonce,
                        (CipherSpec) new CipherSpecFactory().create())).build();
    }

    public SessionOutput createHandshakeResult() {

        EncryptionResult result = encryptWithKeys(context, random);

        DerivedKey key = result.getParameters().getKey();

        // Copies all three nonces and the parameters unchanged, and adds the encoded key that the
        // first result lacks.
        EncryptionResult entry = new ResultBuilder(context)
                .withNonce1(result.getNonce1())
                .withNonce2(result.getNonce2())
                .withNonce3(result.getNonce3())
                .withKey(key.getEncoded())
                .withParameters(result.getParameters())
                .build();

        SessionKeys data = new SessionKeysBuilder(context)
                .withKey(key.getEncoded())
                .withNonce(entry.getNonce3())
                .build();


        return new SessionOutput(data, entry);
    }

    public void init(KeyGenParams params) {
        // Any other KeyGenParams type fails this cast with ClassCastException before either field
        // changes.
        SessionKeyParams keyParams = (SessionKeyParams) params;
        this.random = keyParams.getRandom();
        this.context = keyParams.getContext();
    }


}
