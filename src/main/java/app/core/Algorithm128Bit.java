/*
 * Key generator that hands BaseKeyGenerator a looked-up algorithm name, a default key size of 128
 * bits and a fresh CipherKeyGenerator.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class Algorithm128Bit
	extends BaseKeyGenerator
{
	public Algorithm128Bit()
	{
		super(
			StringTable.lookup(14873),
			128,
			new CipherKeyGenerator());
	}
}
