/*
 * Final class with no members; it declares only its own type.
 */
package app.core;

public final class EmptyHolder3 {
}
