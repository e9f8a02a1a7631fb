/*
 * Holder class with no members, which cannot be instantiated because its constructor is private.
 */
package app.core;

public final class HelperUtils {

    private HelperUtils() {
    }

}
