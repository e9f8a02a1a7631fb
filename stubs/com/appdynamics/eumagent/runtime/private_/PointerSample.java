/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its
 * callers in this package: one sampled touch pointer: its time since the batch start, its
 * position as a fraction of the view size and the phase of the gesture.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class PointerSample {
    public long timeOffset;
    public float x;
    public float y;
    public String phase;
}
