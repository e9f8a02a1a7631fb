/*
 * Connects two event buffers to an event dispatcher. It registers itself for LongHolder and
 * JsonPair events and reacts to each according to its runtime type. A LongHolder drains and sends
 * both buffers, then closes them. A JsonPair logs an info message and clears and flushes both
 * buffers. collectItems gathers the pending beacons of both buffers into a single list.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.ArrayList;
import java.util.List;

public final class CollectorHub implements EventDispatcher.EventHandler {
    final EventBuffer first;
    final EventBuffer second;
    final RemoteConfigManager sink;

    /**
     * Registration happens inside the constructor, so the dispatcher can route events to this hub
     * as soon as construction finishes. Only the two registered classes reach handle through these
     * registrations.
     */
    public CollectorHub(EventBuffer first, EventBuffer second, EventDispatcher disruptor, RemoteConfigManager remoteConfig) {
        this.first = first;
        this.second = second;
        this.sink = remoteConfig;
        disruptor.register(LongHolder.class, this);
        disruptor.register(JsonPair.class, this);
    }

    /**
     * Returns a new list on each call. Entries from first come before those from second because
     * the two buffers fill it in that order.
     */
    public final List<Beacon> collectItems() {
        ArrayList<Beacon> beacons = new ArrayList<>();
        this.first.collectInto(beacons);
        this.second.collectInto(beacons);
        return beacons;
    }

    @Override
    public final void handle(Object continuity) {
        if(continuity instanceof LongHolder) {
            // Both buffers are drained and sent before either is closed. The return keeps the
            // JsonPair branch from being evaluated afterwards.
            this.first.drainAndSend();
            this.second.drainAndSend();
            this.first.close();
            this.second.close();
            return;
        }
        if(continuity instanceof JsonPair) {
            // The 44-character log message is assembled character by character and interned before
            // it is logged.
            char[] label_message = new char[44];
            label_message[26] = (char) (0xffffbba8 ^ 0xffffbbc1);
            label_message[8] = (char) (label_message[26] ^ 1);
            label_message[11] = (char) (label_message[26] ^ 0x49);
            label_message[39] = (char) (label_message[11] ^ 0x43);
            label_message[3] = (char) (label_message[11] ^ 0);
            label_message[34] = (char) (label_message[11] ^ 0x52);
            label_message[31] = (char) (label_message[3] ^ 0x4c);
            label_message[21] = (char) (label_message[34] ^ 0x16);
            label_message[2] = (char) (label_message[8] ^ 0x18);
            label_message[7] = (char) (label_message[8] ^ 0x48);
            label_message[41] = (char) (label_message[26] ^ 7);
            label_message[43] = (char) (label_message[11] ^ 0xe);
            label_message[35] = (char) (label_message[34] ^ 0x52);
            label_message[29] = (char) (label_message[11] ^ 0);
            label_message[19] = (char) (label_message[11] ^ 0xc);
            label_message[6] = (char) (label_message[43] ^ 0x57);
            label_message[38] = (char) (label_message[43] ^ 0x4f);
            label_message[20] = (char) (label_message[41] ^ 0x4e);
            label_message[22] = (char) (label_message[20] ^ 0x52);
            label_message[5] = (char) (label_message[22] ^ 0x17);
            label_message[17] = (char) (label_message[6] ^ 0x1c);
            label_message[0] = (char) (label_message[34] ^ 0x33);
            label_message[18] = (char) (label_message[8] ^ 0xc);
            label_message[32] = (char) (label_message[22] ^ 0x16);
            label_message[37] = (char) (label_message[39] ^ 6);
            label_message[27] = (char) (label_message[7] ^ 0x4e);
            label_message[13] = (char) (label_message[7] ^ 0x48);
            label_message[36] = (char) (label_message[11] ^ 0x42);
            label_message[14] = (char) (label_message[7] ^ 0x41);
            label_message[1] = (char) (label_message[32] ^ 0x14);
            label_message[42] = (char) (label_message[6] ^ 0xa);
            label_message[25] = (char) (label_message[2] ^ 0);
            label_message[4] = (char) (label_message[5] ^ 0xe);
            label_message[15] = (char) (label_message[27] ^ 0);
            label_message[9] = (char) (label_message[14] ^ 0);
            label_message[33] = (char) (label_message[26] ^ 0xc);
            label_message[12] = (char) (label_message[27] ^ 0xd);
            label_message[24] = (char) (label_message[0] ^ 0x31);
            label_message[28] = (char) (label_message[38] ^ 6);
            label_message[10] = (char) (label_message[2] ^ 3);
            label_message[30] = (char) (label_message[15] ^ 1);
            label_message[23] = (char) (label_message[30] ^ 0);
            label_message[40] = (char) (label_message[36] ^ 0xd);
            label_message[16] = (char) (label_message[17] ^ 2);
            ADLog.logInfo(new String(label_message).intern());
            // The clearing happens after the message is logged, first buffer before second, and
            // neither buffer is closed here.
            this.first.clearAndFlush();
            this.second.clearAndFlush();
        }
    }
}
