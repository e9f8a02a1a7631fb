package app.core;

/**
 * The result of {@link MessageFormatter}: the formatted message, the arguments and the throwable
 * that was carried with them (either may be null).
 */
public final class ArrayFormat {
    private final String message;
    private final Object[] argArray;
    private final Throwable throwable;

    public ArrayFormat(String message) {
        this(message, null, null);
    }

    public ArrayFormat(String message, Object[] argArray, Throwable throwable) {
        this.message = message;
        this.argArray = argArray;
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getArgArray() {
        return argArray;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
