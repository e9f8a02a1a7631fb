/*
 * Adds to BaseConfig a DomainParams held as given and returned by getConfig.
 */
package app.core;

public class ConfiguredBase extends BaseConfig {
    DomainParams config;

    protected ConfiguredBase(boolean encrypted, DomainParams config) {
        super(encrypted);
        this.config = config;
    }

    public DomainParams getConfig() {
        return config;
    }
}
