/*
 * Carries the main thread's stack trace sampled during a stall, bounded by two clock snapshots,
 * and writes it as one named field of its JSON payload through
 * AgentConfigurationJson.writeStackTrace.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.AgentConfigurationJson;

import java.io.IOException;

/**
 * Event carrying the main thread's stack trace sampled during a hang.
 */
public class StackSampleEvent extends BaseEvent{

    private StackTraceElement[] stackTrace;

    public StackSampleEvent(ClockSnapshot startTime, ClockSnapshot endTime, StackTraceElement[] trace) {
        super(buildEventName(), startTime, endTime);
        stackTrace = trace;
    }

    /**
     * Returns a fixed three-character name built from computed chars and interned.
     */
    private static String buildEventName() {
        char[] nameChars = new char[3];
        nameChars[1] = (char) (0x7c54 ^ 0x7c3a);
        nameChars[2] = (char) (nameChars[1] ^ 0x1c);
        nameChars[0] = (char) (nameChars[1] ^ 0xf);
        return new String(nameChars).intern();
    }

    @Override
    public final void writePayload(JsonWriter w) throws IOException {
        // With a null trace neither key nor value is written, so the JSON object is not left
        // holding a name without a value.
        if (stackTrace == null) {
            return;
        }

        char[] keyChars = new char[14];
        keyChars[5] = (char) (0x5c02 ^ 0x5c76);
        keyChars[12] = (char) (keyChars[5] ^ 0x17);
        keyChars[11] = (char) (keyChars[12] ^ 2);
        keyChars[7] = (char) (keyChars[5] ^ 0x17);
        keyChars[2] = (char) (keyChars[5] ^ 2);
        keyChars[6] = (char) (keyChars[5] ^ 0x15);
        keyChars[1] = (char) (keyChars[2] ^ 0x17);
        keyChars[13] = (char) (keyChars[1] ^ 4);
        keyChars[10] = (char) (keyChars[5] ^ 6);
        keyChars[3] = (char) (keyChars[12] ^ 2);
        keyChars[9] = (char) (keyChars[12] ^ 0x37);
        keyChars[8] = (char) (keyChars[5] ^ 0x1f);
        keyChars[4] = (char) (keyChars[10] ^ 0x21);
        keyChars[0] = (char) (keyChars[4] ^ 0x39);
        // The key must be written before writeStackTrace emits the value that belongs to it.
        w.name(new String(keyChars).intern());
        AgentConfigurationJson.writeStackTrace(w, stackTrace);
    }
}
