/*
 * An error type that only forwards its message to ReportError.
 */
package app.core;

public class StorageException extends ReportError {
    public StorageException(String message) {
        super(message);
    }
}
