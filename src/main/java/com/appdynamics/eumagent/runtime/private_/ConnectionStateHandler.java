/*
 * Tracks named connection states reported as KeyValueEntry events and turns certain transitions
 * into ElementInfo events posted back to the same EventDispatcher. The constructor registers this
 * handler, so events reach handle, which updates the states map and may call dispatch or schedule
 * a PendingTask. The states map, pendingTask and pendingSession are shared by handle, dispatch and
 * PendingTask.run. dispatch attaches pendingSession only to the first ElementInfo after that field
 * is set, then clears it. A PendingTask scheduled when the last state ends either posts one
 * ElementInfo later or is cancelled by a newer start.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.HashMap;

/**
 * Handles only KeyValueEntry events, keyed by entry name, and switches on the entry's rank; ranks
 * other than 0 to 4 are ignored.
 */
public final class ConnectionStateHandler implements EventDispatcher.EventListener {
    /**
     * The state codes are boxed Integers, so comparisons use equals, which also accepts the null
     * that map lookups return for unknown names.
     */
    private static final Integer STATE_START = 1;
    private static final Integer STATE_STOP = 2;
    private static final Integer STATE_END = 3;

    /**
     * Dispatcher this handler registers with, posts ElementInfo events to, and schedules
     * PendingTask instances on.
     */
    private final EventDispatcher reporter;
    /**
     * Current state per name; an entry is added by ranks 1, 2 and 3 and removed only by rank 4, so
     * isEmpty means no name is tracked.
     */
    private final HashMap<String, Integer> states = new HashMap<String, Integer>(2);
    /**
     * Most recently scheduled PendingTask, or null; run clears it, and rank 2 clears it when it is
     * still set.
     */
    private PendingTask pendingTask = null;
    /**
     * Snapshot attached to the next dispatched ElementInfo; null once dispatch has consumed it
     * until rank 0 or rank 3 sets it again.
     */
    private ClockSnapshot pendingSession;

    /**
     * Starts with a fresh ClockSnapshot as the pending session, so the first dispatch after
     * construction carries one.
     */
    public ConnectionStateHandler(EventDispatcher reporter) {
        this.reporter = reporter;
        pendingSession = new ClockSnapshot();

        // Registration comes last, after every field is set, so handle never sees an unset
        // reporter or pendingSession.
        reporter.registerHandler(KeyValueEntry.class, this);
    }

