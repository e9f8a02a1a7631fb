/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: an event type the beacon router registers for; no code
 * in the tree posts one, so the class has no members.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class RecordedEvent {
}
