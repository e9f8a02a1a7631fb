/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: the throwable that stands for a main thread that stopped
 * answering; the watchdog sets the main thread's stack on it.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class StallException extends Exception {
    public final String label;

    public StallException(String label, String message) {
        super(label + ": " + message);
        this.label = label;
    }
}
