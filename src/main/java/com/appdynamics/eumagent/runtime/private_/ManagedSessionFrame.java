/*
 * A frame with a random id, a mutable name and a start snapshot taken at construction. Every state
 * change is sent to the dispatcher as a ClientIdentity carrying the name, start, end, id and an
 * event type label. The constructor publishes once, updateName publishes with the new name, and
 * the first end records the end snapshot and publishes. Both mutators are synchronized on the
 * instance and share the ended flag, so once end has run, later calls to either one only log an
 * app error and publish nothing.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.SessionFrame;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.UUID;

/**
 * A session frame that publishes an event when it starts, when its name is updated and when it ends.
 * Once ended, further calls are rejected and logged as app errors.
 */
public final class ManagedSessionFrame implements SessionFrame {
    /** A frame that ignores every call. */
    public static final SessionFrame NO_OP = new SessionFrame() {
        // Both methods of NO_OP have empty bodies, so a caller holding it can end or rename it
        // with no event and no log.
        @Override
        public final void end() {}

        @Override
        public final void updateName(String name) {}
    };

    /**
     * Generated once per instance and included in every published event, so all events of one
     * frame carry the same id even after the name changes.
     */
    private final UUID uuid;
    /**
     * Not final because updateName replaces it; each later publish sends the current value.
     */
    private String name;
    private final EventDispatcher eventBus;

    /**
     * Start snapshot captured in the constructor before the first publish and never replaced.
     */
    private final ClockSnapshot timeline;
    /**
     * Stays null until end runs, so the construction event and every rename event are published
     * with a null end.
     */
    private ClockSnapshot endTimeline = null;
    /**
     * Guards both mutators; end sets it once and nothing clears it.
     */
    private boolean ended = false;

    public ManagedSessionFrame(EventDispatcher eventBus, String name) {
        super();
        this.eventBus = eventBus;
        this.name = name;
        // The id and start snapshot are assigned before publish runs, because publish reads every
        // field into the event.
        this.uuid = UUID.randomUUID();
        this.timeline = new ClockSnapshot();

        // Builds the label for the construction event char by char and interns it; that event
        // carries the given name, the fresh start snapshot and a null end.
        char[] chars = new char[19];
        chars[17] = (char) (0xffff8389 ^ 0xffff83fb);
        chars[12] = (char) (chars[17] ^ 0x17);
        chars[11] = (char) (chars[17] ^ 0x1f);
        chars[3] = (char) (chars[11] ^ 0x1e);
        chars[0] = (char) (chars[3] ^ 0x20);
        chars[9] = (char) (chars[0] ^ 0x21);
        chars[4] = (char) (chars[3] ^ 0x1a);
        chars[6] = (char) (chars[12] ^ 0xb);
        chars[10] = (char) (chars[9] ^ 0x13);
        chars[13] = (char) (chars[12] ^ 0x45);
        chars[16] = (char) (chars[9] ^ 0x13);
        chars[1] = (char) (chars[3] ^ 0x16);
        chars[15] = (char) (chars[6] ^ 0x1a);
        chars[7] = (char) (chars[15] ^ 0x54);
        chars[2] = (char) (chars[3] ^ 0);
        chars[14] = (char) (chars[1] ^ 0x36);
        chars[18] = (char) (chars[13] ^ 0x54);
        chars[8] = (char) (chars[0] ^ 0x15);
        chars[5] = (char) (chars[9] ^ 0x1d);
        publish(new String(chars).intern());
    }

    private void publish(String eventType) {
        // Reads name, start, end and id at call time into a new ClientIdentity, so each event
        // reflects the state left by the change that triggered it; callers must update fields
        // before calling this.
        ClientIdentity nameUpdate = new ClientIdentity(this.name, this.timeline, this.endTimeline, this.uuid, eventType);
        this.eventBus.post(nameUpdate);
    }

