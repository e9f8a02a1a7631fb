/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: marks a beacon that, when its upload fails, goes back
 * to the priority buffer instead of the regular one.
 */
package com.appdynamics.eumagent.runtime.private_;

public interface UrgentBeacon {
}
