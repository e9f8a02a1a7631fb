package app.core;

public class BoundedBuffer
        extends BlockBufferBase {

    public BoundedBuffer() {
        // The same 256 is passed to the engine and the buffer base.
        super(new ModeOfOperation(new BlockMode(new BlockEngine(256))), 256);
    }
}
