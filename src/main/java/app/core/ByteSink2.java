/*
 * Declares a byte sink that writes bytes or slices, flushes, reports its size and renders as text.
 */
package app.core;

public interface ByteSink2 {
    void writeBytes(byte[] bytes, int offset, int length);

    void flush();

    int size();

    void writeByte(byte b);

    int transferBytes(byte[] data, int timeOut);

    String asText();
}
