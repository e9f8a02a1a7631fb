/*
 * Supplies a connection's error stream to HttpConnectionTracker.StreamSource so wrapStream tracks
 * an error response's body; getErrorStream can return null, which wrapStream passes back
 * unwrapped.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ErrorStreamSource
        extends HttpConnectionTracker.StreamSource {
    private HttpURLConnection connection;

    public ErrorStreamSource(HttpConnectionTracker tracker, HttpURLConnection connection) {
        tracker.super();

        this.connection = connection;
    }

    @Override
    public final InputStream openStream(){
        InputStream errorStream = this.connection.getErrorStream();
        return errorStream;
    }
}
