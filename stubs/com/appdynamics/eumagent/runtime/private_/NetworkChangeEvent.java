/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its
 * callers in this package: posted when the connection mode or the carrier changes.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class NetworkChangeEvent {
    public final String connectionMode;
    public final String carrier;

    public NetworkChangeEvent(String connectionMode, String carrier) {
        this.connectionMode = connectionMode;
        this.carrier = carrier;
    }

    @Override
    public String toString() {
        return "NetworkChangeEvent{" + connectionMode + ", " + carrier + "}";
    }
}
