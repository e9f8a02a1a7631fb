/*
 * Detects main-thread stalls by posting a counter-increment runnable to the main looper, then
 * checking on each later run of the sampler whether the counter moved. Sampling proceeds only
 * while an activity count, kept by handle() from KeyValueEntry ranks, is non-zero. When a run
 * finds a tick value unanswered for the first time, the sampler captures the main thread's stack
 * and writes a crash report through CrashReporter, keeping the returned file. When the main thread
 * responds, the sampler posts a StackSampleEvent if the stall lasted long enough and deletes that
 * file. handle() also deletes the file on LongHolder events and retunes the threshold from
 * LifecycleEvent intervals.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.os.Handler;
import android.os.Looper;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.File;
import java.util.Date;

/**
 * The watchdog looks for hangs (ANRs) on the main thread. Note that this class is not thread-safe.
 */
public final class HangWatchdog implements EventDispatcher.EventHandler {

    /**
     * In the public constructor this is bound to the main looper, so tickRunnable posted through
     * it runs on the main thread.
     */
    final private Handler handler;
    /**
     * Thread of the main looper, whose stack is read when a stall is first noticed and which is
     * handed to the crash reporter with the StallException.
     */
    final private Thread mainThread;
    /**
     * Receives the three handler registrations made in the constructor, and is where recovered
     * stalls are posted as StackSampleEvent instances.
     */
    public final EventDispatcher dispatcher;
    /**
     * Writes the crash report for a stall; the file it returns is kept in pendingReportFile until
     * deleted.
     */
    final private CrashReporter reporter;

    // incremented on the main thread by tickRunnable
    volatile int tick = 0;

    // activity count driven by KeyValueEntry events. the sampler only checks while this is > 0.
    int activityCount = 0;

    // crash report file written for the current hang. deleted by clearPendingFile().
    File pendingReportFile;

    // half of the configured threshold period
    public long thresholdMillis;

    /**
     * Takes the full period; the delegate constructor halves it and builds no handler of its own.
     */
    public HangWatchdog(long thresholdMillis, EventDispatcher dispatcher, CrashReporter reporter) {
        this(thresholdMillis, new Handler(Looper.getMainLooper()), dispatcher, reporter);
    }

