/*
 * Holds int constants, each named after its own hexadecimal value and equal to it. A private
 * constructor keeps the class from being instantiated.
 */
package app.core;

public final class ResourceIds7 {
    /**
     * Each field is a static final int with a constant initialiser, so Java inlines its value at
     * every use site, and callers must be recompiled if a value changes.
     */
    public static final int resourceId7f040209 = 0x7f040209;
    public static final int resourceId7f040143 = 0x7f040143;
    public static final int resourceId7f040104 = 0x7f040104;
    public static final int resourceId7f040106 = 0x7f040106;
    public static final int resourceId7f040179 = 0x7f040179;
    public static final int resourceId7f040144 = 0x7f040144;
    public static final int resourceId7f04013d = 0x7f04013d;
    public static final int resourceId7f040102 = 0x7f040102;
    public static final int resourceId7f040105 = 0x7f040105;
    public static final int resourceId7f0400ff = 0x7f0400ff;
    public static final int resourceId7f040107 = 0x7f040107;
    public static final int resourceId7f04017a = 0x7f04017a;
    public static final int resourceId7f0400b6 = 0x7f0400b6;
    public static final int resourceId7f040142 = 0x7f040142;
    public static final int resourceId7f040101 = 0x7f040101;
    public static final int resourceId7f040103 = 0x7f040103;
    public static final int resourceId7f040170 = 0x7f040170;
    public static final int resourceId7f040109 = 0x7f040109;

    /**
     * Private and empty, so the class serves only as a holder of static constants.
     */
    private ResourceIds7() {
    }
}
