/*
 * Stand-in for app.core.StringTable, the app's hidden-string table. The real table is not in the
 * first commit: nothing is decoded here. Here a lookup by int id returns an opaque token made from
 * the id and a (Class, id) call fills that class's null, non-final static String fields with
 * tokens. See HiddenStrings for the token form and the "hidden.strings" setting.
 */
package app.core;

public final class StringTable {

    private StringTable() {
    }

    /** Token for StringTable.get(id). */
    public static String get(int id) {
        return HiddenStrings.token(id);
    }

    /** Token for StringTable.lookup(id). */
    public static String lookup(int id) {
        return HiddenStrings.token(id);
    }

    /** Token for StringTable.getString(id). */
    public static String getString(int id) {
        return HiddenStrings.token(id);
    }

    /** Token for StringTable.eyijj(id). */
    public static String eyijj(int id) {
        return HiddenStrings.token(id);
    }

    /** Token for StringTable.decode(id). */
    public static String decode(int id) {
        return HiddenStrings.token(id);
    }

    /** Token for StringTable.compute(id). */
    public static String compute(int id) {
        return HiddenStrings.token(id);
    }

    /** Token for StringTable.string(id). */
    public static String string(int id) {
        return HiddenStrings.token(id);
    }

    /** Token for StringTable.decrypt(id). */
    public static String decrypt(int id) {
        return HiddenStrings.token(id);
    }

    /** StringTable.bind(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void bind(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.init(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void init(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.initClass(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void initClass(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.initConstants(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void initConstants(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.initFields(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void initFields(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.initStaticFields(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void initStaticFields(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.initStrings(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void initStrings(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.initialize(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void initialize(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.load(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void load(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.loadFields(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void loadFields(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.obpci(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void obpci(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.register(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void register(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StringTable.registerClass(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void registerClass(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }
}
