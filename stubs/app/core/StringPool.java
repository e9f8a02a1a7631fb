/*
 * Stand-in for app.core.StringPool (also imported as core.StringPool), a hidden-string table. The
 * real table is not in the first commit: nothing is decoded here. Here a lookup by int id returns
 * an opaque token made from the id and a (Class, id) call fills that class's null, non-final
 * static String fields with tokens. See HiddenStrings for the token form and the "hidden.strings"
 * setting.
 */
package app.core;

public final class StringPool {

    private StringPool() {
    }

    /** Token for StringPool.get(id). */
    public static String get(int id) {
        return HiddenStrings.token(id);
    }

    /** Token for StringPool.lookup(id). */
    public static String lookup(int id) {
        return HiddenStrings.token(id);
    }

    /** StringPool.init(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void init(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringPool.initClass(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void initClass(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringPool.load(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void load(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringPool.register(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void register(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringPool.registerClass(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void registerClass(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }
}
