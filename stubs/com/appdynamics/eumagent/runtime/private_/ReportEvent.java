/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: the beacon posted when stored crash reports have been
 * handed on, with the time and the report source; the router queues it with the crash beacons.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;

public final class ReportEvent extends BaseEvent {
    public final long timestamp;
    public final String source;

    public ReportEvent(long timestamp, String source) {
        super("crash-report", ClockSnapshot.ofWallClock(timestamp));
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public void writePayload(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("reportedAt").value(timestamp);
        jsonWriter.name("source").value(source);
    }
}
