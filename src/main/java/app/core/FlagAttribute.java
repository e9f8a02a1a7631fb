/*
 * Stores one boolean under attribute key 16897 of a FLAG-category ErrorInfo and reads it back.
 */
package app.core;

public class FlagAttribute extends ErrorInfo {
    private FlagAttribute(boolean value) {
        super(ErrorCategory.FLAG);
        attributes.put(16897, value);
    }

    public boolean isEnabled() {
        return getBoolean(16897);
    }
}
