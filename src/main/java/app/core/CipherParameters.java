/*
 * Holds a key, an optional IV, an optional nonce and a key size for a BouncyCastle derivation
 * call. The constructor copies each array, turns a null IV or nonce into an empty array, and
 * accepts only keyBits of 8, 16, 24 or 32.
 */
package app.core;

import org.bouncycastle.crypto.DerivationParameters;

import org.bouncycastle.util.Arrays;

public final class CipherParameters implements DerivationParameters {
    private byte[] iv;
    private byte[] key;
    private int keyBits;
    private byte[] nonce;

    /**
     * Delegates with a null IV, so getIv returns an empty array for objects built this way.
     */
    public CipherParameters(byte[] key, byte[] nonce, int keyBits) {
        this(key, null, nonce, keyBits);
    }

    public byte[] getIv() {
        return Arrays.clone(this.iv);
    }

    public int getKeyBits() {
        return this.keyBits;
    }

    public byte[] getNonce() {
        return Arrays.clone(this.nonce);
    }

    public byte[] getNonceCopy() {
        return Arrays.clone(this.nonce);
    }

    public byte[] getKey() {
        return this.key;
    }

    public CipherParameters(byte[] key, byte[] iv, byte[] nonce, int keyBits) {
        if (key != null) {
            this.key = Arrays.clone(key);
            if (iv == null) {
                this.iv = new byte[0];
            } else {
                this.iv = Arrays.clone(iv);
            }
            if (nonce == null) {
                this.nonce = new byte[0];
            } else {
                this.nonce = Arrays.clone(nonce);
            }
            // Any other keyBits, such as 128, throws here; a null key throws before keyBits is
            // checked.
            if (keyBits == 8 || keyBits == 16 || keyBits == 24 || keyBits == 32) {
                this.keyBits = keyBits;
                return;
            }
            throw new IllegalArgumentException(StringTable.lookup(7074));
        }
        throw new IllegalArgumentException(StringTable.lookup(7075));
    }
}
