/*
 * Takes events from an EventDispatcher and, for beacon events, stamps them with a sequence id, the
 * current baseline, device state and a completion flag before queueing them on CollectorHub.
 * Navigation-style ElementInfo events open or close a time window held in WindowState, and later
 * events are judged against that window. StatusLabel events only advance and store the baseline
 * counter kept in CounterStore. Some event types also make CollectorSender try an immediate send.
 * Events of any other class are reported as agent errors, and nothing happens at all while enabled
 * is false.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.app.Activity;
import android.view.Window;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.lang.ref.Reference;

/**
 * Stamps incoming events with sequence ids and routes them to the collector's
 * queues, tracking the start and end markers of the current window.
 */
public final class EventDispatcher2 implements EventDispatcher.EventHandler {
    /**
     * Supplies the sequence and baseline counters and the store they are saved to.
     */
    private final CounterStore idSequencer;
    /**
     * Used only to fill an event's context when the event has none.
     */
    private final DeviceInfoReporter clock;
    /**
     * Asked to try a send after certain events.
     */
    private final CollectorSender sessionManager;
    /**
     * Holds the sink that decides what is accepted and the two queues that events are added to.
     */
    public final CollectorHub reporter;
    /**
     * Created once per dispatcher and changed only by ElementInfo events in handle.
     */
    private final WindowState state;
    /**
     * Read at the top of handle; while false, events change neither the window state nor the
     * counters.
     */
    public boolean enabled;

    public EventDispatcher2(final EventDispatcher document,
                            final CollectorHub reporter,
                            final CollectorSender sessionManager,
                            final CounterStore idSequencer,
                            final DeviceInfoReporter clock) {
        this.reporter = reporter;
        this.sessionManager = sessionManager;
        this.idSequencer = idSequencer;
        this.clock = clock;
        this.state = new WindowState();
        // Each of these event classes is routed to handle; a class that is not registered here
        // never reaches this dispatcher.
        document.registerHandler(HeaderEntry.class, this);
        document.registerHandler(NameUpdateRequest.class, this);
        document.registerHandler(AuPayload.class, this);
        document.registerHandler(BeaconReport.class, this);
        document.registerHandler(ElementInfo.class, this);
        document.registerHandler(SendTriggerEvent.class, this);
        document.registerHandler(EventPayload.class, this);
        document.registerHandler(RecordedEvent.class, this);
        document.registerHandler(ReportEvent.class, this);
        document.registerHandler(CrashReportItem.class, this);
        document.registerHandler(AgentHeaderWriter.class, this);
        document.registerHandler(ConfigFetcher.class, this);
        document.registerHandler(ScalarsAndLabels.class, this);
        document.registerHandler(GroupedEventBatch.class, this);
        document.registerHandler(CrashPayload.class, this);
        document.registerHandler(ClientIdentity.class, this);
        document.registerHandler(SessionPayload.class, this);
        document.registerHandler(StatusLabel.class, this);
        document.registerHandler(DeviceInfo.class, this);
        // Set only after all registrations, so handle runs with enabled true from the first event.
        this.enabled = true;
    }

    /**
     * Builds the key passed to isUrlAllowed. Elements 1 to 6 all derive from element 0, which
     * depends on seed, so changing the seed at the call site changes the whole key.
     */
    private static char[] persistKeyChars(int seed) {
        char[] chars = new char[7];
        chars[0] = (char) (0xffffd958 ^ seed);
        chars[1] = (char) (chars[0] ^ 0x11);
        chars[3] = (char) (chars[1] ^ 1);
        chars[5] = (char) (chars[3] ^ 0x16);
        chars[4] = (char) (chars[1] ^ 0x1a);
        chars[6] = (char) (chars[3] ^ 0);
        chars[2] = (char) (chars[4] ^ 9);
        return chars;
    }

