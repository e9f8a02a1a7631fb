/*
 * BaseEncryptor built from a StringTable name, a Hasher and a WrappedCipher around a fresh default
 * digest.
 */
package app.core;

public class DefaultEncryptor extends BaseEncryptor {
    public DefaultEncryptor() {
        super(StringTable.get(3309), new Hasher(), new WrappedCipher(Defaults.newDigest()));
    }
}
