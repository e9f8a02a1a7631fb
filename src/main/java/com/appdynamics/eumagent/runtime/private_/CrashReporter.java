/*
 * Writes a JSON report file for each uncaught exception into a directory under the app's private
 * files area, and on a later call reads those files back and hands them on for upload. On a crash,
 * CrashHandler checks the remote config, builds and writes the report through createCrashReport
 * and writeReport, then tries to drain the event dispatcher for up to one second, and passes the
 * crash to the previously supplied handler if there is one. sendPendingReports later reads at most
 * four report files in sorted order and then deletes every entry in the directory. It parses each
 * report into a ConfigParser.Settings2 and removes some of them with filterReports. It then posts
 * one ReportEvent per remaining report and gives summaries to the optional callback on the main
 * thread. The sequence and sampler fields are optional; when set, they stamp every report written.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appdynamics.eumagent.runtime.CrashReportCallback;
import com.appdynamics.eumagent.runtime.CrashReportSummary;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the collaborators shared by the crash-time path and the later reading path. The public
 * mutable fields can be assigned after construction; config, sampler and sequence are each
 * null-checked before use, but parser is dereferenced without a check in sendPendingReports.
 */
public final class CrashReporter {
    /**
     * Created together with the reporter and bound to it, so it reads the reporter's current
     * config, dispatcher and defaultHandler at crash time rather than copies taken when it was
     * built.
     */
    public final CrashHandler crashHandler = new CrashHandler();
    /**
     * Used only to locate the app's private files directory that holds the report files.
     */
    private final Context context;
    /**
     * Optional receiver of report summaries; when null, sendPendingReports skips building
     * summaries and posts nothing to the main thread.
     */
    final CrashReportCallback callback;
    /**
     * Handler that gets the crash after this reporter is done, on both the disabled path and the
     * reporting path; when null, the crash goes no further than this reporter.
     */
    final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Drained once at crash time so queued events can go out before the process ends, and later
     * used to post one ReportEvent per report read back from disk.
     */
    final EventDispatcher dispatcher;
    /**
     * Created empty by the constructor and given to every CrashReport built in createCrashReport;
     * what it holds is decided by CrashReport.
     */
    public final ReportQueue<HeaderEntry> pendingReports;
    /**
     * Turns each report file's text into a Settings2 during sendPendingReports; that call uses it
     * without a null check, so it must be set before pending reports are sent.
     */
    private ConfigParser parser;
    /**
     * A null value counts as crash reporting enabled; only a non-null config whose agentConfig has
     * crashReportingEnabled false stops the report from being written.
     */
    public RemoteConfigManager config;
    /**
     * When non-null, writeReport stores its current device state in each report's context before
     * the report is serialized.
     */
    public DeviceInfoReporter sampler;
    /**
     * When non-null, each written report takes the counter's next value as its startTime, so
     * report numbers follow the order in which files are written.
     */
    public CounterStore sequence;

    /**
     * Receives uncaught exceptions for the reporter that created it. It writes a report, drains
     * the dispatcher for at most one second, and then passes the exception to the saved default
     * handler.
     */
    public final class CrashHandler implements Thread.UncaughtExceptionHandler {
        /**
         * Same object as CrashReporter.this; every field read in the handler goes through this
         * reference.
         */
        private CrashReporter owner = CrashReporter.this;

        /**
         * Package-private, so code outside the package can get a handler only through the
         * reporter's public crashHandler field.
         */
        CrashHandler() {
        }

