/*
 * Stand-in for the base of the agent's request tracker ba (outside code that no registry serves),
 * written from ba, its one subclass: the state that the with... calls fill in and that ba reads
 * when it reports (c the URL, e the response code, f the status line, g the response headers,
 * b the throwable, k the instrumentation source; a_2, d, h, i and j are read by ba but no caller
 * in the tree sets them). getUrl() is what the exclude rule reads.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.HttpRequestTracker;

import java.net.URL;
import java.util.List;
import java.util.Map;

public abstract class av implements HttpRequestTracker {
    String a_2;
    Throwable b;
    URL c;
    String d;
    Integer e;
    String f;
    Map<String, List<String>> g;
    Map<String, List<String>> h;
    Long i;
    Long j;
    String k;
    Long requestContentLength;
    Long responseContentLength;

    public final URL getUrl() {
        return c;
    }

    @Override
    public final HttpRequestTracker withInstrumentationSource(String source) {
        this.k = source;
        return this;
    }

    @Override
    public final HttpRequestTracker withThrowable(Throwable throwable) {
        this.b = throwable;
        return this;
    }

    @Override
    public final HttpRequestTracker withResponseCode(int responseCode) {
        this.e = responseCode;
        return this;
    }

    @Override
    public final HttpRequestTracker withStatusLine(String statusLine) {
        this.f = statusLine;
        return this;
    }

    @Override
    public final HttpRequestTracker withResponseHeaderFields(Map<String, List<String>> headerFields) {
        this.g = headerFields;
        return this;
    }

    @Override
    public final HttpRequestTracker withRequestContentLength(Long length) {
        this.requestContentLength = length;
        return this;
    }

    @Override
    public final HttpRequestTracker withResponseContentLength(Long length) {
        this.responseContentLength = length;
        return this;
    }
}
