/*
 * Key generator producing 256-bit keys through Bouncy Castle's generic CipherKeyGenerator.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class DigestCipher extends BaseKeyGenerator
{
	public DigestCipher()
	{
		super(EncryptedStrings.get(15504), 256, new CipherKeyGenerator());
	}

}
