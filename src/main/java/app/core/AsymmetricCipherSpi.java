/*
 * Buffers every byte handed to update and runs the whole message through the asymmetric engine in
 * one step when doFinal is called. initEncrypt and initDecrypt turn the key into engine
 * parameters, reset the sink and set the engine's direction. doFinal then chooses encrypt or
 * decrypt from the inherited opmode. update only collects bytes, so no output appears before
 * doFinal.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class AsymmetricCipherSpi extends AbstractCipherSpi  implements Images, ParamSpi {
    private ByteSink2 sink;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    
    private AsymmetricEngine cipher;

    protected AsymmetricCipherSpi(ByteSink2 sink, AsymmetricEngine cipher) {
        this.sink = sink;
        this.cipher = cipher;
        this.buffer = new ByteArrayOutputStream();
    }

    @Override
    public int getBlockSize(int length) {
        return 0;
    }

    @Override
    public String getAlgorithm() {
        // The algorithm name is read from StringTable at each call rather than held in a field.
        return StringTable.lookup(22079);
    }

    @Override
    public void initEncrypt(Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Encryption needs a PublicKey; any other Key type fails on this cast with
        // ClassCastException. The caller's SecureRandom travels to the engine wrapped with the key
        // parameters.
        AsymmetricKeyParameter keyParams = KeyUtil.publicKeyToParams((PublicKey)key);
        ParametersWrapper keyParam = new ParametersWrapper(keyParams, random);
        sink.reset();
        cipher.init(true, keyParam);
    }

    @Override
    public void initDecrypt(Key key, AlgorithmParameterSpec params) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Decryption takes a PrivateKey and passes no random source to the engine.
        AsymmetricKeyParameter params2= KeyUtil.privateKeyToParams((PrivateKey)key);
        sink.reset();
        cipher.init(false, params2);
    }

    @Override
    public int getOutputSize(int inputLen) {
        return 0;
    }

    @Override
    public byte[] update(byte[] input, int inputOffset, int inputLen) {
        buffer.write(input, inputOffset, inputLen);
        // Returns an empty array rather than null, because all output is held back until doFinal.
        return new byte[0];
    }

    @Override
    public byte[] doFinal(byte[] input, int inputOffset, int inputLen) throws BadPaddingException {
        update(input, inputOffset, inputLen);
        byte[] data1 = buffer.toByteArray();
        // The buffer is cleared once it has been copied, so the next doFinal starts from an empty
        // buffer.
        buffer.reset();
        if(this.opmode == Cipher.ENCRYPT_MODE) {
            return cipher.encrypt(data1);
        } else if(this.opmode == Cipher.DECRYPT_MODE) {
            try {
                return cipher.decrypt(data1);
            } catch (InvalidCipherTextException e) {
                // An engine failure on bad ciphertext reaches JCE callers as the standard
                // BadPaddingException, with the same message.
                throw new BadPaddingException(e.getMessage());
            }
        }
        // Reached only when opmode is neither encrypt nor decrypt.
        return null;
    }

    @Override
    public int getKeySize(Key key) throws InvalidKeyException {
        AsymmetricKeyParameter params;
        // Public keys and private keys go through different converters, and both results are then
        // measured by the engine.
        if(key instanceof PublicKey) {
            params = KeyUtil.publicKeyToParams((PublicKey)key);
        } else {
            params = KeyUtil.privateKeyToParams((PrivateKey)key);
        }
        
        return cipher.getKeySize((CipherKeyParameter) params);
    }
}
