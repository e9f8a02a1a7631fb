/*
 * Saves screenshots as JPEG entries in a disk cache and later uploads them in groups, removing
 * cached entries once they have been sent or are no longer wanted. Work moves through three
 * executor tasks in order: a save task writes the images and queues a pending pass, the pending
 * pass compares the cached keys with a set fetched from the remote side, and a batch task uploads
 * the kept keys and evicts them. The constructor also schedules one pending pass, so entries left
 * from an earlier run get handled without a new save. All three tasks reach the shared store,
 * executor and uploader through their enclosing instance, and both upload stages first check
 * canUpload.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.graphics.Bitmap;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the collaborators that the inner tasks share, and starts a delayed pending-upload pass
 * when it is built. Instances are meant to be driven only through tasks submitted to its executor.
 */
public final class ScreenshotUploader {
    /**
     * Cache of JPEG bytes keyed by screenshot name, written by the save task and read and evicted
     * by the other two tasks.
     */
    final DiskCache store;
    /**
     * Single executor for the whole pipeline; each stage hands off to the next by submitting a new
     * task here rather than calling it directly.
     */
    final ScheduledThreadPoolExecutor executor;
    /**
     * Remote side of the pipeline: fetchStringSet decides which cached keys to keep, and
     * uploadEntries sends a batch of keys from the store.
     */
    final RemoteSetFetcher uploader;
    private final RemoteConfigManager config;
    private final DeviceInfoReporter provider;

    /**
     * Only stores the references, then schedules the first pending pass, so the executor must be
     * ready to accept tasks when this runs.
     */
    public ScreenshotUploader(final ScheduledThreadPoolExecutor executor, final DiskCache store,
                              final RemoteSetFetcher screenUploader, final RemoteConfigManager config, DeviceInfoReporter provider) {
        this.store = store;
        this.executor = executor;
        this.uploader = screenUploader;
        this.config = config;
        this.provider = provider;
        // 0x1e is 30, so the first check of cached entries runs 30 seconds after construction;
        // entries from before that time get no other trigger until a save happens.
        executor.schedule(new ScreenshotUploader.PendingUploadTask(), 0x1e, TimeUnit.SECONDS);
    }

    // Returns true when the current device state allows uploading.
    private static boolean canUpload(ScreenshotUploader scku) {
        // No device state means upload status cannot be judged, so the answer is no.
        DeviceContext device = scku.provider.getDeviceState();
        if (device == null) {
            return false;
        }
        // Each char array below is filled from XOR expressions into a fixed string, then compared
        // with device.buildId; any match blocks uploading.
        char[] cs = new char[7];
        cs[3] = (char) (0xfffffe72 ^ 0xfffffe1e);
        cs[2] = (char) (cs[3] ^ 0xa);
        cs[1] = (char) (cs[3] ^ 0xa);
        cs[4] = (char) (cs[1] ^ 0xf);
        cs[5] = (char) (cs[1] ^ 8);
        cs[6] = (char) (cs[4] ^ 0xc);
        cs[0] = (char) (cs[5] ^ 1);
        // These first three comparisons come before the alwaysUpload check, so a match on any of
        // them returns false even when the config forces uploads.
        if (new String(cs).intern().equals(device.buildId)) {
            return false;
        }
        char[] cs1 = new char[7];
        cs1[3] = (char) (0x3bbf ^ 0x3bd1);
        cs1[6] = (char) (cs1[3] ^ 0);
        cs1[5] = (char) (cs1[6] ^ 0x19);
        cs1[0] = (char) (cs1[5] ^ 2);
        cs1[4] = (char) (cs1[3] ^ 1);
        cs1[2] = (char) (cs1[6] ^ 5);
        cs1[1] = (char) (cs1[3] ^ 0);
        if (new String(cs1).intern().equals(device.buildId)) {
            return false;
        }
        char[] cs2 = new char[11];
        cs2[9] = (char) (0xffffa7d0 ^ 0xffffa7bc);
        cs2[8] = (char) (cs2[9] ^ 0xe);
        cs2[4] = (char) (cs2[8] ^ 3);
        cs2[5] = (char) (cs2[4] ^ 8);
        cs2[10] = (char) (cs2[9] ^ 9);
        cs2[3] = (char) (cs2[5] ^ 0x1f);
        cs2[6] = (char) (cs2[4] ^ 0xd);
        cs2[0] = (char) (cs2[4] ^ 0x14);
        cs2[7] = (char) (cs2[5] ^ 8);
        cs2[1] = (char) (cs2[8] ^ 0xc);
        cs2[2] = (char) (cs2[0] ^ 0x14);
        if (new String(cs2).intern().equals(device.buildId)) {
            return false;
        }
        // When the remote config sets alwaysUpload, the four later comparisons are skipped and
        // uploading is allowed.
        if (scku.config.config.alwaysUpload) {
            return true;
        }
        // Without alwaysUpload, four more fixed values of buildId also block uploading; each is
        // checked in turn.
        char[] cs3 = new char[2];
        cs3[0] = (char) (0x3717 ^ 0x3725);
        cs3[1] = (char) (cs3[0] ^ 0x55);
        if (new String(cs3).intern().equals(device.buildId)) {
            return false;
        }
        char[] cs4 = new char[2];
        cs4[0] = (char) (0xffff9eea ^ 0xffff9ed9);
        cs4[1] = (char) (cs4[0] ^ 0x54);
        if (new String(cs4).intern().equals(device.buildId)) {
            return false;
        }
        char[] cs5 = new char[2];
        cs5[1] = (char) (0x763 ^ 0x704);
        cs5[0] = (char) (cs5[1] ^ 0x53);
        if (new String(cs5).intern().equals(device.buildId)) {
            return false;
        }
        char[] cs6 = new char[6];
        cs6[0] = (char) (0xffff90ea ^ 0xffff9087);
        cs6[5] = (char) (cs6[0] ^ 8);
        cs6[4] = (char) (cs6[5] ^ 9);
        cs6[1] = (char) (cs6[5] ^ 0xa);
        cs6[2] = (char) (cs6[5] ^ 7);
        cs6[3] = (char) (cs6[2] ^ 0xb);
        if (new String(cs6).intern().equals(device.buildId)) {
            return false;
        }
        // A buildId that matches none of the seven values, including null, allows the upload.
        return true;
    }

