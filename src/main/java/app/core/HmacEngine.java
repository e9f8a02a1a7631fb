/*
 * Gives CipherBase an HMac built over a DefaultSpecBuilder, with no other setup.
 */
package app.core;

public class HmacEngine
	extends CipherBase
{
	public HmacEngine()
	{
		super(new HMac(new DefaultSpecBuilder()));
	}
}
