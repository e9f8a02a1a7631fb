/*
 * Nine String constants, all null; because null is not a compile-time constant, callers read these
 * fields at run time.
 */
package app.core;

public class StringKeys {
    public static final String key1 = null;
    public static final String key2 = null;
    public static final String key3 = null;
    public static final String key4 = null;
    public static final String key5 = null;
    public static final String key6 = null;
    public static final String key7 = null;
    public static final String key8 = null;
    public static final String key9 = null;

    static {
        StringTable.initClass(StringKeys.class, 128);
    }
}
