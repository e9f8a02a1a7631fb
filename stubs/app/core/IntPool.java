/*
 * Stand-in for app.core.IntPool, the hidden table of int constants (read by ErrorCodes, which maps
 * StringTable texts to IntPool values). The real table is not in the first commit: nothing is
 * decoded here. get(id) returns the id itself, a plain value made from the id, so distinct ids
 * give distinct codes.
 */
package app.core;

public final class IntPool {

    private IntPool() {
    }

    /** IntPool.get(id): the id itself. */
    public static int get(int id) {
        return id;
    }
}
