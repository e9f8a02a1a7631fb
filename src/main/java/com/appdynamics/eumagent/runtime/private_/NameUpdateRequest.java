/*
 * Event that carries a frame name together with its start and end snapshots. The base class
 * receives a fixed type label plus the two snapshots, and this class adds one named field to the
 * JSON payload.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;

public class NameUpdateRequest extends BaseEvent {
    /**
     * Set once in the constructor and written out by writePayload.
     */
    private String name3;

    public NameUpdateRequest(String name, ClockSnapshot start, ClockSnapshot end) {
        // literal() is static because it runs as an argument to the super call, before the
        // instance is initialized.
        super(literal(), start, end);
        this.name3 = name;
    }

    private static String literal() {
        char[] chars = new char[11];
        chars[4] = (char) (0x5981 ^ 0x59f3);
        chars[6] = (char) (chars[4] ^ 0x17);
        chars[10] = (char) (chars[4] ^ 6);
        chars[5] = (char) (chars[10] ^ 0x59);
        chars[7] = (char) (chars[4] ^ 4);
        chars[2] = (char) (chars[4] ^ 0x1f);
        chars[0] = (char) (chars[6] ^ 0x11);
        chars[9] = (char) (chars[6] ^ 0xb);
        chars[8] = (char) (chars[10] ^ 0x11);
        chars[3] = (char) (chars[6] ^ 0);
        chars[1] = (char) (chars[4] ^ 0x1b);
        return new String(chars).intern();
    }

    @Override
    public final void writePayload(JsonWriter writer) throws IOException {
        // The field key is assembled char by char and interned; the value is the name passed to
        // the constructor, unchanged.
        char[] chars = new char[9];
        chars[2] = (char) (0x6328 ^ 0x6345);
        chars[4] = (char) (chars[2] ^ 0x1f);
        chars[7] = (char) (chars[4] ^ 0x1f);
        chars[8] = (char) (chars[7] ^ 8);
        chars[1] = (char) (chars[2] ^ 4);
        chars[5] = (char) (chars[1] ^ 0x27);
        chars[6] = (char) (chars[4] ^ 0x13);
        chars[3] = (char) (chars[5] ^ 0x2b);
        chars[0] = (char) (chars[6] ^ 0x15);
        writer.name(new String(chars).intern()).value(name3);
    }
}
