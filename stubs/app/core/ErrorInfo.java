/*
 * Stand-in for app.core.ErrorInfo, the base of every result that the native protection library
 * hands to the callback registered with CallbackRegistry (the library cannot be had). A result has
 * its category and a table of values under numeric keys, which the subclasses in the app
 * (FlagAttribute, ConfigRecord) fill and read; they name the one table `attributes` and `values`.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public abstract class ErrorInfo {

    private final ErrorCategory category;

    protected final Map<Integer, Object> values = new HashMap<>();

    protected final Map<Integer, Object> attributes = values;

    protected ErrorInfo(ErrorCategory category) {
        this.category = category;
    }

    public ErrorCategory category() {
        return category;
    }

    protected boolean getBoolean(int key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    protected String getString(int key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
