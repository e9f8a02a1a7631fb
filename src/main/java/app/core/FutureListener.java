/*
 * Bridges listener callbacks to a CompletableFuture: a failure completes it exceptionally and a
 * response completes it with the reply. Only the first of these takes effect.
 */
package app.core;

import java.util.concurrent.CompletableFuture;

public class FutureListener implements Listener
{
    final Source source;
    final CompletableFuture future;

    FutureListener(Source source, CompletableFuture future)
    {
        this.source = source;
        this.future = future;
    }
    @Override
    public void onFailure(Session session, Throwable t) {
        future.completeExceptionally(t);
    }

    @Override
    public void onResponse(Session session, ErrorResponse reply)
    {
        future.complete(reply);
    }
}
