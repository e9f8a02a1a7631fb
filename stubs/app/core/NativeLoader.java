/*
 * Stand-in for app.core.NativeLoader, the loader of the app's native protection library, which
 * cannot be had. Every entry point loads nothing and returns at once.
 */
package app.core;

public final class NativeLoader {

    private NativeLoader() {
    }

    /** NativeLoader.init(): loads nothing. */
    public static void init() {
    }

    /** NativeLoader.initialize(): loads nothing. */
    public static void initialize() {
    }

    /** NativeLoader.load(): loads nothing. */
    public static void load() {
    }

    /** NativeLoader.gtkdn(): loads nothing. */
    public static void gtkdn() {
    }
}
