/*
 * Declares a class with no members that cannot be instantiated from outside.
 */
package app.core;

public final class UtilityHolder6 {
    private UtilityHolder6() {}

}
