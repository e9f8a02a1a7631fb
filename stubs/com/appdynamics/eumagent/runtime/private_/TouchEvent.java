/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its
 * callers in this package: a touch seen on a screen, posted for the touch tracker.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.MotionEvent;

public final class TouchEvent {
    public final MotionEvent event;
    public final String screenName;
    public final String screenId;

    public TouchEvent(MotionEvent event, String screenName, String screenId) {
        this.event = event;
        this.screenName = screenName;
        this.screenId = screenId;
    }
}
