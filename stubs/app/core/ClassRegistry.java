/*
 * Stand-in for app.core.ClassRegistry, the per-class hook of the hidden-string table
 * (register(Class, id) in constant holders). The real table is not in the first commit: nothing is
 * decoded here. Here a (Class, id) call fills that class's null, non-final static String fields
 * with tokens. See HiddenStrings for the token form and the "hidden.strings" setting.
 */
package app.core;

public final class ClassRegistry {

    private ClassRegistry() {
    }

    /** ClassRegistry.register(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void register(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }
}
