/*
 * Stand-in for the agent's request tracker interface (outside code that no registry serves),
 * written from its callers: what an instrumented HTTP call learns is handed to it piece by piece,
 * and reportDone() reports the request once.
 */
package com.appdynamics.eumagent.runtime;

import java.util.List;
import java.util.Map;

public interface HttpRequestTracker {
    HttpRequestTracker withInstrumentationSource(String source);

    HttpRequestTracker withThrowable(Throwable throwable);

    HttpRequestTracker withResponseCode(int responseCode);

    HttpRequestTracker withStatusLine(String statusLine);

    HttpRequestTracker withResponseHeaderFields(Map<String, List<String>> headerFields);

    HttpRequestTracker withRequestContentLength(Long length);

    HttpRequestTracker withResponseContentLength(Long length);

    void reportDone();
}
