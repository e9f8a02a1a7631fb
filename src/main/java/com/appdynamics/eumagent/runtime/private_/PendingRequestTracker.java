/*
 * Pairs each start TrackingEvent (action 0) with a later end event (action 1) that has the same
 * session id and tag, and posts a SessionPayload for each half. The constructor registers the
 * instance with the bus, which then delivers events to handle. A start stores a fresh random UUID
 * and the start clock snapshot in a map under the combined key. The matching end removes that
 * entry and reuses its UUID and start snapshot. Duplicate starts and unmatched ends are logged as
 * agent errors and post nothing.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
* Pairs start and end tracking events by key and posts a payload for each.
*
* Registers with the bus on creation.
*/
public final class PendingRequestTracker implements EventDispatcher.EventListener {
  /**
   * Per-key record kept from start to end, holding the UUID given to the start payload and the
   * start snapshot, so the end payload can repeat both.
   */
  final class TrackedEntry {
    UUID uuid;
    ClockSnapshot context;

    public TrackedEntry(UUID id, ClockSnapshot ctxt) {
      uuid = id;
      context = ctxt;
    }
  }

  /**
   * Holds only pending requests: an entry is added by a start event and removed by the first end
   * event with the same key.
   */
  private final Map<String, TrackedEntry> entries;
  private final EventDispatcher bus;

  public PendingRequestTracker(EventDispatcher bus) {
    this.bus = bus;
    // The map is assigned before registration, so handle cannot run against a null map once the
    // bus can reach this listener.
    entries = new HashMap<String, TrackedEntry>();
    bus.registerHandler(TrackingEvent.class, this);
  }

