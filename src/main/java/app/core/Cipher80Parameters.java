/*
 * Key generator set up for 80-bit keys, built on a generic CipherKeyGenerator and named by its own
 * StringTable entry.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class Cipher80Parameters
    extends BaseKeyGenerator
{
    public Cipher80Parameters()
    {
        super(StringTable.get(5723), 80, new CipherKeyGenerator());
    }
}
