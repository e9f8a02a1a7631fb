/*
 * A Bouncy Castle key generator built on a generic CipherKeyGenerator, giving 256-bit keys unless
 * another size is passed.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class DefaultAlgorithm extends BaseKeyGenerator {
    public DefaultAlgorithm() {
        this(256);
    }
    public DefaultAlgorithm(final int keySize) {
        super(StringTable.get(13260), keySize, new CipherKeyGenerator());
    }
}
