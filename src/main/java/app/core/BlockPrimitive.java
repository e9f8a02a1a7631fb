/*
 * Builds a PrimitiveAdapter around an AesEngine wrapped by EngineWrapper with the value 64.
 */
package app.core;

public class BlockPrimitive extends PrimitiveAdapter {
    public BlockPrimitive() {
        super(new EngineWrapper(new AesEngine(), 64));
    }
}
