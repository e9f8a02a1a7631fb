package app.core;

public class DefaultPolicyProvider extends PolicyProvider {
  /**
   * Takes the settings from Defaults.create and builds a new PolicyFactory for every instance.
   */
  public DefaultPolicyProvider() {
    super(Defaults.create(), new PolicyFactory());
  }
}
