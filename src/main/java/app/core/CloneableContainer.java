/*
 * A ContainerBase whose clone gets its own ContainerStore instead of sharing the original's.
 */
package app.core;

public class CloneableContainer
    extends ContainerBase
    implements Cloneable
{

    public CloneableContainer() { super(new ContainerStore()); }

    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        CloneableContainer b = (CloneableContainer)super.clone();

        // Without this, the shallow clone from super.clone would point at the same store instance
        // as the original.
        b.store = new ContainerStore((ContainerStore)store);

        return b;
    }
}
