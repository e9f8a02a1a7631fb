/*
 * Builds a CipherSetup from PaddingScheme and ModeOfOperation layers over an AesKeyExpander,
 * passing 128 to both.
 */
package app.core;

public class CipherSetup128 extends CipherSetup {
   public CipherSetup128() {
      super(new ModeOfOperation(new PaddingScheme(new AesKeyExpander(), 128)), 128);
   }
}
