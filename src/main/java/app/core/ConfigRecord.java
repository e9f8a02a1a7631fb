/*
 * Holds six settings in the inherited values map under integer keys 1793 to 1798, with category
 * GENERAL, and each getter reads back its own key.
 */
package app.core;

public class ConfigRecord extends ErrorInfo {

  private ConfigRecord(boolean enabled, String session, String endpoint,
      String account, String token, String realm) {
    super(ErrorCategory.GENERAL);
    values.put(1793, enabled);
    values.put(1794, session);
    values.put(1796, endpoint);
    // Account is stored under 1795 and endpoint under 1796; the getters use these same keys, not
    // the order of the puts.
    values.put(1795, account);
    values.put(1797, token);
    values.put(1798, realm);
  }

  public boolean isEnabled() {
    return getBoolean(1793);
  }

  public String getSession() {
    return getString(1794);
  }

  public String getAccount() {
    return getString(1795);
  }

  public String getEndpoint() {
    return getString(1796);
  }

  public String getToken() {
    return getString(1797);
  }

  public String getRealm() {
    return getString(1798);
  }
}
