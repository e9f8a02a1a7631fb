/*
 * Key-wrap class that passes BaseKeyWrap two flags and a ProviderWrapper around
 * SecureRandomSource2.
 */
package app.core;

public class DefaultKeyWrapSpec
    extends BaseKeyWrap
{
    public DefaultKeyWrapSpec()
    {
        super(false, true, new ProviderWrapper(new SecureRandomSource2()));
    }
}
