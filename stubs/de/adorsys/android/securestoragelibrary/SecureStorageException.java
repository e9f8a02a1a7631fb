package de.adorsys.android.securestoragelibrary;

/**
 * Stand-in for the secure storage library's exception: a message, the cause and the kind of
 * failure.
 */
public class SecureStorageException extends Exception {
    private final ErrorType type;

    public SecureStorageException(String message, Throwable cause, ErrorType type) {
        super(message, cause);
        this.type = type;
    }

    /**
     * The kinds of failure KeyStoreHelper reports.
     */
    public enum ErrorType {
        KEYSTORE_ERROR,
        MISSING_KEY,
        CRYPTO_ERROR
    }
}