    /**
     * Builds the prefix of the error logged for unhandled event classes. Every element comes from
     * element 31 through a chain of XORs, so the result depends on the seed passed in handle.
     */
    private static char[] unhandledEventMessageChars(int seed) {
        char[] chars = new char[60];
        chars[31] = (char) (0x1b71 ^ seed);
        chars[28] = (char) (chars[31] ^ 0x18);
        chars[15] = (char) (chars[28] ^ 5);
        chars[30] = (char) (chars[28] ^ 0x1f);
        chars[27] = (char) (chars[15] ^ 0x1d);
        chars[42] = (char) (chars[31] ^ 0xa);
        chars[40] = (char) (chars[28] ^ 0x13);
        chars[13] = (char) (chars[42] ^ 0xd);
        chars[25] = (char) (chars[30] ^ 3);
        chars[57] = (char) (chars[27] ^ 0x1c);
        chars[8] = (char) (chars[57] ^ 0);
        chars[7] = (char) (chars[28] ^ 0x1e);
        chars[23] = (char) (chars[30] ^ 0x1c);
        chars[45] = (char) (chars[15] ^ 4);
        chars[55] = (char) (chars[13] ^ 4);
        chars[46] = (char) (chars[31] ^ 0xa);
        chars[53] = (char) (chars[40] ^ 0x44);
        chars[3] = (char) (chars[45] ^ 0x15);
        chars[35] = (char) (chars[40] ^ 0xb);
        chars[2] = (char) (chars[40] ^ 5);
        chars[41] = (char) (chars[8] ^ 0x1f);
        chars[33] = (char) (chars[46] ^ 0x45);
        chars[22] = (char) (chars[25] ^ 0x4c);
        chars[14] = (char) (chars[23] ^ 0x11);
        chars[24] = (char) (chars[3] ^ 0x43);
        chars[5] = (char) (chars[22] ^ 0x49);
        chars[38] = (char) (chars[46] ^ 4);
        chars[1] = (char) (chars[13] ^ 0xd);
        chars[19] = (char) (chars[33] ^ 0x45);
        chars[10] = (char) (chars[23] ^ 0x15);
        chars[59] = (char) (chars[30] ^ 0x48);
        chars[18] = (char) (chars[55] ^ 3);
        chars[50] = (char) (chars[10] ^ 0x41);
        chars[16] = (char) (chars[40] ^ 0x44);
        chars[12] = (char) (chars[38] ^ 2);
        chars[58] = (char) (chars[12] ^ 0x10);
        chars[9] = (char) (chars[7] ^ 0x19);
        chars[6] = (char) (chars[19] ^ 0x21);
        chars[11] = (char) (chars[57] ^ 7);
        chars[20] = (char) (chars[22] ^ 0x54);
        chars[44] = (char) (chars[50] ^ 0x45);
        chars[47] = (char) (chars[12] ^ 0xd);
        chars[49] = (char) (chars[23] ^ 7);
        chars[43] = (char) (chars[20] ^ 0x53);
        chars[39] = (char) (chars[55] ^ 2);
        chars[34] = (char) (chars[9] ^ 4);
        chars[26] = (char) (chars[12] ^ 0xd);
        chars[56] = (char) (chars[12] ^ 2);
        chars[54] = (char) (chars[34] ^ 0x17);
        chars[51] = (char) (chars[10] ^ 0xe);
        chars[0] = (char) (chars[47] ^ 0x2c);
        chars[52] = (char) (chars[9] ^ 0x16);
        chars[4] = (char) (chars[23] ^ 0x1b);
        chars[32] = (char) (chars[46] ^ 0x12);
        chars[17] = (char) (chars[11] ^ 0x10);
        chars[21] = (char) (chars[38] ^ 0xf);
        chars[36] = (char) (chars[51] ^ 0x4f);
        chars[48] = (char) (chars[9] ^ 4);
        chars[29] = (char) (chars[11] ^ 0x54);
        chars[37] = (char) (chars[51] ^ 7);
        return chars;
    }