    /**
     * Logs an unexpected transition at level 2, passing the old state, the new state (null for a
     * removal) and the name as arguments to the message.
     */
    private static void logStateChange(String stateName, Integer oldState, Integer newState) {
        // Assembles the 82-character message text from a character table, then interns it.
        char[] cs = new char[82];
        cs[71] = (char) (0xffffc4d4 ^ 0xffffc4b5);
        cs[34] = (char) (cs[71] ^ 6);
        cs[39] = (char) (cs[34] ^ 6);
        cs[41] = (char) (cs[34] ^ 0x14);
        cs[70] = (char) (cs[71] ^ 0x41);
        cs[50] = (char) (cs[34] ^ 8);
        cs[36] = (char) (cs[70] ^ 0);
        cs[62] = (char) (cs[34] ^ 0x13);
        cs[63] = (char) (cs[41] ^ 0x1c);
        cs[3] = (char) (cs[62] ^ 0x3a);
        cs[31] = (char) (cs[36] ^ 0x52);
        cs[9] = (char) (cs[3] ^ 0x1b);
        cs[55] = (char) (cs[50] ^ 0xe);
        cs[17] = (char) (cs[41] ^ 0x1c);
        cs[15] = (char) (cs[34] ^ 4);
        cs[78] = (char) (cs[15] ^ 0x1a);
        cs[40] = (char) (cs[34] ^ 9);
        cs[74] = (char) (cs[34] ^ 0xe);
        cs[11] = (char) (cs[39] ^ 0x25);
        cs[12] = (char) (cs[11] ^ 0x21);
        cs[14] = (char) (cs[71] ^ 4);
        cs[66] = (char) (cs[55] ^ 0x12);
        cs[53] = (char) (cs[34] ^ 0x14);
        cs[27] = (char) (cs[62] ^ 0x10);
        cs[28] = (char) (cs[9] ^ 0x75);
        cs[18] = (char) (cs[74] ^ 0x1b);
        cs[69] = (char) (cs[36] ^ 0x4e);
        cs[44] = (char) (cs[50] ^ 6);
        cs[24] = (char) (cs[36] ^ 0x43);
        cs[58] = (char) (cs[74] ^ 0x49);
        cs[54] = (char) (cs[71] ^ 0x15);
        cs[10] = (char) (cs[34] ^ 0x2e);
        cs[65] = (char) (cs[70] ^ 5);
        cs[56] = (char) (cs[10] ^ 0x3d);
        cs[51] = (char) (cs[62] ^ 0x19);
        cs[45] = (char) (cs[17] ^ 0);
        cs[73] = (char) (cs[39] ^ 0x15);
        cs[43] = (char) (cs[78] ^ 0xd);
        cs[46] = (char) (cs[31] ^ 0x1c);
        cs[7] = (char) (cs[18] ^ 0x48);
        cs[19] = (char) (cs[7] ^ 0x1a);
        cs[38] = (char) (cs[51] ^ 0x1f);
        cs[49] = (char) (cs[27] ^ 0x16);
        cs[81] = (char) (cs[34] ^ 0x14);
        cs[77] = (char) (cs[41] ^ 7);
        cs[33] = (char) (cs[28] ^ 0x4e);
        cs[1] = (char) (cs[10] ^ 8);
        cs[60] = (char) (cs[70] ^ 0x53);
        cs[48] = (char) (cs[74] ^ 0xf);
        cs[59] = (char) (cs[43] ^ 0x51);
        cs[0] = (char) (cs[36] ^ 0x77);
        cs[75] = (char) (cs[43] ^ 2);
        cs[68] = (char) (cs[50] ^ 6);
        cs[29] = (char) (cs[81] ^ 0);
        cs[80] = (char) (cs[36] ^ 5);
        cs[16] = (char) (cs[12] ^ 0x11);
        cs[4] = (char) (cs[38] ^ 0x3b);
        cs[61] = (char) (cs[56] ^ 0x54);
        cs[35] = (char) (cs[54] ^ 0x11);
        cs[20] = (char) (cs[78] ^ 0x1d);
        cs[72] = (char) (cs[48] ^ 5);
        cs[2] = (char) (cs[75] ^ 0x24);
        cs[21] = (char) (cs[60] ^ 0x16);
        cs[42] = (char) (cs[3] ^ 0x27);
        cs[30] = (char) (cs[34] ^ 0x13);
        cs[79] = (char) (cs[48] ^ 0x46);
        cs[32] = (char) (cs[44] ^ 8);
        cs[8] = (char) (cs[74] ^ 0x49);
        cs[67] = (char) (cs[65] ^ 5);
        cs[13] = (char) (cs[31] ^ 6);
        cs[52] = (char) (cs[75] ^ 0x56);
        cs[22] = (char) (cs[36] ^ 0x54);
        cs[64] = (char) (cs[29] ^ 0x53);
        cs[76] = (char) (cs[12] ^ 0xc);
        cs[26] = (char) (cs[36] ^ 0x45);
        cs[57] = (char) (cs[10] ^ 0x2c);
        cs[23] = (char) (cs[68] ^ 0xc);
        cs[37] = (char) (cs[73] ^ 0);
        cs[25] = (char) (cs[73] ^ 0);
        cs[47] = (char) (cs[42] ^ 0x49);
        cs[5] = (char) (cs[61] ^ 0x6e);
        cs[6] = (char) (cs[54] ^ 0x33);
        ADLog.log(2, new String(cs).intern(), oldState, newState, stateName);
    }

    /**
     * Wraps a state name and value in an ElementInfo and posts it through the reporter.
     */
    private void dispatch(String stateName, String value, ClockSnapshot snapshot) {
        ElementInfo data;
        // Reads the field once, so the null check and the constructor argument use the same
        // snapshot.
        ClockSnapshot pendingSnapshot = pendingSession;
        if (pendingSnapshot != null) {
            data = new ElementInfo(stateName, value, pendingSnapshot, snapshot);
            // Clearing here means only one ElementInfo per pending session carries the snapshot
            // pair; later dispatches use the two-argument form until rank 0 or rank 3 refills the
            // field.
            pendingSession = null;
        } else {
            data = new ElementInfo(stateName, value);
        }
        reporter.post(data);
    }

