/*
 * Writes twelve entries into the Registry passed to configure(); keys and values come from
 * StringPool, and eight of the values are built by appending a suffix to the name of
 * ProviderClasses.
 */
package app.core;

/**
 * A {@link ConfigProvider} that registers this provider's entries.
 */
public class ProviderRegistrar extends ConfigProvider {

  /** Fully-qualified class name used as prefix for the registered values. */
  private static final String className = ProviderClasses.class.getName();

  @Override
  public void configure(Registry r) {
    r.put(StringPool.get(17693), className + StringPool.get(17692));
    r.put(StringPool.get(17694), StringPool.get(17695));
    r.put(StringPool.get(17697), className + StringPool.get(17696));
    r.put(StringPool.get(17699), className + StringPool.get(17698));
    r.put(StringPool.get(17700), StringPool.get(17695));
    r.put(StringPool.get(17702), className + StringPool.get(17701));
    // This entry and the next share one value under two different keys, as do the second and fifth
    // entries.
    r.put(StringPool.get(17704), className + StringPool.get(17703));
    r.put(StringPool.get(17705), className + StringPool.get(17703));
    r.put(StringPool.get(17707), className + StringPool.get(17706));
    r.put(StringPool.get(17708), StringPool.get(17709));
    r.put(StringPool.get(17711), className + StringPool.get(17710));
    r.put(StringPool.get(17712), StringPool.get(17713));
  }
}
