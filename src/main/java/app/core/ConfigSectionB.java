/*
 * Puts four fixed key/value pairs into the given Config, all taken from StringTable by number.
 */
package app.core;

public class ConfigSectionB extends ConfigBase {

    @Override
    public void configure(Config config) {
        config.put(StringTable.get(24255), StringTable.get(24256));
        config.put(StringTable.get(24257), StringTable.get(24258));

        config.put(StringTable.get(24259), StringTable.get(24260));
        config.put(StringTable.get(24261), StringTable.get(24262));
    }
}