    private HangWatchdog(long thresholdMillis, Handler handler, EventDispatcher dispatcher, CrashReporter reporter) {
        // Periods under 100 ms throw IllegalArgumentException before any field is set or any
        // handler registered, so a failed construction leaves the dispatcher untouched.
        if (thresholdMillis < 100L) {
            // The exception message is assembled character by character into a fixed-length array
            // and interned; only the throw below uses it.
            char[] messageChars = new char[44];
            messageChars[1] = (char) (0xfffff2fd ^ 0xfffff298);
            messageChars[26] = (char) (messageChars[1] ^ 0x45);
            messageChars[40] = (char) (messageChars[1] ^ 0x45);
            messageChars[28] = (char) (messageChars[26] ^ 0x45);
            messageChars[25] = (char) (messageChars[40] ^ 0x45);
            messageChars[7] = (char) (messageChars[1] ^ 0xa);
            messageChars[22] = (char) (messageChars[7] ^ 0x1b);
            messageChars[18] = (char) (messageChars[25] ^ 4);
            messageChars[37] = (char) (messageChars[25] ^ 0x54);
            messageChars[11] = (char) (messageChars[7] ^ 0xa);
            messageChars[2] = (char) (messageChars[37] ^ 0x45);
            messageChars[20] = (char) (messageChars[2] ^ 0x1a);
            messageChars[41] = (char) (messageChars[18] ^ 0xc);
            messageChars[34] = (char) (messageChars[40] ^ 0x41);
            messageChars[13] = (char) (messageChars[22] ^ 0x1d);
            messageChars[12] = (char) (messageChars[18] ^ 0x13);
            messageChars[35] = (char) (messageChars[12] ^ 0x1c);
            messageChars[43] = (char) (messageChars[13] ^ 0x47);
            messageChars[6] = (char) (messageChars[43] ^ 0x47);
            messageChars[24] = (char) (messageChars[28] ^ 7);
            messageChars[21] = (char) (messageChars[18] ^ 0xe);
            messageChars[15] = (char) (messageChars[24] ^ 6);
            messageChars[23] = (char) (messageChars[28] ^ 0x45);
            messageChars[8] = (char) (messageChars[13] ^ 7);
            messageChars[17] = (char) (messageChars[40] ^ 0x43);
            messageChars[10] = (char) (messageChars[8] ^ 0x1e);
            messageChars[32] = (char) (messageChars[2] ^ 0);
            messageChars[29] = (char) (messageChars[41] ^ 0x1e);
            messageChars[38] = (char) (messageChars[34] ^ 0x51);
            messageChars[9] = (char) (messageChars[13] ^ 0x49);
            messageChars[19] = (char) (messageChars[15] ^ 0xa);
            messageChars[31] = (char) (messageChars[28] ^ 0x45);
            messageChars[4] = (char) (messageChars[28] ^ 6);
            messageChars[3] = (char) (messageChars[24] ^ 7);
            messageChars[16] = (char) (messageChars[35] ^ 0x4e);
            messageChars[14] = (char) (messageChars[28] ^ 0xa);
            messageChars[33] = (char) (messageChars[10] ^ 0x18);
            messageChars[39] = (char) (messageChars[19] ^ 0x5e);
            messageChars[27] = (char) (messageChars[12] ^ 0x1e);
            messageChars[0] = (char) (messageChars[1] ^ 0x21);
            messageChars[42] = (char) (messageChars[17] ^ 0x10);
            messageChars[5] = (char) (messageChars[2] ^ 0);
            messageChars[36] = (char) (messageChars[0] ^ 0x64);
            messageChars[30] = (char) (messageChars[12] ^ 1);
            final String errorMessage = new String(messageChars).intern();
            throw new IllegalArgumentException(errorMessage);
        }
        this.handler = handler;
        // Stored as half the period, so 5000 becomes 2500 and an odd 101 truncates to 50; the
        // stall-duration check in sampler doubles it back and adds 100 ms.
        this.thresholdMillis = thresholdMillis / 2;
        // Read from the main looper rather than the current thread, so this constructor does not
        // itself need to run on the main thread.
        this.mainThread = Looper.getMainLooper().getThread();
        this.dispatcher = dispatcher;
        this.reporter = reporter;

        // Each registered type is routed into handle(), which tests KeyValueEntry, LongHolder and
        // LifecycleEvent in that order.
        dispatcher.registerHandler(KeyValueEntry.class, this);
        dispatcher.registerHandler(LongHolder.class, this);
        dispatcher.registerHandler(LifecycleEvent.class, this);
    }

    // runs on the main thread; if the tick does not move between two samples, the main thread is stalled.
    final Runnable tickRunnable = new Runnable() {
        @Override
        public final void run() {
            // The volatile write lets a sampler on another thread see the new value. Wraparound
            // does not matter because tick is only ever compared for equality with lastTick and
            // reportedTick.
            ++tick; // ignore overflow
        }
    };