    /**
     * Applies one event to the state table; non-KeyValueEntry objects are ignored.
     */
    @Override
    public final void handle(Object event) {
        if (event instanceof KeyValueEntry) {
            KeyValueEntry data = (KeyValueEntry) event;
            ClockSnapshot clockSnapshot;
            Integer oldState;
            switch (data.rank) {
                // Rank 0 records the event's snapshot as the next session, but only while no name
                // is tracked; with any tracked name, the snapshot is dropped.
                case 0:
                    clockSnapshot = data.meta;
                    if (states.isEmpty()) {
                        pendingSession = clockSnapshot;
                    }
                    break;
                // Rank 1 marks the name as started. It sets the cancelled flag on a pending task,
                // so that task's run posts nothing, but leaves the field set, so a later rank 2
                // still takes its pending-task branch.
                case 1:
                    String stateName = data.name;
                    oldState = states.put(stateName, STATE_START);
                    PendingTask lookPendingTask = pendingTask;
                    if (lookPendingTask != null) {
                        lookPendingTask.cancelled = true;
                    }
                    // A first start for a name is normal and is not logged; a repeated start (old
                    // state 1, 2 or 3) is.
                    if (oldState != null) {
                        logStateChange(stateName, oldState, STATE_START);
                    }
                    break;
                // Rank 3 marks the name as ended and resets the pending session to a fresh
                // snapshot, so the next dispatch carries a new session pair.
                case 3:
                    stateName = data.name;
                    oldState = states.put(stateName, STATE_END);
                    pendingSession = new ClockSnapshot();
                    // Ending is expected only after a stop; any other old state, including none,
                    // is logged.
                    if (!STATE_STOP.equals(oldState)) {
                        logStateChange(stateName, oldState, STATE_END);
                    }
                    break;
                // Rank 4 removes the name. Only when it was ended and no other names remain is a
                // delayed PendingTask created; an ended name with others still tracked is removed
                // silently.
                case 4:
                    stateName = data.name;
                    clockSnapshot = data.meta;
                    oldState = states.remove(stateName);
                    if (STATE_END.equals(oldState)) {
                        if (states.isEmpty()) {
                            // Builds a verbose log text from a character table.
                            char[] cs = new char[28];
                            cs[18] = (char) (0xffff818e ^ 0xffff81eb);
                            cs[14] = (char) (cs[18] ^ 0x16);
                            cs[17] = (char) (cs[14] ^ 0x1f);
                            cs[10] = (char) (cs[14] ^ 0x53);
                            cs[19] = (char) (cs[17] ^ 0x4c);
                            cs[21] = (char) (cs[14] ^ 3);
                            cs[9] = (char) (cs[21] ^ 0x4a);
                            cs[24] = (char) (cs[10] ^ 0x73);
                            cs[20] = (char) (cs[9] ^ 0x7b);
                            cs[12] = (char) (cs[20] ^ 0x2e);
                            cs[26] = (char) (cs[10] ^ 0x4f);
                            cs[7] = (char) (cs[24] ^ 0x3f);
                            cs[8] = (char) (cs[17] ^ 9);
                            cs[22] = (char) (cs[26] ^ 0x1f);
                            cs[5] = (char) (cs[8] ^ 0x1c);
                            cs[3] = (char) (cs[21] ^ 0x15);
                            cs[6] = (char) (cs[17] ^ 0xf);
                            cs[13] = (char) (cs[7] ^ 0x1f);
                            cs[16] = (char) (cs[18] ^ 7);
                            cs[1] = (char) (cs[18] ^ 0xc);
                            cs[4] = (char) (cs[24] ^ 0x30);
                            cs[23] = (char) (cs[21] ^ 0x50);
                            cs[15] = (char) (cs[20] ^ 0x28);
                            cs[2] = (char) (cs[10] ^ 0x46);
                            cs[27] = (char) (cs[2] ^ 0x16);
                            cs[25] = (char) (cs[16] ^ 0x16);
                            cs[11] = (char) (cs[5] ^ 0x29);
                            cs[0] = (char) (cs[14] ^ 0x3f);
                            ADLog.logVerbose(new String(cs).intern());
                            // The task keeps the name and this event's snapshot, which run later
                            // passes to dispatch as the session.
                            PendingTask task = new PendingTask(stateName, clockSnapshot);
                            pendingTask = task;
                            // Scheduled with a 1000 ms argument and -1L; a rank 1 arriving before
                            // it runs sets its cancelled flag.
                            reporter.schedule(new EventDispatcher.ScheduledTask(task, 1000L, -1L));
                        }
                    } else {
                        // Removing a name that was not in the ended state (unknown, started or
                        // stopped) is logged with a null new state.
                        logStateChange(stateName, oldState, null);
                    }
                    break;
                // Rank 2 marks the name as stopped; remain is counted after the put, so it
                // includes this name.
                case 2:
                    stateName = data.name;
                    clockSnapshot = data.meta;
                    oldState = states.put(stateName, STATE_STOP);
                    int remain = states.size();
                    PendingTask task = pendingTask;
                    // While a task is still referenced, the stop clears the field and only logs
                    // verbosely, without dispatching for this name.
                    if (task != null) {
                        pendingTask = null;
                        char[] cs = new char[34];
                        cs[22] = (char) (0xffff907b ^ 0xffff900b);
                        cs[18] = (char) (cs[22] ^ 0x17);
                        cs[27] = (char) (cs[18] ^ 0x17);
                        cs[33] = (char) (cs[18] ^ 0x13);
                        cs[16] = (char) (cs[22] ^ 0x19);
                        cs[31] = (char) (cs[18] ^ 6);
                        cs[6] = (char) (cs[22] ^ 0x13);
                        cs[10] = (char) (cs[33] ^ 0x54);
                        cs[14] = (char) (cs[22] ^ 0);
                        cs[15] = (char) (cs[6] ^ 0x13);
                        cs[20] = (char) (cs[14] ^ 0x31);
                        cs[13] = (char) (cs[10] ^ 0x49);
                        cs[5] = (char) (cs[14] ^ 9);
                        cs[19] = (char) (cs[20] ^ 0x61);
                        cs[28] = (char) (cs[10] ^ 0xf);
                        cs[4] = (char) (cs[18] ^ 4);
                        cs[12] = (char) (cs[13] ^ 2);
                        cs[3] = (char) (cs[16] ^ 0xc);
                        cs[0] = (char) (cs[28] ^ 0x63);
                        cs[7] = (char) (cs[6] ^ 0xf);
                        cs[9] = (char) (cs[15] ^ 0x4a);
                        cs[25] = (char) (cs[15] ^ 4);
                        cs[32] = (char) (cs[19] ^ 0x52);
                        cs[26] = (char) (cs[15] ^ 0x1f);
                        cs[24] = (char) (cs[33] ^ 0x27);
                        cs[21] = (char) (cs[24] ^ 0x23);
                        cs[30] = (char) (cs[7] ^ 0x18);
                        cs[29] = (char) (cs[19] ^ 0x73);
                        cs[17] = (char) (cs[12] ^ 5);
                        cs[23] = (char) (cs[7] ^ 0x4c);
                        cs[2] = (char) (cs[27] ^ 0x16);
                        cs[11] = (char) (cs[9] ^ 0x69);
                        cs[8] = (char) (cs[25] ^ 0x11);
                        cs[1] = (char) (cs[16] ^ 0);
                        ADLog.logVerbose(new String(cs).intern());
                    } else {
                        // A stop after a start or an end dispatches; a stop for an unknown or
                        // already stopped name is only logged.
                        if (STATE_START.equals(oldState) || STATE_END.equals(oldState)) {
                            // With remain 1, this name is the only tracked one, for example {a:1}
                            // then stop a gives {a:2}, and the first value is dispatched.
                            if (remain == 1) {
                                char[] cs = new char[20];
                                cs[3] = (char) (0xffffcfd2 ^ 0xffffcfb7);
                                cs[18] = (char) (cs[3] ^ 0x17);
                                cs[13] = (char) (cs[18] ^ 2);
                                cs[4] = (char) (cs[3] ^ 6);
                                cs[0] = (char) (cs[3] ^ 0x29);
                                cs[6] = (char) (cs[13] ^ 0x13);
                                cs[11] = (char) (cs[18] ^ 0x33);
                                cs[16] = (char) (cs[0] ^ 0x38);
                                cs[2] = (char) (cs[13] ^ 0x16);
                                cs[14] = (char) (cs[3] ^ 0x45);
                                cs[7] = (char) (cs[14] ^ 0x4c);
                                cs[8] = (char) (cs[7] ^ 9);
                                cs[15] = (char) (cs[6] ^ 0x30);
                                cs[9] = (char) (cs[2] ^ 0x5c);
                                cs[5] = (char) (cs[13] ^ 9);
                                cs[10] = (char) (cs[8] ^ 0x45);
                                cs[1] = (char) (cs[13] ^ 0x19);
                                cs[19] = (char) (cs[6] ^ 0x17);
                                cs[17] = (char) (cs[18] ^ 0x13);
                                cs[12] = (char) (cs[6] ^ 0x13);
                                ADLog.logVerbose(new String(cs).intern());
                                char[] cs1 = new char[9];
                                cs1[8] = (char) (0x4242 ^ 0x4236);
                                cs1[7] = (char) (cs1[8] ^ 6);
                                cs1[4] = (char) (cs1[8] ^ 0x27);
                                cs1[1] = (char) (cs1[4] ^ 0x23);
                                cs1[5] = (char) (cs1[4] ^ 0x27);
                                cs1[6] = (char) (cs1[8] ^ 0x15);
                                cs1[3] = (char) (cs1[8] ^ 0x54);
                                cs1[2] = (char) (cs1[1] ^ 0);
                                cs1[0] = (char) (cs1[7] ^ 0x33);
                                // Posts the name with the single-name value, consuming
                                // pendingSession if it is set.
                                dispatch(stateName, new String(cs1).intern(), clockSnapshot);
                            } else if (remain > 1) {
                                char[] cs = new char[26];
                                cs[3] = (char) (0x4023 ^ 0x4046);
                                cs[8] = (char) (cs[3] ^ 0);
                                cs[14] = (char) (cs[3] ^ 0xc);
                                cs[10] = (char) (cs[14] ^ 0x49);
                                cs[15] = (char) (cs[10] ^ 0x56);
                                cs[20] = (char) (cs[14] ^ 0x2a);
                                cs[5] = (char) (cs[3] ^ 0x1c);
                                cs[1] = (char) (cs[15] ^ 0x1f);
                                cs[0] = (char) (cs[15] ^ 0x3a);
                                cs[11] = (char) (cs[8] ^ 0x24);
                                cs[17] = (char) (cs[10] ^ 0x54);
                                cs[4] = (char) (cs[0] ^ 0x2f);
                                cs[23] = (char) (cs[4] ^ 0xd);
                                cs[2] = (char) (cs[8] ^ 3);
                                cs[18] = (char) (cs[10] ^ 0x59);
                                cs[16] = (char) (cs[8] ^ 0xc);
                                cs[25] = (char) (cs[3] ^ 0);
                                cs[19] = (char) (cs[2] ^ 0x46);
                                cs[9] = (char) (cs[23] ^ 0x54);
                                cs[24] = (char) (cs[10] ^ 0x47);
                                cs[7] = (char) (cs[20] ^ 0x2f);
                                cs[22] = (char) (cs[23] ^ 0xf);
                                cs[12] = (char) (cs[22] ^ 2);
                                cs[13] = (char) (cs[22] ^ 0x15);
                                cs[6] = (char) (cs[7] ^ 0xf);
                                cs[21] = (char) (cs[11] ^ 0x29);
                                ADLog.logVerbose(new String(cs).intern());
                                char[] cs1 = new char[15];
                                cs1[7] = (char) (0xffffc459 ^ 0xffffc420);
                                cs1[9] = (char) (cs1[7] ^ 0x3a);
                                cs1[10] = (char) (cs1[7] ^ 0x11);
                                cs1[8] = (char) (cs1[9] ^ 0x63);
                                cs1[5] = (char) (cs1[10] ^ 1);
                                cs1[0] = (char) (cs1[7] ^ 0x38);
                                cs1[12] = (char) (cs1[7] ^ 0x17);
                                cs1[11] = (char) (cs1[8] ^ 0x41);
                                cs1[14] = (char) (cs1[7] ^ 0x1c);
                                cs1[2] = (char) (cs1[8] ^ 0x54);
                                cs1[1] = (char) (cs1[10] ^ 0xb);
                                cs1[13] = (char) (cs1[5] ^ 0xe);
                                cs1[4] = (char) (cs1[11] ^ 0x17);
                                cs1[6] = (char) (cs1[13] ^ 0x13);
                                cs1[3] = (char) (cs1[7] ^ 0x10);
                                // Posts the name with the multi-name value; otherwise the same as
                                // the single-name case.
                                dispatch(stateName, new String(cs1).intern(), clockSnapshot);
                            }
                        } else {
                            logStateChange(stateName, oldState, STATE_STOP);
                        }
                    }
                    break;
                default:
                    // no impl
            }
        }
    }

