/*
 * Supplies a connection's input stream to HttpConnectionTracker.StreamSource; an IOException from
 * getInputStream reaches wrapStream, which records it against the connection and rethrows it
 * wrapped.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class InputStreamSource
        extends HttpConnectionTracker.StreamSource {
    private HttpURLConnection connection;

    public InputStreamSource(HttpConnectionTracker tracker, HttpURLConnection connection) {
        tracker.super();

        this.connection = connection;
    }

    @Override
    public final InputStream openStream() throws IOException {
        InputStream inputStream = this.connection.getInputStream();
        return inputStream;
    }

}
