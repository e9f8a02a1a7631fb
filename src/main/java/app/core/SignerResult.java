package app.core;

/**
 * A signer or verifier in progress: data goes in through update, and verify checks a signature
 * over everything given so far.
 */
public interface SignerResult {

    void update(byte b);

    void update(byte[] in, int off, int len);

    boolean verify(byte[] signature);
}
