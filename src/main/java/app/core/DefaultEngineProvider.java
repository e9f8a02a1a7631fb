/*
 * Sets up the default provider with a DigestEngine and a ProviderWrapper around a
 * SecureRandomSource2 random source.
 */
package app.core;

public class DefaultEngineProvider extends AbstractSetup {

    public DefaultEngineProvider() {
        super(ProviderIds.DEFAULT, new DigestEngine(), new ProviderWrapper(new SecureRandomSource2()));
    }
}
