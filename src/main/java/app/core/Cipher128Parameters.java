/*
 * Key generator set up for 128-bit keys, built on a generic CipherKeyGenerator and named by a
 * StringTable entry.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class Cipher128Parameters
    extends BaseKeyGenerator
{
    public Cipher128Parameters()
    {
        super(StringTable.get(10392), 128, new CipherKeyGenerator());
    }
}
