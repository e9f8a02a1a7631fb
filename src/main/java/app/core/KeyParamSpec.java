/*
 * Immutable AlgorithmParameterSpec that carries a block size, an IV length and an algorithm name.
 * It also declares four String constants as null, and its static initializer calls
 * StringTable.initConstants with this class and 86.
 */
package app.core;

import java.security.spec.AlgorithmParameterSpec;

public class KeyParamSpec implements AlgorithmParameterSpec {
    public static final String ALGORITHM_A = null;
    public static final String ALGORITHM_B = null;
    public static final String ALGORITHM_C = null;
    public static final String ALGORITHM_D = null;

    private final int blockSize;
    private final int ivLength;
    private final String algorithmName;

    static {
        StringTable.initConstants(KeyParamSpec.class, 86);
    }

    /**
     * Values are stored as given, without range or null checks.
     */
    public KeyParamSpec(int blockSize, int ivLength, String algorithmName) {
        this.blockSize = blockSize;
        this.ivLength = ivLength;
        this.algorithmName = algorithmName;
    }

    public int getIvLength() {
        return ivLength;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }
}
