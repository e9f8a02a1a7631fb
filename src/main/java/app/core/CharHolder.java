package app.core;

import java.io.Serializable;

/**
 * A wrapper for a simple {@code char}.
 */
public final class CharHolder implements Serializable {

    /**
     * The {@code char} value.
     */
    public char value;

    /**
     * Returns the {@code char} as a {@code String}.
     *
     * @return the {@code char} as a {@code String}.
     */
    @Override
    public String toString() {
        // The field is public and mutable, so the text reflects the value at the time of the call.
        return String.valueOf(value);
    }
}
