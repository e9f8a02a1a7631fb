/*
 * Sets up a BouncyCastle key generator with a looked-up algorithm name and a 256-bit default key
 * size.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class Sha256Provider extends BaseKeyGenerator {

    public Sha256Provider() {
        super(StringTable.lookup(12407), 256, new CipherKeyGenerator());
    }
}
