/*
 * Contract for objects that report an underlying Throwable through getCause.
 */
package app.core;

public interface CauseProvider {
    Throwable getCause();
}
