/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its
 * callers in this package: the start (action 0) or end (action 1) of a tracked span,
 * keyed by session id and tag, with the clock snapshot taken when it happened.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class TrackingEvent {
    public static final int START = 0;
    public static final int END = 1;

    public final int action;
    public final String sessionId;
    public final String tag;
    public final ClockSnapshot timer;

    public TrackingEvent(int action, String sessionId, String tag) {
        this.action = action;
        this.sessionId = sessionId;
        this.tag = tag;
        this.timer = new ClockSnapshot();
    }
}
