/*
 * Passes 0 and the given sink to BaseCipher.
 */
package app.core;

public class SimpleCipher extends BaseCipher {

    public SimpleCipher(ByteSink2 sink) {
        super(0, sink);
    }
}
