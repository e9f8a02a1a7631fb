/*
 * Declares one write operation that takes an int, a byte array and two more ints, and may throw
 * IOException.
 */
package app.core;

import java.io.IOException;

public interface ByteRangeWriter
{
    void write(int i, byte[] arr, int i2, int i3)
        throws IOException;
}