        @Override
        public final void uncaughtException(Thread thread, Throwable th) {
            // Reads the field once into a local, so the null check and the flag read below use the
            // same object.
            RemoteConfigManager remoteConfigManager = this.owner.config;
            // Disabled reporting takes a short path: no file is written and no flush is attempted,
            // but the default handler still receives the crash, as it would on the full path.
            if (remoteConfigManager != null && !remoteConfigManager.agentConfig.crashReportingEnabled) {
                if (this.owner.defaultHandler != null) {
                    this.owner.defaultHandler.uncaughtException(thread, th);
                }
                return;
            }
            // The outer try/finally makes the default handler run even if one of the logging calls
            // inside the inner catch blocks throws.
            try {
                try {
                    // Can throw IOException when the report directory cannot be created, or any
                    // error from building or serializing the report; either is caught so the flush
                    // below still runs.
                    this.owner.createCrashReport(thread, th);
                } catch (Throwable th2) {
                    // The log text is assembled into a character array in which each entry is
                    // derived by XOR from a seed or from an earlier entry, and is then interned.
                    char[] cArr = new char[34];
                    cArr[15] = 18709 ^ 18802;
                    cArr[3] = (char) (cArr[15] ^ 2);
                    cArr[8] = (char) (cArr[3] ^ 11);
                    cArr[17] = (char) (cArr[3] ^ 17);
                    cArr[10] = (char) (cArr[15] ^ 19);
                    cArr[33] = (char) (cArr[15] ^ 9);
                    cArr[7] = (char) (cArr[33] ^ 1);
                    cArr[9] = (char) (cArr[33] ^ 78);
                    cArr[2] = (char) (cArr[8] ^ 13);
                    cArr[20] = (char) (cArr[2] ^ 16);
                    cArr[0] = (char) (cArr[10] ^ 49);
                    cArr[25] = (char) (cArr[9] ^ 69);
                    cArr[14] = (char) (cArr[25] ^ 11);
                    cArr[1] = (char) (cArr[17] ^ 12);
                    cArr[13] = (char) (cArr[8] ^ 7);
                    cArr[29] = (char) (cArr[25] ^ 21);
                    cArr[5] = (char) (cArr[17] ^ 0);
                    cArr[11] = (char) (cArr[29] ^ 2);
                    cArr[24] = (char) (cArr[33] ^ 78);
                    cArr[32] = (char) (cArr[29] ^ 31);
                    cArr[16] = (char) (cArr[17] ^ 84);
                    cArr[26] = (char) (cArr[32] ^ 23);
                    cArr[6] = (char) (cArr[1] ^ 17);
                    cArr[23] = (char) (cArr[7] ^ 10);
                    cArr[12] = (char) (cArr[7] ^ 22);
                    cArr[18] = (char) (cArr[33] ^ 1);
                    cArr[22] = (char) (cArr[12] ^ 15);
                    cArr[28] = (char) (cArr[33] ^ 11);
                    cArr[4] = (char) (cArr[25] ^ 21);
                    cArr[31] = (char) (cArr[13] ^ 0);
                    cArr[27] = (char) (cArr[17] ^ 23);
                    cArr[30] = (char) (cArr[29] ^ 4);
                    cArr[19] = (char) (cArr[15] ^ 71);
                    cArr[21] = (char) (cArr[19] ^ 65);
                    // Logs the report failure together with its cause and carries on to the flush
                    // step, so that failure does not stop the forwarding to the default handler.
                    ADLog.logAgentError(new String(cArr).intern(), th2);
                }
                // Flush pending events before the process dies, waiting at most one second.
                try {
                    // The dispatcher is read once; the whole flush below works on this local
                    // reference.
                    EventDispatcher eventDispatcher = this.owner.dispatcher;
                    // A new LongHolder is created for each crash. The same object is the queued
                    // item, the log argument and the fallback post argument below.
                    LongHolder longHolder = new LongHolder();
                    // When the dispatcher is disabled, nothing is queued and nothing is waited on;
                    // only a verbose message is logged.
                    if (eventDispatcher.disabled) {
                        char[] cArr2 = new char[35];
                        cArr2[13] = 44703 ^ 44791;
                        cArr2[9] = (char) (cArr2[13] ^ 1);
                        cArr2[12] = (char) (cArr2[13] ^ 27);
                        cArr2[23] = (char) (cArr2[13] ^ 30);
                        cArr2[27] = (char) (cArr2[12] ^ 83);
                        cArr2[3] = (char) (cArr2[27] ^ 78);
                        cArr2[1] = (char) (cArr2[13] ^ 30);
                        cArr2[25] = (char) (cArr2[1] ^ 24);
                        cArr2[2] = (char) (cArr2[1] ^ 19);
                        cArr2[26] = (char) (cArr2[25] ^ 26);
                        cArr2[15] = (char) (cArr2[9] ^ 29);
                        cArr2[5] = (char) (cArr2[15] ^ 54);
                        cArr2[28] = (char) (cArr2[26] ^ 29);
                        cArr2[21] = (char) (cArr2[26] ^ 84);
                        cArr2[34] = (char) (cArr2[2] ^ 1);
                        cArr2[19] = (char) (cArr2[23] ^ 24);
                        cArr2[20] = (char) (cArr2[21] ^ 27);
                        cArr2[16] = (char) (cArr2[12] ^ 23);
                        cArr2[4] = (char) (cArr2[34] ^ 16);
                        cArr2[8] = (char) (cArr2[25] ^ 78);
                        cArr2[7] = (char) (cArr2[1] ^ 5);
                        cArr2[33] = (char) (cArr2[25] ^ 11);
                        cArr2[29] = (char) (cArr2[26] ^ 19);
                        cArr2[22] = (char) (cArr2[8] ^ 69);
                        cArr2[24] = (char) (cArr2[28] ^ 12);
                        cArr2[30] = (char) (cArr2[15] ^ 26);
                        cArr2[31] = (char) (cArr2[26] ^ 27);
                        cArr2[6] = (char) (cArr2[28] ^ 28);
                        cArr2[18] = (char) (cArr2[16] ^ 19);
                        cArr2[14] = (char) (cArr2[12] ^ 6);
                        cArr2[11] = (char) (cArr2[20] ^ 27);
                        cArr2[32] = (char) (cArr2[15] ^ 6);
                        cArr2[17] = (char) (cArr2[24] ^ 10);
                        cArr2[10] = (char) (cArr2[11] ^ 83);
                        cArr2[0] = (char) (cArr2[27] ^ 101);
                        ADLog.logVerbose(new String(cArr2).intern());
                    } else {
                        // The format call runs only when verbose logging is on, so no string
                        // formatting is done on the crash path otherwise.
                        if (ADLog.isVerboseLoggingEnabled()) {
                            char[] cArr3 = new char[29];
                            cArr3[28] = 5559 ^ 5534;
                            cArr3[4] = (char) (cArr3[28] ^ 93);
                            cArr3[8] = (char) (cArr3[28] ^ 7);
                            cArr3[17] = (char) (cArr3[28] ^ 66);
                            cArr3[18] = (char) (cArr3[17] ^ 2);
                            cArr3[27] = (char) (cArr3[17] ^ 15);
                            cArr3[10] = (char) (cArr3[4] ^ 27);
                            cArr3[25] = (char) (cArr3[10] ^ 79);
                            cArr3[24] = (char) (cArr3[17] ^ 71);
                            cArr3[6] = (char) (cArr3[17] ^ 30);
                            cArr3[13] = (char) (cArr3[28] ^ 107);
                            cArr3[26] = (char) (cArr3[4] ^ 81);
                            cArr3[5] = (char) (cArr3[27] ^ 38);
                            cArr3[20] = (char) (cArr3[27] ^ 3);
                            cArr3[2] = (char) (cArr3[18] ^ 12);
                            cArr3[0] = (char) (cArr3[25] ^ 101);
                            cArr3[7] = (char) (cArr3[6] ^ 6);
                            cArr3[15] = (char) (cArr3[20] ^ 8);
                            cArr3[19] = (char) (cArr3[0] ^ 43);
                            cArr3[3] = (char) (cArr3[27] ^ 10);
                            cArr3[11] = (char) (cArr3[2] ^ 22);
                            cArr3[1] = (char) (cArr3[5] ^ 52);
                            cArr3[12] = (char) (cArr3[0] ^ 49);
                            cArr3[21] = (char) (cArr3[19] ^ 70);
                            cArr3[22] = (char) (cArr3[12] ^ 81);
                            cArr3[23] = (char) (cArr3[0] ^ 54);
                            cArr3[9] = (char) (cArr3[21] ^ 88);
                            cArr3[14] = (char) (cArr3[19] ^ 2);
                            cArr3[16] = (char) (cArr3[25] ^ 67);
                            // Formats the message with the LongHolder's string form and the
                            // one-second limit (1000 ms) that the wait below uses.
                            ADLog.logInfo(String.format(new String(cArr3).intern(), longHolder, Long.valueOf(1000L)));
                        }
                        // offer does not block and returns false when the queue cannot take the
                        // item. In that case the message below is logged and no wait takes place.
                        if (!eventDispatcher.queue.offer(longHolder)) {
                            char[] cArr4 = new char[26];
                            cArr4[15] = 52196 ^ 52096;
                            cArr4[25] = (char) (cArr4[15] ^ 23);
                            cArr4[16] = (char) (cArr4[25] ^ 83);
                            cArr4[19] = (char) (cArr4[25] ^ 22);
                            cArr4[5] = (char) (cArr4[25] ^ 49);
                            cArr4[24] = (char) (cArr4[19] ^ 64);
                            cArr4[1] = (char) (cArr4[24] ^ 83);
                            cArr4[21] = (char) (cArr4[5] ^ 54);
                            cArr4[22] = (char) (cArr4[19] ^ 95);
                            cArr4[7] = (char) (cArr4[15] ^ 23);
                            cArr4[13] = (char) (cArr4[5] ^ 50);
                            cArr4[0] = (char) (cArr4[7] ^ 54);
                            cArr4[20] = (char) (cArr4[21] ^ 26);
                            cArr4[8] = (char) (cArr4[22] ^ 26);
                            cArr4[14] = (char) (cArr4[22] ^ 95);
                            cArr4[10] = (char) (cArr4[16] ^ 82);
                            cArr4[2] = (char) (cArr4[15] ^ 1);
                            cArr4[23] = (char) (cArr4[19] ^ 69);
                            cArr4[9] = (char) (cArr4[15] ^ 0);
                            cArr4[6] = (char) (cArr4[24] ^ 80);
                            cArr4[12] = (char) (cArr4[20] ^ 30);
                            cArr4[3] = (char) (cArr4[15] ^ 10);
                            cArr4[18] = (char) (cArr4[7] ^ 5);
                            cArr4[4] = (char) (cArr4[7] ^ 7);
                            cArr4[11] = (char) (cArr4[1] ^ 25);
                            cArr4[17] = (char) (cArr4[11] ^ 10);
                            // Logs the rejected LongHolder at level 2; control then goes to the
                            // finally block.
                            ADLog.log(2, new String(cArr4).intern(), longHolder);
                        } else {
                            // Read into a local so the null check and the schedule call below use
                            // the same executor.
                            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = eventDispatcher.executor;
                            // Without an executor there is no background worker to wait on, so
                            // this branch logs and calls post on the current thread instead.
                            if (scheduledThreadPoolExecutor == null) {
                                char[] cArr7 = new char[78];
                                cArr7[71] = 52534 ^ 52575;
                                cArr7[50] = (char) (cArr7[71] ^ 6);
                                cArr7[66] = (char) (cArr7[50] ^ 79);
                                cArr7[47] = (char) (cArr7[71] ^ 8);
                                cArr7[30] = (char) (cArr7[71] ^ 73);
                                cArr7[57] = (char) (cArr7[30] ^ 76);
                                cArr7[22] = (char) (cArr7[50] ^ 70);
                                cArr7[56] = (char) (cArr7[50] ^ 31);
                                cArr7[46] = (char) (cArr7[66] ^ 90);
                                cArr7[39] = (char) (cArr7[47] ^ 15);
                                cArr7[10] = (char) (cArr7[30] ^ 79);
                                cArr7[70] = (char) (cArr7[57] ^ 24);
                                cArr7[43] = (char) (cArr7[50] ^ 14);
                                cArr7[6] = (char) (cArr7[22] ^ 92);
                                cArr7[17] = (char) (cArr7[70] ^ 31);
                                cArr7[24] = (char) (cArr7[46] ^ 25);
                                cArr7[52] = (char) (cArr7[24] ^ 67);
                                cArr7[73] = (char) (cArr7[57] ^ 11);
                                cArr7[69] = (char) (cArr7[71] ^ 26);
                                cArr7[31] = (char) (cArr7[10] ^ 13);
                                cArr7[7] = (char) (cArr7[46] ^ 9);
                                cArr7[23] = (char) (cArr7[39] ^ 78);
                                cArr7[74] = (char) (cArr7[30] ^ 0);
                                cArr7[16] = (char) (cArr7[7] ^ 16);
                                cArr7[55] = (char) (cArr7[57] ^ 1);
                                cArr7[64] = (char) (cArr7[47] ^ 14);
                                cArr7[37] = (char) (cArr7[55] ^ 77);
                                cArr7[67] = (char) (cArr7[39] ^ 30);
                                cArr7[20] = (char) (cArr7[56] ^ 23);
                                cArr7[48] = (char) (cArr7[37] ^ 84);
                                cArr7[75] = (char) (cArr7[64] ^ 1);
                                cArr7[19] = (char) (cArr7[73] ^ 9);
                                cArr7[61] = (char) (cArr7[48] ^ 88);
                                cArr7[14] = (char) (cArr7[69] ^ 31);
                                cArr7[62] = (char) (cArr7[52] ^ 0);
                                cArr7[13] = (char) (cArr7[46] ^ 56);
                                cArr7[4] = (char) (cArr7[62] ^ 84);
                                cArr7[51] = (char) (cArr7[55] ^ 3);
                                cArr7[15] = (char) (cArr7[6] ^ 26);
                                cArr7[3] = (char) (cArr7[51] ^ 0);
                                cArr7[12] = (char) (cArr7[56] ^ 4);
                                cArr7[35] = (char) (cArr7[14] ^ 30);
                                cArr7[77] = (char) (cArr7[56] ^ 7);
                                cArr7[25] = (char) (cArr7[3] ^ 15);
                                cArr7[18] = (char) (cArr7[69] ^ 26);
                                cArr7[0] = (char) (cArr7[70] ^ 49);
                                cArr7[29] = (char) (cArr7[23] ^ 68);
                                cArr7[49] = (char) (cArr7[31] ^ 11);
                                cArr7[1] = (char) (cArr7[24] ^ 21);
                                cArr7[26] = (char) (cArr7[4] ^ 24);
                                cArr7[63] = (char) (cArr7[48] ^ 26);
                                cArr7[60] = (char) (cArr7[39] ^ 11);
                                cArr7[36] = (char) (cArr7[70] ^ 17);
                                cArr7[2] = (char) (cArr7[13] ^ 39);
                                cArr7[45] = (char) (cArr7[18] ^ 0);
                                cArr7[58] = (char) (cArr7[52] ^ 69);
                                cArr7[41] = (char) (cArr7[73] ^ 19);
                                cArr7[27] = (char) (cArr7[14] ^ 0);
                                cArr7[40] = (char) (cArr7[67] ^ 25);
                                cArr7[8] = (char) (cArr7[1] ^ 88);
                                cArr7[42] = (char) (cArr7[66] ^ 73);
                                cArr7[38] = (char) (cArr7[30] ^ 73);
                                cArr7[72] = (char) (cArr7[6] ^ 27);
                                cArr7[33] = (char) (cArr7[43] ^ 7);
                                cArr7[28] = (char) (cArr7[16] ^ 6);
                                cArr7[59] = (char) (cArr7[60] ^ 17);
                                cArr7[76] = (char) (cArr7[56] ^ 31);
                                cArr7[5] = (char) (cArr7[8] ^ 108);
                                cArr7[21] = (char) (cArr7[36] ^ 77);
                                cArr7[65] = (char) (cArr7[8] ^ 90);
                                cArr7[11] = (char) (cArr7[3] ^ 29);
                                cArr7[32] = (char) (cArr7[33] ^ 3);
                                cArr7[53] = (char) (cArr7[28] ^ 6);
                                cArr7[54] = (char) (cArr7[57] ^ 3);
                                cArr7[68] = (char) (cArr7[17] ^ 4);
                                cArr7[34] = (char) (cArr7[0] ^ 42);
                                cArr7[9] = (char) (cArr7[40] ^ 25);
                                cArr7[44] = (char) (cArr7[5] ^ 46);
                                ADLog.logInfo(new String(cArr7).intern());
                                // Posts the LongHolder directly. It was already offered to the
                                // queue above, so the same object is both queued and posted on
                                // this path.
                                eventDispatcher.post(longHolder);
                            } else {
                                try {
                                    // Schedules the drainer with zero delay and blocks this thread
                                    // for its result for at most 1000 ms. A timeout, interruption
                                    // or failure inside the drainer ends up in the catch below.
                                    scheduledThreadPoolExecutor.schedule(eventDispatcher.drainer, 0L, TimeUnit.NANOSECONDS).get(1000L, TimeUnit.MILLISECONDS);
                                } catch (Throwable th2) {
                                    char[] cArr5 = new char[43];
                                    cArr5[1] = 63188 ^ 63157;
                                    cArr5[0] = (char) (cArr5[1] ^ 34);
                                    cArr5[11] = (char) (cArr5[1] ^ 17);
                                    cArr5[32] = (char) (cArr5[1] ^ 65);
                                    cArr5[21] = (char) (cArr5[32] ^ 69);
                                    cArr5[4] = (char) (cArr5[11] ^ 24);
                                    cArr5[13] = (char) (cArr5[1] ^ 8);
                                    cArr5[7] = (char) (cArr5[21] ^ 0);
                                    cArr5[31] = (char) (cArr5[11] ^ 31);
                                    cArr5[9] = (char) (cArr5[1] ^ 2);
                                    cArr5[8] = (char) (cArr5[0] ^ 59);
                                    cArr5[10] = (char) (cArr5[9] ^ 6);
                                    cArr5[38] = (char) (cArr5[10] ^ 0);
                                    cArr5[33] = (char) (cArr5[31] ^ 31);
                                    cArr5[15] = (char) (cArr5[7] ^ 11);
                                    cArr5[37] = (char) (cArr5[10] ^ 69);
                                    cArr5[35] = (char) (cArr5[21] ^ 22);
                                    cArr5[2] = (char) (cArr5[8] ^ 13);
                                    cArr5[25] = (char) (cArr5[35] ^ 10);
                                    cArr5[29] = (char) (cArr5[2] ^ 85);
                                    cArr5[12] = (char) (cArr5[13] ^ 29);
                                    cArr5[26] = (char) (cArr5[10] ^ 12);
                                    cArr5[23] = (char) (cArr5[13] ^ 29);
                                    cArr5[17] = (char) (cArr5[23] ^ 3);
                                    cArr5[6] = (char) (cArr5[12] ^ 84);
                                    cArr5[3] = (char) (cArr5[25] ^ 30);
                                    cArr5[5] = (char) (cArr5[32] ^ 84);
                                    cArr5[24] = (char) (cArr5[0] ^ 49);
                                    cArr5[20] = (char) (cArr5[1] ^ 13);
                                    cArr5[36] = (char) (cArr5[31] ^ 27);
                                    cArr5[16] = (char) (cArr5[15] ^ 78);
                                    cArr5[39] = (char) (cArr5[4] ^ 30);
                                    cArr5[42] = (char) (cArr5[32] ^ 84);
                                    cArr5[28] = (char) (cArr5[9] ^ 4);
                                    cArr5[34] = (char) (cArr5[2] ^ 26);
                                    cArr5[41] = (char) (cArr5[31] ^ 1);
                                    cArr5[30] = (char) (cArr5[24] ^ 6);
                                    cArr5[27] = (char) (cArr5[8] ^ 22);
                                    cArr5[14] = (char) (cArr5[4] ^ 7);
                                    cArr5[19] = (char) (cArr5[4] ^ 1);
                                    cArr5[40] = (char) (cArr5[26] ^ 12);
                                    cArr5[18] = (char) (cArr5[14] ^ 7);
                                    cArr5[22] = (char) (cArr5[9] ^ 67);
                                    // Logs the failed or timed-out wait with its cause. Nothing is
                                    // retried, and the default handler still runs after this.
                                    ADLog.logAgentError(new String(cArr5).intern(), th2);
                                }
                            }
                        }
                    }
                } catch (Throwable th3) {
                    char[] cArr6 = new char[44];
                    cArr6[35] = 48623 ^ 48591;
                    cArr6[18] = (char) (cArr6[35] ^ 79);
                    cArr6[0] = (char) (cArr6[18] ^ 42);
                    cArr6[7] = (char) (cArr6[35] ^ 79);
                    cArr6[26] = (char) (cArr6[7] ^ 79);
                    cArr6[13] = (char) (cArr6[26] ^ 73);
                    cArr6[2] = (char) (cArr6[35] ^ 67);
                    cArr6[41] = (char) (cArr6[7] ^ 65);
                    cArr6[34] = (char) (cArr6[18] ^ 9);
                    cArr6[32] = (char) (cArr6[18] ^ 79);
                    cArr6[37] = (char) (cArr6[2] ^ 17);
                    cArr6[23] = (char) (cArr6[2] ^ 10);
                    cArr6[15] = (char) (cArr6[32] ^ 71);
                    cArr6[30] = (char) (cArr6[13] ^ 7);
                    cArr6[5] = (char) (cArr6[7] ^ 27);
                    cArr6[25] = (char) (cArr6[7] ^ 22);
                    cArr6[22] = (char) (cArr6[30] ^ 26);
                    cArr6[33] = (char) (cArr6[18] ^ 0);
                    cArr6[38] = (char) (cArr6[13] ^ 8);
                    cArr6[28] = (char) (cArr6[25] ^ 30);
                    cArr6[4] = (char) (cArr6[18] ^ 31);
                    cArr6[9] = (char) (cArr6[35] ^ 0);
                    cArr6[12] = (char) (cArr6[33] ^ 22);
                    cArr6[1] = (char) (cArr6[25] ^ 1);
                    cArr6[16] = (char) (cArr6[34] ^ 70);
                    cArr6[27] = (char) (cArr6[1] ^ 25);
                    cArr6[21] = (char) (cArr6[37] ^ 29);
                    cArr6[24] = (char) (cArr6[30] ^ 8);
                    cArr6[39] = (char) (cArr6[1] ^ 11);
                    cArr6[19] = (char) (cArr6[22] ^ 84);
                    cArr6[6] = (char) (cArr6[38] ^ 8);
                    cArr6[31] = (char) (cArr6[23] ^ 29);
                    cArr6[40] = (char) (cArr6[18] ^ 7);
                    cArr6[42] = (char) (cArr6[15] ^ 73);
                    cArr6[29] = (char) (cArr6[32] ^ 69);
                    cArr6[14] = (char) (cArr6[7] ^ 1);
                    cArr6[17] = (char) (cArr6[40] ^ 28);
                    cArr6[20] = (char) (cArr6[31] ^ 26);
                    cArr6[8] = (char) (cArr6[37] ^ 28);
                    cArr6[43] = (char) (cArr6[15] ^ 73);
                    cArr6[36] = (char) (cArr6[13] ^ 10);
                    cArr6[10] = (char) (cArr6[22] ^ 0);
                    cArr6[11] = (char) (cArr6[16] ^ 82);
                    cArr6[3] = (char) (cArr6[30] ^ 11);
                    // Logs the flush failure with its cause; the finally block then forwards the
                    // crash.
                    ADLog.logAgentError(new String(cArr6).intern(), th3);
                }
            } finally {
                // Runs on every path through the reporting branch, so the previously supplied
                // handler always sees the crash after the report and flush attempts, if one was
                // supplied.
                if (this.owner.defaultHandler != null) {
                    this.owner.defaultHandler.uncaughtException(thread, th);
                }
            }
        }
    }

