/*
 * Stand-in for the agent's inactive request tracker (outside code that no registry serves), written
 * from its caller: handed out when a request is not to be tracked; it keeps and reports nothing.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.HttpRequestTracker;

import java.util.List;
import java.util.Map;

public final class NoOpRequestTracker implements HttpRequestTracker {
    @Override
    public HttpRequestTracker withInstrumentationSource(String source) {
        return this;
    }

    @Override
    public HttpRequestTracker withThrowable(Throwable throwable) {
        return this;
    }

    @Override
    public HttpRequestTracker withResponseCode(int responseCode) {
        return this;
    }

    @Override
    public HttpRequestTracker withStatusLine(String statusLine) {
        return this;
    }

    @Override
    public HttpRequestTracker withResponseHeaderFields(Map<String, List<String>> headerFields) {
        return this;
    }

    @Override
    public HttpRequestTracker withRequestContentLength(Long length) {
        return this;
    }

    @Override
    public HttpRequestTracker withResponseContentLength(Long length) {
        return this;
    }

    @Override
    public void reportDone() {
    }
}
