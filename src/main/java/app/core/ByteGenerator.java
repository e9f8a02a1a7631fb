/*
 * Produces seed bytes from a new Bouncy Castle ThreadedSeedGenerator on each call.
 */
package app.core;

import org.bouncycastle.crypto.prng.ThreadedSeedGenerator;

public class ByteGenerator {

    public byte[] generateBytes(int size, boolean strong) {
        return new ThreadedSeedGenerator().generateSeed(size, strong);
    }

}