    // posts tickRunnable to the MAIN thread and checks whether it ran. This is the heartbeat of the watchdog.
    public final Runnable sampler = new Runnable() {

        // Tick value seen at the end of the previous active run; a run that finds tick still equal
        // to it concludes the posted tickRunnable has not executed.
        private int lastTick = 0;
        // Tick value of the last reported stall, starting at -1 so it differs from tick's initial
        // 0 and the first miss is never taken as already reported. This yields one report per
        // stalled tick value, however many samples see the same miss.
        private int reportedTick = -1;
        // False until the first active run posts a check, and reset whenever activityCount is
        // zero, so a resumed run posts afresh instead of comparing against a stale lastTick.
        private boolean started = false;

        // these are a part of the state machine that waits for tick messages.
        private int tickSnapshot;
        // Clock reading for the current run, taken before any branch so both postCheck() and the
        // recovery check can use it.
        private ClockSnapshot now;
        // Clock reading from the run that last posted tickRunnable. It is unchanged while the tick
        // stays missed, so at recovery now minus before spans the whole stall.
        private ClockSnapshot before;
        // Main-thread stack captured at the first miss, reused both for the StallException and, on
        // recovery, for the StackSampleEvent.
        private StackTraceElement[] stackSample;

        //state vars - sort of a hand-made state machine
        private boolean awaitingStack = false;

        // Posts the heartbeat and records when it was sent; it is called on the first active run
        // and on runs that saw the tick move, never during a stall.
        private void postCheck() {
            // post tick to the MAIN thread. If the tick message gets executed before the next check,
            // great. If not... we've got a hang.
            handler.post(tickRunnable);
            // Depends on run() having just assigned now; before is later read for the stall's log
            // and report dates and for the recovery duration.
            before = now;
        }

        // A later active call either sees movement, which finishes any pending stall and posts
        // again, or sees a miss, which is reported once. lastTick is updated at the end of every
        // active call but not on the early return.
        @Override
        public final void run() {
            // stop the runloop if there's no activity.
            if (activityCount == 0) {
                // start over once the activity count moves off zero.
                started = false;
                return;
            }

            // Read once so that every comparison and the assignments to lastTick and reportedTick
            // use the same value, even if tickRunnable runs partway through this call.
            tickSnapshot = tick;
            now = new ClockSnapshot();

            if (!started) {
                // first sample: post the tick and remember the time.
                postCheck();
                started = true;
            } else {
                // A changed value means the previously posted tickRunnable ran, since within this
                // file only tickRunnable changes tick.
                if (lastTick != tickSnapshot) {
                    // everything is ok.
                    if (awaitingStack) {
                        // Posts a sample only for stalls of at least 100 ms plus the full period.
                        // With period 5000, thresholdMillis is 2500 and the bar is 5100 ms; before
                        // at uptime 10000 and now at 16000 gives 6000, so the event is posted,
                        // while now at 14000 would not.
                        if ((now.uptimeMillis - before.uptimeMillis) >= 100L + (2L * thresholdMillis)) {
                            dispatcher.post(new StackSampleEvent(this.before, this.now, this.stackSample));
                        }
                        // The stall is over, so the crash report written when it began is deleted
                        // whether or not a sample was posted.
                        clearPendingFile();
                        // Clearing the flag keeps a later recovery without a new miss from
                        // reposting or re-deleting.
                        awaitingStack = false;
                    }
                    // Post the next heartbeat; only here and on the first run does before move
                    // forward to now.
                    postCheck();
                } else {
                    // we have not received the tick posted by the last check
                    if (reportedTick != tickSnapshot) {

                        // first time we've seen this tick miss. Log it.
                        if (ADLog.isInfoLoggingEnabled()) {
                            // The prefix and suffix strings are assembled character by character
                            // and interned, and are built only when info logging is enabled.
                            char[] prefixChars = new char[37];
                            prefixChars[16] = (char) (0xffffc81d ^ 0xffffc872);
                            prefixChars[14] = (char) (prefixChars[16] ^ 0x4f);
                            prefixChars[7] = (char) (prefixChars[14] ^ 0x54);
                            prefixChars[12] = (char) (prefixChars[16] ^ 6);
                            prefixChars[34] = (char) (prefixChars[12] ^ 0xc);
                            prefixChars[27] = (char) (prefixChars[7] ^ 2);
                            prefixChars[26] = (char) (prefixChars[27] ^ 0x1f);
                            prefixChars[11] = (char) (prefixChars[34] ^ 0x45);
                            prefixChars[30] = (char) (prefixChars[11] ^ 0x53);
                            prefixChars[23] = (char) (prefixChars[12] ^ 6);
                            prefixChars[1] = (char) (prefixChars[26] ^ 0x19);
                            prefixChars[0] = (char) (prefixChars[7] ^ 0x35);
                            prefixChars[25] = (char) (prefixChars[0] ^ 0x32);
                            prefixChars[13] = (char) (prefixChars[23] ^ 0x1c);
                            prefixChars[4] = (char) (prefixChars[25] ^ 0x1a);
                            prefixChars[24] = (char) (prefixChars[11] ^ 0x4e);
                            prefixChars[3] = (char) (prefixChars[27] ^ 0x1a);
                            prefixChars[2] = (char) (prefixChars[27] ^ 6);
                            prefixChars[9] = (char) (prefixChars[11] ^ 0x4f);
                            prefixChars[31] = (char) (prefixChars[26] ^ 0);
                            prefixChars[5] = (char) (prefixChars[27] ^ 0x15);
                            prefixChars[19] = (char) (prefixChars[27] ^ 4);
                            prefixChars[33] = (char) (prefixChars[30] ^ 0x10);
                            prefixChars[21] = (char) (prefixChars[12] ^ 0x1a);
                            prefixChars[29] = (char) (prefixChars[21] ^ 0x53);
                            prefixChars[10] = (char) (prefixChars[25] ^ 0x1d);
                            prefixChars[15] = (char) (prefixChars[27] ^ 0x18);
                            prefixChars[18] = (char) (prefixChars[21] ^ 0x53);
                            prefixChars[28] = (char) (prefixChars[11] ^ 0x45);
                            prefixChars[36] = (char) (prefixChars[15] ^ 0x4e);
                            prefixChars[35] = (char) (prefixChars[30] ^ 0x49);
                            prefixChars[6] = (char) (prefixChars[12] ^ 8);
                            prefixChars[22] = (char) (prefixChars[28] ^ 0x15);
                            prefixChars[20] = (char) (prefixChars[4] ^ 0xc);
                            prefixChars[8] = (char) (prefixChars[36] ^ 0x49);
                            prefixChars[17] = (char) (prefixChars[3] ^ 0x18);
                            prefixChars[32] = (char) (prefixChars[11] ^ 0x4e);
                            String prefix = new String(prefixChars).intern();
                            // The stall's start is taken as the wall-clock time of the post that
                            // has gone unanswered.
                            Date since = new Date(before.wallClockMillis);
                            char[] suffixChars = new char[22];
                            suffixChars[9] = (char) (0xffffbddb ^ 0xffffbdbc);
                            suffixChars[11] = (char) (suffixChars[9] ^ 0x26);
                            suffixChars[12] = (char) (suffixChars[11] ^ 0xf);
                            suffixChars[20] = (char) (suffixChars[12] ^ 0x3a);
                            suffixChars[14] = (char) (suffixChars[12] ^ 0x6e);
                            suffixChars[3] = (char) (suffixChars[14] ^ 0x52);
                            suffixChars[21] = (char) (suffixChars[3] ^ 0x5c);
                            suffixChars[1] = (char) (suffixChars[9] ^ 0x47);
                            suffixChars[8] = (char) (suffixChars[11] ^ 0x2f);
                            suffixChars[10] = (char) (suffixChars[3] ^ 0x52);
                            suffixChars[7] = (char) (suffixChars[9] ^ 0xe);
                            suffixChars[17] = (char) (suffixChars[9] ^ 0x17);
                            suffixChars[2] = (char) (suffixChars[8] ^ 0x2d);
                            suffixChars[16] = (char) (suffixChars[2] ^ 0x26);
                            suffixChars[13] = (char) (suffixChars[3] ^ 0x20);
                            suffixChars[6] = (char) (suffixChars[11] ^ 0x35);
                            suffixChars[19] = (char) (suffixChars[8] ^ 0x1c);
                            suffixChars[4] = (char) (suffixChars[19] ^ 0x17);
                            suffixChars[18] = (char) (suffixChars[1] ^ 0x4f);
                            suffixChars[15] = (char) (suffixChars[7] ^ 0x1b);
                            suffixChars[5] = (char) (suffixChars[12] ^ 0x2f);
                            suffixChars[0] = (char) (suffixChars[19] ^ 0x5c);
                            ADLog.logInfo(
                                    prefix
                                            + since
                                            + new String(suffixChars).intern()
                            );
                        }

                        // only need to do this the first time we notice the hang. Set the flag until the main thread responds again.
                        awaitingStack = true;

                        // capture the main thread's stack and write a crash report with it.
                        this.stackSample = mainThread.getStackTrace();
                        // Recorded before the report is attempted, so a failing crash report is
                        // not retried on later samples of the same stall.
                        reportedTick = tickSnapshot;

                        // Any Throwable from building or writing the report is caught and logged,
                        // leaving awaitingStack set and the sampler running; pendingReportFile
                        // then keeps its previous value.
                        try {
                            char[] labelChars = new char[16];
                            labelChars[4] = (char) (0xffffc078 ^ 0xffffc017);
                            labelChars[8] = (char) (labelChars[4] ^ 0x1c);
                            labelChars[1] = (char) (labelChars[4] ^ 0x1f);
                            labelChars[15] = (char) (labelChars[4] ^ 8);
                            labelChars[14] = (char) (labelChars[1] ^ 0x1e);
                            labelChars[0] = (char) (labelChars[14] ^ 0x2f);
                            labelChars[3] = (char) (labelChars[15] ^ 0x29);
                            labelChars[12] = (char) (labelChars[3] ^ 0x2a);
                            labelChars[10] = (char) (labelChars[12] ^ 0xb);
                            labelChars[6] = (char) (labelChars[8] ^ 0x21);
                            labelChars[13] = (char) (labelChars[0] ^ 0x28);
                            labelChars[9] = (char) (labelChars[6] ^ 0x22);
                            labelChars[5] = (char) (labelChars[3] ^ 0x3a);
                            labelChars[2] = (char) (labelChars[15] ^ 0x17);
                            labelChars[7] = (char) (labelChars[14] ^ 0xb);
                            labelChars[11] = (char) (labelChars[9] ^ 0x1e);
                            String label = new String(labelChars).intern();
                            char[] messageChars = new char[34];
                            messageChars[19] = (char) (0xffffcb88 ^ 0xffffcbf8);
                            messageChars[23] = (char) (messageChars[19] ^ 0x19);
                            messageChars[31] = (char) (messageChars[19] ^ 0x15);
                            messageChars[25] = (char) (messageChars[19] ^ 0x15);
                            messageChars[14] = (char) (messageChars[23] ^ 0x1d);
                            messageChars[15] = (char) (messageChars[19] ^ 0x50);
                            messageChars[2] = (char) (messageChars[23] ^ 0x19);
                            messageChars[1] = (char) (messageChars[2] ^ 0);
                            messageChars[4] = (char) (messageChars[31] ^ 0xc);
                            messageChars[32] = (char) (messageChars[15] ^ 0x1a);
                            messageChars[30] = (char) (messageChars[32] ^ 0x59);
                            messageChars[26] = (char) (messageChars[15] ^ 0);
                            messageChars[29] = (char) (messageChars[31] ^ 0xb);
                            messageChars[10] = (char) (messageChars[26] ^ 0x4e);
                            messageChars[27] = (char) (messageChars[4] ^ 0x1a);
                            messageChars[20] = (char) (messageChars[25] ^ 0xa);
                            messageChars[22] = (char) (messageChars[10] ^ 0x1d);
                            messageChars[21] = (char) (messageChars[22] ^ 0x1d);
                            messageChars[18] = (char) (messageChars[25] ^ 0x16);
                            messageChars[8] = (char) (messageChars[1] ^ 0x19);
                            messageChars[33] = (char) (messageChars[30] ^ 0x43);
                            messageChars[5] = (char) (messageChars[15] ^ 0x43);
                            messageChars[13] = (char) (messageChars[15] ^ 0x4f);
                            messageChars[0] = (char) (messageChars[4] ^ 0x28);
                            messageChars[7] = (char) (messageChars[25] ^ 0x11);
                            messageChars[11] = (char) (messageChars[20] ^ 0x4f);
                            messageChars[16] = (char) (messageChars[2] ^ 2);
                            messageChars[28] = (char) (messageChars[32] ^ 0x53);
                            messageChars[12] = (char) (messageChars[13] ^ 1);
                            messageChars[6] = (char) (messageChars[0] ^ 0x20);
                            messageChars[9] = (char) (messageChars[27] ^ 0x1c);
                            messageChars[17] = (char) (messageChars[4] ^ 0xc);
                            messageChars[3] = (char) (messageChars[25] ^ 9);
                            messageChars[24] = (char) (messageChars[12] ^ 0x18);
                            // The StallException carries a fixed label and a message ending in the
                            // stall's start date. Its stack is replaced with the main thread's
                            // sampled frames rather than the frames of this runnable.
                            StallException stall = new StallException(label,
                                    new String(messageChars).intern()
                                            + new Date(before.wallClockMillis));
                            stall.setStackTrace(stackSample);
                            // The returned file is kept until the main thread responds or a
                            // LongHolder event arrives, and either one deletes it.
                            pendingReportFile = reporter.createCrashReport(mainThread, stall);
                        } catch (Throwable t) {
                            // Log message for a failed report, assembled character by character
                            // like the other strings here.
                            char[] errorChars = new char[36];
                            errorChars[35] = (char) (0x60f2 ^ 0x6097);
                            errorChars[30] = (char) (errorChars[35] ^ 0xd);
                            errorChars[1] = (char) (errorChars[35] ^ 0x17);
                            errorChars[21] = (char) (errorChars[30] ^ 0x48);
                            errorChars[15] = (char) (errorChars[21] ^ 0);
                            errorChars[27] = (char) (errorChars[1] ^ 0);
                            errorChars[3] = (char) (errorChars[15] ^ 0x4f);
                            errorChars[0] = (char) (errorChars[30] ^ 0x2d);
                            errorChars[2] = (char) (errorChars[21] ^ 0x52);
                            errorChars[18] = (char) (errorChars[3] ^ 6);
                            errorChars[20] = (char) (errorChars[30] ^ 0xd);
                            errorChars[12] = (char) (errorChars[30] ^ 0x48);
                            errorChars[24] = (char) (errorChars[30] ^ 0x3a);
                            errorChars[29] = (char) (errorChars[3] ^ 0x1c);
                            errorChars[25] = (char) (errorChars[18] ^ 0x49);
                            errorChars[23] = (char) (errorChars[2] ^ 0x3c);
                            errorChars[17] = (char) (errorChars[15] ^ 0x52);
                            errorChars[33] = (char) (errorChars[29] ^ 0x1a);
                            errorChars[9] = (char) (errorChars[30] ^ 1);
                            errorChars[22] = (char) (errorChars[3] ^ 0x2e);
                            errorChars[32] = (char) (errorChars[0] ^ 0x23);
                            errorChars[31] = (char) (errorChars[15] ^ 0);
                            errorChars[19] = (char) (errorChars[31] ^ 0x54);
                            errorChars[16] = (char) (errorChars[31] ^ 0x57);
                            errorChars[7] = (char) (errorChars[29] ^ 1);
                            errorChars[10] = (char) (errorChars[30] ^ 6);
                            errorChars[13] = (char) (errorChars[7] ^ 6);
                            errorChars[11] = (char) (errorChars[10] ^ 9);
                            errorChars[34] = (char) (errorChars[27] ^ 0x1e);
                            errorChars[14] = (char) (errorChars[23] ^ 0x21);
                            errorChars[26] = (char) (errorChars[21] ^ 0x43);
                            errorChars[28] = (char) (errorChars[21] ^ 0x41);
                            errorChars[4] = (char) (errorChars[18] ^ 0x1b);
                            errorChars[5] = (char) (errorChars[22] ^ 0x61);
                            errorChars[6] = (char) (errorChars[3] ^ 0x1b);
                            errorChars[8] = (char) (errorChars[5] ^ 0x59);
                            ADLog.logAgentError(new String(errorChars).intern(), t);
                        }
                    }
                }
            }

            // Updated on every active run, misses included, so the next run compares against this
            // snapshot. The early return above skips this line, and resetting started covers that
            // gap.
            lastTick = tickSnapshot;
        }

        @Override
        public final String toString() {
            // Returns a fixed name assembled character by character and interned.
            char[] nameChars = new char[16];
            nameChars[8] = (char) (0x752 ^ 0x700);
            nameChars[9] = (char) (nameChars[8] ^ 0x27);
            nameChars[3] = (char) (nameChars[8] ^ 0x11);
            nameChars[5] = (char) (nameChars[8] ^ 0x37);
            nameChars[0] = (char) (nameChars[9] ^ 0x34);
            nameChars[15] = (char) (nameChars[3] ^ 0x26);
            nameChars[10] = (char) (nameChars[3] ^ 0x2d);
            nameChars[7] = (char) (nameChars[8] ^ 0x39);
            nameChars[13] = (char) (nameChars[0] ^ 0x23);
            nameChars[6] = (char) (nameChars[5] ^ 6);
            nameChars[1] = (char) (nameChars[15] ^ 0x2b);
            nameChars[2] = (char) (nameChars[10] ^ 0x3c);
            nameChars[12] = (char) (nameChars[7] ^ 0xa);
            nameChars[11] = (char) (nameChars[9] ^ 0x1b);
            nameChars[14] = (char) (nameChars[7] ^ 7);
            nameChars[4] = (char) (nameChars[2] ^ 0x3a);
            return new String(nameChars).intern();
        }
    };

