/*
 * Holds a root, a seed and a layer count as cipher parameters. Both byte arrays are cloned on
 * construction and again in each getter, so callers never share the stored copies.
 */
package app.core;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.util.Arrays;

public class KeyMaterial implements CipherParameters
{
    private byte[] root;
    private byte[] seed;
    private int layers;

    public KeyMaterial(byte[] root, byte[] seed, int layers)
    {
        this.root = Arrays.clone(root);
        this.seed = Arrays.clone(seed);
        this.layers = layers;
    }

    public byte[] getSeed()
    {
        return Arrays.clone(seed);
    }

    public byte[] getRoot() {
        return Arrays.clone(root);
    }
    public int getLayers()
    {
        return layers;
    }
}
