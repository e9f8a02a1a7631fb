package app.core;

public class KeyMaterial implements KeyPairLike
{
    private byte[] root;
    private byte[] seed;
    private int layers;

    /**
     * Holds root, seed and layer count; no lengths or ranges are checked here.
     */
    public KeyMaterial(byte[] root, byte[] seed, int layers)
    {
        this.root = ByteArrays.clone(root);
        this.seed = ByteArrays.clone(seed);
        this.layers = layers;
    }

    public byte[] getSeed()
    {
        return ByteArrays.clone(seed);
    }

    public byte[] getRoot() {
        return ByteArrays.clone(root);
    }
    public int getLayers()
    {
        return layers;
    }
}
