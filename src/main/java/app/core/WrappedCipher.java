/*
 * BaseCipher configured with the constant 1 and a ByteSink2 digest supplied by the caller.
 */
package app.core;

public class WrappedCipher extends BaseCipher {
    public WrappedCipher(ByteSink2 digest) {
        super(1, digest);
    }
}
