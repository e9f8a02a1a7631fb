/*
 * Stand-in for app.core.xlrpu (obfuscated name), the native protection library's start hook
 * (xlrpu.gtkdn(), called by EnumMappings). The library cannot be had: it loads nothing.
 */
package app.core;

public final class xlrpu {

    private xlrpu() {
    }

    /** xlrpu.gtkdn(): loads nothing. */
    public static void gtkdn() {
    }
}