    /**
     * Stores the collaborators as given, with no null checks, and starts with an empty
     * pendingReports queue. sampler and sequence stay null until assigned from outside, and a null
     * handler or callback disables forwarding or summaries.
     */
    public CrashReporter(Context context, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, EventDispatcher eventDispatcher, ConfigParser configParser, CrashReportCallback crashReportCallback, RemoteConfigManager remoteConfigManager) {
        this.context = context;
        this.defaultHandler = uncaughtExceptionHandler;
        this.pendingReports = new ReportQueue<>();
        this.parser = configParser;
        this.dispatcher = eventDispatcher;
        this.callback = crashReportCallback;
        this.config = remoteConfigManager;
    }

    /**
     * Derives the report directory from the app's private files directory. writeReport, which
     * creates it, and sendPendingReports, which reads and deletes from it, both call this.
     */
    private static File getCrashDirectory(Context context) {
        // Takes the absolute path as a string, so the fixed suffix below is appended by plain
        // string concatenation.
        String absolutePath = context.getFilesDir().getAbsolutePath();
        char[] cArr = new char[26];
        cArr[15] = 50881 ^ 50848;
        cArr[0] = (char) (cArr[15] ^ 78);
        cArr[13] = (char) (cArr[15] ^ 2);
        cArr[7] = (char) (cArr[13] ^ 2);
        cArr[14] = (char) (cArr[0] ^ 93);
        cArr[20] = (char) (cArr[7] ^ 4);
        cArr[23] = (char) (cArr[0] ^ 93);
        cArr[16] = (char) (cArr[14] ^ 1);
        cArr[3] = (char) (cArr[16] ^ 3);
        cArr[25] = (char) (cArr[0] ^ 92);
        cArr[4] = (char) (cArr[13] ^ 7);
        cArr[24] = (char) (cArr[15] ^ 21);
        cArr[6] = (char) (cArr[23] ^ 28);
        cArr[22] = (char) (cArr[3] ^ 31);
        cArr[5] = (char) (cArr[16] ^ 10);
        cArr[18] = (char) (cArr[6] ^ 67);
        cArr[2] = (char) (cArr[15] ^ 17);
        cArr[21] = (char) (cArr[0] ^ 95);
        cArr[17] = (char) (cArr[13] ^ 11);
        cArr[11] = (char) (cArr[16] ^ 0);
        cArr[8] = (char) (cArr[17] ^ 5);
        cArr[12] = (char) (cArr[23] ^ 93);
        cArr[9] = (char) (cArr[12] ^ 70);
        cArr[19] = (char) (cArr[5] ^ 11);
        cArr[1] = (char) (cArr[17] ^ 9);
        cArr[10] = (char) (cArr[16] ^ 16);
        // Joins the two strings with no separator inserted by this code, and wraps the result in a
        // File without touching the file system.
        return new File(absolutePath + new String(cArr).intern());
    }

    /**
     * Returns the whole text of a file, or null if opening or reading it fails. The caller passes
     * one StringBuilder and one char buffer for all calls; the buffer is the read chunk size and
     * the builder is the accumulator.
     */
    private static String readFile(File file, StringBuilder sb, char[] cArr) {
        FileReader fileReader = null;
        try {
            // FileReader decodes with the platform default character set.
            fileReader = new FileReader(file);
            while (true) {
                // Each read fills up to the buffer's length and returns the number of chars read,
                // or -1 at end of file; only that count is appended, so stale chars left in the
                // buffer from a previous chunk are ignored.
                int read = fileReader.read(cArr);
                if (read == -1) {
                    // The text is turned into a String before the finally block empties the
                    // builder, so the returned value keeps the content.
                    return sb.toString();
                }
                sb.append(cArr, 0, read);
            }
        } catch (Exception e) {
            char[] cArr2 = new char[50];
            cArr2[17] = 39632 ^ 39591;
            cArr2[9] = (char) (cArr2[17] ^ 20);
            cArr2[24] = (char) (cArr2[9] ^ 17);
            cArr2[3] = (char) (cArr2[17] ^ 16);
            cArr2[49] = (char) (cArr2[3] ^ 2);
            cArr2[6] = (char) (cArr2[17] ^ 87);
            cArr2[28] = (char) (cArr2[3] ^ 0);
            cArr2[26] = (char) (cArr2[28] ^ 14);
            cArr2[19] = (char) (cArr2[9] ^ 10);
            cArr2[45] = (char) (cArr2[26] ^ 73);
            cArr2[47] = (char) (cArr2[9] ^ 10);
            cArr2[35] = (char) (cArr2[26] ^ 8);
            cArr2[38] = (char) (cArr2[49] ^ 4);
            cArr2[7] = (char) (cArr2[47] ^ 12);
            cArr2[39] = (char) (cArr2[26] ^ 73);
            cArr2[21] = (char) (cArr2[24] ^ 23);
            cArr2[14] = (char) (cArr2[35] ^ 14);
            cArr2[25] = (char) (cArr2[24] ^ 11);
            cArr2[29] = (char) (cArr2[35] ^ 65);
            cArr2[31] = (char) (cArr2[24] ^ 29);
            cArr2[5] = (char) (cArr2[17] ^ 3);
            cArr2[20] = (char) (cArr2[24] ^ 30);
            cArr2[2] = (char) (cArr2[21] ^ 16);
            cArr2[32] = (char) (cArr2[17] ^ 87);
            cArr2[30] = (char) (cArr2[24] ^ 6);
            cArr2[44] = (char) (cArr2[3] ^ 15);
            cArr2[27] = (char) (cArr2[47] ^ 7);
            cArr2[15] = (char) (cArr2[24] ^ 28);
            cArr2[23] = (char) (cArr2[28] ^ 19);
            cArr2[48] = (char) (cArr2[32] ^ 76);
            cArr2[41] = (char) (cArr2[38] ^ 19);
            cArr2[46] = (char) (cArr2[5] ^ 18);
            cArr2[40] = (char) (cArr2[20] ^ 15);
            cArr2[22] = (char) (cArr2[2] ^ 85);
            cArr2[12] = (char) (cArr2[32] ^ 84);
            cArr2[1] = (char) (cArr2[48] ^ 13);
            cArr2[10] = (char) (cArr2[48] ^ 9);
            cArr2[16] = (char) (cArr2[44] ^ 72);
            cArr2[11] = (char) (cArr2[1] ^ 17);
            cArr2[34] = (char) (cArr2[26] ^ 12);
            cArr2[37] = (char) (cArr2[6] ^ 0);
            cArr2[13] = (char) (cArr2[48] ^ 5);
            cArr2[36] = (char) (cArr2[15] ^ 10);
            cArr2[18] = (char) (cArr2[36] ^ 12);
            cArr2[42] = (char) (cArr2[24] ^ 19);
            cArr2[4] = (char) (cArr2[39] ^ 72);
            cArr2[0] = (char) (cArr2[11] ^ 51);
            cArr2[33] = (char) (cArr2[24] ^ 0);
            cArr2[43] = (char) (cArr2[33] ^ 1);
            cArr2[8] = (char) (cArr2[29] ^ 88);
            ADLog.logAgentError(new String(cArr2).intern(), e);
            return null;
        } finally {
            // Empties the shared builder on success and failure alike, so the next file's text
            // does not start with this file's content.
            sb.setLength(0);
            // Closes the reader without throwing; the reader is still null when the FileReader
            // constructor fails.
            IoUtils.closeQuietly(fileReader);
        }
    }

