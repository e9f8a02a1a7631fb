package app.core;

public class BlowfishWrapper
        extends CipherWrapperBase
{
  public BlowfishWrapper()
  {
    // Each wrapper gets its own new BlowfishEngine.
    super(new BlowfishEngine());
  }
}
