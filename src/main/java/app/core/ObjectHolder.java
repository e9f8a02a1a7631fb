package app.core;

/**
 * A holder class that wraps up any Object into an instance
 */
public class ObjectHolder {
    // Value stored in this object
    protected Object value;

    /**
     * Create a object holder to a object
     */
    public ObjectHolder(Object value) {
        this.value = value;
    }

    /**
     * Returns the object currently stored in this object.
     */
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Yields "null" for a null value, which the constructor accepts.
        return String.valueOf(value);
    }
}