    // Drops mode-0 reports that follow a mode-1, port-1 report by at most one second.
    private static void filterReports(List<ConfigParser.Settings2> list) {
        // First pass: collects candidates with mode 0, a url equal to a fixed string, a host
        // starting with a fixed prefix, and a non-null timestamp. The timestamp is needed because
        // the second pass unboxes it.
        ArrayList<ConfigParser.Settings2> arrayList = new ArrayList<>();
        for (ConfigParser.Settings2 settings2 : list) {
            // The url string is rebuilt from decodeChars for each entry that has mode 0, and is
            // compared with equals, so a null url never matches.
            if (settings2.mode != null && settings2.mode.intValue() == 0 && new String(decodeChars(1297417128 - 79882546 - 25)).intern().equals(settings2.url) && settings2.host != null) {
                char[] cArr = new char[11];
                cArr[8] = 49666 ^ 49763;
                cArr[2] = (char) (cArr[8] ^ 19);
                cArr[6] = (char) (cArr[8] ^ 58);
                cArr[1] = (char) (cArr[8] ^ 9);
                cArr[7] = (char) (cArr[8] ^ 12);
                cArr[5] = (char) (cArr[2] ^ 22);
                cArr[9] = (char) (cArr[8] ^ 8);
                cArr[3] = (char) (cArr[5] ^ 1);
                cArr[4] = (char) (cArr[6] ^ 58);
                cArr[10] = (char) (cArr[6] ^ 53);
                cArr[0] = (char) (cArr[5] ^ 48);
                // Only entries that pass this host check and have a timestamp are candidates; the
                // other entries stay in the list.
                if (settings2.host.startsWith(new String(cArr).intern()) && settings2.timestamp != null) {
                    arrayList.add(settings2);
                }
            }
        }
        // Second pass: a candidate is dropped when some mode-1, port-1 entry has a timestamp at or
        // before the candidate's and no more than 1000 ms earlier. Example: a candidate at 5000 is
        // dropped for an entry at 4200 (5000 >= 4200 and 4000 <= 4200), but kept for entries at
        // 3900 or 5200.
        ArrayList<ConfigParser.Settings2> arrayList2 = new ArrayList<>();
        for (ConfigParser.Settings2 settings22 : arrayList) {
            for (ConfigParser.Settings2 next : list) {
                // A candidate has mode 0, so it can never match itself in this inner scan of the
                // full list.
                if (next.mode != null && 1 == next.mode.intValue()) {
                    Integer num = next.port;
                    // Both bounds are inclusive. A mode-1 entry with exactly the same timestamp,
                    // or exactly 1000 ms earlier, still causes the drop.
                    if (num != null && num.intValue() == 1 && next.timestamp != null && settings22.timestamp.longValue() >= next.timestamp.longValue() && settings22.timestamp.longValue() - 1000 <= next.timestamp.longValue()) {
                        arrayList2.add(settings22);
                        // Stops at the first matching entry, so each candidate is added to the
                        // removal list at most once.
                        break;
                    }
                }
            }
        }
        // Removal happens only after both loops are done, since removing from the list while a
        // for-each loop is iterating over it would throw ConcurrentModificationException. Each
        // remove takes out the first element equal to the collected entry.
        for (ConfigParser.Settings2 settings23 : arrayList2) {
            list.remove(settings23);
        }
    }

    /**
     * Builds a 34-char array from its argument through a fixed XOR chain: the argument gives one
     * char and every other char is derived from earlier ones. The result depends only on the
     * argument; the one call in this file passes a constant expression.
     */
    private static char[] decodeChars(int i) {
        char[] cArr = new char[34];
        // The int is cast to char after the XOR, so only its low 16 bits affect the result.
        cArr[13] = (char) (i ^ 6704);
        cArr[1] = (char) (cArr[13] ^ 3);
        cArr[31] = (char) (cArr[13] ^ 15);
        cArr[7] = (char) (cArr[31] ^ 76);
        cArr[18] = (char) (cArr[7] ^ 88);
        cArr[8] = (char) (cArr[31] ^ 16);
        cArr[16] = (char) (cArr[7] ^ 100);
        cArr[6] = (char) (cArr[1] ^ 10);
        cArr[11] = (char) (cArr[16] ^ 62);
        cArr[25] = (char) (cArr[13] ^ 57);
        cArr[24] = (char) (cArr[31] ^ 27);
        cArr[22] = (char) (cArr[18] ^ 25);
        cArr[21] = (char) (cArr[8] ^ 0);
        cArr[10] = (char) (cArr[16] ^ 36);
        cArr[5] = (char) (cArr[31] ^ 11);
        cArr[20] = (char) (cArr[7] ^ 126);
        cArr[0] = (char) (cArr[20] ^ 49);
        cArr[9] = (char) (cArr[1] ^ 27);
        cArr[33] = (char) (cArr[9] ^ 16);
        cArr[3] = (char) (cArr[24] ^ 11);
        cArr[28] = (char) (cArr[18] ^ 25);
        cArr[29] = (char) (cArr[33] ^ 18);
        cArr[32] = (char) (cArr[1] ^ 2);
        cArr[2] = (char) (cArr[20] ^ 52);
        cArr[17] = (char) (cArr[3] ^ 19);
        cArr[12] = (char) (cArr[8] ^ 27);
        cArr[26] = (char) (cArr[16] ^ 34);
        cArr[30] = (char) (cArr[28] ^ 14);
        cArr[4] = (char) (cArr[31] ^ 13);
        cArr[23] = (char) (cArr[1] ^ 22);
        cArr[15] = (char) (cArr[21] ^ 92);
        cArr[14] = (char) (cArr[7] ^ 75);
        cArr[27] = (char) (cArr[23] ^ 10);
        cArr[19] = (char) (cArr[26] ^ 9);
        return cArr;
    }

