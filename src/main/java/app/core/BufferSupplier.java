/*
 * Factory that returns a new array-backed buffer with an initial capacity of 16 on each call.
 */
package app.core;

public final class BufferSupplier implements Factory<Object> {
    BufferSupplier() {
    }

    @Override
    public Buffer<Object> createBuffer() {
        return new ArrayBuffer<Object>(16);
    }
}
