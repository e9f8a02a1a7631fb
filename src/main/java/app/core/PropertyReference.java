/*
 * A property reference whose value is read by calling its getter on the given receiver. Its
 * constructors pass the owner, name, signature, flags and receiver up to PropertyReferenceBase.
 */
package app.core;

import kotlin.SinceKotlin;

public class PropertyReference extends PropertyReferenceBase {

    public PropertyReference(
            PropertyProvider owner,
            String name,
            String signature) {
        // The reference is unbound, so it uses Receivers.NONE. Flags is 0 for a ReflectClass owner
        // and 1 otherwise, and an owner that is not a ClassProvider fails the cast.
        super(Receivers.NONE, ((ClassProvider) owner).getJavaClass(), name, signature,
              !(owner instanceof ReflectClass) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(Receivers.NONE, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object getValue(Object receiver) {
        return getGetter().call(receiver);
    }
}
