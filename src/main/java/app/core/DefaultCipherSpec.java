/*
 * Key generator that gives BaseKeyGenerator a looked-up algorithm name, a default size of 256 and
 * a new CipherKeyGenerator.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class DefaultCipherSpec
    extends BaseKeyGenerator
{
    public DefaultCipherSpec()
    {
        super(StringTable.lookup(15689), 256, new CipherKeyGenerator());
    }
}
