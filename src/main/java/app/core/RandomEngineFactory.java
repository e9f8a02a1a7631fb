/*
 * Makes engines that share one SecureRandom and prediction-resistance flag. Each engine is tied to
 * this factory and to the payload length asked for.
 */
package app.core;

import java.security.SecureRandom;

public class RandomEngineFactory
        implements EngineFactory {
    final SecureRandom random;
    final boolean predictionResistant;

    public RandomEngineFactory(SecureRandom random, boolean predictionResistant) {
        this.random = random;
        this.predictionResistant = predictionResistant;
    }

    @Override
    public Engine createEngine(int payloadLen) {
        return new RandomEngine(this, payloadLen);
    }
}
