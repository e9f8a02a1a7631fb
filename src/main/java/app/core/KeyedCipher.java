package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.BaseKeyGenerator;
import org.bouncycastle.crypto.CipherKeyGenerator;

public class KeyedCipher extends BaseKeyGenerator {
   /**
    * Each instance gets its own CipherKeyGenerator, and its name comes from the string table.
    */
   public KeyedCipher() {
      super(StringTable.get(16982), 256, new CipherKeyGenerator());
   }
}
