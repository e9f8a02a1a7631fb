/*
 * Holds a private key made of two short matrices, two short vectors, an int permutation and a
 * LayerSpec array, and exposes it through the JCA PrivateKey interface. Both the spec and the
 * data-source constructors read the six parts and hand them to the field constructor. getEncoded
 * wraps the parts in a PrivateKeyStruct inside a PrivateKeyInfo with a fixed algorithm identifier.
 * equals and hashCode cover all six parts, with layers handled element by element. The algorithm
 * name and format come from StringTable entries registered in the static block.
 */
package app.core;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public class ComposedPrivateKey implements PrivateKey {

    private static final long serialVersionUID = 0;
    private short[][] coefficientsA;
    private short[] vectorB;
    private short[][] coefficientsC;
    private short[] vectorD;
    private int[] permutation;
    private LayerSpec[] layers;

    static {
        StringTable.register(ComposedPrivateKey.class,1320);
    }

    public ComposedPrivateKey(ComposedKeySpec privateKey) {
        this(privateKey.getCoefficientsA(), privateKey.getVectorB(), privateKey.getCoefficientsC(), privateKey
                .getVectorD(), privateKey.getPermutation(), privateKey.getLayers());
    }

    public ComposedPrivateKey(KeyDataSource privateKeyParameters) {
        this(privateKeyParameters.getCoefficientsA(), privateKeyParameters.getVectorB(),
                privateKeyParameters.getCoefficientsC(), privateKeyParameters.getVectorD(),
                privateKeyParameters.getPermutation(), privateKeyParameters.getLayers());
    }

    /**
     * Stores the caller's arrays by reference without copying, so the caller must not change them
     * afterwards or the key, its encoding and its hash change with them.
     */
    public ComposedPrivateKey(short[][] coeffA, short[] b, short[][] coeffC, short[] d,
                              int[] p, LayerSpec[] l
    ) {
        coefficientsA = coeffA;
        vectorB = b;
        coefficientsC = coeffC;
        vectorD = d;
        permutation = p;
        layers = l;
    }

    @Override
    public boolean equals(Object other) {

        if ((other == null) || !(other instanceof ComposedPrivateKey)) {
            return false;
        }

        ComposedPrivateKey otherKey = (ComposedPrivateKey) other;

        boolean cond = ArrayComparisons.matrixEquals(coefficientsA,
                otherKey.getCoefficientsA())
                && ArrayComparisons.matrixEquals(coefficientsC,
                otherKey.getCoefficientsC())
                && ArrayComparisons.vectorEquals(vectorB, otherKey.getVectorB())
                && ArrayComparisons.vectorEquals(vectorD, otherKey.getVectorD())
                && Arrays.equals(permutation, otherKey.getPermutation());

        // Lengths are checked first so that indexing the other key's layers in the loop below
        // cannot run past its end.
        if (layers.length != otherKey.getLayers().length) {
            return false;
        }

        // Layers are compared position by position using each LayerSpec's own equals; the loop
        // visits every layer even after a mismatch, and its direction does not change the result.
        for (int i = layers.length - 1; i >= 0; i--) {
            cond &= layers[i].equals(otherKey.getLayers()[i]);
        }

        return cond;
    }

    @Override
    public final String getAlgorithm() {
        return StringTable.get(1779);
    }

    @Override
    public byte[] getEncoded() {
        // Stays null and is returned as null when encoding throws IOException, because the catch
        // below swallows it; callers must handle a null encoding.
        byte[] encoding = null;

        PrivateKeyStruct pKWrap = new PrivateKeyStruct(coefficientsA, vectorB,
                coefficientsC, vectorD, permutation, layers);
        try {
            AlgorithmInfo algoId = new AlgorithmInfo(
                    PkcsAlgorithm.KEY_ALGORITHM, AlgorithmParams.DEFAULT);
            PrivateKeyInfo pKInfo = new PrivateKeyInfo(algoId, pKWrap);
            encoding = pKInfo.encode();
        } catch (IOException e) {
            // no-op
        }

        return encoding;
    }

    @Override
    public String getFormat() {
        return StringTable.get(1780);
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the layer count, then folds in each part with multiplier 37, so the
        // order of the parts matters; the layers are folded from last to first.
        int hash = layers.length;
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(coefficientsA);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(vectorB);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(coefficientsC);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(vectorD);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(permutation);

        for (int i = layers.length - 1; i >= 0; i--) {
            hash = hash * 37 + layers[i].hashCode();
        }

        return hash;
    }

    /**
     * Returns the internal array itself, so changes made through it alter this key; the other
     * getters behave the same way.
     */
    public LayerSpec[] getLayers() {
        return layers;
    }

    public short[] getVectorD() {
        return vectorD;
    }

    public int[] getPermutation() {
        return permutation;
    }

    public short[] getVectorB() {
        return vectorB;
    }

    public short[][] getCoefficientsC() {
        return coefficientsC;
    }

    public short[][] getCoefficientsA() {
        return coefficientsA;
    }
}
