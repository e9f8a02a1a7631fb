/*
 * Creates a ChronologyProvider with a new DefaultProviderConfig and adds nothing else.
 */
package app.core;

public class MinguoChronologyProvider extends ChronologyProvider
{
	public MinguoChronologyProvider()
	{
		super(new DefaultProviderConfig());
	}
}
