/*
 * Key generator that passes a StringTable name, a 128-bit default key size and a new
 * CipherKeyGenerator to BaseKeyGenerator.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class Aes128Cipher extends BaseKeyGenerator {
    public Aes128Cipher() {
        super(StringTable.get(14310), 128, new CipherKeyGenerator());
    }
}
