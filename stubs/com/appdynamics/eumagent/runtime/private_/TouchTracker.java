/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its
 * callers in this package: the edit state shared with the focus tracker: whether an
 * EditText has the focus now.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class TouchTracker {
    public volatile boolean editTextFocused;
}
