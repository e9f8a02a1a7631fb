/*
 * Registers three entries with the given ConfigRegistry, each keyed by a StringTable string and
 * valued by ServiceEntry's class name with a StringTable suffix appended.
 */
package app.core;

public class ConfigContributor extends ConfigProvider {
    private static final String serviceClassName = ServiceEntry.class.getName();

    @Override
    public void configure(ConfigRegistry dependencies) {
        dependencies.register(StringTable.get(23168), (serviceClassName + StringTable.get(23167)));
        dependencies.register(StringTable.get(23170), (serviceClassName + StringTable.get(23169)));
        dependencies.register(StringTable.get(23172), (serviceClassName + StringTable.get(23171)));
    }
}
