package app.core;

import org.bouncycastle.crypto.prng.EntropySource;

/**
 * An entropy source as the DRBGs take it (MacDrbg and the served ones).
 */
public interface Engine extends EntropySource {
}
