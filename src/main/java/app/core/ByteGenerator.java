package app.core;

public class ByteGenerator {

    /**
     * Each call builds a new entropy source over this generator.
     */
    public byte[] generateBytes(int size, boolean strong) {
        return new TimingEntropySource(this).generate(size, strong);
    }

}
