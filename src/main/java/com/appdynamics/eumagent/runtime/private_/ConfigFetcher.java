/*
 * Defines an event whose name and payload are both fixed text, assembled at runtime from character
 * codes. The public constructor creates a new ClockSnapshot and passes it, with that name, to
 * BaseEvent. writePayload then emits one keyed string value through the writer that object
 * returns.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;

public class ConfigFetcher extends BaseEvent {
    /**
     * Seeds one slot from a constant and derives every other slot by XOR from a slot already
     * filled, so these assignments must run in this order. intern then returns the single pooled
     * instance of the result.
     */
    private static String eventName() {
        char[] cArr = new char[12];
        cArr[6] = (char) (1509 ^ 1480);
        cArr[0] = (char) (cArr[6] ^ 94);
        cArr[8] = (char) (cArr[6] ^ 91);
        cArr[9] = (char) (cArr[0] ^ 22);
        cArr[5] = (char) (cArr[6] ^ 64);
        cArr[1] = (char) (cArr[8] ^ 15);
        cArr[4] = (char) (cArr[8] ^ 19);
        cArr[3] = (char) (cArr[9] ^ 17);
        cArr[7] = (char) (cArr[5] ^ 8);
        cArr[10] = (char) (cArr[5] ^ 3);
        cArr[11] = (char) (cArr[4] ^ 17);
        cArr[2] = (char) (cArr[4] ^ 22);
        return new String(cArr).intern();
    }

    public ConfigFetcher() {
        this(new ClockSnapshot());
    }

    private ConfigFetcher(ClockSnapshot clockSnapshot) {
        super(eventName(), clockSnapshot);
    }

    @Override
    public final void writePayload(JsonWriter jsonWriter) throws IOException {
        // The key and the value are rebuilt the same way on every call, so each call writes
        // identical output.
        char[] cArr = new char[5];
        cArr[1] = (char) (0xffffb063 ^ 0xffffb015);
        cArr[3] = (char) (cArr[1] ^ 24);
        cArr[2] = (char) (cArr[3] ^ 11);
        cArr[4] = (char) (cArr[3] ^ 26);
        cArr[0] = (char) (cArr[3] ^ 11);
        JsonWriter object = jsonWriter.object(new String(cArr).intern());
        char[] cArr2 = new char[10];
        cArr2[4] = (char) (0x5f5c ^ 0x5f28);
        cArr2[1] = (char) (cArr2[4] ^ 19);
        cArr2[2] = (char) (cArr2[1] ^ 2);
        cArr2[5] = (char) (cArr2[4] ^ 84);
        cArr2[0] = (char) (cArr2[4] ^ 53);
        cArr2[8] = (char) (cArr2[2] ^ 12);
        cArr2[9] = (char) (cArr2[2] ^ 17);
        cArr2[7] = (char) (cArr2[2] ^ 11);
        cArr2[3] = (char) (cArr2[0] ^ 47);
        cArr2[6] = (char) (cArr2[5] ^ 105);
        object.value(new String(cArr2).intern());
    }
}
