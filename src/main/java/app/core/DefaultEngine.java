/*
 * Wraps a fresh BaseEngine in an EngineAdapter and hands that to WrappedEngineBase.
 */
package app.core;

public class DefaultEngine extends WrappedEngineBase {
  public DefaultEngine() {
    super(new EngineAdapter(new BaseEngine()));
  }
}