    /**
     * Deferred action created by rank 4; when run and not cancelled, it posts one ElementInfo for
     * the ended name with the snapshot from that event.
     */
    final class PendingTask implements Runnable {
        private final String stateName;
        private final ClockSnapshot session;
        /**
         * Explicit reference to the enclosing handler, used by run to reach pendingTask and
         * dispatch.
         */
        private ConnectionStateHandler owner = ConnectionStateHandler.this;
        /**
         * Set by a rank 1 event; checked once in run.
         */
        boolean cancelled = false;

        PendingTask(String stateName, ClockSnapshot session) {
            this.stateName = stateName;
            this.session = session;
        }

        /**
         * @see Object#toString()
         */
        @Override
        public final String toString() {
            // Builds a fixed prefix from a character table, then appends the state name and a
            // single closing character.
            char[] cs = new char[14];
            cs[10] = (char) (0x2f75 ^ 0x2f01);
            cs[12] = (char) (cs[10] ^ 4);
            cs[13] = (char) (cs[12] ^ 0x58);
            cs[2] = (char) (cs[13] ^ 0x44);
            cs[4] = (char) (cs[13] ^ 0x51);
            cs[3] = (char) (cs[2] ^ 0xd);
            cs[5] = (char) (cs[2] ^ 9);
            cs[1] = (char) (cs[13] ^ 0x4d);
            cs[0] = (char) (cs[2] ^ 0x28);
            cs[7] = (char) (cs[12] ^ 0x3f);
            cs[8] = (char) (cs[7] ^ 0x21);
            cs[6] = (char) (cs[7] ^ 0x2b);
            cs[9] = (char) (cs[12] ^ 0x23);
            cs[11] = (char) (cs[6] ^ 0xb);
            String prefix = new String(cs).intern();
            StringBuilder builder = new StringBuilder(prefix).append(stateName);
            char[] cs1 = {(char) (0xffff9712 ^ 0xffff973b)};
            return builder.append(new String(cs1).intern()).toString();
        }

