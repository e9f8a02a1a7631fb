/*
 * Three int constants, all zero, which callers compile in directly; loading the class registers it
 * with StringTable.
 */
package app.core;

public final class Flags {
    private Flags() {
    }

    static {
        StringTable.initClass(Flags.class, 160);
    }

    public static final int flagPending = 0;
    public static final int flagActive = 0;
    public static final int flagDone = 0;
}
