package app.core;

/**
 * Raises a field element, set once by {@link #add}, to a power and writes the result out.
 */
public interface PowerTable {
    void add(byte[] baseVal);

    void multiplyBase(long k, byte[] rv);
}