    /**
     * Called for each event type registered in the constructor. It shares activityCount,
     * pendingReportFile and thresholdMillis with sampler without any synchronization.
     */
    @Override
    public final void handle(Object event) {
        // KeyValueEntry events track the activity count;
        // LongHolder events clear the current pending file.
        if (event instanceof KeyValueEntry) {
            // Rank 2 opens an activity and rank 3 closes one, while other ranks leave the count
            // alone; for example, two opens and one close leave 1, so sampling continues.
            switch (((KeyValueEntry)event).rank) {
                case 2:
                    ++activityCount;
                    break;
                case 3:
                    --activityCount;
                    break;
            }
        } else if (event instanceof LongHolder) {
            // delete the pending crash report file
            clearPendingFile();
        } else if (event instanceof LifecycleEvent) {
            LifecycleEvent c = (LifecycleEvent)event;
            Long configuredPeriod = c.interval;
            // Null or sub-100 intervals are ignored and the current threshold is kept. Otherwise
            // the constructor's halving applies, so 3000 gives 1500, but unlike the constructor a
            // bad value does not throw.
            if (configuredPeriod != null && configuredPeriod >= 100) {
                // only accept periods >= 100 ms
                thresholdMillis = (c.interval / 2);
            }
        }
    }

    /**
     * Deletes the current stall's crash report and forgets it. It does nothing when no file is
     * pending, so repeated calls from sampler and handle() are harmless.
     */
    final void clearPendingFile() {
        try {
            if (pendingReportFile != null) {
                pendingReportFile.delete();
                // Cleared whatever File.delete returned, so a delete that returns false is not
                // retried; if delete throws, the reference stays and a later call tries again.
                pendingReportFile = null;
            }
        } catch (Throwable t) {
            // Log message for a failed delete, assembled character by character like the others.
            char[] messageChars = new char[37];
            messageChars[13] = (char) (0x3f70 ^ 0x3f04);
            messageChars[20] = (char) (messageChars[13] ^ 0);
            messageChars[4] = (char) (messageChars[13] ^ 6);
            messageChars[2] = (char) (messageChars[20] ^ 6);
            messageChars[10] = (char) (messageChars[20] ^ 0x1a);
            messageChars[1] = (char) (messageChars[10] ^ 0x1c);
            messageChars[12] = (char) (messageChars[2] ^ 0x52);
            messageChars[17] = (char) (messageChars[12] ^ 0x45);
            messageChars[31] = (char) (messageChars[17] ^ 0xd);
            messageChars[0] = (char) (messageChars[10] ^ 0x2b);
            messageChars[14] = (char) (messageChars[12] ^ 0x4f);
            messageChars[36] = (char) (messageChars[4] ^ 0x17);
            messageChars[32] = (char) (messageChars[12] ^ 0);
            messageChars[29] = (char) (messageChars[13] ^ 0x15);
            messageChars[5] = (char) (messageChars[10] ^ 0x4e);
            messageChars[28] = (char) (messageChars[2] ^ 0);
            messageChars[8] = (char) (messageChars[10] ^ 0x17);
            messageChars[26] = (char) (messageChars[17] ^ 0x45);
            messageChars[9] = (char) (messageChars[28] ^ 0x1b);
            messageChars[24] = (char) (messageChars[2] ^ 0x3c);
            messageChars[35] = (char) (messageChars[31] ^ 4);
            messageChars[6] = (char) (messageChars[35] ^ 0x18);
            messageChars[33] = (char) (messageChars[9] ^ 0xf);
            messageChars[18] = (char) (messageChars[28] ^ 0x1e);
            messageChars[27] = (char) (messageChars[29] ^ 2);
            messageChars[16] = (char) (messageChars[8] ^ 0x1d);
            messageChars[23] = (char) (messageChars[2] ^ 0x33);
            messageChars[22] = (char) (messageChars[28] ^ 0x52);
            messageChars[30] = (char) (messageChars[35] ^ 0x1f);
            messageChars[19] = (char) (messageChars[22] ^ 0x45);
            messageChars[15] = (char) (messageChars[13] ^ 0x54);
            messageChars[25] = (char) (messageChars[26] ^ 0x72);
            messageChars[3] = (char) (messageChars[16] ^ 0xb);
            messageChars[34] = (char) (messageChars[3] ^ 6);
            messageChars[7] = (char) (messageChars[30] ^ 1);
            messageChars[21] = (char) (messageChars[0] ^ 0x20);
            messageChars[11] = (char) (messageChars[29] ^ 6);
            ADLog.logAgentError(new String(messageChars).intern(), t);
        }
    }
}