    /**
     * Writes one group of captured bitmaps to the cache, then starts an upload pass. The names and
     * bitmaps arrays are parallel: entry i of names is the cache key for entry i of bitmaps.
     */
    final class ScreenshotSaveTask implements Runnable {
        private Bitmap[] bitmaps;
        private String[] names;
        private ScreenshotUploader outer;

        /**
         * Keeps the array references as given, so later changes to either array by the caller are
         * seen when run executes.
         */
        ScreenshotSaveTask(String[] filenames, Bitmap[] images) {
            this.outer = ScreenshotUploader.this;
            this.names = filenames;
            this.bitmaps = images;
        }

        @Override
        public final void run() {
            // One catch covers the whole body: an exception stops the remaining items and the
            // follow-up pending pass, and is only logged.
            try {
                char[] cs = new char[26];
                cs[9] = (char) (0xffff87e5 ^ 0xffff87c5);
                cs[6] = (char) (cs[9] ^ 0);
                cs[25] = (char) (cs[6] ^ 0x45);
                cs[5] = (char) (cs[6] ^ 0x47);
                cs[24] = (char) (cs[9] ^ 0x47);
                cs[20] = (char) (cs[9] ^ 0x54);
                cs[22] = (char) (cs[20] ^ 6);
                cs[2] = (char) (cs[22] ^ 0x16);
                cs[4] = (char) (cs[24] ^ 9);
                cs[13] = (char) (cs[5] ^ 2);
                cs[7] = (char) (cs[22] ^ 0x57);
                cs[8] = (char) (cs[20] ^ 0x10);
                cs[11] = (char) (cs[7] ^ 0x4c);
                cs[23] = (char) (cs[7] ^ 0x44);
                cs[0] = (char) (cs[9] ^ 0x61);
                cs[1] = (char) (cs[7] ^ 0x41);
                cs[15] = (char) (cs[1] ^ 0x44);
                cs[16] = (char) (cs[22] ^ 6);
                cs[14] = (char) (cs[22] ^ 1);
                cs[17] = (char) (cs[14] ^ 0x1c);
                cs[21] = (char) (cs[24] ^ 8);
                cs[18] = (char) (cs[21] ^ 0x4f);
                cs[10] = (char) (cs[25] ^ 0x11);
                cs[12] = (char) (cs[14] ^ 0x1f);
                cs[19] = (char) (cs[20] ^ 7);
                cs[3] = (char) (cs[17] ^ 6);
                // Logs how many names this task holds before any work is done.
                ADLog.log(1, new String(cs).intern(), this.names.length);
                // Tracks names already written by this task only, so a repeated name within the
                // same call is written once; names from other tasks are not checked here.
                HashSet<String> savedNames = new HashSet<>();

                // The loop bound comes from bitmaps, so names must be at least as long as bitmaps
                // or indexing throws and lands in the catch.
                for (int i = 0; i < this.bitmaps.length; i++) {
                    Bitmap bitmap = this.bitmaps[i];
                    // For example, names [a, b, a] write a and b and log the third item instead of
                    // writing it.
                    if (!savedNames.contains(this.names[i])) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Compressed at full JPEG quality into memory; the whole image is held as
                        // a byte array before it goes to the store.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        // Cache key is the screenshot name, the same key that the pending pass
                        // later lists and sends for checking.
                        this.outer.store.putEntry(new CacheEntry(this.names[i], bytes));
                        savedNames.add(this.names[i]);
                    } else {
                        // Repeated name within this group: the bitmap is not stored, and the
                        // duplicate name is logged.
                        char[] cs1 = new char[22];
                        cs1[0] = (char) (0xffffec10 ^ 0xffffec59);
                        cs1[5] = (char) (cs1[0] ^ 0x20);
                        cs1[18] = (char) (cs1[5] ^ 0x53);
                        cs1[7] = (char) (cs1[18] ^ 0x5d);
                        cs1[11] = (char) (cs1[5] ^ 0x19);
                        cs1[15] = (char) (cs1[0] ^ 0x28);
                        cs1[20] = (char) (cs1[0] ^ 0x6c);
                        cs1[9] = (char) (cs1[20] ^ 0x41);
                        cs1[1] = (char) (cs1[15] ^ 6);
                        cs1[4] = (char) (cs1[20] ^ 0x57);
                        cs1[16] = (char) (cs1[7] ^ 0x13);
                        cs1[3] = (char) (cs1[0] ^ 0x26);
                        cs1[10] = (char) (cs1[1] ^ 0x12);
                        cs1[13] = (char) (cs1[5] ^ 0);
                        cs1[21] = (char) (cs1[18] ^ 0x49);
                        cs1[19] = (char) (cs1[1] ^ 0x47);
                        cs1[2] = (char) (cs1[19] ^ 0x4e);
                        cs1[8] = (char) (cs1[1] ^ 0x47);
                        cs1[17] = (char) (cs1[4] ^ 0x17);
                        cs1[6] = (char) (cs1[18] ^ 0x54);
                        cs1[14] = (char) (cs1[0] ^ 0x2a);
                        cs1[12] = (char) (cs1[10] ^ 0x19);
                        ADLog.log(1, new String(cs1).intern(), this.names[i]);
                    }

                    // Every bitmap is recycled, stored or skipped, so callers must not use the
                    // passed bitmaps once this task has run.
                    bitmap.recycle();
                }

                ScreenshotUploader owner = this.outer;
                // Queues a pending pass right away so new entries are considered without waiting
                // for another scheduled run; it runs only if every bitmap was handled without an
                // exception.
                owner.executor.execute(owner.new PendingUploadTask());
            } catch (Throwable error) {
                char[] cs = new char[40];
                cs[5] = (char) (0x6342 ^ 0x6326);
                cs[8] = (char) (cs[5] ^ 0xb);
                cs[35] = (char) (cs[8] ^ 0x1f);
                cs[4] = (char) (cs[35] ^ 0x15);
                cs[17] = (char) (cs[35] ^ 0x50);
                cs[11] = (char) (cs[17] ^ 0x4e);
                cs[15] = (char) (cs[8] ^ 0x1a);
                cs[36] = (char) (cs[11] ^ 2);
                cs[6] = (char) (cs[11] ^ 0x4e);
                cs[24] = (char) (cs[15] ^ 6);
                cs[28] = (char) (cs[6] ^ 0x53);
                cs[30] = (char) (cs[5] ^ 2);
                cs[37] = (char) (cs[30] ^ 9);
                cs[22] = (char) (cs[24] ^ 0x16);
                cs[26] = (char) (cs[6] ^ 0x4f);
                cs[20] = (char) (cs[22] ^ 0x17);
                cs[13] = (char) (cs[36] ^ 0x19);
                cs[38] = (char) (cs[15] ^ 0x14);
                cs[14] = (char) (cs[15] ^ 0x10);
                cs[9] = (char) (cs[20] ^ 0x52);
                cs[32] = (char) (cs[28] ^ 1);
                cs[25] = (char) (cs[35] ^ 0x18);
                cs[19] = (char) (cs[6] ^ 0x43);
                cs[29] = (char) (cs[17] ^ 0);
                cs[27] = (char) (cs[13] ^ 1);
                cs[39] = (char) (cs[20] ^ 0x16);
                cs[3] = (char) (cs[17] ^ 0x4c);
                cs[23] = (char) (cs[38] ^ 0xf);
                cs[16] = (char) (cs[28] ^ 0x16);
                cs[34] = (char) (cs[19] ^ 0x16);
                cs[12] = (char) (cs[23] ^ 0x1f);
                cs[10] = (char) (cs[13] ^ 0x10);
                cs[7] = (char) (cs[29] ^ 0x54);
                cs[21] = (char) (cs[7] ^ 0x11);
                cs[31] = (char) (cs[37] ^ 0);
                cs[0] = (char) (cs[28] ^ 0x35);
                cs[2] = (char) (cs[23] ^ 7);
                cs[33] = (char) (cs[17] ^ 0);
                cs[18] = (char) (cs[5] ^ 0x17);
                cs[1] = (char) (cs[19] ^ 2);
                ADLog.logAgentError(new String(cs).intern(), error);
            }

        }
    }

    /**
     * Decides which cached entries to upload: it lists every cached key, asks the remote side
     * which of them it wants, evicts the rest and hands the kept keys to a batch task. Throwables
     * are logged and end the pass, and this task never reschedules itself.
     */
    final class PendingUploadTask implements Runnable {
        private ScreenshotUploader outer;

        /**
         * Private, but the enclosing class can still create it, both from the constructor and from
         * the save task through owner.new.
         */
        private PendingUploadTask() {

            this.outer = ScreenshotUploader.this;
        }

        @Override
        public final void run() {
            try {
                // When uploading is not allowed, nothing is listed or evicted; cached entries stay
                // in the store for a later pass.
                if (canUpload(this.outer)) {
                    char[] cs = new char[41];
                    cs[28] = (char) (0xffff8ba3 ^ 0xffff8b83);
                    cs[21] = (char) (cs[28] ^ 0x4e);
                    cs[38] = (char) (cs[21] ^ 0xb);
                    cs[32] = (char) (cs[28] ^ 0x55);
                    cs[30] = (char) (cs[21] ^ 0xb);
                    cs[1] = (char) (cs[38] ^ 0xd);
                    cs[36] = (char) (cs[38] ^ 4);
                    cs[12] = (char) (cs[32] ^ 0x16);
                    cs[20] = (char) (cs[21] ^ 0x4e);
                    cs[19] = (char) (cs[38] ^ 0x16);
                    cs[5] = (char) (cs[1] ^ 1);
                    cs[7] = (char) (cs[36] ^ 6);
                    cs[2] = (char) (cs[32] ^ 0x10);
                    cs[35] = (char) (cs[36] ^ 0xe);
                    cs[40] = (char) (cs[30] ^ 0x4b);
                    cs[33] = (char) (cs[35] ^ 0x1f);
                    cs[37] = (char) (cs[38] ^ 1);
                    cs[6] = (char) (cs[12] ^ 0xd);
                    cs[3] = (char) (cs[20] ^ 0x43);
                    cs[13] = (char) (cs[38] ^ 0xd);
                    cs[23] = (char) (cs[40] ^ 0x4b);
                    cs[39] = (char) (cs[1] ^ 0xc);
                    cs[27] = (char) (cs[40] ^ 0x41);
                    cs[11] = (char) (cs[3] ^ 0xa);
                    cs[29] = (char) (cs[5] ^ 0xb);
                    cs[26] = (char) (cs[37] ^ 0x10);
                    cs[9] = (char) (cs[33] ^ 7);
                    cs[8] = (char) (cs[19] ^ 0x53);
                    cs[0] = (char) (cs[35] ^ 0x2c);
                    cs[34] = (char) (cs[32] ^ 0x19);
                    cs[22] = (char) (cs[11] ^ 0xc);
                    cs[17] = (char) (cs[3] ^ 0xf);
                    cs[15] = (char) (cs[19] ^ 7);
                    cs[18] = (char) (cs[27] ^ 0xa);
                    cs[10] = (char) (cs[35] ^ 7);
                    cs[16] = (char) (cs[0] ^ 0x2a);
                    cs[25] = (char) (cs[38] ^ 0x45);
                    cs[31] = (char) (cs[22] ^ 0x45);
                    cs[14] = (char) (cs[15] ^ 0x54);
                    cs[4] = (char) (cs[38] ^ 0xe);
                    cs[24] = (char) (cs[17] ^ 8);
                    ADLog.logVerbose(new String(cs).intern());
                    // Keys are taken once here; entries saved after this point are left for a
                    // later pass.
                    List<String> keys = this.outer.store.listAllKeys();
                    // Null and empty key lists are treated alike: a verbose message and no remote
                    // call.
                    if (keys != null && !keys.isEmpty()) {
                        // The returned set is treated as the keys to keep; for keys [a, b, c] and
                        // a result of {b}, b is uploaded and a and c are evicted.
                        Set<String> existing = this.outer.uploader.fetchStringSet(keys);
                        // A null result leaves the cache unchanged and skips the batch task, so
                        // those keys are listed again on the next pass.
                        if (existing == null) {
                            return;
                        }

                        char[] cs1 = new char[25];
                        cs1[14] = (char) (0x43de ^ 0x43fe);
                        cs1[10] = (char) (cs1[14] ^ 0x49);
                        cs1[4] = (char) (cs1[10] ^ 0xd);
                        cs1[18] = (char) (cs1[4] ^ 0x11);
                        cs1[21] = (char) (cs1[4] ^ 0xb);
                        cs1[17] = (char) (cs1[14] ^ 0);
                        cs1[0] = (char) (cs1[17] ^ 0x66);
                        cs1[11] = (char) (cs1[10] ^ 5);
                        cs1[19] = (char) (cs1[17] ^ 0x50);
                        cs1[12] = (char) (cs1[10] ^ 0xc);
                        cs1[2] = (char) (cs1[0] ^ 0x33);
                        cs1[16] = (char) (cs1[21] ^ 0);
                        cs1[23] = (char) (cs1[21] ^ 0xb);
                        cs1[6] = (char) (cs1[17] ^ 5);
                        cs1[22] = (char) (cs1[6] ^ 0x44);
                        cs1[8] = (char) (cs1[0] ^ 0x66);
                        cs1[20] = (char) (cs1[16] ^ 3);
                        cs1[5] = (char) (cs1[8] ^ 0);
                        cs1[13] = (char) (cs1[20] ^ 0x1f);
                        cs1[7] = (char) (cs1[0] ^ 0x22);
                        cs1[24] = (char) (cs1[4] ^ 0x4a);
                        cs1[15] = (char) (cs1[5] ^ 0x54);
                        cs1[9] = (char) (cs1[19] ^ 4);
                        cs1[1] = (char) (cs1[10] ^ 6);
                        cs1[3] = (char) (cs1[13] ^ 0x1d);
                        // Logs the size of the remote set, which can hold keys that are not in the
                        // local list.
                        ADLog.log(1, new String(cs1).intern(), existing.size());
                        List<String> toUpload = new LinkedList<>();

                        // Order of the kept keys follows the order from listAllKeys, which then
                        // fixes how the batch task splits them.
                        for (String key : keys) {
                            if (existing.contains(key)) {
                                toUpload.add(key);
                            } else {
                                // Eviction happens here, on this thread, before any upload starts,
                                // so a rejected key is gone even if the later upload fails.
                                this.outer.store.evictEntry(key);
                            }
                        }

                        // Uploading runs as a separate task; it gets the list even when it is
                        // empty, for example when every key was evicted.
                        this.outer.executor.execute(this.outer.new BatchUploadTask(toUpload));
                    } else {
                        // Only logs; no batch task is queued when the cache holds nothing.
                        char[] cs1 = new char[16];
                        cs1[9] = (char) (0xffff8bc2 ^ 0xffff8be2);
                        cs1[2] = (char) (cs1[9] ^ 0);
                        cs1[0] = (char) (cs1[2] ^ 0x6e);
                        cs1[8] = (char) (cs1[0] ^ 0x3d);
                        cs1[15] = (char) (cs1[2] ^ 0xe);
                        cs1[7] = (char) (cs1[8] ^ 0x16);
                        cs1[6] = (char) (cs1[15] ^ 0x46);
                        cs1[12] = (char) (cs1[7] ^ 0x10);
                        cs1[3] = (char) (cs1[15] ^ 0x46);
                        cs1[1] = (char) (cs1[3] ^ 7);
                        cs1[13] = (char) (cs1[9] ^ 0x4e);
                        cs1[4] = (char) (cs1[15] ^ 0x4f);
                        cs1[10] = (char) (cs1[8] ^ 0x15);
                        cs1[11] = (char) (cs1[15] ^ 0x41);
                        cs1[14] = (char) (cs1[3] ^ 0xc);
                        cs1[5] = (char) (cs1[3] ^ 0x1b);
                        ADLog.logVerbose(new String(cs1).intern());
                    }
                } else {
                    // Logs a verbose message when uploading is blocked; nothing is changed or
                    // scheduled.
                    char[] cs = new char[55];
                    cs[42] = (char) (0xffff9f1f ^ 0xffff9f6b);
                    cs[48] = (char) (cs[42] ^ 0x1b);
                    cs[7] = (char) (cs[42] ^ 0x13);
                    cs[10] = (char) (cs[42] ^ 0x1d);
                    cs[3] = (char) (cs[7] ^ 0x17);
                    cs[46] = (char) (cs[42] ^ 4);
                    cs[14] = (char) (cs[3] ^ 5);
                    cs[35] = (char) (cs[14] ^ 1);
                    cs[0] = (char) (cs[10] ^ 0x3a);
                    cs[37] = (char) (cs[3] ^ 0x1f);
                    cs[24] = (char) (cs[14] ^ 0x14);
                    cs[36] = (char) (cs[14] ^ 0x55);
                    cs[20] = (char) (cs[10] ^ 0x49);
                    cs[26] = (char) (cs[0] ^ 0x20);
                    cs[49] = (char) (cs[24] ^ 0);
                    cs[19] = (char) (cs[24] ^ 5);
                    cs[33] = (char) (cs[0] ^ 0x3d);
                    cs[21] = (char) (cs[49] ^ 3);
                    cs[51] = (char) (cs[20] ^ 0);
                    cs[1] = (char) (cs[3] ^ 0x1b);
                    cs[50] = (char) (cs[42] ^ 0x10);
                    cs[38] = (char) (cs[26] ^ 0x18);
                    cs[12] = (char) (cs[21] ^ 7);
                    cs[17] = (char) (cs[50] ^ 0xb);
                    cs[4] = (char) (cs[46] ^ 0);
                    cs[54] = (char) (cs[4] ^ 7);
                    cs[39] = (char) (cs[26] ^ 0x12);
                    cs[41] = (char) (cs[10] ^ 0x49);
                    cs[28] = (char) (cs[42] ^ 0x54);
                    cs[45] = (char) (cs[39] ^ 0x14);
                    cs[25] = (char) (cs[33] ^ 0x1b);
                    cs[44] = (char) (cs[17] ^ 0x4f);
                    cs[43] = (char) (cs[51] ^ 0x4f);
                    cs[27] = (char) (cs[12] ^ 0);
                    cs[13] = (char) (cs[3] ^ 0x50);
                    cs[5] = (char) (cs[7] ^ 0xe);
                    cs[32] = (char) (cs[35] ^ 0x54);
                    cs[23] = (char) (cs[48] ^ 0xc);
                    cs[6] = (char) (cs[1] ^ 5);
                    cs[15] = (char) (cs[14] ^ 5);
                    cs[16] = (char) (cs[24] ^ 0xd);
                    cs[34] = (char) (cs[21] ^ 0xd);
                    cs[29] = (char) (cs[1] ^ 2);
                    cs[31] = (char) (cs[35] ^ 7);
                    cs[11] = (char) (cs[10] ^ 5);
                    cs[53] = (char) (cs[34] ^ 0);
                    cs[2] = (char) (cs[19] ^ 0xd);
                    cs[8] = (char) (cs[6] ^ 0x4e);
                    cs[52] = (char) (cs[33] ^ 0);
                    cs[47] = (char) (cs[21] ^ 0xe);
                    cs[22] = (char) (cs[27] ^ 0);
                    cs[9] = (char) (cs[41] ^ 0x54);
                    cs[40] = (char) (cs[34] ^ 0x16);
                    cs[18] = (char) (cs[40] ^ 0x18);
                    cs[30] = (char) (cs[50] ^ 0x10);
                    ADLog.logVerbose(new String(cs).intern());
                }
            } catch (Throwable error) {
                // Errors from the store or the remote fetch are logged; any evictions already done
                // in this pass stay done.
                char[] cs = new char[22];
                cs[17] = (char) (0xffffe254 ^ 0xffffe220);
                cs[10] = (char) (cs[17] ^ 1);
                cs[3] = (char) (cs[17] ^ 0x18);
                cs[18] = (char) (cs[10] ^ 0x1c);
                cs[1] = (char) (cs[3] ^ 0xd);
                cs[14] = (char) (cs[3] ^ 0xd);
                cs[6] = (char) (cs[18] ^ 0x49);
                cs[12] = (char) (cs[18] ^ 5);
                cs[11] = (char) (cs[17] ^ 4);
                cs[16] = (char) (cs[6] ^ 0);
                cs[19] = (char) (cs[17] ^ 0x18);
                cs[4] = (char) (cs[17] ^ 0x11);
                cs[20] = (char) (cs[18] ^ 0xc);
                cs[7] = (char) (cs[1] ^ 0x15);
                cs[0] = (char) (cs[11] ^ 0x36);
                cs[5] = (char) (cs[6] ^ 0x44);
                cs[9] = (char) (cs[16] ^ 0);
                cs[15] = (char) (cs[16] ^ 0x44);
                cs[8] = (char) (cs[9] ^ 0x4f);
                cs[13] = (char) (cs[17] ^ 0x1b);
                cs[2] = (char) (cs[20] ^ 0xc);
                cs[21] = (char) (cs[15] ^ 0x17);
                ADLog.logAgentError(new String(cs).intern(), error);
            }

        }
    }

    /**
     * Uploads a fixed list of cache keys in batches and evicts them from the store only after
     * every batch has been sent.
     */
    final class BatchUploadTask implements Runnable {
        private ScreenshotUploader outer;
        private List<String> pending;

        /**
         * The list is kept by reference and read twice, once to split it and once to evict, so it
         * must not change while this task runs.
         */
        BatchUploadTask(List<String> entryIdsToUpload) {
            this.outer = ScreenshotUploader.this;
            this.pending = entryIdsToUpload;
        }

        @Override
        public final void run() {
            // Checked again because device state or config may have changed since the pending pass
            // queued this task; when blocked, the entries remain cached and are neither sent nor
            // evicted.
            if (!canUpload(this.outer)) {
                char[] cs = new char[55];
                cs[7] = (char) (0x7331 ^ 0x7356);
                cs[0] = (char) (cs[7] ^ 0x34);
                cs[37] = (char) (cs[7] ^ 8);
                cs[29] = (char) (cs[7] ^ 0xe);
                cs[35] = (char) (cs[7] ^ 0x13);
                cs[34] = (char) (cs[0] ^ 0x3c);
                cs[3] = (char) (cs[7] ^ 0x17);
                cs[27] = (char) (cs[3] ^ 0x15);
                cs[32] = (char) (cs[34] ^ 0x4f);
                cs[22] = (char) (cs[3] ^ 0x15);
                cs[13] = (char) (cs[3] ^ 0x50);
                cs[45] = (char) (cs[35] ^ 1);
                cs[9] = (char) (cs[34] ^ 0x1b);
                cs[23] = (char) (cs[32] ^ 0x43);
                cs[21] = (char) (cs[29] ^ 0xb);
                cs[6] = (char) (cs[3] ^ 0x1e);
                cs[42] = (char) (cs[23] ^ 0x17);
                cs[17] = (char) (cs[29] ^ 6);
                cs[46] = (char) (cs[7] ^ 0x17);
                cs[31] = (char) (cs[27] ^ 0x16);
                cs[47] = (char) (cs[3] ^ 0x1c);
                cs[54] = (char) (cs[32] ^ 0x57);
                cs[14] = (char) (cs[23] ^ 0x16);
                cs[30] = (char) (cs[34] ^ 0x1b);
                cs[16] = (char) (cs[47] ^ 0);
                cs[1] = (char) (cs[31] ^ 0x18);
                cs[24] = (char) (cs[27] ^ 4);
                cs[18] = (char) (cs[27] ^ 4);
                cs[5] = (char) (cs[21] ^ 0xb);
                cs[38] = (char) (cs[27] ^ 0xe);
                cs[33] = (char) (cs[30] ^ 0x1a);
                cs[19] = (char) (cs[35] ^ 0x10);
                cs[8] = (char) (cs[34] ^ 0x4f);
                cs[36] = (char) (cs[54] ^ 0x57);
                cs[44] = (char) (cs[19] ^ 0x44);
                cs[2] = (char) (cs[47] ^ 5);
                cs[52] = (char) (cs[16] ^ 2);
                cs[28] = (char) (cs[23] ^ 0x43);
                cs[53] = (char) (cs[19] ^ 0xb);
                cs[20] = (char) (cs[18] ^ 0x41);
                cs[49] = (char) (cs[6] ^ 0xf);
                cs[48] = (char) (cs[19] ^ 0xb);
                cs[41] = (char) (cs[24] ^ 0x41);
                cs[10] = (char) (cs[31] ^ 0x1a);
                cs[11] = (char) (cs[18] ^ 0xd);
                cs[12] = (char) (cs[18] ^ 4);
                cs[25] = (char) (cs[48] ^ 0x1a);
                cs[39] = (char) (cs[32] ^ 0x41);
                cs[4] = (char) (cs[1] ^ 0x1b);
                cs[50] = (char) (cs[54] ^ 0x13);
                cs[51] = (char) (cs[21] ^ 0x42);
                cs[43] = (char) (cs[54] ^ 0x18);
                cs[15] = (char) (cs[25] ^ 5);
                cs[40] = (char) (cs[28] ^ 0x59);
                cs[26] = (char) (cs[35] ^ 7);
                ADLog.logVerbose(new String(cs).intern());
            } else {
                // An empty list only logs; the code after it still runs, making no batches and
                // evicting nothing.
                if (pending.isEmpty()) {
                    char[] cs = new char[18];
                    cs[15] = (char) (0xfffff26f ^ 0xfffff200);
                    cs[8] = (char) (cs[15] ^ 0x4f);
                    cs[10] = (char) (cs[15] ^ 0);
                    cs[16] = (char) (cs[15] ^ 0xe);
                    cs[17] = (char) (cs[15] ^ 0xb);
                    cs[5] = (char) (cs[17] ^ 8);
                    cs[4] = (char) (cs[17] ^ 0xd);
                    cs[0] = (char) (cs[4] ^ 0x27);
                    cs[7] = (char) (cs[5] ^ 0x1f);
                    cs[11] = (char) (cs[0] ^ 0x6e);
                    cs[3] = (char) (cs[7] ^ 7);
                    cs[14] = (char) (cs[15] ^ 3);
                    cs[1] = (char) (cs[7] ^ 0x1c);
                    cs[13] = (char) (cs[11] ^ 0x50);
                    cs[9] = (char) (cs[14] ^ 0x18);
                    cs[2] = (char) (cs[17] ^ 0x44);
                    cs[6] = (char) (cs[15] ^ 0xa);
                    cs[12] = (char) (cs[8] ^ 0x55);
                    ADLog.logVerbose(new String(cs).intern());
                }

                try {
                    // Split the pending entries into batches of at most 16.
                    List<List<String>> batches = new ArrayList<>();
                    // Batch starts step by 16 from zero; with 35 keys the starts are 0, 16 and 32,
                    // giving batches of 16, 16 and 3 keys.
                    int size = this.pending.size();
                    for (int start = 0; start < size; start += 16) {
                        // Each subList view is copied into its own ArrayList, so a batch no longer
                        // depends on the pending list once it is built.
                        batches.add(new ArrayList<>(this.pending.subList(start, Math.min(size, start + 16))));
                    }

                    for (List<String> batch : batches) {
                        ScreenshotUploader owner = this.outer;
                        // Batches are sent one after another on this thread; the store is passed
                        // along so the uploader reads the entry bytes by key.
                        owner.uploader.uploadEntries(owner.store, batch);
                    }
                } catch (RuntimeException error) {
                    // A RuntimeException from any batch ends the task; only RuntimeException is
                    // caught here, so other throwables leave run.
                    char[] cs = new char[22];
                    cs[6] = (char) (0x428a ^ 0x42aa);
                    cs[10] = (char) (cs[6] ^ 0x55);
                    cs[5] = (char) (cs[6] ^ 0x44);
                    cs[4] = (char) (cs[6] ^ 0x45);
                    cs[3] = (char) (cs[6] ^ 0x4c);
                    cs[14] = (char) (cs[3] ^ 0xd);
                    cs[8] = (char) (cs[14] ^ 0xe);
                    cs[11] = (char) (cs[6] ^ 0x50);
                    cs[0] = (char) (cs[5] ^ 0x22);
                    cs[2] = (char) (cs[5] ^ 0xd);
                    cs[9] = (char) (cs[0] ^ 0x66);
                    cs[13] = (char) (cs[3] ^ 3);
                    cs[21] = (char) (cs[0] ^ 0x35);
                    cs[18] = (char) (cs[9] ^ 0x49);
                    cs[7] = (char) (cs[6] ^ 0x54);
                    cs[17] = (char) (cs[11] ^ 4);
                    cs[15] = (char) (cs[7] ^ 0x10);
                    cs[12] = (char) (cs[4] ^ 9);
                    cs[1] = (char) (cs[5] ^ 5);
                    cs[19] = (char) (cs[12] ^ 0);
                    cs[20] = (char) (cs[0] ^ 0x23);
                    cs[16] = (char) (cs[1] ^ 0x41);
                    ADLog.logAgentError(new String(cs).intern(), error);
                    // Returning here skips eviction for all keys, including those in batches
                    // already sent, so they stay cached and are checked again on a later pending
                    // pass.
                    return;
                }

                // Reached only when every batch was sent without a RuntimeException; each key of
                // the original list is then removed from the cache.
                for (String entryId : this.pending) {
                    this.outer.store.evictEntry(entryId);
                }
            }

        }
    }
}
