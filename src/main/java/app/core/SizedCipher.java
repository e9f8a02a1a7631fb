/*
 * jose4j AES-CBC with HMAC-SHA2 content encryption set up for 32-byte keys and tags truncated to
 * 16 bytes.
 */
package app.core;

import org.jose4j.jwe.AesCbcHmacSha2ContentEncryptionAlgorithm;
import org.jose4j.jwe.ContentEncryptionAlgorithm;

public class SizedCipher extends AesCbcHmacSha2ContentEncryptionAlgorithm implements ContentEncryptionAlgorithm
{

    public SizedCipher()
    {
        super(EncryptedStrings.get(15512), 32, EncryptedStrings.get(15513), 16);
    }

}
