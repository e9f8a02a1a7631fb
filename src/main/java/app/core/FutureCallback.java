/*
 * Connects a ResponseCallback to a CompletableFuture so that a callback-style call completes the
 * future exactly one way.
 */
package app.core;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public class FutureCallback implements ResponseCallback {

    final FutureCallAdapter call;
    /**
     * Completed by whichever callback fires first; a CompletableFuture ignores any later complete
     * attempt.
     */
    final CompletableFuture future;

    FutureCallback(final FutureCallAdapter call, final CompletableFuture future) {
        this.call = call;
        this.future = future;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // A transport-level failure reaches waiters unchanged as the exceptional cause.
        future.completeExceptionally(t);
    }

    @Override
    public void onResponse(ApiCall call, ErrorResponse response) {
        // Only a successful response yields a value. Any other response becomes an HttpException
        // built from it, so callers see error statuses as exceptions, not as a null or empty body.
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }
}
