/*
 * Registers seven configuration entries with a ConfigRegistry; keys and values come from
 * StringPool, and most values are the fully qualified name of ImplementationHolder followed by a
 * suffix.
 */
package app.core;

public class ProviderRegistrar
    extends ConfigProvider
{
    private final static String className = ImplementationHolder.class.getName();

    @Override
    public void configure(ConfigRegistry registry)
    {
        registry.putString(StringPool.get(17586), className + StringPool.get(17585));
        registry.putString(StringPool.get(17588), className + StringPool.get(17587));
        registry.putTyped(StringPool.get(17590), EntryTypes.DEFAULT, className + StringPool.get(17589));
        registry.putString(StringPool.get(17592), className + StringPool.get(17591));
        // This entry and the last one share one value, stored as given without the class name
        // prefix, and both use type EntryTypes.DEFAULT.
        registry.putTyped(StringPool.get(17593), EntryTypes.DEFAULT, StringPool.get(17594));
        registry.putString(StringPool.get(17596), className + StringPool.get(17595));
        registry.putTyped(StringPool.get(17597), EntryTypes.DEFAULT, StringPool.get(17594));
    }
}
