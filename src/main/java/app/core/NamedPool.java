/*
 * Extends BasePool with a name; each constructor passes its thread settings to a BasePool
 * constructor and keeps either the given name or a StringPool default.
 */
package app.core;

public class NamedPool extends BasePool {

  private final String name;

  public NamedPool() {
    // The no-argument and name-only constructors both use 11 and 50 as numThreads and maxThreads.
    this(11, 50, StringPool.get(15898));
  }

  public NamedPool(int numThreads) {
    this(numThreads, StringPool.get(15899));
  }

  public NamedPool(int numThreads, int maxThreads) {
    this(numThreads, maxThreads, StringPool.get(15900));
  }

  public NamedPool(int numThreads, int maxThreads, int keepAliveSeconds) {
    this(numThreads, maxThreads, keepAliveSeconds, StringPool.get(15901));
  }

  public NamedPool(int numThreads, String name) {
    // The one-argument super form leaves all other settings to BasePool.
    super(numThreads);
    this.name = name;
  }

  public NamedPool(int numThreads, int maxThreads, String name) {
    super(numThreads, maxThreads);
    this.name = name;
  }

  public NamedPool(int numThreads, int maxThreads, int keepAliveSeconds, String name) {
    super(numThreads, maxThreads, keepAliveSeconds);
    this.name = name;
  }

  public NamedPool(String name) {
    this(11, 50, name);
  }

  public String getName() {
    return name;
  }
}
