package app.core;

/**
 * Collects the values a {@link TreeParameters} reads once when it is built; the height is fixed by
 * each kind of builder.
 */
public abstract class BaseBuilder<T extends BaseBuilder<T>> {
    int layer;
    long treeIndex;
    final int height;
    int index;

    protected BaseBuilder(int height) {
        this.height = height;
    }

    protected abstract T self();

    public abstract TreeParameters build();
}
