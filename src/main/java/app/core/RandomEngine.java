package app.core;

/**
 * The entropy source of a RandomEngineFactory: each getEntropy call draws payloadLen bits from the
 * factory's SecureRandom, as seed material where the random is a plain SecureRandom.
 */
class RandomEngine implements Engine {
    private final RandomEngineFactory factory;
    private final int payloadLen;

    RandomEngine(RandomEngineFactory factory, int payloadLen) {
        this.factory = factory;
        this.payloadLen = payloadLen;
    }

    @Override
    public boolean isPredictionResistant() {
        return factory.predictionResistant;
    }

    @Override
    public byte[] getEntropy() {
        int length = (payloadLen + 7) / 8;
        // A DRBG-backed random only expands its own seed, so its output is taken as it is; any
        // other SecureRandom is asked for fresh seed bytes.
        if (factory.random instanceof org.bouncycastle.crypto.prng.SP800SecureRandom
                || factory.random instanceof org.bouncycastle.crypto.prng.X931SecureRandom) {
            byte[] bytes = new byte[length];
            factory.random.nextBytes(bytes);
            return bytes;
        }
        return factory.random.generateSeed(length);
    }

    @Override
    public int entropySize() {
        return payloadLen;
    }
}