    /**
     * Builds the log tag used when an event goes to the first queue.
     */
    private static char[] firstQueueLogChars(int seed) {
        char[] chars = new char[37];
        chars[5] = (char) (0x124f ^ seed);
        chars[3] = (char) (chars[5] ^ 0xe);
        chars[28] = (char) (chars[3] ^ 8);
        chars[27] = (char) (chars[28] ^ 4);
        chars[0] = (char) (chars[28] ^ 0x20);
        chars[17] = (char) (chars[5] ^ 0x47);
        chars[16] = (char) (chars[27] ^ 0xb);
        chars[6] = (char) (chars[5] ^ 0x47);
        chars[19] = (char) (chars[3] ^ 0x4c);
        chars[25] = (char) (chars[27] ^ 0x45);
        chars[23] = (char) (chars[27] ^ 0x11);
        chars[32] = (char) (chars[23] ^ 0x25);
        chars[29] = (char) (chars[32] ^ 0x32);
        chars[26] = (char) (chars[3] ^ 0x2b);
        chars[10] = (char) (chars[27] ^ 0x45);
        chars[9] = (char) (chars[27] ^ 0x12);
        chars[21] = (char) (chars[28] ^ 0x3c);
        chars[8] = (char) (chars[0] ^ 0x24);
        chars[24] = (char) (chars[23] ^ 0x1b);
        chars[7] = (char) (chars[21] ^ 0x33);
        chars[31] = (char) (chars[26] ^ 0x2c);
        chars[18] = (char) (chars[16] ^ 0x35);
        chars[11] = (char) (chars[16] ^ 0xc);
        chars[12] = (char) (chars[25] ^ 0x45);
        chars[13] = (char) (chars[24] ^ 0xe);
        chars[14] = (char) (chars[19] ^ 0x46);
        chars[20] = (char) (chars[0] ^ 0x32);
        chars[34] = (char) (chars[24] ^ 0xa);
        chars[22] = (char) (chars[16] ^ 0x4e);
        chars[30] = (char) (chars[8] ^ 0xa);
        chars[36] = (char) (chars[19] ^ 0x40);
        chars[4] = (char) (chars[20] ^ 0x1d);
        chars[33] = (char) (chars[21] ^ 0x28);
        chars[15] = (char) (chars[0] ^ 0x2e);
        chars[2] = (char) (chars[10] ^ 0x44);
        chars[35] = (char) (chars[14] ^ 0x16);
        chars[1] = (char) (chars[28] ^ 5);
        return chars;
    }

    /**
     * Builds NAME_KEY, which is compared with ElementInfo keys to open a window and to trigger a
     * send.
     */
    private static char[] nameKeyChars(int seed) {
        char[] chars = new char[9];
        chars[3] = (char) (0x284f ^ seed);
        chars[4] = (char) (chars[3] ^ 0x73);
        chars[7] = (char) (chars[3] ^ 0x52);
        chars[2] = (char) (chars[3] ^ 0x50);
        chars[5] = (char) (chars[7] ^ 6);
        chars[8] = (char) (chars[5] ^ 0);
        chars[0] = (char) (chars[2] ^ 0x31);
        chars[1] = (char) (chars[7] ^ 2);
        chars[6] = (char) (chars[2] ^ 0x11);
        return chars;
    }

    /**
     * Builds the store key under which the sequence id is saved.
     */
    private static char[] sequenceKeyChars(int seed) {
        char[] chars = new char[13];
        chars[9] = (char) (0xffff88df ^ seed);
        chars[2] = (char) (chars[9] ^ 0xb);
        chars[8] = (char) (chars[2] ^ 0x10);
        chars[0] = (char) (chars[9] ^ 0xb);
        chars[7] = (char) (chars[0] ^ 0xa);
        chars[11] = (char) (chars[9] ^ 0xb);
        chars[4] = (char) (chars[7] ^ 0x1b);
        chars[5] = (char) (chars[2] ^ 0x3a);
        chars[6] = (char) (chars[7] ^ 0xc);
        chars[3] = (char) (chars[9] ^ 0);
        chars[1] = (char) (chars[11] ^ 0x13);
        chars[12] = (char) (chars[2] ^ 0x17);
        chars[10] = (char) (chars[5] ^ 0x2b);
        return chars;
    }

    /**
     * Builds START_KEY, which is compared with ElementInfo keys to close and pause the window.
     */
    private static char[] startKeyChars(int seed) {
        char[] chars = new char[8];
        chars[7] = (char) (0xffffd627 ^ seed);
        chars[4] = (char) (chars[7] ^ 0x23);
        chars[2] = (char) (chars[7] ^ 0);
        chars[1] = (char) (chars[4] ^ 0x23);
        chars[6] = (char) (chars[7] ^ 0x1f);
        chars[0] = (char) (chars[6] ^ 0x2e);
        chars[3] = (char) (chars[2] ^ 0x50);
        chars[5] = (char) (chars[7] ^ 4);
        return chars;
    }

