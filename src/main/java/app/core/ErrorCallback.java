/*
 * Declares a callback that receives a failure together with a resume index.
 */
package app.core;

public interface ErrorCallback extends Callback {
    void handleError(long resumeIndex, Throwable cause);
}
