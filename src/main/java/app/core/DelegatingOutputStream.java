/*
 * Adapts a SignerResult to OutputStream. Each byte written, either singly or as an array slice, is
 * forwarded to target.update, so code that writes to a stream can feed it.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public class DelegatingOutputStream extends OutputStream {

    protected SignerResult target;

    public DelegatingOutputStream(SignerResult target) {
        this.target = target;
    }

    public SignerResult getTarget() {
        return this.target;
    }

    @Override
    public void write(int c) throws IOException {
        target.update((byte)c);
    }

    @Override
    public void write(byte[] buf, int idx, int len) throws IOException {
        target.update(buf, idx, len);
    }
}
