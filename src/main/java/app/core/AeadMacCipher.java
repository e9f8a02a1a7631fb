package app.core;

import org.bouncycastle.crypto.InvalidCipherTextException;

import java.security.MessageDigest;

/**
 * This cipher MACs the plaintext and appends the tag after the ciphertext. Block calls at
 * 8-byte steps cover the whole message.
 */
public class AeadMacCipher implements AeadCipher {

    private BlockCipherEngine2 blockCipher;
    private MacEngine mac;

    public AeadMacCipher() {
        this.blockCipher = new BlockCipherEngine2();
        this.mac = new MacEngine();
    }

    @Override
    public byte[] decryptAndVerify(final byte[] in, int inOff, int inLen) throws InvalidCipherTextException {
        int macLen = mac.getMacSize();
        // The last macLen bytes are the tag. The message is processed in 8-byte blocks, so bbLen
        // must be a multiple of 8. For example, with a 16-byte tag, an inLen of 48 gives a
        // bbLen of 32.
        int bbLen = inLen - macLen;
        byte[] message = new byte[bbLen];
        for (int i = 0; i < bbLen; i += 8) {
            blockCipher.processBlock(in, inOff + i, message, i);
        }

        // The MAC is recomputed over the decrypted text, to match encryptAndMac, which MACs the
        // plaintext.
        byte[] equalTo = new byte[mac.getMacSize()];
        mac.update(message, 0, bbLen);
        mac.doFinal(equalTo, 0);

        byte[] mac2 = new byte[mac.getMacSize()];
        System.arraycopy(in, inOff + bbLen, mac2, 0, mac.getMacSize());

        // MessageDigest.isEqual does not stop at the first differing byte. A mismatch throws
        // IllegalStateException, not the declared InvalidCipherTextException, and no decrypted
        // bytes are returned.
        if (!MessageDigest.isEqual(equalTo, mac2)) {
            throw new IllegalStateException(StringTable.lookup(20350));
        }
        return message;
    }

    @Override
    public void init(boolean forEncryption, CipherInitParams params) {
        // params is either KeyParams or a ParametersWrapper around it. Anything else fails with
        // ClassCastException.
        KeyParams keyParams = (KeyParams) (params instanceof ParametersWrapper
            ? ((ParametersWrapper) params).getParameters() : params);

        blockCipher.init(forEncryption, keyParams.getKey());
        // The block cipher receives the key as given, wrapper included, while the MAC needs the
        // unwrapped DerivedKeyBytes.
        DerivedKeyBytes key2 = keyParams.getKey() instanceof KeyWrapper
            ? (DerivedKeyBytes) ((KeyWrapper) keyParams.getKey()).unwrap() : (DerivedKeyBytes) keyParams.getKey();
        mac.init(new KeyDerivationParams(key2, keyParams.getSalt()));
    }

    @Override
    public String getAlgorithmName() {
        return StringTable.lookup(20349);
    }

    @Override
    public byte[] encryptAndMac(byte[] b, int inOff, int inLen) {
        // The plaintext is MACed here, because decryptAndVerify checks the tag against the
        // decrypted text.
        mac.update(b, inOff, inLen);

        // The output layout is inLen bytes of ciphertext followed by the tag. For example, with an
        // inLen of 32 and a 16-byte tag, npb is 48 bytes and the tag starts at 32.
        byte[] npb = new byte[mac.getMacSize() + inLen];

        for (int i = 0; i < inLen; i += 8) {
            blockCipher.processBlock(b, inOff + i, npb, i);
        }

        mac.doFinal(npb, inLen);

        return npb;

    }
}
