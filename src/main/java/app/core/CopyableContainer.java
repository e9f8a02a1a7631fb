/*
 * Gives a cloneable ContainerBase that starts with a fresh DataBuffer. On clone, the copy gets its
 * own DataBuffer built from the original's, so the two objects do not share one storage object.
 */
package app.core;

public class CopyableContainer extends ContainerBase implements Cloneable {

    public CopyableContainer() {
        super(new DataBuffer());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ContainerBase clone = (CopyableContainer)super.clone();
        // Object.clone copies fields shallowly, so without this line the clone would hold the same
        // DataBuffer reference as the original.
        clone.storage = new DataBuffer((DataBuffer) storage);
        return clone;
    }
}
