/*
 * Keeps one set of cipher settings and builds a new SessionImpl from them for each Params passed
 * to create.
 */
package app.core;

public class SessionFactory implements SessionProvider {

    private final Worker engine;

    private final int mode;
    private final byte[] key;
    private final byte[] iv;
    private final int tagLength;

    public SessionFactory(final Worker factory,
                          final int mode,
                          final byte[] key,
                          final byte[] iv,
                          final int tagLength) {
        this.engine = factory;
        this.mode = mode;
        this.key = key;
        this.iv = iv;
        this.tagLength = tagLength;
    }

    @Override
    public Session create(final Params params) {
        // The argument order here differs from the constructor's: the tag length comes before
        // params, and iv before key.
        return new SessionImpl(engine, mode, tagLength, params, iv, key);
    }
}
