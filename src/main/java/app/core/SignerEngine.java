/*
 * Declares a signing engine that works with a PrivateKeyParams signing key and a FieldElementLike
 * sync key. It obtains signer and verifier results, signs and verifies byte data, wraps a key,
 * checks a key against expected bytes, and registers listeners. The byte-level operations report
 * failures as Bouncy Castle CryptoException.
 */
package app.core;

import org.bouncycastle.crypto.CryptoException;

public interface SignerEngine {

    SignerResult createSigner(PrivateKeyParams signingKey, FieldElementLike syncKey);

    void addListener(SignerListener listener);

    byte[] sign(PrivateKeyParams signingKey, FieldElementLike syncKey, byte[] data) throws CryptoException;

    byte[] wrapKey(FieldElementLike syncKey, byte[] data) throws CryptoException;

    SignerResult getSigner(FieldElementLike key);

    boolean supports(FieldElementLike key);

    boolean verifyKey(byte[] data, FieldElementLike key, byte[] expected) throws CryptoException;

    SignerResult getVerifier(FieldElementLike syncKey);

    boolean verify(PrivateKeyParams signingKey, byte[] sig, FieldElementLike syncKey, byte[] wrappedKey) throws CryptoException;

    SignerResult prepare(PrivateKeyParams signingKey, FieldElementLike syncKey);
}
