package app.core;

/**
 * The receiver marker that {@link PropertyReference} passes for an unbound reference: the served
 * {@code kotlin.jvm.internal.CallableReference.NO_RECEIVER}.
 */
public final class Receivers {

    /** No bound receiver (Kotlin's {@code CallableReference.NO_RECEIVER}). */
    public static final Object NONE = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    private Receivers() {
    }
}
