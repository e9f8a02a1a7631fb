package app.core;

import org.bouncycastle.crypto.InvalidCipherTextException;

import java.security.MessageDigest;

/**
 * This cipher MACs the plaintext and appends the tag after the ciphertext. Four block calls at
 * 8-byte steps cover exactly bytes 0 to 31.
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
        // The last macLen bytes are the tag. The message must fit the block at offset 24, so inLen
        // needs at least macLen + 32. For example, with a 16-byte tag, an inLen of 48 gives a
        // bbLen of 32.
        int bbLen = inLen - macLen;
        byte[] message = new byte[bbLen];
        blockCipher.processBlock(in, inOff, message, 0);
        blockCipher.processBlock(in, inOff + 8, message, 8);
        blockCipher.processBlock(in, inOff + 16, message, 16);
        blockCipher.processBlock(in, inOff + 24, message, 24);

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

        blockCipher.processBlock(b, inOff, npb, 0);
        blockCipher.processBlock(b, inOff + 8, npb, 8);
        blockCipher.processBlock(b, inOff + 16, npb, 16);
        blockCipher.processBlock(b, inOff + 24, npb, 24);

        mac.doFinal(npb, inLen);

        return npb;

    }
}