        /**
         * @see Runnable#run()
         */
        @Override
        public final void run() {
            // Clears the field before checking the flag, so even a cancelled task no longer counts
            // as pending for rank 2.
            owner.pendingTask = null;
            // A cancelled task exits here without logging or dispatching.
            if (!cancelled) {
                char[] cs = new char[19];
                cs[15] = (char) (0x6305 ^ 0x6356);
                cs[17] = (char) (cs[15] ^ 0x3c);
                cs[10] = (char) (cs[17] ^ 0x4f);
                cs[4] = (char) (cs[15] ^ 0x30);
                cs[14] = (char) (cs[15] ^ 0x73);
                cs[18] = (char) (cs[14] ^ 0x50);
                cs[8] = (char) (cs[10] ^ 0x45);
                cs[9] = (char) (cs[4] ^ 0x59);
                cs[11] = (char) (cs[9] ^ 0x7b);
                cs[13] = (char) (cs[9] ^ 0x4a);
                cs[2] = (char) (cs[13] ^ 0x16);
                cs[3] = (char) (cs[9] ^ 0x5f);
                cs[0] = (char) (cs[9] ^ 0x76);
                cs[16] = (char) (cs[3] ^ 0x11);
                cs[6] = (char) (cs[10] ^ 0x43);
                cs[7] = (char) (cs[0] ^ 0x20);
                cs[12] = (char) (cs[8] ^ 0x15);
                cs[5] = (char) (cs[0] ^ 0x35);
                cs[1] = (char) (cs[12] ^ 0x19);
                ADLog.logVerbose(new String(cs).intern());
                char[] cs1 = new char[8];
                cs1[7] = (char) (0x255e ^ 0x252e);
                cs1[1] = (char) (cs1[7] ^ 0);
                cs1[2] = (char) (cs1[1] ^ 0);
                cs1[3] = (char) (cs1[1] ^ 0x50);
                cs1[6] = (char) (cs1[2] ^ 0x1f);
                cs1[0] = (char) (cs1[6] ^ 0x2e);
                cs1[4] = (char) (cs1[1] ^ 0x23);
                cs1[5] = (char) (cs1[7] ^ 4);
                // Dispatches through the owner, so the shared pendingSession rule applies. The
                // snapshot argument is only used when that field is non-null, in which case it is
                // paired with it.
                owner.dispatch(stateName, new String(cs1).intern(), session);
            }
        }
    }
}
