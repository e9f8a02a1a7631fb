/*
 * MAC class that gives BaseMac an HMac built over a DigestImpl.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseMac;

public class DefaultProviderSpec
    extends BaseMac
{
    public DefaultProviderSpec()
    {
        super(new HMac(new DigestImpl()));
    }
}