    @Override
    public final synchronized void end() {
        // A repeated end is reported as an app error with a fixed message built char by char; the
        // first end's snapshot and event stay unchanged.
        if (this.ended) {
            char[] chars = new char[50];
            chars[30] = (char) (0x19e7 ^ 0x1983);
            chars[0] = (char) (chars[30] ^ 0x37);
            chars[48] = (char) (chars[0] ^ 0x36);
            chars[25] = (char) (chars[0] ^ 0x73);
            chars[20] = (char) (chars[48] ^ 0x17);
            chars[44] = (char) (chars[20] ^ 6);
            chars[46] = (char) (chars[30] ^ 0xd);
            chars[31] = (char) (chars[46] ^ 0x47);
            chars[32] = (char) (chars[30] ^ 0x44);
            chars[36] = (char) (chars[30] ^ 0xa);
            chars[33] = (char) (chars[46] ^ 0x2a);
            chars[29] = (char) (chars[25] ^ 0x45);
            chars[26] = (char) (chars[48] ^ 0);
            chars[9] = (char) (chars[29] ^ 0x17);
            chars[5] = (char) (chars[25] ^ 0x4f);
            chars[17] = (char) (chars[29] ^ 0x45);
            chars[12] = (char) (chars[26] ^ 0);
            chars[2] = (char) (chars[29] ^ 0x16);
            chars[23] = (char) (chars[32] ^ 0x44);
            chars[37] = (char) (chars[30] ^ 0xb);
            chars[7] = (char) (chars[48] ^ 0x45);
            chars[35] = (char) (chars[5] ^ 1);
            chars[16] = (char) (chars[36] ^ 0x1d);
            chars[19] = (char) (chars[32] ^ 0x4c);
            chars[42] = (char) (chars[48] ^ 1);
            chars[40] = (char) (chars[29] ^ 0);
            chars[28] = (char) (chars[32] ^ 0x44);
            chars[10] = (char) (chars[33] ^ 0x22);
            chars[8] = (char) (chars[42] ^ 0x22);
            chars[22] = (char) (chars[7] ^ 0x41);
            chars[14] = (char) (chars[0] ^ 0x3b);
            chars[39] = (char) (chars[44] ^ 0x54);
            chars[41] = (char) (chars[32] ^ 0x4e);
            chars[18] = (char) (chars[22] ^ 0);
            chars[3] = (char) (chars[20] ^ 1);
            chars[11] = (char) (chars[19] ^ 1);
            chars[34] = (char) (chars[44] ^ 0x15);
            chars[47] = (char) (chars[29] ^ 6);
            chars[27] = (char) (chars[17] ^ 0x4e);
            chars[49] = (char) (chars[0] ^ 0x7d);
            chars[45] = (char) (chars[7] ^ 0x57);
            chars[38] = (char) (chars[7] ^ 0x54);
            chars[4] = (char) (chars[23] ^ 0xd);
            chars[24] = (char) (chars[22] ^ 0x18);
            chars[1] = (char) (chars[24] ^ 0x1c);
            chars[6] = (char) (chars[49] ^ 0x40);
            chars[15] = (char) (chars[40] ^ 4);
            chars[21] = (char) (chars[12] ^ 0);
            chars[43] = (char) (chars[44] ^ 0x54);
            chars[13] = (char) (chars[19] ^ 0x4c);
            ADLog.logAppError(new String(chars).intern());
            return;
        }

        // The end snapshot is taken before the flag is set and before publishing, so the end event
        // carries both start and end.
        this.endTimeline = new ClockSnapshot();
        this.ended = true;

        // Label for the end event, assembled and interned the same way as the others.
        char[] chars = new char[17];
        chars[14] = (char) (0xffffa7aa ^ 0xffffa7ef);
        chars[15] = (char) (chars[14] ^ 0x2b);
        chars[3] = (char) (chars[14] ^ 0x36);
        chars[11] = (char) (chars[3] ^ 0x1e);
        chars[7] = (char) (chars[14] ^ 0x65);
        chars[10] = (char) (chars[7] ^ 0x41);
        chars[5] = (char) (chars[14] ^ 0x2a);
        chars[8] = (char) (chars[14] ^ 3);
        chars[1] = (char) (chars[7] ^ 0x45);
        chars[6] = (char) (chars[14] ^ 0x2b);
        chars[2] = (char) (chars[1] ^ 0x16);
        chars[16] = (char) (chars[11] ^ 9);
        chars[9] = (char) (chars[14] ^ 0x37);
        chars[12] = (char) (chars[11] ^ 8);
        chars[4] = (char) (chars[10] ^ 8);
        chars[13] = (char) (chars[14] ^ 0x65);
        chars[0] = (char) (chars[6] ^ 0x3d);
        publish(new String(chars).intern());
    }

