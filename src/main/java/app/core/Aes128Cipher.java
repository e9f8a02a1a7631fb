package app.core;

public class Aes128Cipher extends BaseAesCipher {
    /**
     * The key size is fixed at 128 bits, with a new DigestAlgorithm for each instance.
     */
    public Aes128Cipher() {
        super(StringTable.get(14310), 128, new DigestAlgorithm());
    }
}
