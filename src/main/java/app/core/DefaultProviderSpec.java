package app.core;

public class DefaultProviderSpec
    extends BaseMac
{
    public DefaultProviderSpec()
    {
        // Each instance builds a new HMac over a new DigestImpl.
        super(new HMac(new DigestImpl()));
    }
}
