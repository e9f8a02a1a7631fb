/*
 * Builds a CipherSetup from an AesEngine inside a BlockCipherEngine, with fixed arguments 0, 5, 64
 * and 8.
 */
package app.core;

public class CipherSetup64 extends CipherSetup {
   public CipherSetup64() {
      super(new BlockCipherEngine(new AesEngine()), 0, 5, 64, 8);
   }
}