    /**
     * Builds the log message used when an event goes to the second queue.
     */
    private static char[] secondQueueLogChars(int seed) {
        char[] chars = new char[43];
        chars[19] = (char) (0xfffffee3 ^ seed);
        chars[35] = (char) (chars[19] ^ 0x46);
        chars[31] = (char) (chars[35] ^ 0x43);
        chars[20] = (char) (chars[35] ^ 0x10);
        chars[23] = (char) (chars[31] ^ 0x54);
        chars[1] = (char) (chars[23] ^ 0x10);
        chars[29] = (char) (chars[35] ^ 0x10);
        chars[11] = (char) (chars[19] ^ 0x47);
        chars[16] = (char) (chars[35] ^ 0xd);
        chars[33] = (char) (chars[23] ^ 0x11);
        chars[34] = (char) (chars[11] ^ 3);
        chars[28] = (char) (chars[29] ^ 0x12);
        chars[14] = (char) (chars[20] ^ 0x10);
        chars[12] = (char) (chars[14] ^ 6);
        chars[36] = (char) (chars[29] ^ 0x1c);
        chars[39] = (char) (chars[34] ^ 0x14);
        chars[5] = (char) (chars[28] ^ 6);
        chars[0] = (char) (chars[5] ^ 0x26);
        chars[18] = (char) (chars[12] ^ 0x3e);
        chars[15] = (char) (chars[14] ^ 0xc);
        chars[38] = (char) (chars[19] ^ 0x74);
        chars[4] = (char) (chars[33] ^ 0xb);
        chars[42] = (char) (chars[36] ^ 0xa);
        chars[13] = (char) (chars[33] ^ 4);
        chars[6] = (char) (chars[18] ^ 0x7b);
        chars[22] = (char) (chars[23] ^ 0x54);
        chars[2] = (char) (chars[31] ^ 0x44);
        chars[9] = (char) (chars[0] ^ 0x36);
        chars[17] = (char) (chars[12] ^ 0x45);
        chars[32] = (char) (chars[14] ^ 0x21);
        chars[3] = (char) (chars[1] ^ 0xd);
        chars[8] = (char) (chars[9] ^ 0x12);
        chars[27] = (char) (chars[23] ^ 6);
        chars[21] = (char) (chars[4] ^ 0x33);
        chars[30] = (char) (chars[0] ^ 0x29);
        chars[7] = (char) (chars[35] ^ 0xd);
        chars[25] = (char) (chars[30] ^ 0x48);
        chars[10] = (char) (chars[28] ^ 0x41);
        chars[40] = (char) (chars[21] ^ 0x38);
        chars[41] = (char) (chars[34] ^ 0x14);
        chars[24] = (char) (chars[13] ^ 0xe);
        chars[37] = (char) (chars[16] ^ 0);
        chars[26] = (char) (chars[22] ^ 0x63);
        return chars;
    }

    /**
     * Builds the store key under which the baseline counter is saved.
     */
    private static char[] baselineKeyChars(int seed) {
        char[] chars = new char[15];
        chars[7] = (char) (0x3c1d ^ seed);
        chars[0] = (char) (chars[7] ^ 0x2c);
        chars[2] = (char) (chars[0] ^ 0);
        chars[1] = (char) (chars[2] ^ 0x16);
        chars[8] = (char) (chars[1] ^ 6);
        chars[9] = (char) (chars[2] ^ 0x1c);
        chars[10] = (char) (chars[2] ^ 6);
        chars[12] = (char) (chars[8] ^ 0x17);
        chars[11] = (char) (chars[12] ^ 0x1a);
        chars[3] = (char) (chars[7] ^ 0x2c);
        chars[13] = (char) (chars[0] ^ 0x16);
        chars[6] = (char) (chars[11] ^ 0);
        chars[14] = (char) (chars[8] ^ 0x11);
        chars[4] = (char) (chars[12] ^ 0x1d);
        chars[5] = (char) (chars[12] ^ 0x1b);
        return chars;
    }

