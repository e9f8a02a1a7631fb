package app.core;

/**
 * Each instance gets a fixed name, the value 256 and a fresh DigestAlgorithm.
 */
public class DigestCipher extends BaseAesCipher
{
	public DigestCipher()
	{
		super(EncryptedStrings.get(15504), 256, new DigestAlgorithm());
	}

}
