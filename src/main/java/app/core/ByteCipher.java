/*
 * Declares a byte-array encrypt and decrypt contract on top of Cipher2.
 */
package app.core;

import org.jose4j.lang.JoseException;

public interface ByteCipher extends Cipher2 {

    byte[] encrypt(byte[] input);

    byte[] decrypt(byte[] input) throws JoseException;
}
