/*
 * Stand-in for the agent's network request callback (outside code that no registry serves),
 * written from its caller: asked before a tracked request is reported; false drops the report.
 */
package com.appdynamics.eumagent.runtime;

public interface NetworkRequestCallback {
    boolean onNetworkRequest(HttpRequestTracker tracker);
}
