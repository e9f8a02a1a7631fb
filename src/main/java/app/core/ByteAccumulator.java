package app.core;

import java.io.ByteArrayOutputStream;

/**
 * A growing byte array that {@link BufferOutputStream} appends every write to.
 */
public class ByteAccumulator extends ByteArrayOutputStream {
    public void append(byte[] in, int off, int len) {
        write(in, off, len);
    }
}