    @Override
    public final synchronized void updateName(String name) {
        // Renames after end are rejected with an app error, and the stored name stays as it was,
        // so the end event remains the last one published.
        if (this.ended) {
            char[] chars = new char[55];
            chars[22] = (char) (0xffffd410 ^ 0xffffd471);
            chars[53] = (char) (chars[22] ^ 4);
            chars[38] = (char) (chars[22] ^ 0x15);
            chars[51] = (char) (chars[22] ^ 0);
            chars[15] = (char) (chars[22] ^ 0);
            chars[6] = (char) (chars[51] ^ 0xf);
            chars[24] = (char) (chars[51] ^ 0x18);
            chars[35] = (char) (chars[53] ^ 0xb);
            chars[3] = (char) (chars[24] ^ 0xa);
            chars[19] = (char) (chars[53] ^ 9);
            chars[28] = (char) (chars[15] ^ 5);
            chars[9] = (char) (chars[51] ^ 0x13);
            chars[34] = (char) (chars[28] ^ 5);
            chars[43] = (char) (chars[22] ^ 4);
            chars[8] = (char) (chars[43] ^ 0x23);
            chars[30] = (char) (chars[24] ^ 0x1d);
            chars[44] = (char) (chars[6] ^ 7);
            chars[45] = (char) (chars[28] ^ 0x12);
            chars[36] = (char) (chars[9] ^ 0x1c);
            chars[0] = (char) (chars[35] ^ 0x3d);
            chars[50] = (char) (chars[9] ^ 0x16);
            chars[31] = (char) (chars[8] ^ 0x68);
            chars[54] = (char) (chars[24] ^ 0x57);
            chars[21] = (char) (chars[28] ^ 1);
            chars[40] = (char) (chars[44] ^ 0x1b);
            chars[16] = (char) (chars[40] ^ 1);
            chars[13] = (char) (chars[53] ^ 0x45);
            chars[17] = (char) (chars[30] ^ 0x44);
            chars[29] = (char) (chars[0] ^ 0x36);
            chars[39] = (char) (chars[31] ^ 0xe);
            chars[48] = (char) (chars[13] ^ 0x55);
            chars[49] = (char) (chars[15] ^ 0x11);
            chars[10] = (char) (chars[13] ^ 0x41);
            chars[32] = (char) (chars[3] ^ 0x53);
            chars[27] = (char) (chars[16] ^ 0x1d);
            chars[41] = (char) (chars[10] ^ 4);
            chars[25] = (char) (chars[38] ^ 0x54);
            chars[33] = (char) (chars[31] ^ 0x6d);
            chars[23] = (char) (chars[19] ^ 8);
            chars[11] = (char) (chars[15] ^ 0xc);
            chars[7] = (char) (chars[19] ^ 0x4c);
            chars[14] = (char) (chars[45] ^ 0x1e);
            chars[46] = (char) (chars[13] ^ 0x45);
            chars[12] = (char) (chars[3] ^ 0x16);
            chars[52] = (char) (chars[41] ^ 0x11);
            chars[42] = (char) (chars[33] ^ 0x20);
            chars[20] = (char) (chars[41] ^ 0x17);
            chars[1] = (char) (chars[13] ^ 0x45);
            chars[5] = (char) (chars[36] ^ 1);
            chars[37] = (char) (chars[30] ^ 0xb);
            chars[4] = (char) (chars[34] ^ 8);
            chars[47] = (char) (chars[43] ^ 0x45);
            chars[18] = (char) (chars[9] ^ 0x13);
            chars[2] = (char) (chars[44] ^ 0x1a);
            chars[26] = (char) (chars[52] ^ 0x11);
            ADLog.logAppError(new String(chars).intern());
            return;
        }

        // The name is stored as given; nothing compares it with the old value, so every call
        // before end publishes an event, even for an unchanged name.
        this.name = name;

        // Label for the rename event, built char by char; that event carries the new name, the
        // original start and a null end.
        char[] chars = new char[20];
        chars[7] = (char) (0xffffa1b9 ^ 0xffffa199);
        chars[11] = (char) (chars[7] ^ 0x4d);
        chars[6] = (char) (chars[11] ^ 3);
        chars[9] = (char) (chars[7] ^ 0x52);
        chars[15] = (char) (chars[7] ^ 0x50);
        chars[4] = (char) (chars[15] ^ 0x19);
        chars[10] = (char) (chars[9] ^ 0x13);
        chars[14] = (char) (chars[9] ^ 0x27);
        chars[16] = (char) (chars[7] ^ 0x44);
        chars[19] = (char) (chars[9] ^ 0x17);
        chars[17] = (char) (chars[19] ^ 4);
        chars[13] = (char) (chars[10] ^ 0x41);
        chars[18] = (char) (chars[6] ^ 0x1a);
        chars[5] = (char) (chars[7] ^ 0x4f);
        chars[1] = (char) (chars[11] ^ 8);
        chars[3] = (char) (chars[1] ^ 0x16);
        chars[0] = (char) (chars[1] ^ 0x36);
        chars[8] = (char) (chars[14] ^ 0x13);
        chars[12] = (char) (chars[0] ^ 0x36);
        chars[2] = (char) (chars[14] ^ 0x26);
        publish(new String(chars).intern());
    }
}
