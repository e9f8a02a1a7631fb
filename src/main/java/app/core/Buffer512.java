/*
 * A BufferBase whose size is fixed at 512 by its constructor.
 */
package app.core;

public class Buffer512 extends BufferBase {
    public Buffer512() {
        super(512);
    }
}
