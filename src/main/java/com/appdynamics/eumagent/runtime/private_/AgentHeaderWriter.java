/*
 * Builds an event that carries a fixed header name and a caller-supplied key and value, and
 * serialises them as four name/value pairs. The public constructor takes a fresh ClockSnapshot and
 * passes it with the name from headerName to BaseEvent. writePayload later writes two constant
 * pairs and then the stored key and value, in that order. Every name and constant value is rebuilt
 * from a char array on each call, so no field holds these strings.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;

/**
 * Event that writes two fixed fields followed by the given key and value.
 */
public class AgentHeaderWriter extends BaseEvent {
    /**
     * Written as the value of the third pair in writePayload.
     */
    private final String key;
    /**
     * Written as the value of the fourth and last pair in writePayload.
     */
    private final String value;

    /**
     * Chaining to the private constructor lets the snapshot be created in the argument list,
     * because the call to super must come first.
     */
    public AgentHeaderWriter(final String key, final String value) {
        this(key, value, new ClockSnapshot());
    }

    /**
     * Receives the snapshot already taken, so the event's time is fixed before any field is set.
     */
    private AgentHeaderWriter(final String key,
                              final String value,
                              final ClockSnapshot now) {
        super(headerName(), now);
        this.key = key;
        this.value = value;
    }

    /**
     * Element 6 is set first from a constant, and every other element is an XOR of an element
     * assigned earlier, so the assignment order cannot be changed. Interning means each call
     * returns the same instance for the same name.
     */
    private static String headerName() {
        char deobf[] = new char[12];
        deobf[6] = (char) (0xffffcf86 ^ 0xffffcfab);
        deobf[7] = (char) (deobf[6] ^ 0x48);
        deobf[9] = (char) (deobf[7] ^ 0);
        deobf[1] = (char) (deobf[6] ^ 0x54);
        deobf[3] = (char) (deobf[6] ^ 0x59);
        deobf[8] = (char) (deobf[6] ^ 0x5b);
        deobf[11] = (char) (deobf[6] ^ 0x59);
        deobf[4] = (char) (deobf[7] ^ 0);
        deobf[5] = (char) (deobf[9] ^ 8);
        deobf[0] = (char) (deobf[8] ^ 5);
        deobf[10] = (char) (deobf[7] ^ 0xb);
        deobf[2] = (char) (deobf[0] ^ 0);
        return new String(deobf).intern();
    }

    @Override
    public final void writePayload(final JsonWriter sink) throws IOException {
        // Builds the name of the first pair; elements 1, 0 and 4 all derive from element 3, which
        // derives from element 2.
        char deobf[] = new char[5];
        deobf[2] = (char) (0x6766 ^ 0x6703);
        deobf[3] = (char) (deobf[2] ^ 0xb);
        deobf[1] = (char) (deobf[3] ^ 0x18);
        deobf[0] = (char) (deobf[1] ^ 0x13);
        deobf[4] = (char) (deobf[1] ^ 2);
        // The writer returned by name is used to write this pair's value, while the later pairs
        // call name on sink directly.
        final JsonWriter first = sink.name(new String(deobf).intern());
        {
            char deobf2[] = new char[21];
            deobf2[8] = (char) (0xffff91ce ^ 0xffff91a1);
            deobf2[19] = (char) (deobf2[8] ^ 0);
            deobf2[3] = (char) (deobf2[8] ^ 1);
            deobf2[12] = (char) (deobf2[3] ^ 0x1c);
            deobf2[2] = (char) (deobf2[19] ^ 1);
            deobf2[10] = (char) (deobf2[2] ^ 0x4e);
            deobf2[6] = (char) (deobf2[3] ^ 0x1a);
            deobf2[4] = (char) (deobf2[12] ^ 0x17);
            deobf2[9] = (char) (deobf2[6] ^ 0x1a);
            deobf2[5] = (char) (deobf2[2] ^ 0xd);
            deobf2[0] = (char) (deobf2[8] ^ 0x2c);
            deobf2[11] = (char) (deobf2[12] ^ 0x26);
            deobf2[1] = (char) (deobf2[9] ^ 1);
            deobf2[16] = (char) (deobf2[6] ^ 0x1d);
            deobf2[14] = (char) (deobf2[2] ^ 0);
            deobf2[7] = (char) (deobf2[9] ^ 7);
            deobf2[15] = (char) (deobf2[1] ^ 0x1c);
            deobf2[18] = (char) (deobf2[7] ^ 0);
            deobf2[13] = (char) (deobf2[2] ^ 0xf);
            deobf2[20] = (char) (deobf2[9] ^ 0);
            deobf2[17] = (char) (deobf2[5] ^ 0x17);
            first.value(new String(deobf2).intern());
        }
        {
            // Second pair: both its name and its value are constants built here, just before each
            // one is written.
            char deobf2[] = new char[3];
            deobf2[1] = (char) (0x651c ^ 0x6568);
            deobf2[2] = (char) (deobf2[1] ^ 0);
            deobf2[0] = (char) (deobf2[2] ^ 0x17);
            final JsonWriter second = sink.name(new String(deobf2).intern());
            char deobf3[] = new char[3];
            deobf3[0] = (char) (0xffffefd4 ^ 0xffffefb0);
            deobf3[2] = (char) (deobf3[0] ^ 0x10);
            deobf3[1] = (char) (deobf3[0] ^ 7);
            second.value(new String(deobf3).intern());
        }
        {
            char deobf2[] = new char[3];
            deobf2[2] = (char) (0xffffbca7 ^ 0xffffbcd3);
            deobf2[1] = (char) (deobf2[2] ^ 0x17);
            deobf2[0] = (char) (deobf2[2] ^ 0x17);
            // Third pair: a constant name with the key passed to the constructor, written as
            // given.
            sink.name(new String(deobf2).intern()).value(this.key);
        }
        {
            char deobf2[] = new char[3];
            deobf2[1] = (char) (0x30d ^ 0x36e);
            deobf2[0] = (char) (deobf2[1] ^ 0x13);
            deobf2[2] = (char) (deobf2[1] ^ 0x17);
            // Fourth pair: the value passed to the constructor closes the payload.
            sink.name(new String(deobf2).intern()).value(this.value);
        }
    }
}