    @Override
    public final void handle(final Object event) {
        // Ignore all events while disabled.
        if (!this.enabled) {
            return;
        }

        // Kept in a local because it is needed again when choosing whether to trigger a send.
        boolean isElementInfo = event instanceof ElementInfo;
        char deobf[] = startKeyChars((0x1e2787b4 ^ 0x3b295119) - 86);
        final String START_KEY = new String(deobf).intern();
        char deobf2[] = nameKeyChars(103 - 1802727459 ^ 0x80c0b82b);
        final String NAME_KEY = new String(deobf2).intern();
        // The window is updated before this event is stamped, so an ElementInfo event's own marker
        // is already in WindowState when its completed flag is worked out below.
        if (isElementInfo) {
            final WindowState runtime = this.state;
            final ElementInfo element = (ElementInfo) event;
            // NAME_KEY opens the window: its start marker becomes the window start and the window
            // is resumed.
            if (NAME_KEY.equals(element.key)) {
                runtime.startTime = element.startMarker;
                runtime.paused = false;
            } else if (START_KEY.equals(element.key)) {
                runtime.endTime = element.startMarker;
                runtime.paused = true;
            }
        }

        if (event instanceof DeviceInfo) {
            // Drop device info that carries no values at all.
            final DeviceInfo devInfo = (DeviceInfo) event;
            if (devInfo.deviceType == null &&
                    devInfo.osVersion == null &&
                    devInfo.screenOrientation == null &&
                    devInfo.isRooted == null &&
                    devInfo.isEmulator == null) {
                return;
            }

            // Device info that has values is also dropped if it started at or after the end of a
            // paused window. For example, with the window paused at an end uptime of 4000, a
            // DeviceInfo whose start is at 4500 returns here.
            final BaseEvent baseEvent = (BaseEvent) event;
            final WindowState runtime = this.state;
            final ClockSnapshot start = baseEvent.startMarker;
            // endTime is never null, since WindowState starts it at uptime 0, so only the event's
            // own start marker needs a null check.
            if (start != null && runtime.paused && start.uptimeMillis >= runtime.endTime.uptimeMillis) {
                return;
            }
        }

        if (event instanceof Beacon) {
            if (event instanceof BaseEvent) {
                final BaseEvent measurement = (BaseEvent) event;
                final CounterStore sequence = this.idSequencer;
                // The value taken is the one before the increment, so the first event gets the
                // counter's starting value.
                final long id = sequence.sequence.getAndIncrement();
                // Persist the sequence every hundred ids.
                if (id % 100 == 0) {
                    final CounterStore.KeyValueStore prefs = sequence.store;
                    char deobf3[] = sequenceKeyChars((0x41463880 ^ 0x38feb06a) - 57);
                    // The id itself is stored; for example, ids 200 and 300 are written, while 201
                    // to 299 are not.
                    prefs.setLong(new String(deobf3).intern(), id);
                }
                // The sequence id is kept in startTime and the baseline in duration, which ties
                // each event to the StatusLabel count at the time it was seen.
                measurement.startTime = id;
                measurement.duration = idSequencer.baseline.get();
                // An event that already has a context keeps it; only a missing one is filled from
                // the current device state.
                if (measurement.context == null) {
                    measurement.context = this.clock.getDeviceState();
                }
                // Stays null when the event lacks a start or end marker.
                Boolean follows = null;
                final ClockSnapshot start = measurement.startMarker;
                final ClockSnapshot fin = measurement.endMarker;
                if (fin != null && start != null) {
                    final WindowState runtime = this.state;
                    // While paused, an event counts as following if it ends after the window end.
                    // For example, with an end of 5000, an event ending at 5200 gives true and one
                    // ending at 5000 gives false.
                    if (runtime.paused) {
                        follows = fin.uptimeMillis > runtime.endTime.uptimeMillis;
                    } else {
                        // While running, the event must end at or after the window end and start
                        // at or before the window start. For example, with start 1000 and end 0,
                        // an event from 800 to 1500 gives true, while one from 1200 to 1500 gives
                        // false.
                        final ClockSnapshot runtimeEnd = runtime.endTime;
                        final ClockSnapshot runtimeStart = runtime.startTime;
                        follows = (fin.uptimeMillis >= runtimeEnd.uptimeMillis
                                && runtimeStart.uptimeMillis >= start.uptimeMillis);
                    }
                }
                measurement.completed = follows;
            }

            // Queueing below runs for every Beacon, whether or not the stamping block above
            // applied.
            final CollectorHub dispatcher = this.reporter;
            final Beacon event1 = (Beacon) event;
            char persistKey[] = persistKeyChars(-6 - 1196460007 ^ 0xbf51a128);
            final String KEY_PERSIST = new String(persistKey).intern();
            // Report and crash events go only to the second queue and are dropped when the sink
            // does not allow the key.
            if (event1 instanceof ReportEvent
                    || event1 instanceof CrashReport
                    || event1 instanceof CrashReportItem) {
                if (dispatcher.sink.isUrlAllowed(KEY_PERSIST)) {
                    char deobf4[] = secondQueueLogChars(903182950 + 1205961789 + 35);
                    ADLog.log(1, new String(deobf4).intern(), event1);
                    dispatcher.second.addEvictingOldest(event1);
                }
            } else {
                // All other beacons go to the first queue whenever reporting is enabled.
                char deobf4[] = firstQueueLogChars((0x4fbb967a ^ 0x607487a6) + 76);
                final String TAG = new String(deobf4).intern();
                if (dispatcher.sink.isReportingEnabled()) {
                    ADLog.log(1, TAG, event1);
                    dispatcher.first.addEvictingOldest(event1);
                } else if (dispatcher.sink.isUrlAllowed(KEY_PERSIST) && event1 instanceof ElementInfo) {
                    final ElementInfo navigation = (ElementInfo) event1;
                    if (NAME_KEY.equals(navigation.key) || START_KEY.equals(navigation.key)) {
                        ADLog.log(1, TAG, event1);
                        dispatcher.first.addEvictingOldest(event1);
                    }
                }
            }

            // Some events trigger an immediate send attempt.
            final boolean isRight;
            // The send attempt is decided from the event type alone, so it also happens for events
            // that were not queued above.
            if (event instanceof BeaconReport) {
                isRight = true;
            } else if (isElementInfo) {
                final ElementInfo elem1 = (ElementInfo) event;
                // Only an ElementInfo that opens the window triggers a send; one that closes it
                // does not.
                isRight = NAME_KEY.equals(elem1.key);
            } else {
                isRight = (event instanceof SendTriggerEvent
                        || event instanceof ReportEvent
                        || event instanceof CrashReportItem
                        || event instanceof ConfigFetcher);
            }

            if (isRight) {
                this.sessionManager.trySend();
            }
        } else if (event instanceof StatusLabel) {
            final CounterStore sequence = this.idSequencer;
            final long baseline = sequence.baseline.incrementAndGet();
            final CounterStore.KeyValueStore prefs = sequence.store;
            char deobf3[] = baselineKeyChars(1722586971 - -211985754 - 115);
            prefs.setLong(new String(deobf3).intern(), baseline);
        } else {
            // Reached by any event that is neither a Beacon nor a StatusLabel; the message ends
            // with the event's class.
            char deobf3[] = unhandledEventMessageChars(1327707437 - 1143282104 - 87);
            final String TAG = new String(deobf3).intern();
            ADLog.logAgentError(new StringBuilder(TAG).append(event.getClass()).toString());
        }
    }

