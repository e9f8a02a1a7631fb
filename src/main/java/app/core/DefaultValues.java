/*
 * Exposes a single int constant fixed at zero; the class cannot be instantiated.
 */
package app.core;

public final class DefaultValues {
    public static final int defaultValue;
    static {
        // Assigned in the static block rather than at the declaration, so it is not a compile-time
        // constant and callers read it when the class is initialized.
        defaultValue = 0;
        StringPool.load(DefaultValues.class, 875);
    }
    private DefaultValues() {
    }

}
