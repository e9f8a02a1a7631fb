/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: makes the channels the agent talks to its collector
 * through.
 */
package com.appdynamics.eumagent.runtime;

public interface CollectorChannelFactory {
    CollectorChannel newCollectorChannel();
}
