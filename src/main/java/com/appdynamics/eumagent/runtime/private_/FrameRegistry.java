/*
 * Pairs start and end frame events by name and turns each completed pair into a NameUpdateRequest
 * on the same dispatcher. Construction registers the instance as the FrameEvent handler, so events
 * flow from the dispatcher into handle. Start events store their snapshot in a map keyed by name,
 * and end events remove that entry and post the pair. The map is the only state, and it never
 * grows past its limit, so unmatched starts hold at most that many names.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.HashMap;
import java.util.Map;

public final class FrameRegistry implements EventDispatcher.EventHandler {
    /**
     * Start snapshots keyed by frame name; an entry lives from its start event until the matching
     * end event, and a name that never ends stays here.
     */
    private final Map<String, ClockSnapshot> pending = new HashMap<String, ClockSnapshot>();
    private final EventDispatcher bus;
    private final int maxPending;

    private FrameRegistry(EventDispatcher bus) {
        super();
        this.bus = bus;
        // Fixed at 50: once 50 names are pending, starts for new names are dropped, while a start
        // for a name already present still replaces its snapshot.
        this.maxPending = 50;
        // Registering here means FrameEvents posted on this dispatcher reach handle as soon as the
        // instance exists.
        this.bus.registerHandler(FrameEvent.class, this);
    }

    public FrameRegistry(EventDispatcher bus, byte marker) {
        this(bus);
    }

    @Override
    public final void handle(Object event) {
        // The handler receives Object, so any other event type is ignored without effect.
        if (!(event instanceof FrameEvent)) {
            return;
        }
        FrameEvent frameEvent = (FrameEvent) event;

        if (!frameEvent.ended) {
            String name = frameEvent.name;
            ClockSnapshot timeline = frameEvent.timeline;
            // New frames are dropped once the limit of pending frames is reached
            if (!pending.containsKey(name) && pending.size() >= maxPending) {
                if (ADLog.isInfoLoggingEnabled()) {
                    // The message and the boxed size are built only when info logging is on; the
                    // size passed is the current count, which equals the limit here.
                    Integer size = pending.size();
                    char[] chars = new char[57];
                    chars[32] = (char) (0x256f ^ 0x2501);
                    chars[52] = (char) (chars[32] ^ 0);
                    chars[44] = (char) (chars[32] ^ 0x40);
                    chars[41] = (char) (chars[32] ^ 0xb);
                    chars[30] = (char) (chars[32] ^ 0x1e);
                    chars[42] = (char) (chars[52] ^ 0x1c);
                    chars[55] = (char) (chars[30] ^ 0x55);
                    chars[1] = (char) (chars[30] ^ 0x15);
                    chars[23] = (char) (chars[42] ^ 0x1d);
                    chars[36] = (char) (chars[52] ^ 9);
                    chars[10] = (char) (chars[30] ^ 8);
                    chars[19] = (char) (chars[44] ^ 0x4c);
                    chars[38] = (char) (chars[42] ^ 6);
                    chars[54] = (char) (chars[30] ^ 0x50);
                    chars[25] = (char) (chars[42] ^ 0x52);
                    chars[9] = (char) (chars[23] ^ 0xe);
                    chars[24] = (char) (chars[23] ^ 9);
                    chars[8] = (char) (chars[1] ^ 8);
                    chars[40] = (char) (chars[38] ^ 0x19);
                    chars[39] = (char) (chars[42] ^ 0x1b);
                    chars[46] = (char) (chars[32] ^ 0x2a);
                    chars[56] = (char) (chars[32] ^ 0x1d);
                    chars[27] = (char) (chars[44] ^ 0xb);
                    chars[21] = (char) (chars[30] ^ 2);
                    chars[20] = (char) (chars[41] ^ 0);
                    chars[47] = (char) (chars[44] ^ 0x5c);
                    chars[12] = (char) (chars[8] ^ 0);
                    chars[15] = (char) (chars[32] ^ 0x4e);
                    chars[34] = (char) (chars[56] ^ 0x1a);
                    chars[13] = (char) (chars[36] ^ 0x12);
                    chars[29] = (char) (chars[52] ^ 0x4e);
                    chars[5] = (char) (chars[46] ^ 0x21);
                    chars[22] = (char) (chars[15] ^ 0);
                    chars[7] = (char) (chars[54] ^ 0);
                    chars[37] = (char) (chars[42] ^ 0x52);
                    chars[11] = (char) (chars[34] ^ 0);
                    chars[6] = (char) (chars[12] ^ 9);
                    chars[17] = (char) (chars[12] ^ 0x18);
                    chars[4] = (char) (chars[27] ^ 0x4d);
                    chars[45] = (char) (chars[1] ^ 0x45);
                    chars[49] = (char) (chars[36] ^ 0x17);
                    chars[35] = (char) (chars[7] ^ 0x4e);
                    chars[50] = (char) (chars[19] ^ 0x12);
                    chars[33] = (char) (chars[23] ^ 0xb);
                    chars[28] = (char) (chars[4] ^ 0xc);
                    chars[53] = (char) (chars[32] ^ 9);
                    chars[2] = (char) (chars[34] ^ 8);
                    chars[26] = (char) (chars[50] ^ 0x53);
                    chars[51] = (char) (chars[40] ^ 4);
                    chars[48] = (char) (chars[38] ^ 0x1b);
                    chars[18] = (char) (chars[40] ^ 0);
                    chars[16] = (char) (chars[23] ^ 1);
                    chars[31] = (char) (chars[8] ^ 8);
                    chars[0] = (char) (chars[7] ^ 0x72);
                    chars[3] = (char) (chars[30] ^ 0x13);
                    chars[14] = (char) (chars[50] ^ 0x1d);
                    chars[43] = (char) (chars[17] ^ 6);
                    // Passes the pending count and the dropped name as message arguments; since
                    // nothing is stored, the later end event for this name finds no entry and
                    // posts nothing.
                    ADLog.log(2, new String(chars).intern(), size, name);
                }
            } else {
                // A repeated start for a name overwrites the earlier snapshot, so the posted pair
                // measures from the latest start: starts at t1 and t2 with an end at t3 give t2 to
                // t3.
                pending.put(name, timeline);
            }
        } else {
            String name = frameEvent.name;
            ClockSnapshot end = frameEvent.timeline;

            // Removing rather than reading frees the slot, so each start pairs with at most one
            // end; a second end for the same name finds nothing.
            ClockSnapshot start = pending.remove(name);
            // An end with no stored start, whether never started, dropped at the limit or already
            // ended, is ignored silently.
            if (start != null) {
                NameUpdateRequest nameUpdate = new NameUpdateRequest(name, start, end);
                // Posted back on the same dispatcher; if it were delivered to this handler, the
                // instanceof check would ignore it.
                this.bus.post(nameUpdate);
            }
        }

    }
}