    /**
     * Creates the report directory if needed, then writes the event as JSON to a new file whose
     * name ends in the current time in milliseconds, and returns that file. It throws IOException
     * if the directory cannot be created or the write fails.
     */
    public final File writeReport(BaseEvent baseEvent) throws IOException {
        File crashDirectory = getCrashDirectory(this.context);
        // Creation is tried only when the directory is missing. An existing path is used as it is,
        // even if it is not a directory.
        if (!crashDirectory.exists()) {
            // mkdirs also creates any missing parent directories; a false result means the
            // directory does not exist afterwards, so writing cannot go ahead.
            if (!crashDirectory.mkdirs()) {
                char[] cArr = new char[63];
                cArr[16] = 3531 ^ 3563;
                cArr[5] = (char) (cArr[16] ^ 69);
                cArr[8] = (char) (cArr[16] ^ 79);
                cArr[29] = (char) (cArr[8] ^ 27);
                cArr[27] = (char) (cArr[5] ^ 0);
                cArr[23] = (char) (cArr[27] ^ 69);
                cArr[9] = (char) (cArr[29] ^ 84);
                cArr[21] = (char) (cArr[16] ^ 85);
                cArr[56] = (char) (cArr[21] ^ 2);
                cArr[19] = (char) (cArr[8] ^ 27);
                cArr[46] = (char) (cArr[9] ^ 80);
                cArr[44] = (char) (cArr[56] ^ 5);
                cArr[34] = (char) (cArr[5] ^ 64);
                cArr[2] = (char) (cArr[46] ^ 17);
                cArr[62] = (char) (cArr[27] ^ 11);
                cArr[4] = (char) (cArr[5] ^ 9);
                cArr[7] = (char) (cArr[2] ^ 21);
                cArr[55] = (char) (cArr[21] ^ 85);
                cArr[57] = (char) (cArr[19] ^ 6);
                cArr[0] = (char) (cArr[55] ^ 117);
                cArr[60] = (char) (cArr[57] ^ 6);
                cArr[11] = (char) (cArr[5] ^ 23);
                cArr[39] = (char) (cArr[29] ^ 6);
                cArr[28] = (char) (cArr[0] ^ 54);
                cArr[10] = (char) (cArr[62] ^ 13);
                cArr[36] = (char) (cArr[34] ^ 11);
                cArr[18] = (char) (cArr[55] ^ 85);
                cArr[32] = (char) (cArr[55] ^ 89);
                cArr[50] = (char) (cArr[62] ^ 29);
                cArr[47] = (char) (cArr[18] ^ 26);
                cArr[48] = (char) (cArr[8] ^ 29);
                cArr[25] = (char) (cArr[27] ^ 12);
                cArr[45] = (char) (cArr[32] ^ 28);
                cArr[24] = (char) (cArr[21] ^ 17);
                cArr[58] = (char) (cArr[39] ^ 27);
                cArr[54] = (char) (cArr[58] ^ 29);
                cArr[42] = (char) (cArr[44] ^ 26);
                cArr[22] = (char) (cArr[48] ^ 6);
                cArr[3] = (char) (cArr[54] ^ 22);
                cArr[38] = (char) (cArr[44] ^ 49);
                cArr[17] = (char) (cArr[5] ^ 10);
                cArr[13] = (char) (cArr[10] ^ 2);
                cArr[35] = (char) (cArr[50] ^ 0);
                cArr[49] = (char) (cArr[38] ^ 55);
                cArr[41] = (char) (cArr[44] ^ 1);
                cArr[59] = (char) (cArr[58] ^ 29);
                cArr[14] = (char) (cArr[13] ^ 21);
                cArr[6] = (char) (cArr[4] ^ 76);
                cArr[37] = (char) (cArr[29] ^ 84);
                cArr[12] = (char) (cArr[19] ^ 17);
                cArr[15] = (char) (cArr[59] ^ 17);
                cArr[51] = (char) (cArr[2] ^ 65);
                cArr[1] = (char) (cArr[10] ^ 13);
                cArr[33] = (char) (cArr[39] ^ 82);
                cArr[40] = (char) (cArr[33] ^ 65);
                cArr[61] = (char) (cArr[11] ^ 23);
                cArr[31] = (char) (cArr[38] ^ 49);
                cArr[26] = (char) (cArr[50] ^ 1);
                cArr[43] = (char) (cArr[13] ^ 65);
                cArr[20] = (char) (cArr[62] ^ 30);
                cArr[52] = (char) (cArr[41] ^ 29);
                cArr[30] = (char) (cArr[47] ^ 0);
                cArr[53] = (char) (cArr[50] ^ 28);
                // Logs the directory that could not be created, before throwing.
                ADLog.log(2, new String(cArr).intern(), crashDirectory);
                char[] cArr2 = new char[34];
                cArr2[17] = 20781 ^ 20802;
                cArr2[6] = (char) (cArr2[17] ^ 1);
                cArr2[31] = (char) (cArr2[17] ^ 29);
                cArr2[21] = (char) (cArr2[17] ^ 26);
                cArr2[26] = (char) (cArr2[6] ^ 28);
                cArr2[14] = (char) (cArr2[21] ^ 1);
                cArr2[19] = (char) (cArr2[31] ^ 6);
                cArr2[13] = (char) (cArr2[14] ^ 21);
                cArr2[27] = (char) (cArr2[26] ^ 23);
                cArr2[22] = (char) (cArr2[19] ^ 0);
                cArr2[28] = (char) (cArr2[22] ^ 23);
                cArr2[24] = (char) (cArr2[31] ^ 22);
                cArr2[23] = (char) (cArr2[21] ^ 85);
                cArr2[7] = (char) (cArr2[27] ^ 10);
                cArr2[29] = (char) (cArr2[24] ^ 16);
                cArr2[32] = (char) (cArr2[24] ^ 29);
                cArr2[8] = (char) (cArr2[27] ^ 17);
                cArr2[15] = (char) (cArr2[17] ^ 10);
                cArr2[5] = (char) (cArr2[26] ^ 82);
                cArr2[30] = (char) (cArr2[15] ^ 10);
                cArr2[18] = (char) (cArr2[21] ^ 0);
                cArr2[25] = (char) (cArr2[5] ^ 73);
                cArr2[9] = (char) (cArr2[17] ^ 79);
                cArr2[11] = (char) (cArr2[15] ^ 23);
                cArr2[2] = (char) (cArr2[31] ^ 7);
                cArr2[1] = (char) (cArr2[26] ^ 29);
                cArr2[4] = (char) (cArr2[9] ^ 68);
                cArr2[33] = (char) (cArr2[30] ^ 65);
                cArr2[20] = (char) (cArr2[6] ^ 30);
                cArr2[10] = (char) (cArr2[26] ^ 17);
                cArr2[12] = (char) (cArr2[14] ^ 17);
                cArr2[16] = (char) (cArr2[18] ^ 85);
                cArr2[3] = (char) (cArr2[1] ^ 3);
                cArr2[0] = (char) (cArr2[8] ^ 55);
                // Throws instead of returning null, so createCrashReport fails and the handler's
                // catch logs the error.
                throw new IOException(new String(cArr2).intern());
            }
            char[] cArr3 = new char[28];
            cArr3[21] = 59910 ^ 60009;
            cArr3[27] = (char) (cArr3[21] ^ 28);
            cArr3[3] = (char) (cArr3[27] ^ 18);
            cArr3[1] = (char) (cArr3[21] ^ 29);
            cArr3[23] = (char) (cArr3[27] ^ 10);
            cArr3[5] = (char) (cArr3[27] ^ 22);
            cArr3[9] = (char) (cArr3[3] ^ 20);
            cArr3[19] = (char) (cArr3[9] ^ 22);
            cArr3[10] = (char) (cArr3[21] ^ 27);
            cArr3[6] = (char) (cArr3[21] ^ 11);
            cArr3[22] = (char) (cArr3[6] ^ 22);
            cArr3[20] = (char) (cArr3[9] ^ 1);
            cArr3[18] = (char) (cArr3[1] ^ 23);
            cArr3[8] = (char) (cArr3[10] ^ 27);
            cArr3[11] = (char) (cArr3[9] ^ 5);
            cArr3[0] = (char) (cArr3[8] ^ 44);
            cArr3[16] = (char) (cArr3[1] ^ 27);
            cArr3[15] = (char) (cArr3[9] ^ 17);
            cArr3[17] = (char) (cArr3[6] ^ 22);
            cArr3[4] = (char) (cArr3[5] ^ 17);
            cArr3[7] = (char) (cArr3[15] ^ 68);
            cArr3[12] = (char) (cArr3[6] ^ 17);
            cArr3[14] = (char) (cArr3[3] ^ 65);
            cArr3[26] = (char) (cArr3[17] ^ 87);
            cArr3[13] = (char) (cArr3[6] ^ 16);
            cArr3[2] = (char) (cArr3[13] ^ 17);
            cArr3[24] = (char) (cArr3[14] ^ 26);
            cArr3[25] = (char) (cArr3[17] ^ 82);
            // Reached only when the directory did not exist before and was just created.
            ADLog.log(2, new String(cArr3).intern(), crashDirectory);
        }
        char[] cArr4 = new char[7];
        cArr4[3] = 30185 ^ 30088;
        cArr4[4] = (char) (cArr4[3] ^ 18);
        cArr4[2] = (char) (cArr4[3] ^ 19);
        cArr4[0] = (char) (cArr4[2] ^ 93);
        cArr4[1] = (char) (cArr4[0] ^ 76);
        cArr4[5] = (char) (cArr4[4] ^ 27);
        cArr4[6] = (char) (cArr4[2] ^ 95);
        // The name is the directory path, a fixed 7-char string and the current time in
        // milliseconds, so files written later get larger numeric endings.
        String path = crashDirectory + new String(cArr4).intern() + System.currentTimeMillis();
        File file2 = new File(path);
        FileWriter fileWriter = null;
        try {
            // Opening the writer creates the file, or truncates it, before any content exists. If
            // serialization then fails, an empty or partial file can be left behind;
            // sendPendingReports deletes files that are empty or cannot be read.
            fileWriter = new FileWriter(file2);
            // The counter is advanced before serialization, so a write that later fails still uses
            // up a sequence number.
            if (this.sequence != null) {
                baseEvent.startTime = this.sequence.sequence.getAndIncrement();
            }
            if (this.sampler != null) {
                // Device state is captured at write time, which for a crash report is inside the
                // uncaught-exception handler.
                baseEvent.context = this.sampler.getDeviceState();
            }
            // Serializes the whole event through a JsonWriter wrapped around the file writer. The
            // flush makes sure the buffered text reaches the file before the path is logged and
            // returned.
            baseEvent.writeAll(new JsonWriter(fileWriter));
            fileWriter.flush();
            char[] cArr5 = new char[37];
            cArr5[32] = 36530 ^ 36574;
            cArr5[12] = (char) (cArr5[32] ^ 5);
            cArr5[35] = (char) (cArr5[32] ^ 73);
            cArr5[24] = (char) (cArr5[32] ^ 24);
            cArr5[3] = (char) (cArr5[12] ^ 25);
            cArr5[30] = (char) (cArr5[35] ^ 67);
            cArr5[15] = (char) (cArr5[35] ^ 75);
            cArr5[1] = (char) (cArr5[12] ^ 6);
            cArr5[13] = (char) (cArr5[12] ^ 29);
            cArr5[6] = (char) (cArr5[35] ^ 81);
            cArr5[33] = (char) (cArr5[13] ^ 17);
            cArr5[14] = (char) (cArr5[32] ^ 5);
            cArr5[23] = (char) (cArr5[1] ^ 1);
            cArr5[9] = (char) (cArr5[15] ^ 78);
            cArr5[16] = (char) (cArr5[23] ^ 9);
            cArr5[29] = (char) (cArr5[3] ^ 80);
            cArr5[27] = (char) (cArr5[32] ^ 24);
            cArr5[0] = (char) (cArr5[9] ^ 99);
            cArr5[5] = (char) (cArr5[16] ^ 2);
            cArr5[18] = (char) (cArr5[14] ^ 10);
            cArr5[28] = (char) (cArr5[14] ^ 6);
            cArr5[7] = (char) (cArr5[32] ^ 9);
            cArr5[4] = (char) (cArr5[9] ^ 76);
            cArr5[34] = (char) (cArr5[16] ^ 71);
            cArr5[26] = (char) (cArr5[14] ^ 73);
            cArr5[10] = (char) (cArr5[33] ^ 18);
            cArr5[17] = (char) (cArr5[4] ^ 76);
            cArr5[36] = (char) (cArr5[26] ^ 83);
            cArr5[22] = (char) (cArr5[7] ^ 0);
            cArr5[8] = (char) (cArr5[32] ^ 8);
            cArr5[31] = (char) (cArr5[35] ^ 76);
            cArr5[11] = (char) (cArr5[35] ^ 87);
            cArr5[20] = (char) (cArr5[31] ^ 7);
            cArr5[25] = (char) (cArr5[11] ^ 1);
            cArr5[2] = (char) (cArr5[35] ^ 72);
            cArr5[21] = (char) (cArr5[20] ^ 26);
            cArr5[19] = (char) (cArr5[14] ^ 6);
            ADLog.log(2, new String(cArr5).intern(), path);
            return file2;
        } finally {
            // Closes the writer on both success and failure without throwing; an exception from
            // the write is still propagated to the caller.
            IoUtils.closeQuietly(fileWriter);
        }
    }

    /**
     * Builds a report from the crashed thread and throwable and writes it straight to disk. The
     * ClockSnapshot is created first, so its timing starts when this method is entered.
     */
    public final File createCrashReport(Thread thread, Throwable th) throws IOException {
        // Built before any logging or heap measurement, so its timing starts when the report
        // request begins.
        ClockSnapshot requestTimer = new ClockSnapshot();
        // Logs the name of the thread running this method, which is not necessarily the thread
        // passed in as the parameter.
        String name = Thread.currentThread().getName();
        char[] cArr = new char[46];
        cArr[28] = 28790 ^ 28758;
        cArr[27] = (char) (cArr[28] ^ 75);
        cArr[7] = (char) (cArr[28] ^ 0);
        cArr[6] = (char) (cArr[28] ^ 71);
        cArr[33] = (char) (cArr[27] ^ 75);
        cArr[8] = (char) (cArr[27] ^ 8);
        cArr[3] = (char) (cArr[33] ^ 84);
        cArr[23] = (char) (cArr[7] ^ 0);
        cArr[24] = (char) (cArr[7] ^ 68);
        cArr[30] = (char) (cArr[33] ^ 82);
        cArr[22] = (char) (cArr[27] ^ 4);
        cArr[4] = (char) (cArr[7] ^ 73);
        cArr[39] = (char) (cArr[8] ^ 7);
        cArr[18] = (char) (cArr[27] ^ 25);
        cArr[31] = (char) (cArr[7] ^ 79);
        cArr[15] = (char) (cArr[24] ^ 1);
        cArr[41] = (char) (cArr[31] ^ 79);
        cArr[11] = (char) (cArr[31] ^ 28);
        cArr[17] = (char) (cArr[27] ^ 4);
        cArr[13] = (char) (cArr[39] ^ 68);
        cArr[26] = (char) (cArr[23] ^ 83);
        cArr[10] = (char) (cArr[8] ^ 2);
        cArr[36] = (char) (cArr[3] ^ 6);
        cArr[5] = (char) (cArr[30] ^ 28);
        cArr[25] = (char) (cArr[13] ^ 73);
        cArr[0] = (char) (cArr[31] ^ 56);
        cArr[20] = (char) (cArr[10] ^ 65);
        cArr[43] = (char) (cArr[4] ^ 76);
        cArr[1] = (char) (cArr[17] ^ 29);
        cArr[45] = (char) (cArr[23] ^ 125);
        cArr[32] = (char) (cArr[18] ^ 31);
        cArr[44] = (char) (cArr[4] ^ 26);
        cArr[12] = (char) (cArr[11] ^ 27);
        cArr[21] = (char) (cArr[20] ^ 84);
        cArr[16] = (char) (cArr[33] ^ 80);
        cArr[37] = (char) (cArr[41] ^ 69);
        cArr[2] = (char) (cArr[3] ^ 29);
        cArr[29] = (char) (cArr[11] ^ 21);
        cArr[34] = (char) (cArr[6] ^ 19);
        cArr[35] = (char) (cArr[43] ^ 77);
        cArr[42] = (char) (cArr[33] ^ 123);
        cArr[19] = (char) (cArr[30] ^ 6);
        cArr[14] = (char) (cArr[7] ^ 82);
        cArr[9] = (char) (cArr[2] ^ 27);
        cArr[38] = (char) (cArr[14] ^ 19);
        cArr[40] = (char) (cArr[45] ^ 103);
        ADLog.log(2, new String(cArr).intern(), name);
        Runtime runtime = Runtime.getRuntime();
        // used heap in megabytes, rounded to the nearest
        long j = (((runtime.totalMemory() - runtime.freeMemory()) >> 19) + 1) >> 1;
        // Boxed only for the log call below; the primitive value goes into the CrashReport.
        Long l = j;
        char[] cArr2 = new char[17];
        cArr2[5] = 32434 ^ 32471;
        cArr2[0] = (char) (cArr2[5] ^ 16);
        cArr2[15] = (char) (cArr2[0] ^ 56);
        cArr2[2] = (char) (cArr2[0] ^ 16);
        cArr2[9] = (char) (cArr2[15] ^ 52);
        cArr2[14] = (char) (cArr2[9] ^ 89);
        cArr2[16] = (char) (cArr2[15] ^ 15);
        cArr2[13] = (char) (cArr2[15] ^ 41);
        cArr2[7] = (char) (cArr2[14] ^ 79);
        cArr2[4] = (char) (cArr2[14] ^ 109);
        cArr2[1] = (char) (cArr2[5] ^ 22);
        cArr2[11] = (char) (cArr2[0] ^ 85);
        cArr2[6] = (char) (cArr2[4] ^ 32);
        cArr2[3] = (char) (cArr2[13] ^ 0);
        cArr2[8] = (char) (cArr2[4] ^ 63);
        cArr2[10] = (char) (cArr2[6] ^ 87);
        cArr2[12] = (char) (cArr2[15] ^ 104);
        ADLog.log(1, new String(cArr2).intern(), l);
        // The CrashReport gets the throwable, the thread passed in, the timing snapshot, the
        // shared pendingReports queue and the heap figure in MB. writeReport accepts it as a
        // BaseEvent, adds sequence and device state, and writes it to disk.
        return writeReport(new CrashReport(th, thread, requestTimer, this.pendingReports, j));
    }

