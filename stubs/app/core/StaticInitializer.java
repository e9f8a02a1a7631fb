/*
 * Stand-in for app.core.StaticInitializer, the per-class hook of the hidden-string table
 * (init/initialize(Class, id) in constant holders). The real table is not in the first commit:
 * nothing is decoded here. Here a (Class, id) call fills that class's null, non-final static
 * String fields with tokens. See HiddenStrings for the token form and the "hidden.strings"
 * setting.
 */
package app.core;

public final class StaticInitializer {

    private StaticInitializer() {
    }

    /** StaticInitializer.init(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void init(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }

    /** StaticInitializer.initialize(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void initialize(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }
}