    /**
     * Start and end markers of the current window and whether it is paused.
     */
    static final class WindowState {
        /**
         * Set from an ElementInfo whose key matches NAME_KEY; it is compared with event start
         * markers when the window is running.
         */
        ClockSnapshot startTime;

        /**
         * Set from an ElementInfo whose key matches START_KEY; it is compared with event end
         * markers, and with DeviceInfo start markers, when the window is paused.
         */
        ClockSnapshot endTime;

        /**
         * Chooses which of the two completion rules in handle applies, and whether DeviceInfo is
         * checked against the window end.
         */
        boolean paused;

        private WindowState() {
            // Both markers start at uptime 0, so the comparisons in handle never dereference null
            // before the first ElementInfo arrives.
            this.startTime = ClockSnapshot.ofUptime(0);
            this.endTime = ClockSnapshot.ofUptime(0);
            boolean isForeground = true;
            // Paused unless the current activity's window is active.
            final Reference currentActivity = InstrumentationCallbacks.currentActivity;
            // The reference or the activity it points to may be absent; in either case the window
            // starts paused.
            if (currentActivity != null) {
                final Activity activity = (Activity) currentActivity.get();
                if (activity != null) {
                    final Window window = activity.getWindow();
                    if (window != null && window.isActive()) {
                        isForeground = false;
                    }
                }
            }
            this.paused = isForeground;
        }
    }
}
