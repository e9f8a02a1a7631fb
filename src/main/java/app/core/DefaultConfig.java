/*
 * Builds a BaseConfig from two pooled strings and a ConfigBuilder left at its defaults.
 */
package app.core;

public class DefaultConfig extends BaseConfig {
    public DefaultConfig() {
        super(StringPool.get(15517), StringPool.get(15518), new ConfigBuilder().build());
    }
}
