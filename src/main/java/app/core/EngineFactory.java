package app.core;

/**
 * Makes entropy sources that give the requested number of bits on each call.
 */
public interface EngineFactory {

    Engine createEngine(int payloadLen);
}
