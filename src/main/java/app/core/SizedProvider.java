package app.core;

/**
 * A provider base that holds the size (in bits) its subclass fixes.
 */
public class SizedProvider {
    private final int size;

    public SizedProvider(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size);
        }
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
