/*
 * Builds a PrimitiveAdapter around a SizedPrimitive configured with the value 256.
 */
package app.core;

public class Provider256 extends PrimitiveAdapter {
    public Provider256() {
        super(new SizedPrimitive(256));
    }
}
