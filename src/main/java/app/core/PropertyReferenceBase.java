package app.core;

/**
 * The base that {@link PropertyReference} names: Kotlin's reference to a property of one receiver
 * (the served {@code kotlin.jvm.internal.PropertyReference1}), whose read the copy calls
 * {@code getValue}; the served {@code get} and {@code invoke} read through it.
 */
public abstract class PropertyReferenceBase extends kotlin.jvm.internal.PropertyReference1 {

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    /** The property's value on the given receiver. */
    public abstract Object getValue(Object receiver);

    @Override
    public Object get(Object receiver) {
        return getValue(receiver);
    }
}
