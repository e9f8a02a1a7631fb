/*
 * Holds four tree-position values copied from a BaseBuilder and packs them into a 32-byte
 * big-endian array; the layer and tree index getters are visible only to subclasses.
 */
package app.core;

import org.bouncycastle.util.Pack;

public abstract class TreeParameters
{
    private final int layer;
    private final long treeIndex;
    private final int height;
    private final int index;

    protected TreeParameters(BaseBuilder<?> builder)
    {
        layer = builder.layer;
        treeIndex = builder.treeIndex;
        height = builder.height;
        index = builder.index;
    }

    protected final long getTreeIndex()
    {
        return treeIndex;
    }

    protected final int getLayer()
    {
        return layer;
    }

    public final int getIndex()
    {
        return index;
    }

    public final int getHeight()
    {
        return height;
    }

    public byte[] toByteArray()
    {
        final byte[] result = new byte[32];

        // Layout: layer in bytes 0-3, treeIndex in 4-11, height in 12-15 and index in 28-31. Bytes
        // 16-27 stay zero from array creation.
        Pack.intToBigEndian(layer, result, 0);
        Pack.longToBigEndian(treeIndex, result, 0 + 4);

        Pack.intToBigEndian(height, result, 0 + 4 + 8);
        Pack.intToBigEndian(index, result, 28);
        return result;
    }
}
