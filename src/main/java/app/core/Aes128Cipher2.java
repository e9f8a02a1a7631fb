/*
 * Hands CipherBase an AesEngine built with AesParams(128), adapted with 128.
 */
package app.core;

public class Aes128Cipher2
	extends CipherBase
{
	public Aes128Cipher2()
	{
		super(
				new BlockCipherAdapter(
						new AesEngine(new AesParams(128)),
						128
				)
		);
	}
}
