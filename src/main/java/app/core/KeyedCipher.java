package app.core;

public class KeyedCipher extends AlgorithmBase {
   /**
    * Each instance gets its own RandomSource, and its name comes from the string table.
    */
   public KeyedCipher() {
      super(StringTable.get(16982), 256, new RandomSource());
   }
}