  @Override
  final public void handle(Object o) {
    // The bus may pass any object; everything other than a TrackingEvent is dropped silently.
    if (!(o instanceof TrackingEvent)) {
      return;
    }
    TrackingEvent event = (TrackingEvent) o;
    // Action 0 is a start and action 1 an end; any other action value matches neither branch and
    // does nothing.
    if (event.action == 0) {
      String key = buildKey(event);
      // A second start for a key that is still pending is rejected: the existing entry keeps its
      // original UUID and start snapshot, and only an error is logged.
      if (entries.containsKey(key)) {
        // The error text is assembled one character at a time, then interned, before being logged.
        char[] cs = new char[45];
        cs[26] = (char) (0xffffedc0 ^ 0xffffeda3);
        cs[33] = (char) (cs[26] ^ 0xc);
        cs[19] = (char) (cs[33] ^ 0x1b);
        cs[32] = (char) (cs[26] ^ 0xb);
        cs[9] = (char) (cs[26] ^ 0x17);
        cs[30] = (char) (cs[19] ^ 0x1d);
        cs[38] = (char) (cs[26] ^ 0x17);
        cs[10] = (char) (cs[32] ^ 0x48);
        cs[3] = (char) (cs[9] ^ 6);
        cs[34] = (char) (cs[10] ^ 0x55);
        cs[14] = (char) (cs[10] ^ 0);
        cs[0] = (char) (cs[19] ^ 0x35);
        cs[29] = (char) (cs[9] ^ 3);
        cs[43] = (char) (cs[34] ^ 0x1b);
        cs[42] = (char) (cs[29] ^ 0x1e);
        cs[13] = (char) (cs[38] ^ 7);
        cs[24] = (char) (cs[33] ^ 0x18);
        cs[41] = (char) (cs[13] ^ 3);
        cs[20] = (char) (cs[34] ^ 0x10);
        cs[31] = (char) (cs[19] ^ 0);
        cs[1] = (char) (cs[33] ^ 0x4f);
        cs[2] = (char) (cs[38] ^ 0x12);
        cs[25] = (char) (cs[19] ^ 0x1d);
        cs[40] = (char) (cs[19] ^ 4);
        cs[27] = (char) (cs[14] ^ 0x45);
        cs[21] = (char) (cs[9] ^ 0x10);
        cs[35] = (char) (cs[1] ^ 0x54);
        cs[4] = (char) (cs[24] ^ 0x16);
        cs[15] = (char) (cs[19] ^ 7);
        cs[39] = (char) (cs[29] ^ 0x18);
        cs[36] = (char) (cs[26] ^ 0x43);
        cs[6] = (char) (cs[2] ^ 0xb);
        cs[7] = (char) (cs[1] ^ 0x45);
        cs[37] = (char) (cs[33] ^ 0x1c);
        cs[17] = (char) (cs[21] ^ 5);
        cs[44] = (char) (cs[21] ^ 3);
        cs[5] = (char) (cs[35] ^ 0x13);
        cs[12] = (char) (cs[15] ^ 0x12);
        cs[22] = (char) (cs[3] ^ 0x52);
        cs[23] = (char) (cs[42] ^ 0x1d);
        cs[16] = (char) (cs[14] ^ 0x54);
        cs[8] = (char) (cs[10] ^ 0x4e);
        cs[18] = (char) (cs[39] ^ 0x1d);
        cs[28] = (char) (cs[30] ^ 0x49);
        cs[11] = (char) (cs[12] ^ 9);
        ADLog.logAgentError(new String(cs).intern());
        return;
      }

      // Create a new entry with a UUID.
      //
      UUID uuid = UUID.randomUUID();
      // The start snapshot is saved here because the end payload needs both the start and the end
      // timer.
      entries.put(key, new TrackedEntry(uuid, event.timer));

      // Post the start payload.
      //
      char[] cs = new char[14];
      cs[1] = (char) (0x2e6f ^ 0x2e1d);
      cs[3] = (char) (cs[1] ^ 0x15);
      cs[2] = (char) (cs[3] ^ 6);
      cs[0] = (char) (cs[1] ^ 0x34);
      cs[5] = (char) (cs[1] ^ 0x17);
      cs[9] = (char) (cs[0] ^ 0x15);
      cs[8] = (char) (cs[9] ^ 0x73);
      cs[13] = (char) (cs[0] ^ 0x32);
      cs[10] = (char) (cs[3] ^ 0x13);
      cs[4] = (char) (cs[5] ^ 8);
      cs[7] = (char) (cs[1] ^ 6);
      cs[6] = (char) (cs[5] ^ 0xb);
      cs[12] = (char) (cs[3] ^ 0x15);
      cs[11] = (char) (cs[13] ^ 0x15);
      String kind = new String(cs).intern();
      // The end-time argument is null because no end has been seen yet.
      bus.post(new SessionPayload(event.sessionId, kind, uuid, event.timer, null));
      return;
    }
    if (event.action == 1) {
      String key = buildKey(event);
      // remove both finds and clears the entry, so a repeated end for the same key finds nothing
      // and takes the error path below.
      TrackedEntry entry = entries.remove(key);
      if (entry == null) {
        char[] cs = new char[39];
        cs[34] = (char) (0x8b4 ^ 0x8c6);
        cs[0] = (char) (cs[34] ^ 0x33);
        cs[13] = (char) (cs[0] ^ 0x32);
        cs[12] = (char) (cs[34] ^ 0x13);
        cs[7] = (char) (cs[13] ^ 0x16);
        cs[15] = (char) (cs[0] ^ 0x32);
        cs[27] = (char) (cs[7] ^ 0xa);
        cs[32] = (char) (cs[27] ^ 0x1b);
        cs[37] = (char) (cs[0] ^ 0x2f);
        cs[20] = (char) (cs[27] ^ 0xa);
        cs[6] = (char) (cs[0] ^ 0x2c);
        cs[38] = (char) (cs[0] ^ 0x26);
        cs[24] = (char) (cs[37] ^ 7);
        cs[33] = (char) (cs[7] ^ 4);
        cs[28] = (char) (cs[7] ^ 0x10);
        cs[23] = (char) (cs[37] ^ 0x19);
        cs[9] = (char) (cs[27] ^ 0x1b);
        cs[35] = (char) (cs[15] ^ 7);
        cs[4] = (char) (cs[28] ^ 0x14);
        cs[36] = (char) (cs[9] ^ 0x1d);
        cs[5] = (char) (cs[27] ^ 8);
        cs[22] = (char) (cs[37] ^ 0x4e);
        cs[1] = (char) (cs[13] ^ 0x53);
        cs[26] = (char) (cs[23] ^ 0x1f);
        cs[17] = (char) (cs[34] ^ 0x1d);
        cs[21] = (char) (cs[28] ^ 0x11);
        cs[10] = (char) (cs[7] ^ 0x45);
        cs[2] = (char) (cs[1] ^ 0x46);
        cs[16] = (char) (cs[27] ^ 0x1b);
        cs[30] = (char) (cs[1] ^ 0);
        cs[14] = (char) (cs[30] ^ 0);
        cs[19] = (char) (cs[21] ^ 0x14);
        cs[31] = (char) (cs[4] ^ 0x12);
        cs[18] = (char) (cs[16] ^ 4);
        cs[29] = (char) (cs[6] ^ 0x19);
        cs[8] = (char) (cs[4] ^ 0xf);
        cs[3] = (char) (cs[20] ^ 0x17);
        cs[25] = (char) (cs[28] ^ 1);
        cs[11] = (char) (cs[9] ^ 0x1c);
        ADLog.logAgentError(new String(cs).intern());
        return;
      }
      // The end payload kind string is assembled separately from the start kind.
      char[] cs = new char[12];
      cs[1] = (char) (0xffffb61b ^ 0xffffb669);
      cs[11] = (char) (cs[1] ^ 0x16);
      cs[7] = (char) (cs[11] ^ 0x10);
      cs[10] = (char) (cs[11] ^ 0xa);
      cs[3] = (char) (cs[11] ^ 3);
      cs[8] = (char) (cs[10] ^ 0x4e);
      cs[2] = (char) (cs[7] ^ 0x15);
      cs[5] = (char) (cs[1] ^ 0x17);
      cs[9] = (char) (cs[3] ^ 0x22);
      cs[0] = (char) (cs[5] ^ 0x23);
      cs[6] = (char) (cs[5] ^ 0xb);
      cs[4] = (char) (cs[5] ^ 8);
      String kind = new String(cs).intern();
      // Carries the UUID and start snapshot stored at start, plus this event's timer as the end
      // time, so consumers can match the two payloads by UUID.
      bus.post(new SessionPayload(event.sessionId, kind, entry.uuid, entry.context, event.timer));
      return;
    }
  }

  /**
   * Joins the session id, a one-character separator and the tag. For example, session "s1" and tag
   * "t" give "s1", then the separator, then "t". A null session id or tag is concatenated as the
   * text "null".
   */
  private static String buildKey(TrackingEvent event) {
    char[] cs = {(char) (0xffffb11a ^ 0xffffb13a)};
    return (event.sessionId + new String(cs).intern() + event.tag);
  }
}
