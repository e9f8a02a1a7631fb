/*
 * Reports a throwable as an event, together with an integer mode that picks one of three fixed
 * strings. The constructor fixes the event type name and a new ClockSnapshot. writePayload then
 * writes two members in order: first the string chosen by mode, then the throwable, whose writing
 * is handed to AgentConfigurationJson. Every key and string value is rebuilt from a character
 * array on each call and then interned.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.AgentConfigurationJson;

import java.io.IOException;

public class CrashPayload extends BaseEvent {
    /**
     * Only the values 0 and 2 are told apart; every other value, negative ones included, falls
     * into the same third branch.
     */
    private final int mode;
    private final Throwable throwable;

    public CrashPayload(Throwable throwable, int mode) {
        super(typeName(), new ClockSnapshot());
        this.throwable = throwable;
        this.mode = mode;
    }

    // Builds the event type name handed to the base event.
    private static String typeName() {
        // Every element after chars[3] is XORed from an element that is already set, so the
        // statements must keep an order in which each source index is filled before it is read.
        char[] chars = new char[5];
        chars[3] = (char) (0x510a ^ 0x5165);
        chars[1] = (char) (chars[3] ^ 0x1d);
        chars[4] = (char) (chars[3] ^ 0x1d);
        chars[0] = (char) (chars[3] ^ 0xa);
        chars[2] = (char) (chars[3] ^ 0x1d);
        return new String(chars).intern();
    }

    @Override
    public final void writePayload(JsonWriter out) throws IOException {
        char[] unhandledKey = new char[3];
        unhandledKey[2] = (char) (0xffff9d1e ^ 0xffff9d68);
        unhandledKey[1] = (char) (unhandledKey[2] ^ 0x13);
        unhandledKey[0] = (char) (unhandledKey[1] ^ 0x16);
        // The writer returned by name is held so that value can be called on it once the branch
        // below has picked the string.
        JsonWriter unhandled = out.name(new String(unhandledKey).intern());
        String unhandledValue;
        // Worked example: mode 0 takes the four-character string, mode 2 the eight-character one,
        // and mode 1 or 5 the seven-character one.
        if (mode != 0) {
            if (mode != 2) {
                char[] chars = new char[7];
                chars[0] = (char) (0x4783 ^ 0x47f4);
                chars[5] = (char) (chars[0] ^ 0x19);
                chars[4] = (char) (chars[5] ^ 7);
                chars[6] = (char) (chars[0] ^ 0x10);
                chars[2] = (char) (chars[0] ^ 5);
                chars[1] = (char) (chars[5] ^ 0xf);
                chars[3] = (char) (chars[6] ^ 9);
                unhandledValue = new String(chars).intern();
            } else {
                char[] chars = new char[8];
                chars[4] = (char) (0xffffb281 ^ 0xffffb2e8);
                chars[1] = (char) (chars[4] ^ 0x1b);
                chars[0] = (char) (chars[4] ^ 0xa);
                chars[3] = (char) (chars[1] ^ 6);
                chars[6] = (char) (chars[1] ^ 0x13);
                chars[5] = (char) (chars[3] ^ 0x17);
                chars[2] = (char) (chars[4] ^ 0);
                chars[7] = (char) (chars[0] ^ 0xf);
                unhandledValue = new String(chars).intern();
            }
        } else {
            char[] chars = new char[4];
            chars[0] = (char) (0xffffa60f ^ 0xffffa666);
            chars[3] = (char) (chars[0] ^ 6);
            chars[1] = (char) (chars[3] ^ 1);
            chars[2] = (char) (chars[0] ^ 0xf);
            unhandledValue = new String(chars).intern();
        }
        unhandled.value(unhandledValue);
        // This key is built the same way: each element comes from an element set earlier, starting
        // from index 10.
        char[] exceptionKey = new char[13];
        exceptionKey[10] = (char) (0xffffdc8a ^ 0xffffdce8);
        exceptionKey[1] = (char) (exceptionKey[10] ^ 3);
        exceptionKey[7] = (char) (exceptionKey[10] ^ 0xd);
        exceptionKey[9] = (char) (exceptionKey[1] ^ 0);
        exceptionKey[11] = (char) (exceptionKey[10] ^ 0xe);
        exceptionKey[0] = (char) (exceptionKey[9] ^ 0xb);
        exceptionKey[8] = (char) (exceptionKey[0] ^ 0x1d);
        exceptionKey[12] = (char) (exceptionKey[1] ^ 4);
        exceptionKey[6] = (char) (exceptionKey[10] ^ 0x10);
        exceptionKey[3] = (char) (exceptionKey[8] ^ 0x16);
        exceptionKey[5] = (char) (exceptionKey[6] ^ 0x1a);
        exceptionKey[4] = (char) (exceptionKey[3] ^ 0x35);
        exceptionKey[2] = (char) (exceptionKey[5] ^ 0x1e);
        out.name(new String(exceptionKey).intern());
        // The throwable is written straight into the same writer, so its JSON becomes the value of
        // the name just written.
        AgentConfigurationJson.writeThrowable(out, throwable, false, 0);
    }
}
