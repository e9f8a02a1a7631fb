/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: the headers added to an instrumented request so that the
 * server side can tie it to this agent's beacon (one fresh request id per call).
 */
package com.appdynamics.eumagent.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ServerCorrelationHeaders {
    public static final String REQUEST_ID_HEADER = "X-Correlation-Id";

    private ServerCorrelationHeaders() {
    }

    public static Map<String, List<String>> generate() {
        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        headers.put(REQUEST_ID_HEADER, Collections.singletonList(UUID.randomUUID().toString()));
        return headers;
    }
}
