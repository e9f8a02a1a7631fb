/*
 * Sets up a Bouncy Castle key generator with a StringTable name, a default size of 224 and a
 * CipherKeyGenerator.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class Sha224Digest
    extends BaseKeyGenerator
{
    public Sha224Digest()
    {
        super(StringTable.get(2306), 224, new CipherKeyGenerator());
    }
}
