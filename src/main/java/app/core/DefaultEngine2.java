/*
 * Engine whose every instance hands a fresh EngineCore to BaseEngine.
 */
package app.core;

public class DefaultEngine2 extends BaseEngine {
    public DefaultEngine2() {
        super(new EngineCore());
    }
}
