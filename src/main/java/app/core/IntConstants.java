/*
 * Holds forty-seven public int constants, option01 through option47, each equal to 0, and
 * registers the class with EncryptedStrings when the class is first initialized. These are
 * compile-time constants, so the value 0 is inlined into every class that reads them. A changed
 * value therefore only reaches callers that are recompiled.
 */
package app.core;

public final class IntConstants {

    public static final int option01 = 0;
    public static final int option02 = 0;
    public static final int option03 = 0;
    public static final int option04 = 0;
    public static final int option05 = 0;
    public static final int option06 = 0;
    public static final int option07 = 0;
    public static final int option08 = 0;
    public static final int option09 = 0;
    public static final int option10 = 0;
    public static final int option11 = 0;
    public static final int option12 = 0;
    public static final int option13 = 0;
    public static final int option14 = 0;
    public static final int option15 = 0;
    public static final int option16 = 0;
    public static final int option17 = 0;
    public static final int option18 = 0;
    public static final int option19 = 0;
    public static final int option20 = 0;
    public static final int option21 = 0;
    public static final int option22 = 0;
    public static final int option23 = 0;
    public static final int option24 = 0;
    public static final int option25 = 0;
    public static final int option26 = 0;
    public static final int option27 = 0;
    public static final int option28 = 0;
    public static final int option29 = 0;
    public static final int option30 = 0;
    public static final int option31 = 0;
    public static final int option32 = 0;
    public static final int option33 = 0;
    public static final int option34 = 0;
    public static final int option35 = 0;
    public static final int option36 = 0;
    public static final int option37 = 0;
    public static final int option38 = 0;
    public static final int option39 = 0;
    public static final int option40 = 0;
    public static final int option41 = 0;
    public static final int option42 = 0;
    public static final int option43 = 0;
    public static final int option44 = 0;
    public static final int option45 = 0;
    public static final int option46 = 0;
    public static final int option47 = 0;

    static {
        // Runs once when the class is initialized. Reading one of the constant fields elsewhere
        // does not trigger this by itself, because those reads are inlined.
        EncryptedStrings.register(IntConstants.class, 187);

    }

    /**
     * The private constructor stops instantiation, so the class serves only through its static
     * members.
     */
    private IntConstants() {
    }
}
