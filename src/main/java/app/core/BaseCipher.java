package app.core;

/**
 * A cipher base over a digest ({@link ByteSink2}) and a mode number, which its subclasses fix
 * ({@code SimpleCipher} passes 0, {@code WrappedCipher} 1).
 */
public class BaseCipher {
    private final int mode;
    private final ByteSink2 digest;

    public BaseCipher(int mode, ByteSink2 digest) {
        if (digest == null) {
            throw new NullPointerException("digest");
        }
        this.mode = mode;
        this.digest = digest;
    }

    public int getMode() {
        return mode;
    }

    public ByteSink2 getDigest() {
        return digest;
    }
}
