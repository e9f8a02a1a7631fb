/*
 * Stand-in for the agent's beacon base class (outside code that no registry serves), written from
 * its callers and subclasses in this package: one unit sent to the collector, with the id it is
 * stored under. A subclass supplies either its text (getText, writeTo) or its JSON form
 * (serialize); the other forms are derived from the one it supplies.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public abstract class Beacon {
    public final long id;

    protected Beacon(long id) {
        this.id = id;
    }

    public String getText() throws IOException {
        return serialize();
    }

    public String serialize() throws IOException {
        StringWriter writer = new StringWriter();
        serialize(writer);
        return writer.toString();
    }

    public void serialize(Writer writer) throws IOException {
        writer.write(getText());
    }

    /** Writes the beacon as one element of the array sent to the collector. */
    public void writeTo(Writer writer) throws IOException {
        serialize(writer);
    }

    /** The text kept in the database for this beacon. */
    public String getPayload() throws IOException {
        return getText();
    }
}
