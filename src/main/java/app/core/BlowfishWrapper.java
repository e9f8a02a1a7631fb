/*
 * Builds a BaseBlockCipher over a new BlowfishEngine, with no further configuration.
 */
package app.core;

import org.bouncycastle.crypto.engines.BlowfishEngine;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseBlockCipher;

public class BlowfishWrapper
        extends BaseBlockCipher
{
  public BlowfishWrapper()
  {
    super(new BlowfishEngine());
  }
}