    /**
     * Reads saved reports back and hands them on. Only the first four non-empty readable files in
     * comparator order are used, and every directory entry is deleted once at least one report was
     * read. Parsed reports go through filterReports, then become ReportEvents, and optionally
     * summaries for the callback.
     */
    public final void sendPendingReports() {
        // Uses the same path that writeReport writes to, so only reports from this app's files
        // directory are read.
        File crashDirectory = getCrashDirectory(this.context);
        String message;
        // A missing directory, or a path that is a file, means there is nothing to send; only the
        // message chosen here is logged at the end.
        if (!crashDirectory.isDirectory()) {
            char[] cArr = new char[54];
            cArr[52] = 58678 ^ 58711;
            cArr[29] = (char) (cArr[52] ^ 65);
            cArr[49] = (char) (cArr[29] ^ 0);
            cArr[33] = (char) (cArr[29] ^ 69);
            cArr[45] = (char) (cArr[29] ^ 84);
            cArr[43] = (char) (cArr[52] ^ 14);
            cArr[16] = (char) (cArr[29] ^ 8);
            cArr[14] = (char) (cArr[49] ^ 89);
            cArr[1] = (char) (cArr[49] ^ 82);
            cArr[37] = (char) (cArr[14] ^ 11);
            cArr[5] = (char) (cArr[43] ^ 79);
            cArr[4] = (char) (cArr[45] ^ 28);
            cArr[11] = (char) (cArr[14] ^ 13);
            cArr[51] = (char) (cArr[5] ^ 69);
            cArr[6] = (char) (cArr[51] ^ 33);
            cArr[22] = (char) (cArr[29] ^ 83);
            cArr[31] = (char) (cArr[1] ^ 27);
            cArr[28] = (char) (cArr[33] ^ 4);
            cArr[19] = (char) (cArr[51] ^ 76);
            cArr[40] = (char) (cArr[29] ^ 0);
            cArr[8] = (char) (cArr[19] ^ 91);
            cArr[7] = (char) (cArr[31] ^ 0);
            cArr[12] = (char) (cArr[4] ^ 7);
            cArr[10] = (char) (cArr[29] ^ 67);
            cArr[32] = (char) (cArr[45] ^ 6);
            cArr[42] = (char) (cArr[40] ^ 66);
            cArr[3] = (char) (cArr[5] ^ 83);
            cArr[13] = (char) (cArr[52] ^ 19);
            cArr[26] = (char) (cArr[13] ^ 6);
            cArr[2] = (char) (cArr[37] ^ 19);
            cArr[34] = (char) (cArr[13] ^ 17);
            cArr[20] = (char) (cArr[13] ^ 82);
            cArr[24] = (char) (cArr[34] ^ 13);
            cArr[27] = (char) (cArr[11] ^ 84);
            cArr[25] = (char) (cArr[43] ^ 0);
            cArr[9] = (char) (cArr[52] ^ 4);
            cArr[38] = (char) (cArr[33] ^ 28);
            cArr[39] = (char) (cArr[3] ^ 95);
            cArr[41] = (char) (cArr[25] ^ 14);
            cArr[17] = (char) (cArr[22] ^ 86);
            cArr[0] = (char) (cArr[32] ^ 49);
            cArr[50] = (char) (cArr[40] ^ 82);
            cArr[44] = (char) (cArr[33] ^ 23);
            cArr[18] = (char) (cArr[49] ^ 83);
            cArr[36] = (char) (cArr[16] ^ 71);
            cArr[35] = (char) (cArr[12] ^ 27);
            cArr[46] = (char) (cArr[49] ^ 73);
            cArr[21] = (char) (cArr[46] ^ 0);
            cArr[48] = (char) (cArr[11] ^ 19);
            cArr[15] = (char) (cArr[11] ^ 84);
            cArr[23] = (char) (cArr[34] ^ 67);
            cArr[30] = (char) (cArr[23] ^ 68);
            cArr[53] = (char) (cArr[32] ^ 22);
            cArr[47] = (char) (cArr[48] ^ 9);
            message = new String(cArr).intern();
        } else {
            // The directory is listed only when verbose logging is on, so the extra scan is
            // skipped otherwise.
            if (ADLog.isVerboseLoggingEnabled()) {
                String arrays = Arrays.toString(crashDirectory.list());
                char[] cArr2 = new char[29];
                cArr2[22] = 59353 ^ 59312;
                cArr2[1] = (char) (cArr2[22] ^ 6);
                cArr2[5] = (char) (cArr2[1] ^ 1);
                cArr2[27] = (char) (cArr2[5] ^ 75);
                cArr2[11] = (char) (cArr2[22] ^ 73);
                cArr2[24] = (char) (cArr2[5] ^ 78);
                cArr2[16] = (char) (cArr2[11] ^ 69);
                cArr2[9] = (char) (cArr2[1] ^ 0);
                cArr2[23] = (char) (cArr2[27] ^ 86);
                cArr2[0] = (char) (cArr2[22] ^ 42);
                cArr2[19] = (char) (cArr2[1] ^ 74);
                cArr2[15] = (char) (cArr2[16] ^ 1);
                cArr2[7] = (char) (cArr2[22] ^ 26);
                cArr2[4] = (char) (cArr2[16] ^ 0);
                cArr2[18] = (char) (cArr2[7] ^ 83);
                cArr2[2] = (char) (cArr2[7] ^ 29);
                cArr2[10] = (char) (cArr2[2] ^ 8);
                cArr2[25] = (char) (cArr2[7] ^ 78);
                cArr2[28] = (char) (cArr2[27] ^ 86);
                cArr2[6] = (char) (cArr2[27] ^ 81);
                cArr2[12] = (char) (cArr2[4] ^ 3);
                cArr2[26] = (char) (cArr2[6] ^ 84);
                cArr2[3] = (char) (cArr2[27] ^ 81);
                cArr2[8] = (char) (cArr2[5] ^ 78);
                cArr2[13] = (char) (cArr2[5] ^ 1);
                cArr2[21] = (char) (cArr2[19] ^ 5);
                cArr2[20] = (char) (cArr2[16] ^ 22);
                cArr2[17] = (char) (cArr2[19] ^ 87);
                cArr2[14] = (char) (cArr2[0] ^ 47);
                ADLog.log(1, new String(cArr2).intern(), crashDirectory, arrays);
            }
            // CrashFileFilter skips subdirectories, so only regular files are read as reports. The
            // result is null when the directory cannot be listed.
            File[] listFiles = crashDirectory.listFiles(new CrashFileFilter());
            // A null listing skips to the final log with the other message; no file is read or
            // deleted.
            if (listFiles != null) {
                // Sorting decides which four files are read when there are more; the order itself
                // comes from IoUtils.comparator.
                Arrays.sort(listFiles, IoUtils.comparator);
                // Collects report texts in sorted order; the parsed list, the events and the
                // summaries all keep this order.
                LinkedList<String> linkedList2 = new LinkedList<>();
                StringBuilder sb = new StringBuilder();
                // One 4096-char buffer and one builder are reused for every file; readFile empties
                // the builder after each call.
                char[] cArr3 = new char[4096];
                // At most four reports are read; all files are deleted afterwards.
                for (File file : listFiles) {
                    // Counts only reports actually collected, so empty or unreadable files do not
                    // use up one of the four slots. Example: with six files and the second one
                    // empty, files 1, 3, 4 and 5 are read, and the loop stops at file 6.
                    if (linkedList2.size() < 4) {
                        char[] cArr4 = new char[24];
                        cArr4[12] = 14943 ^ 14892;
                        cArr4[0] = (char) (cArr4[12] ^ 33);
                        cArr4[17] = (char) (cArr4[12] ^ 21);
                        cArr4[11] = (char) (cArr4[0] ^ 38);
                        cArr4[10] = (char) (cArr4[0] ^ 60);
                        cArr4[5] = (char) (cArr4[0] ^ 49);
                        cArr4[8] = (char) (cArr4[17] ^ 18);
                        cArr4[14] = (char) (cArr4[5] ^ 12);
                        cArr4[9] = (char) (cArr4[17] ^ 3);
                        cArr4[1] = (char) (cArr4[17] ^ 3);
                        cArr4[20] = (char) (cArr4[0] ^ 55);
                        cArr4[4] = (char) (cArr4[10] ^ 78);
                        cArr4[22] = (char) (cArr4[5] ^ 70);
                        cArr4[3] = (char) (cArr4[9] ^ 1);
                        cArr4[16] = (char) (cArr4[0] ^ 114);
                        cArr4[15] = (char) (cArr4[22] ^ 67);
                        cArr4[21] = (char) (cArr4[10] ^ 78);
                        cArr4[19] = (char) (cArr4[4] ^ 76);
                        cArr4[18] = (char) (cArr4[21] ^ 73);
                        cArr4[7] = (char) (cArr4[8] ^ 26);
                        cArr4[13] = (char) (cArr4[21] ^ 0);
                        cArr4[6] = (char) (cArr4[15] ^ 9);
                        cArr4[2] = (char) (cArr4[7] ^ 15);
                        cArr4[23] = (char) (cArr4[14] ^ 28);
                        ADLog.log(2, new String(cArr4).intern(), file);
                        // Returns null if the file could not be read; otherwise it returns the
                        // file's full text.
                        String readFile = readFile(file, sb, cArr3);
                        // Unreadable and empty files are handled the same way: logged, deleted
                        // right away and left out of the reports.
                        if (readFile == null || readFile.isEmpty()) {
                            char[] cArr5 = new char[60];
                            cArr5[25] = 20899 ^ 20940;
                            cArr5[45] = (char) (cArr5[25] ^ 79);
                            cArr5[56] = (char) (cArr5[25] ^ 27);
                            cArr5[52] = (char) (cArr5[25] ^ 10);
                            cArr5[24] = (char) (cArr5[56] ^ 84);
                            cArr5[8] = (char) (cArr5[25] ^ 29);
                            cArr5[15] = (char) (cArr5[56] ^ 84);
                            cArr5[34] = (char) (cArr5[25] ^ 28);
                            cArr5[6] = (char) (cArr5[45] ^ 69);
                            cArr5[39] = (char) (cArr5[34] ^ 31);
                            cArr5[9] = (char) (cArr5[8] ^ 23);
                            cArr5[21] = (char) (cArr5[8] ^ 28);
                            cArr5[12] = (char) (cArr5[52] ^ 12);
                            cArr5[20] = (char) (cArr5[39] ^ 9);
                            cArr5[29] = (char) (cArr5[45] ^ 73);
                            cArr5[35] = (char) (cArr5[56] ^ 90);
                            cArr5[47] = (char) (cArr5[39] ^ 24);
                            cArr5[17] = (char) (cArr5[21] ^ 1);
                            cArr5[55] = (char) (cArr5[17] ^ 14);
                            cArr5[48] = (char) (cArr5[12] ^ 73);
                            cArr5[32] = (char) (cArr5[12] ^ 73);
                            cArr5[19] = (char) (cArr5[39] ^ 24);
                            cArr5[16] = (char) (cArr5[45] ^ 67);
                            cArr5[23] = (char) (cArr5[6] ^ 22);
                            cArr5[26] = (char) (cArr5[20] ^ 3);
                            cArr5[22] = (char) (cArr5[52] ^ 17);
                            cArr5[33] = (char) (cArr5[21] ^ 75);
                            cArr5[44] = (char) (cArr5[15] ^ 71);
                            cArr5[50] = (char) (cArr5[33] ^ 72);
                            cArr5[37] = (char) (cArr5[20] ^ 33);
                            cArr5[13] = (char) (cArr5[39] ^ 2);
                            cArr5[30] = (char) (cArr5[9] ^ 9);
                            cArr5[31] = (char) (cArr5[55] ^ 4);
                            cArr5[10] = (char) (cArr5[26] ^ 7);
                            cArr5[42] = (char) (cArr5[20] ^ 12);
                            cArr5[3] = (char) (cArr5[39] ^ 0);
                            cArr5[57] = (char) (cArr5[48] ^ 69);
                            cArr5[4] = (char) (cArr5[55] ^ 20);
                            cArr5[7] = (char) (cArr5[31] ^ 69);
                            cArr5[5] = (char) (cArr5[7] ^ 82);
                            cArr5[53] = (char) (cArr5[57] ^ 1);
                            cArr5[43] = (char) (cArr5[29] ^ 7);
                            cArr5[14] = (char) (cArr5[7] ^ 71);
                            cArr5[59] = (char) (cArr5[53] ^ 29);
                            cArr5[38] = (char) (cArr5[16] ^ 6);
                            cArr5[27] = (char) (cArr5[43] ^ 78);
                            cArr5[58] = (char) (cArr5[20] ^ 9);
                            cArr5[28] = (char) (cArr5[43] ^ 8);
                            cArr5[41] = (char) (cArr5[34] ^ 7);
                            cArr5[46] = (char) (cArr5[35] ^ 71);
                            cArr5[54] = (char) (cArr5[58] ^ 5);
                            cArr5[11] = (char) (cArr5[52] ^ 1);
                            cArr5[36] = (char) (cArr5[32] ^ 0);
                            cArr5[2] = (char) (cArr5[22] ^ 29);
                            cArr5[18] = (char) (cArr5[7] ^ 78);
                            cArr5[51] = (char) (cArr5[57] ^ 8);
                            cArr5[0] = (char) (cArr5[38] ^ 35);
                            cArr5[49] = (char) (cArr5[39] ^ 5);
                            cArr5[40] = (char) (cArr5[18] ^ 11);
                            cArr5[1] = (char) (cArr5[23] ^ 18);
                            ADLog.log(2, new String(cArr5).intern(), file);
                            // The result of delete is ignored; a file that cannot be deleted here
                            // is attempted again in the bulk delete when at least one report is
                            // collected.
                            file.delete();
                        } else {
                            // Keeps the raw text; parsing waits until the files have been deleted.
                            linkedList2.add(readFile);
                        }
                    } else {
                        // The logged count is the total file count minus four. When some files
                        // were empty or unreadable it is larger than the number of readable files
                        // actually skipped.
                        int length = listFiles.length - 4;
                        if (length > 0) {
                            char[] cArr6 = new char[25];
                            cArr6[15] = 58331 ^ 58280;
                            cArr6[20] = (char) (cArr6[15] ^ 3);
                            cArr6[5] = (char) (cArr6[20] ^ 25);
                            cArr6[0] = (char) (cArr6[20] ^ 35);
                            cArr6[22] = (char) (cArr6[20] ^ 2);
                            cArr6[24] = (char) (cArr6[15] ^ 0);
                            cArr6[12] = (char) (cArr6[0] ^ 48);
                            cArr6[2] = (char) (cArr6[12] ^ 10);
                            cArr6[13] = (char) (cArr6[20] ^ 2);
                            cArr6[7] = (char) (cArr6[0] ^ 52);
                            cArr6[11] = (char) (cArr6[2] ^ 73);
                            cArr6[9] = (char) (cArr6[5] ^ 76);
                            cArr6[3] = (char) (cArr6[7] ^ 23);
                            cArr6[14] = (char) (cArr6[12] ^ 2);
                            cArr6[18] = (char) (cArr6[20] ^ 2);
                            cArr6[19] = (char) (cArr6[13] ^ 23);
                            cArr6[4] = (char) (cArr6[7] ^ 23);
                            cArr6[16] = (char) (cArr6[7] ^ 15);
                            cArr6[23] = (char) (cArr6[13] ^ 6);
                            cArr6[6] = (char) (cArr6[23] ^ 26);
                            cArr6[21] = (char) (cArr6[24] ^ 28);
                            cArr6[8] = (char) (cArr6[11] ^ 0);
                            cArr6[10] = (char) (cArr6[16] ^ 12);
                            cArr6[17] = (char) (cArr6[12] ^ 67);
                            cArr6[1] = (char) (cArr6[3] ^ 27);
                            ADLog.log(2, new String(cArr6).intern(), Integer.valueOf(length));
                        }
                        // Leaves the loop once four reports are held; the files after this point
                        // are not read but are removed by the bulk delete below.
                        break;
                    }
                }
                // With no report text collected, the method returns here, before the bulk delete.
                // Only the empty or unreadable files were deleted; any other entries stay in the
                // directory.
                if (linkedList2.isEmpty()) {
                    return;
                }
                char[] cArr7 = new char[44];
                cArr7[10] = 60277 ^ 60186;
                cArr7[24] = (char) (cArr7[10] ^ 28);
                cArr7[23] = (char) (cArr7[10] ^ 14);
                cArr7[14] = (char) (cArr7[10] ^ 1);
                cArr7[34] = (char) (cArr7[14] ^ 78);
                cArr7[12] = (char) (cArr7[14] ^ 26);
                cArr7[29] = (char) (cArr7[34] ^ 80);
                cArr7[32] = (char) (cArr7[10] ^ 27);
                cArr7[19] = (char) (cArr7[12] ^ 18);
                cArr7[18] = (char) (cArr7[32] ^ 27);
                cArr7[39] = (char) (cArr7[19] ^ 3);
                cArr7[6] = (char) (cArr7[18] ^ 1);
                cArr7[5] = (char) (cArr7[10] ^ 6);
                cArr7[31] = (char) (cArr7[12] ^ 6);
                cArr7[16] = (char) (cArr7[18] ^ 28);
                cArr7[43] = (char) (cArr7[5] ^ 26);
                cArr7[33] = (char) (cArr7[43] ^ 0);
                cArr7[35] = (char) (cArr7[12] ^ 18);
                cArr7[22] = (char) (cArr7[39] ^ 23);
                cArr7[4] = (char) (cArr7[24] ^ 7);
                cArr7[30] = (char) (cArr7[33] ^ 28);
                cArr7[13] = (char) (cArr7[18] ^ 10);
                cArr7[8] = (char) (cArr7[35] ^ 70);
                cArr7[9] = (char) (cArr7[22] ^ 17);
                cArr7[15] = (char) (cArr7[6] ^ 26);
                cArr7[2] = (char) (cArr7[31] ^ 30);
                cArr7[42] = (char) (cArr7[24] ^ 86);
                cArr7[38] = (char) (cArr7[10] ^ 11);
                cArr7[11] = (char) (cArr7[6] ^ 0);
                cArr7[20] = (char) (cArr7[8] ^ 0);
                cArr7[21] = (char) (cArr7[38] ^ 7);
                cArr7[27] = (char) (cArr7[18] ^ 29);
                cArr7[7] = (char) (cArr7[13] ^ 2);
                cArr7[1] = (char) (cArr7[34] ^ 69);
                cArr7[41] = (char) (cArr7[9] ^ 67);
                cArr7[36] = (char) (cArr7[39] ^ 10);
                cArr7[28] = (char) (cArr7[19] ^ 3);
                cArr7[25] = (char) (cArr7[32] ^ 28);
                cArr7[3] = (char) (cArr7[27] ^ 23);
                cArr7[0] = (char) (cArr7[8] ^ 100);
                cArr7[40] = (char) (cArr7[6] ^ 28);
                cArr7[17] = (char) (cArr7[36] ^ 79);
                cArr7[26] = (char) (cArr7[38] ^ 68);
                cArr7[37] = (char) (cArr7[16] ^ 31);
                ADLog.log(2, new String(cArr7).intern(), crashDirectory);
                // Lists again without the filter, so subdirectories are included and have delete
                // called on them too, and each result is ignored. Deletion comes before parsing
                // and posting, so each collected report is handled at most once even if a later
                // step throws.
                File[] allFiles = crashDirectory.listFiles();
                for (File file : allFiles) {
                    file.delete();
                }
                List<ConfigParser.Settings2> linkedList = new LinkedList<>();
                for (String report : linkedList2) {
                    // Parses each saved text into a Settings2 in sorted order; a parse failure
                    // propagates out of this method after the files are already gone.
                    linkedList.add(this.parser.parse(report));
                }
                // Removes some entries in place, so the events and summaries below can be fewer
                // than the reports read.
                filterReports(linkedList);
                char[] cArr8 = new char[33];
                cArr8[11] = 35512 ^ 35530;
                cArr8[32] = (char) (cArr8[11] ^ 22);
                cArr8[26] = (char) (cArr8[11] ^ 28);
                cArr8[23] = (char) (cArr8[32] ^ 68);
                cArr8[13] = (char) (cArr8[32] ^ 11);
                cArr8[1] = (char) (cArr8[13] ^ 0);
                cArr8[12] = (char) (cArr8[11] ^ 82);
                cArr8[25] = (char) (cArr8[12] ^ 69);
                cArr8[5] = (char) (cArr8[23] ^ 0);
                cArr8[14] = (char) (cArr8[26] ^ 8);
                cArr8[9] = (char) (cArr8[1] ^ 13);
                cArr8[15] = (char) (cArr8[23] ^ 0);
                cArr8[24] = (char) (cArr8[15] ^ 83);
                cArr8[21] = (char) (cArr8[11] ^ 6);
                cArr8[27] = (char) (cArr8[24] ^ 7);
                cArr8[3] = (char) (cArr8[24] ^ 18);
                cArr8[31] = (char) (cArr8[5] ^ 5);
                cArr8[16] = (char) (cArr8[23] ^ 82);
                cArr8[28] = (char) (cArr8[15] ^ 0);
                cArr8[30] = (char) (cArr8[28] ^ 0);
                cArr8[7] = (char) (cArr8[5] ^ 85);
                cArr8[20] = (char) (cArr8[7] ^ 7);
                cArr8[17] = (char) (cArr8[5] ^ 69);
                cArr8[29] = (char) (cArr8[21] ^ 73);
                cArr8[4] = (char) (cArr8[30] ^ 76);
                cArr8[0] = (char) (cArr8[4] ^ 56);
                cArr8[2] = (char) (cArr8[29] ^ 73);
                cArr8[19] = (char) (cArr8[4] ^ 3);
                cArr8[22] = (char) (cArr8[9] ^ 17);
                cArr8[10] = (char) (cArr8[19] ^ 10);
                cArr8[18] = (char) (cArr8[1] ^ 31);
                cArr8[8] = (char) (cArr8[22] ^ 30);
                cArr8[6] = (char) (cArr8[29] ^ 83);
                // Logs how many reports were read from disk, which is the count before
                // filterReports removed any.
                ADLog.log(2, new String(cArr8).intern(), Integer.valueOf(linkedList2.size()));
                for (ConfigParser.Settings2 settings2 : linkedList) {
                    // Each ReportEvent carries the time of sending, not the time of the crash,
                    // together with the parsed report's source.
                    this.dispatcher.post(new ReportEvent(System.currentTimeMillis(), settings2.source));
                }
                // Summaries are built only when a callback was supplied at construction.
                if (this.callback != null) {
                    final LinkedList<CrashReportSummary> linkedList3 = new LinkedList<>();
                    for (ConfigParser.Settings2 settings2 : linkedList) {
                        // Each summary is built from three fields of the parsed report: name, url
                        // and token.
                        linkedList3.add(new CrashReportSummary(settings2.name, settings2.url, settings2.token));
                    }
                    // The list is empty only when filterReports removed every parsed report; in
                    // that case the main thread is not bothered.
                    if (!linkedList3.isEmpty()) {
                        // Posts to the main looper, so the callback runs later on the main thread,
                        // after this method has returned. The summary list is not changed after
                        // posting.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                // Logs the number of summaries at level 2 just before handing them
                                // over.
                                int size = linkedList3.size();
                                char[] cArr9 = new char[45];
                                cArr9[33] = 16015 ^ 16103;
                                cArr9[10] = (char) (cArr9[33] ^ 43);
                                cArr9[4] = (char) (cArr9[33] ^ 14);
                                cArr9[22] = (char) (cArr9[10] ^ 34);
                                cArr9[21] = (char) (cArr9[33] ^ 43);
                                cArr9[24] = (char) (cArr9[22] ^ 13);
                                cArr9[27] = (char) (cArr9[10] ^ 32);
                                cArr9[16] = (char) (cArr9[24] ^ 9);
                                cArr9[26] = (char) (cArr9[21] ^ 34);
                                cArr9[23] = (char) (cArr9[24] ^ 0);
                                cArr9[12] = (char) (cArr9[21] ^ 34);
                                cArr9[9] = (char) (cArr9[22] ^ 65);
                                cArr9[40] = (char) (cArr9[16] ^ 4);
                                cArr9[11] = (char) (cArr9[10] ^ 49);
                                cArr9[14] = (char) (cArr9[12] ^ 9);
                                cArr9[1] = (char) (cArr9[22] ^ 14);
                                cArr9[43] = (char) (cArr9[21] ^ 38);
                                cArr9[29] = (char) (cArr9[40] ^ 65);
                                cArr9[35] = (char) (cArr9[4] ^ 67);
                                cArr9[17] = (char) (cArr9[4] ^ 22);
                                cArr9[8] = (char) (cArr9[24] ^ 11);
                                cArr9[25] = (char) (cArr9[4] ^ 4);
                                cArr9[6] = (char) (cArr9[40] ^ 8);
                                cArr9[18] = (char) (cArr9[24] ^ 3);
                                cArr9[38] = (char) (cArr9[22] ^ 2);
                                cArr9[15] = (char) (cArr9[16] ^ 55);
                                cArr9[3] = (char) (cArr9[23] ^ 5);
                                cArr9[36] = (char) (cArr9[24] ^ 8);
                                cArr9[2] = (char) (cArr9[15] ^ 38);
                                cArr9[39] = (char) (cArr9[27] ^ 17);
                                cArr9[28] = (char) (cArr9[14] ^ 3);
                                cArr9[13] = (char) (cArr9[9] ^ 83);
                                cArr9[5] = (char) (cArr9[35] ^ 92);
                                cArr9[34] = (char) (cArr9[26] ^ 65);
                                cArr9[37] = (char) (cArr9[39] ^ 82);
                                cArr9[0] = (char) (cArr9[21] ^ 13);
                                cArr9[44] = (char) (cArr9[39] ^ 1);
                                cArr9[42] = (char) (cArr9[23] ^ 4);
                                cArr9[30] = (char) (cArr9[36] ^ 19);
                                cArr9[20] = (char) (cArr9[8] ^ 19);
                                cArr9[31] = (char) (cArr9[28] ^ 2);
                                cArr9[32] = (char) (cArr9[0] ^ 58);
                                cArr9[41] = (char) (cArr9[30] ^ 4);
                                cArr9[7] = (char) (cArr9[43] ^ 11);
                                cArr9[19] = (char) (cArr9[42] ^ 26);
                                ADLog.log(2, new String(cArr9).intern(), Integer.valueOf(size));
                                // Calls the callback through the enclosing reporter's field and
                                // passes the whole summary list at once.
                                CrashReporter.this.callback.onCrashesReported(linkedList3);
                            }
                        });
                    }
                }
                // Returns so the final log, which is meant for the paths that found nothing to
                // read, is skipped.
                return;
            }
            char[] cArr10 = new char[75];
            cArr10[65] = 34020 ^ 33942;
            cArr10[16] = (char) (cArr10[65] ^ 23);
            cArr10[4] = (char) (cArr10[65] ^ 0);
            cArr10[72] = (char) (cArr10[16] ^ 0);
            cArr10[6] = (char) (cArr10[16] ^ 10);
            cArr10[34] = (char) (cArr10[65] ^ 82);
            cArr10[13] = (char) (cArr10[65] ^ 23);
            cArr10[32] = (char) (cArr10[72] ^ 0);
            cArr10[24] = (char) (cArr10[6] ^ 29);
            cArr10[44] = (char) (cArr10[4] ^ 26);
            cArr10[22] = (char) (cArr10[4] ^ 82);
            cArr10[20] = (char) (cArr10[6] ^ 1);
            cArr10[43] = (char) (cArr10[44] ^ 27);
            cArr10[30] = (char) (cArr10[65] ^ 27);
            cArr10[55] = (char) (cArr10[32] ^ 69);
            cArr10[40] = (char) (cArr10[22] ^ 67);
            cArr10[61] = (char) (cArr10[32] ^ 69);
            cArr10[47] = (char) (cArr10[30] ^ 0);
            cArr10[42] = (char) (cArr10[40] ^ 2);
            cArr10[10] = (char) (cArr10[16] ^ 13);
            cArr10[11] = (char) (cArr10[4] ^ 27);
            cArr10[60] = (char) (cArr10[47] ^ 69);
            cArr10[74] = (char) (cArr10[16] ^ 1);
            cArr10[39] = (char) (cArr10[34] ^ 0);
            cArr10[62] = (char) (cArr10[42] ^ 0);
            cArr10[73] = (char) (cArr10[43] ^ 18);
            cArr10[67] = (char) (cArr10[61] ^ 73);
            cArr10[50] = (char) (cArr10[47] ^ 10);
            cArr10[9] = (char) (cArr10[11] ^ 30);
            cArr10[70] = (char) (cArr10[34] ^ 0);
            cArr10[0] = (char) (cArr10[43] ^ 58);
            cArr10[48] = (char) (cArr10[70] ^ 82);
            cArr10[8] = (char) (cArr10[9] ^ 87);
            cArr10[45] = (char) (cArr10[74] ^ 68);
            cArr10[5] = (char) (cArr10[74] ^ 22);
            cArr10[25] = (char) (cArr10[9] ^ 22);
            cArr10[38] = (char) (cArr10[6] ^ 2);
            cArr10[7] = (char) (cArr10[20] ^ 28);
            cArr10[31] = (char) (cArr10[62] ^ 13);
            cArr10[28] = (char) (cArr10[9] ^ 87);
            cArr10[58] = (char) (cArr10[30] ^ 26);
            cArr10[37] = (char) (cArr10[20] ^ 1);
            cArr10[2] = (char) (cArr10[0] ^ 105);
            cArr10[1] = (char) (cArr10[58] ^ 60);
            cArr10[41] = (char) (cArr10[34] ^ 82);
            cArr10[19] = (char) (cArr10[28] ^ 73);
            cArr10[27] = (char) (cArr10[44] ^ 0);
            cArr10[57] = (char) (cArr10[73] ^ 68);
            cArr10[36] = (char) (cArr10[20] ^ 28);
            cArr10[14] = (char) (cArr10[5] ^ 82);
            cArr10[15] = (char) (cArr10[7] ^ 0);
            cArr10[53] = (char) (cArr10[48] ^ 0);
            cArr10[49] = (char) (cArr10[13] ^ 0);
            cArr10[71] = (char) (cArr10[9] ^ 5);
            cArr10[52] = (char) (cArr10[41] ^ 29);
            cArr10[46] = (char) (cArr10[19] ^ 13);
            cArr10[12] = (char) (cArr10[2] ^ 76);
            cArr10[66] = (char) (cArr10[27] ^ 28);
            cArr10[26] = (char) (cArr10[48] ^ 1);
            cArr10[54] = (char) (cArr10[52] ^ 22);
            cArr10[21] = (char) (cArr10[10] ^ 15);
            cArr10[17] = (char) (cArr10[42] ^ 0);
            cArr10[23] = (char) (cArr10[53] ^ 17);
            cArr10[51] = (char) (cArr10[62] ^ 21);
            cArr10[63] = (char) (cArr10[60] ^ 78);
            cArr10[3] = (char) (cArr10[6] ^ 10);
            cArr10[69] = (char) (cArr10[52] ^ 8);
            cArr10[29] = (char) (cArr10[66] ^ 18);
            cArr10[64] = (char) (cArr10[72] ^ 10);
            cArr10[35] = (char) (cArr10[41] ^ 20);
            cArr10[18] = (char) (cArr10[1] ^ 43);
            cArr10[59] = (char) (cArr10[31] ^ 69);
            cArr10[68] = (char) (cArr10[52] ^ 1);
            cArr10[56] = (char) (cArr10[43] ^ 91);
            cArr10[33] = (char) (cArr10[51] ^ 7);
            // Chosen when the directory exists but listFiles returned null.
            message = new String(cArr10).intern();
        }
        // One log call covers both early-exit cases, with the message picked above and the
        // directory path as its argument.
        ADLog.log(1, message, crashDirectory);
    }

    /**
     * Inner, non-static filter used by sendPendingReports to list only regular files, not
     * subdirectories.
     */
    final class CrashFileFilter implements FileFilter {
        @Override
        public final boolean accept(File file) {
            // isFile is false for directories and for entries that no longer exist when they are
            // checked.
            return file.isFile();
        }
    }
}
