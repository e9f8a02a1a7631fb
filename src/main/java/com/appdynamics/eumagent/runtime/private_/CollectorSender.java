/*
 * Collects queued beacons from a CollectorHub and uploads them in gzip-compressed batches to the
 * collector endpoint on an executor thread, backing off after failures. trySend is the only place
 * uploads start: StartTask calls it after the initial delay, and resetAfterSuccess calls it again
 * when a send request came in while an upload was running. trySend hands a drained batch to an
 * UploadTask, which writes the request and reads the reply. On a 200 reply the task passes the
 * parsed Descriptor to handleResponse and then calls resetAfterSuccess; on any other status or an
 * IOException it calls requeueAfterFailure. The retry counters and flags are shared between the
 * calling thread and the executor thread, and all of them are read and written under this object's
 * monitor.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.os.SystemClock;

import com.appdynamics.eumagent.runtime.CollectorChannel;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

public final class CollectorSender {

    /**
     * TimeUnit converts five minutes to 300000 ms, which fits an int, so the cast loses nothing.
     * The constructor is the only user: it passes this value as the delay for the StartTask.
     */
    private static final int INITIAL_DELAY_MS = (int) TimeUnit.MILLISECONDS.convert(5L, TimeUnit.MINUTES);

    /**
     * Read only by UploadTask, which sends config.version as a request header and sends 0 when
     * that version is null.
     */
    private final RemoteConfigManager agentConfig;
    /**
     * Source and sink of beacons. trySend drains it with collectItems just before scheduling an
     * upload, and requeueAfterFailure puts a failed batch back into its first or second buffer.
     */
    private final CollectorHub beaconQueue;
    /**
     * Supplies the channel factory, configureChannel, baseUrl for beacon uploads, fallbackUrl for
     * the request made in handleResponse, and the agent key shown in the upload log line.
     */
    private final ChannelBuilder endpoint;

    /**
     * Receives the StartTask at construction time, and from handleResponse either a LongHolder or
     * the descriptor's LifecycleEvent.
     */
    private final EventDispatcher reporter;
    /**
     * Its store holds the generated UUID and the descriptor detail across uploads; values read
     * from it are sent as request headers.
     */
    private final CounterStore settings;
    /**
     * Runs each UploadTask away from the thread that called trySend, so the network request never
     * runs while the monitor is held.
     */
    private final ScheduledExecutorService executor;

    /**
     * Backoff interval in ms. trySend adds it to the current uptime when it schedules an upload.
     * Each of the first three consecutive failures grows it to interval^1.2, and a success sets it
     * back to 30000. Traced from the start: 30000 becomes about 235800 after the first failure,
     * and about 2.8 million after the second.
     */
    private long retryIntervalMs = 30000L;
    /**
     * Count of uploads that failed in a row. A success resets it to 0. The fourth failure in a row
     * stops retrying instead of growing the backoff again.
     */
    private int failureCount = 0;
    /**
     * Uptime in ms before which trySend will not upload. -1 means no wait, because uptime is never
     * negative. Long.MAX_VALUE means sending has stopped. Any other value is a backoff deadline.
     */
    private long nextAttemptTime = -1L;
    /**
     * True from the moment trySend schedules an UploadTask until that task reaches
     * resetAfterSuccess or requeueAfterFailure. While it is true, trySend only logs and returns,
     * which keeps the number of batches out of the hub to one.
     */
    private boolean taskScheduled = false;
    /**
     * Set by every trySend call and cleared only when trySend gets through all of its checks. A
     * call that returns early leaves it set. resetAfterSuccess uses that to run the send that was
     * turned away once the running upload has succeeded.
     */
    private boolean started = false;

    /**
     * Only stores the collaborators and arms the StartTask. Nothing is sent until that task calls
     * trySend, so beacons gathered before then wait in the hub.
     */
    public CollectorSender(ChannelBuilder endpoint,
                           CounterStore settings,
                           EventDispatcher reporter,
                           CollectorHub beaconQueue,
                           ScheduledExecutorService executor,
                           RemoteConfigManager agentConfig) {
        this.settings = settings;
        this.endpoint = endpoint;
        this.beaconQueue = beaconQueue;
        this.reporter = reporter;
        this.executor = executor;
        this.agentConfig = agentConfig;

        // The StartTask is an inner class instance, so it is tied to this CollectorSender. How
        // often it runs after the first delay is up to schedulePeriodic.
        reporter.schedulePeriodic(new StartTask(), INITIAL_DELAY_MS);
    }

    /**
     * Runs after a 200 reply, and also when an UploadTask was given a null or empty list. It
     * clears every piece of backoff state, so the next trySend can upload at once. It runs on the
     * executor thread and holds the monitor for the whole method, including the nested trySend.
     */
    private void resetAfterSuccess() {
        synchronized (this) {
            nextAttemptTime = -1L;
            taskScheduled = false;
            failureCount = 0;
            retryIntervalMs = 30000L;
            // started is still true here only if a trySend call was turned away while the upload
            // ran. Sending again right away then picks up beacons queued in the meantime. The
            // trySend that scheduled this upload reached its end and cleared started, so no extra
            // send happens when nobody asked for one.
            if (started) {
                // Each entry of the array is derived from one assigned on an earlier line, so the
                // assignments have to stay in this order. Changing one constant changes every
                // entry derived from it.
                char[] chars = new char[56];
                chars[31] = (char) (0x4a75 ^ 0x4a1b);
                chars[10] = (char) (chars[31] ^ 0x4e);
                chars[40] = (char) (chars[10] ^ 0x53);
                chars[17] = (char) (chars[40] ^ 0x53);
                chars[36] = (char) (chars[40] ^ 0x53);
                chars[8] = (char) (chars[36] ^ 0x55);
                chars[30] = (char) (chars[10] ^ 0x41);
                chars[0] = (char) (chars[30] ^ 0x32);
                chars[50] = (char) (chars[0] ^ 0x26);
                chars[9] = (char) (chars[40] ^ 0x1f);
                chars[38] = (char) (chars[17] ^ 0x4c);
                chars[41] = (char) (chars[38] ^ 4);
                chars[33] = (char) (chars[38] ^ 5);
                chars[21] = (char) (chars[31] ^ 0x4e);
                chars[47] = (char) (chars[10] ^ 0x52);
                chars[25] = (char) (chars[38] ^ 3);
                chars[19] = (char) (chars[33] ^ 7);
                chars[32] = (char) (chars[0] ^ 0x37);
                chars[24] = (char) (chars[31] ^ 0x4e);
                chars[42] = (char) (chars[30] ^ 0x41);
                chars[20] = (char) (chars[40] ^ 0x17);
                chars[52] = (char) (chars[41] ^ 0x1b);
                chars[35] = (char) (chars[36] ^ 0x47);
                chars[43] = (char) (chars[38] ^ 0x1b);
                chars[44] = (char) (chars[8] ^ 0x14);
                chars[6] = (char) (chars[41] ^ 0x1b);
                chars[54] = (char) (chars[35] ^ 2);
                chars[28] = (char) (chars[42] ^ 0x53);
                chars[53] = (char) (chars[40] ^ 7);
                chars[37] = (char) (chars[6] ^ 0x15);
                chars[16] = (char) (chars[28] ^ 0x5f);
                chars[51] = (char) (chars[17] ^ 0x45);
                chars[55] = (char) (chars[25] ^ 0xb);
                chars[23] = (char) (chars[47] ^ 0x1c);
                chars[4] = (char) (chars[10] ^ 0x45);
                chars[1] = (char) (chars[50] ^ 0);
                chars[11] = (char) (chars[21] ^ 0x46);
                chars[14] = (char) (chars[40] ^ 0);
                chars[39] = (char) (chars[1] ^ 0);
                chars[15] = (char) (chars[25] ^ 7);
                chars[2] = (char) (chars[43] ^ 0x14);
                chars[22] = (char) (chars[19] ^ 0xf);
                chars[45] = (char) (chars[4] ^ 0x16);
                chars[7] = (char) (chars[28] ^ 0x15);
                chars[12] = (char) (chars[41] ^ 4);
                chars[34] = (char) (chars[39] ^ 0x1b);
                chars[48] = (char) (chars[14] ^ 0x16);
                chars[3] = (char) (chars[47] ^ 0x11);
                chars[26] = (char) (chars[42] ^ 0x55);
                chars[46] = (char) (chars[22] ^ 0x41);
                chars[27] = (char) (chars[12] ^ 0x18);
                chars[29] = (char) (chars[1] ^ 1);
                chars[5] = (char) (chars[53] ^ 7);
                chars[49] = (char) (chars[11] ^ 0x17);
                chars[13] = (char) (chars[52] ^ 6);
                chars[18] = (char) (chars[48] ^ 4);
                ADLog.logInfo(new String(chars).intern());
                // trySend takes this monitor again while this block already holds it. Java
                // monitors are reentrant, so this does not deadlock. The send check runs inline on
                // the executor thread that finished the upload; any new UploadTask it creates is
                // queued on the executor as usual.
                trySend();
            }
        }
    }

    /**
     * Acts on the Descriptor parsed from a 200 reply; a null descriptor, from an empty or
     * unparsable body, is only logged. If descriptor.name matches the constant built in nameChars,
     * only a LongHolder is posted, and detail and source are ignored. Otherwise a non-null detail
     * is stored and triggers a request to the fallback URL, and a non-null source is posted to the
     * reporter. It runs on the executor thread without holding the monitor.
     */
    private void handleResponse(Descriptor descriptor) {
        // The method string is built once up front because the fallback request below sets it
        // twice.
        char[] methodChars = new char[4];
        // The xor of two int constants is cast to char, which keeps only the low 16 bits, so the
        // sign-extended high bits of both operands drop out.
        methodChars[2] = (char) (0xffff9a83 ^ 0xffff9ad0);
        methodChars[1] = (char) (methodChars[2] ^ 0x1c);
        methodChars[0] = (char) (methodChars[1] ^ 0x1f);
        methodChars[3] = (char) (methodChars[2] ^ 7);
        String requestMethod = new String(methodChars).intern();
        char[] receivedChars = new char[25];
        receivedChars[2] = (char) (0xffffe8e0 ^ 0xffffe88c);
        receivedChars[15] = (char) (receivedChars[2] ^ 2);
        receivedChars[21] = (char) (receivedChars[15] ^ 0x35);
        receivedChars[10] = (char) (receivedChars[21] ^ 0x29);
        receivedChars[7] = (char) (receivedChars[2] ^ 3);
        receivedChars[12] = (char) (receivedChars[10] ^ 1);
        receivedChars[5] = (char) (receivedChars[15] ^ 0xd);
        receivedChars[16] = (char) (receivedChars[12] ^ 0);
        receivedChars[3] = (char) (receivedChars[21] ^ 0x37);
        receivedChars[6] = (char) (receivedChars[12] ^ 7);
        receivedChars[1] = (char) (receivedChars[6] ^ 0x1b);
        receivedChars[18] = (char) (receivedChars[5] ^ 0x43);
        receivedChars[9] = (char) (receivedChars[18] ^ 0);
        receivedChars[22] = (char) (receivedChars[12] ^ 0x56);
        receivedChars[24] = (char) (receivedChars[5] ^ 0x3e);
        receivedChars[23] = (char) (receivedChars[10] ^ 1);
        receivedChars[19] = (char) (receivedChars[1] ^ 0x52);
        receivedChars[20] = (char) (receivedChars[22] ^ 5);
        receivedChars[4] = (char) (receivedChars[5] ^ 6);
        receivedChars[0] = (char) (receivedChars[3] ^ 0x2f);
        receivedChars[13] = (char) (receivedChars[23] ^ 3);
        receivedChars[14] = (char) (receivedChars[18] ^ 0x4f);
        receivedChars[11] = (char) (receivedChars[24] ^ 0x38);
        receivedChars[8] = (char) (receivedChars[18] ^ 0x52);
        receivedChars[17] = (char) (receivedChars[8] ^ 0x17);
        // Logged before the null check, so a missing descriptor still leaves a trace at level 1.
        ADLog.log(1, new String(receivedChars).intern(), descriptor);
        // A null descriptor skips everything below, so a reply with no parsable body posts nothing
        // and stores nothing. The caller still treats the upload as a success.
        if (descriptor != null) {
            String result = descriptor.name;
            char[] nameChars = new char[13];
            nameChars[5] = (char) (0xffffcf1a ^ 0xffffcf76);
            nameChars[8] = (char) (nameChars[5] ^ 0xd);
            nameChars[7] = (char) (nameChars[5] ^ 0x41);
            nameChars[9] = (char) (nameChars[5] ^ 0xb);
            nameChars[0] = (char) (nameChars[8] ^ 5);
            nameChars[2] = (char) (nameChars[7] ^ 0x5e);
            nameChars[11] = (char) (nameChars[2] ^ 0x1d);
            nameChars[12] = (char) (nameChars[7] ^ 0x59);
            nameChars[6] = (char) (nameChars[0] ^ 1);
            nameChars[3] = (char) (nameChars[7] ^ 0x4c);
            nameChars[1] = (char) (nameChars[0] ^ 0xd);
            nameChars[4] = (char) (nameChars[5] ^ 0xe);
            nameChars[10] = (char) (nameChars[8] ^ 4);
            // equals is called on the built constant, so a null descriptor.name just fails the
            // match instead of throwing.
            if (new String(nameChars).intern().equals(result)) {
                Long oc = descriptor.timestamp;
                // A missing timestamp becomes -1, so whoever receives the LongHolder gets a
                // primitive value and not a null.
                long ts = oc == null ? -1L : oc.longValue();
                LongHolder limit = new LongHolder(ts);
                reporter.post(limit);
                // Returning here skips both the detail request and the source post for this
                // descriptor.
                return;
            }
            String detail = descriptor.detail;
            // A null detail skips both the store write and the fallback request; the source check
            // below still runs.
            if (detail != null) {
                CounterStore.KeyValueStore store = settings.store;
                char[] keyChars = new char[16];
                keyChars[12] = (char) (0x3278 ^ 0x3217);
                keyChars[14] = (char) (keyChars[12] ^ 0xa);
                keyChars[11] = (char) (keyChars[14] ^ 0x31);
                keyChars[10] = (char) (keyChars[14] ^ 0x11);
                keyChars[5] = (char) (keyChars[10] ^ 0x11);
                keyChars[9] = (char) (keyChars[12] ^ 1);
                keyChars[3] = (char) (keyChars[11] ^ 0x3d);
                keyChars[0] = (char) (keyChars[10] ^ 0x19);
                keyChars[7] = (char) (keyChars[0] ^ 0xa);
                keyChars[15] = (char) (keyChars[0] ^ 3);
                keyChars[4] = (char) (keyChars[7] ^ 0xb);
                keyChars[2] = (char) (keyChars[15] ^ 0xc);
                keyChars[13] = (char) (keyChars[9] ^ 5);
                keyChars[1] = (char) (keyChars[4] ^ 3);
                keyChars[8] = (char) (keyChars[9] ^ 0xb);
                keyChars[6] = (char) (keyChars[11] ^ 0x15);
                // The detail is saved under a fixed key before the request is attempted, so it is
                // kept even if that request fails.
                store.setString(new String(keyChars).intern(), detail);
                // Read here only to be logged; the request below reads fallbackUrl from the
                // builder again.
                URL fallbackUrl = endpoint.fallbackUrl;
                char[] savingChars = new char[31];
                savingChars[11] = (char) (0x2c0e ^ 0x2c53);
                savingChars[17] = (char) (savingChars[11] ^ 0x38);
                savingChars[20] = (char) (savingChars[11] ^ 0x2e);
                savingChars[6] = (char) (savingChars[11] ^ 0x3a);
                savingChars[1] = (char) (savingChars[17] ^ 4);
                savingChars[10] = (char) (savingChars[11] ^ 0x2e);
                savingChars[25] = (char) (savingChars[6] ^ 6);
                savingChars[15] = (char) (savingChars[17] ^ 0x45);
                savingChars[30] = (char) (savingChars[15] ^ 0xe);
                savingChars[14] = (char) (savingChars[15] ^ 0x4f);
                savingChars[21] = (char) (savingChars[1] ^ 0x15);
                savingChars[0] = (char) (savingChars[14] ^ 0x2c);
                savingChars[9] = (char) (savingChars[14] ^ 0x4a);
                savingChars[27] = (char) (savingChars[11] ^ 0x38);
                savingChars[7] = (char) (savingChars[11] ^ 0x7d);
                savingChars[8] = (char) (savingChars[14] ^ 0x34);
                savingChars[16] = (char) (savingChars[17] ^ 0x17);
                savingChars[13] = (char) (savingChars[16] ^ 6);
                savingChars[26] = (char) (savingChars[10] ^ 0x14);
                savingChars[24] = (char) (savingChars[25] ^ 0x41);
                savingChars[12] = (char) (savingChars[9] ^ 5);
                savingChars[2] = (char) (savingChars[7] ^ 0x4c);
                savingChars[5] = (char) (savingChars[7] ^ 0x4e);
                savingChars[22] = (char) (savingChars[24] ^ 0x45);
                savingChars[28] = (char) (savingChars[30] ^ 0x40);
                savingChars[23] = (char) (savingChars[8] ^ 0x29);
                savingChars[29] = (char) (savingChars[2] ^ 0x18);
                savingChars[3] = (char) (savingChars[0] ^ 0x2f);
                savingChars[18] = (char) (savingChars[24] ^ 0x47);
                savingChars[4] = (char) (savingChars[9] ^ 0x4c);
                savingChars[19] = (char) (savingChars[28] ^ 7);
                ADLog.log(2, new String(savingChars).intern(), fallbackUrl);
                // Declared outside the try so the finally block can close it. It stays null if
                // anything before getInputStream throws.
                InputStream testResp = null;
                try {
                    ChannelBuilder chb2 = endpoint;
                    // Each call opens a new channel from the factory, aimed at fallbackUrl and not
                    // at the baseUrl used for beacon uploads.
                    CollectorChannel ch2 = chb2.channelFactory.newCollectorChannel();
                    ch2.setURL(chb2.fallbackUrl);
                    ch2.setRequestMethod(requestMethod);
                    // Everything after this line uses the object configureChannel returns, so the
                    // method is applied to that object as well as to the one passed in.
                    CollectorChannel configured = chb2.configureChannel(ch2);
                    configured.setRequestMethod(requestMethod);
                    char[] headerNameChars = new char[2];
                    headerNameChars[1] = (char) (0x7baa ^ 0x7bd8);
                    headerNameChars[0] = (char) (headerNameChars[1] ^ 1);
                    String headerName = new String(headerNameChars).intern();
                    char[] headerValueChars = new char[4];
                    headerValueChars[0] = (char) (0xfffffcec ^ 0xfffffc98);
                    headerValueChars[1] = (char) (headerValueChars[0] ^ 6);
                    headerValueChars[2] = (char) (headerValueChars[1] ^ 7);
                    headerValueChars[3] = (char) (headerValueChars[2] ^ 0x10);
                    // Adds one request header; both its name and its value are built from the
                    // short arrays just above.
                    configured.addRequestProperty(headerName, new String(headerValueChars).intern());
                    // getInputStream performs the request; readFully then drains the body, and
                    // nothing else is done with its content.
                    testResp = configured.getInputStream();
                    IoUtils.readFully(testResp);
                    char[] doneChars = new char[42];
                    doneChars[20] = (char) (0x1b7e ^ 0x1b5e);
                    doneChars[9] = (char) (doneChars[20] ^ 0x52);
                    doneChars[24] = (char) (doneChars[9] ^ 0x1c);
                    doneChars[35] = (char) (doneChars[20] ^ 0x4c);
                    doneChars[29] = (char) (doneChars[24] ^ 0x1a);
                    doneChars[27] = (char) (doneChars[35] ^ 0x1b);
                    doneChars[5] = (char) (doneChars[9] ^ 0x1a);
                    doneChars[11] = (char) (doneChars[27] ^ 0x10);
                    doneChars[34] = (char) (doneChars[24] ^ 2);
                    doneChars[32] = (char) (doneChars[29] ^ 0x17);
                    doneChars[8] = (char) (doneChars[11] ^ 0x47);
                    doneChars[2] = (char) (doneChars[32] ^ 0xd);
                    doneChars[4] = (char) (doneChars[2] ^ 0x1d);
                    doneChars[25] = (char) (doneChars[2] ^ 0x1a);
                    doneChars[26] = (char) (doneChars[8] ^ 0);
                    doneChars[12] = (char) (doneChars[34] ^ 5);
                    doneChars[22] = (char) (doneChars[29] ^ 0x13);
                    doneChars[30] = (char) (doneChars[24] ^ 6);
                    doneChars[38] = (char) (doneChars[12] ^ 0x1d);
                    doneChars[13] = (char) (doneChars[2] ^ 0x1d);
                    doneChars[18] = (char) (doneChars[20] ^ 0x4e);
                    doneChars[16] = (char) (doneChars[12] ^ 0x1b);
                    doneChars[14] = (char) (doneChars[35] ^ 0x18);
                    doneChars[17] = (char) (doneChars[2] ^ 7);
                    doneChars[40] = (char) (doneChars[29] ^ 6);
                    doneChars[15] = (char) (doneChars[5] ^ 0xd);
                    doneChars[23] = (char) (doneChars[5] ^ 0xd);
                    doneChars[21] = (char) (doneChars[5] ^ 9);
                    doneChars[31] = (char) (doneChars[5] ^ 0x48);
                    doneChars[3] = (char) (doneChars[31] ^ 0x49);
                    doneChars[36] = (char) (doneChars[38] ^ 0x11);
                    doneChars[0] = (char) (doneChars[20] ^ 0x66);
                    doneChars[19] = (char) (doneChars[30] ^ 0xf);
                    doneChars[7] = (char) (doneChars[3] ^ 0xd);
                    doneChars[28] = (char) (doneChars[14] ^ 0x1d);
                    doneChars[37] = (char) (doneChars[15] ^ 6);
                    doneChars[1] = (char) (doneChars[13] ^ 0x1a);
                    doneChars[39] = (char) (doneChars[12] ^ 6);
                    doneChars[10] = (char) (doneChars[9] ^ 0x17);
                    doneChars[41] = (char) (doneChars[26] ^ 0xe);
                    doneChars[6] = (char) (doneChars[27] ^ 0x12);
                    doneChars[33] = (char) (doneChars[29] ^ 0x1b);
                    ADLog.logInfo(new String(doneChars).intern());
                }
                catch (IOException e) {
                    // An IOException from the fallback request is logged as an agent error and
                    // otherwise absorbed. It does not count as an upload failure, and the caller
                    // still goes on to resetAfterSuccess.
                    char[] errorChars = new char[49];
                    errorChars[24] = (char) (0x6dff ^ 0x6d90);
                    errorChars[9] = (char) (errorChars[24] ^ 0x4f);
                    errorChars[36] = (char) (errorChars[9] ^ 0x49);
                    errorChars[26] = (char) (errorChars[9] ^ 0x52);
                    errorChars[14] = (char) (errorChars[9] ^ 0x45);
                    errorChars[22] = (char) (errorChars[24] ^ 0x4f);
                    errorChars[32] = (char) (errorChars[14] ^ 0);
                    errorChars[30] = (char) (errorChars[22] ^ 0x53);
                    errorChars[15] = (char) (errorChars[24] ^ 0x4f);
                    errorChars[11] = (char) (errorChars[24] ^ 7);
                    errorChars[16] = (char) (errorChars[14] ^ 0x11);
                    errorChars[1] = (char) (errorChars[22] ^ 0x58);
                    errorChars[35] = (char) (errorChars[36] ^ 0x1e);
                    errorChars[18] = (char) (errorChars[35] ^ 0xe);
                    errorChars[0] = (char) (errorChars[30] ^ 0x36);
                    errorChars[7] = (char) (errorChars[14] ^ 0xa);
                    errorChars[43] = (char) (errorChars[26] ^ 0x1e);
                    errorChars[48] = (char) (errorChars[14] ^ 0x17);
                    errorChars[39] = (char) (errorChars[18] ^ 0x59);
                    errorChars[3] = (char) (errorChars[7] ^ 0xa);
                    errorChars[33] = (char) (errorChars[35] ^ 5);
                    errorChars[25] = (char) (errorChars[33] ^ 0x52);
                    errorChars[17] = (char) (errorChars[11] ^ 0x1a);
                    errorChars[31] = (char) (errorChars[11] ^ 0x1c);
                    errorChars[28] = (char) (errorChars[9] ^ 0x47);
                    errorChars[10] = (char) (errorChars[43] ^ 0x1b);
                    errorChars[45] = (char) (errorChars[48] ^ 0x11);
                    errorChars[40] = (char) (errorChars[45] ^ 0);
                    errorChars[13] = (char) (errorChars[18] ^ 0x15);
                    errorChars[46] = (char) (errorChars[10] ^ 3);
                    errorChars[2] = (char) (errorChars[11] ^ 0xb);
                    errorChars[8] = (char) (errorChars[30] ^ 0x1d);
                    errorChars[41] = (char) (errorChars[32] ^ 0xa);
                    errorChars[47] = (char) (errorChars[41] ^ 0);
                    errorChars[37] = (char) (errorChars[39] ^ 0x54);
                    errorChars[42] = (char) (errorChars[43] ^ 0);
                    errorChars[6] = (char) (errorChars[47] ^ 6);
                    errorChars[19] = (char) (errorChars[2] ^ 0xa);
                    errorChars[34] = (char) (errorChars[31] ^ 0x54);
                    errorChars[4] = (char) (errorChars[11] ^ 0x18);
                    errorChars[20] = (char) (errorChars[33] ^ 0x1c);
                    errorChars[21] = (char) (errorChars[33] ^ 0x15);
                    errorChars[27] = (char) (errorChars[35] ^ 0x12);
                    errorChars[5] = (char) (errorChars[26] ^ 6);
                    errorChars[44] = (char) (errorChars[37] ^ 0x11);
                    errorChars[38] = (char) (errorChars[42] ^ 4);
                    errorChars[29] = (char) (errorChars[27] ^ 0xc);
                    errorChars[12] = (char) (errorChars[3] ^ 0xc);
                    errorChars[23] = (char) (errorChars[45] ^ 0x17);
                    String errorMsg = new String(errorChars).intern();
                    ADLog.logAgentError(errorMsg, e);
                }
                finally {
                    // Runs on the normal path and after an exception, so the response stream is
                    // released in both cases.
                    IoUtils.closeQuietly((Closeable) testResp);
                }
            }
            // Checked whether or not the detail branch ran and whether its request failed, so a
            // source is posted in every case except the name match above.
            LifecycleEvent config = descriptor.source;
            if (config != null) {
                // Handed to the reporter as is; what happens to the event is up to
                // EventDispatcher.
                reporter.post(config);
            }
        }
    }

    /**
     * Called by UploadTask after a non-200 status or an IOException. First, without holding the
     * monitor, it puts every beacon of the failed batch back into the hub. Then, under the
     * monitor, it counts the failure and either sets the next retry time or stops sending. It does
     * not call trySend itself, so the retry happens only when a later trySend call finds the
     * backoff over.
     */
    private void requeueAfterFailure(List<Beacon> beaconList) {
        CollectorHub hub = beaconQueue;
        // Walk the list backwards, handing each beacon back to its buffer.
        ListIterator<Beacon> iterator = beaconList.listIterator(beaconList.size());
        // The iterator was opened at beaconList.size(), past the last element, so hasPrevious and
        // previous visit the list from last to first. With an empty list the body never runs, and
        // only the failure count changes.
        while (iterator.hasPrevious()) {
            Beacon beacon = iterator.previous();
            EventBuffer buffer;
            String message;
            // Report and crash beacons go back to the second buffer, where EventDispatcher2 queues
            // them. Every other type goes back to the first buffer.
            if (!(beacon instanceof ReportEvent) && !(beacon instanceof CrashReport) && !(beacon instanceof CrashReportItem)) {
                buffer = hub.first;
                char[] regularChars = new char[37];
                regularChars[30] = (char) (0x5de6 ^ 0x5d89);
                regularChars[3] = (char) (regularChars[30] ^ 6);
                regularChars[14] = (char) (regularChars[30] ^ 0xc);
                regularChars[29] = (char) (regularChars[30] ^ 0xc);
                regularChars[32] = (char) (regularChars[3] ^ 0x38);
                regularChars[35] = (char) (regularChars[14] ^ 0x16);
                regularChars[28] = (char) (regularChars[3] ^ 8);
                regularChars[23] = (char) (regularChars[3] ^ 0x1d);
                regularChars[34] = (char) (regularChars[35] ^ 0x10);
                regularChars[17] = (char) (regularChars[14] ^ 0x43);
                regularChars[4] = (char) (regularChars[14] ^ 0xd);
                regularChars[6] = (char) (regularChars[23] ^ 0x54);
                regularChars[12] = (char) (regularChars[35] ^ 0x10);
                regularChars[10] = (char) (regularChars[17] ^ 0);
                regularChars[22] = (char) (regularChars[6] ^ 0);
                regularChars[33] = (char) (regularChars[3] ^ 0x1c);
                regularChars[20] = (char) (regularChars[28] ^ 0x12);
                regularChars[15] = (char) (regularChars[30] ^ 0);
                regularChars[2] = (char) (regularChars[3] ^ 0xd);
                regularChars[31] = (char) (regularChars[15] ^ 1);
                regularChars[26] = (char) (regularChars[14] ^ 0x21);
                regularChars[13] = (char) (regularChars[3] ^ 8);
                regularChars[8] = (char) (regularChars[35] ^ 0x19);
                regularChars[7] = (char) (regularChars[10] ^ 0x4f);
                regularChars[1] = (char) (regularChars[31] ^ 0xa);
                regularChars[11] = (char) (regularChars[3] ^ 0xb);
                regularChars[16] = (char) (regularChars[4] ^ 0);
                regularChars[19] = (char) (regularChars[13] ^ 0x44);
                regularChars[21] = (char) (regularChars[13] ^ 0x3c);
                regularChars[25] = (char) (regularChars[31] ^ 0x4e);
                regularChars[18] = (char) (regularChars[4] ^ 0x35);
                regularChars[5] = (char) (regularChars[12] ^ 2);
                regularChars[27] = (char) (regularChars[30] ^ 0xa);
                regularChars[0] = (char) (regularChars[1] ^ 0x25);
                regularChars[36] = (char) (regularChars[0] ^ 0x24);
                regularChars[24] = (char) (regularChars[32] ^ 0x3e);
                regularChars[9] = (char) (regularChars[12] ^ 1);
                message = new String(regularChars).intern();
            } else {
                buffer = hub.second;
                char[] priorityChars = new char[43];
                priorityChars[13] = (char) (0x38cc ^ 0x38ad);
                priorityChars[6] = (char) (priorityChars[13] ^ 0x41);
                priorityChars[30] = (char) (priorityChars[6] ^ 0x48);
                priorityChars[16] = (char) (priorityChars[13] ^ 0xf);
                priorityChars[9] = (char) (priorityChars[30] ^ 0xc);
                priorityChars[0] = (char) (priorityChars[16] ^ 0x2f);
                priorityChars[25] = (char) (priorityChars[16] ^ 0x4e);
                priorityChars[20] = (char) (priorityChars[30] ^ 0x1b);
                priorityChars[31] = (char) (priorityChars[30] ^ 0x48);
                priorityChars[33] = (char) (priorityChars[13] ^ 4);
                priorityChars[12] = (char) (priorityChars[13] ^ 4);
                priorityChars[37] = (char) (priorityChars[20] ^ 0x1d);
                priorityChars[41] = (char) (priorityChars[30] ^ 0x1d);
                priorityChars[21] = (char) (priorityChars[13] ^ 0x3c);
                priorityChars[29] = (char) (priorityChars[30] ^ 0x1b);
                priorityChars[39] = (char) (priorityChars[25] ^ 0x55);
                priorityChars[15] = (char) (priorityChars[12] ^ 0xa);
                priorityChars[18] = (char) (priorityChars[25] ^ 0x7b);
                priorityChars[22] = (char) (priorityChars[20] ^ 0x53);
                priorityChars[3] = (char) (priorityChars[13] ^ 8);
                priorityChars[7] = (char) (priorityChars[41] ^ 0x1a);
                priorityChars[10] = (char) (priorityChars[25] ^ 0);
                priorityChars[23] = (char) (priorityChars[3] ^ 0x1d);
                priorityChars[27] = (char) (priorityChars[25] ^ 0x52);
                priorityChars[32] = (char) (priorityChars[21] ^ 0x1f);
                priorityChars[40] = (char) (priorityChars[0] ^ 0x24);
                priorityChars[19] = (char) (priorityChars[9] ^ 0x41);
                priorityChars[8] = (char) (priorityChars[18] ^ 0x37);
                priorityChars[11] = (char) (priorityChars[33] ^ 7);
                priorityChars[36] = (char) (priorityChars[8] ^ 3);
                priorityChars[38] = (char) (priorityChars[10] ^ 0x71);
                priorityChars[14] = (char) (priorityChars[12] ^ 6);
                priorityChars[26] = (char) (priorityChars[13] ^ 0x22);
                priorityChars[4] = (char) (priorityChars[33] ^ 0xb);
                priorityChars[2] = (char) (priorityChars[27] ^ 0x16);
                priorityChars[1] = (char) (priorityChars[3] ^ 0xd);
                priorityChars[24] = (char) (priorityChars[31] ^ 0x4f);
                priorityChars[34] = (char) (priorityChars[30] ^ 9);
                priorityChars[17] = (char) (priorityChars[20] ^ 0x53);
                priorityChars[28] = (char) (priorityChars[17] ^ 0x41);
                priorityChars[5] = (char) (priorityChars[20] ^ 0x14);
                priorityChars[35] = (char) (priorityChars[34] ^ 2);
                priorityChars[42] = (char) (priorityChars[11] ^ 7);
                message = new String(priorityChars).intern();
            }
            // Each beacon is logged with the message that matches its target buffer, then
            // requeued. No beacon is dropped here, whatever the failure count.
            ADLog.log(1, message, beacon);
            // requeue runs outside the monitor, so other threads may use the hub while a failed
            // batch is being returned.
            buffer.requeue(beacon);
        }
        // The counters change only after every beacon is back in the hub. taskScheduled stays true
        // until then, so no trySend can collect a new batch that misses the returned beacons.
        synchronized (this) {
            int failures = failureCount + 1;
            failureCount = failures;
            // Clearing this lets the next trySend past its first check; the deadline set below
            // then decides whether it uploads.
            taskScheduled = false;
            // Failures one to three schedule a retry. Starting from 30000: the first failure waits
            // 30000 ms, the second about 235800 ms, and the third about 2.8 million ms, roughly 47
            // minutes.
            if (failures <= 3) {
                char[] retryChars = new char[74];
                retryChars[9] = (char) (0xffffb875 ^ 0xffffb81b);
                retryChars[23] = (char) (retryChars[9] ^ 0x1d);
                retryChars[47] = (char) (retryChars[23] ^ 0x10);
                retryChars[39] = (char) (retryChars[9] ^ 0x1a);
                retryChars[28] = (char) (retryChars[23] ^ 0x1d);
                retryChars[56] = (char) (retryChars[28] ^ 7);
                retryChars[35] = (char) (retryChars[56] ^ 6);
                retryChars[18] = (char) (retryChars[39] ^ 6);
                retryChars[32] = (char) (retryChars[56] ^ 0xc);
                retryChars[50] = (char) (retryChars[28] ^ 0x1c);
                retryChars[52] = (char) (retryChars[9] ^ 0x4e);
                retryChars[60] = (char) (retryChars[28] ^ 0xf);
                retryChars[65] = (char) (retryChars[35] ^ 0x4f);
                retryChars[54] = (char) (retryChars[56] ^ 0x1b);
                retryChars[33] = (char) (retryChars[65] ^ 0x41);
                retryChars[64] = (char) (retryChars[32] ^ 0xb);
                retryChars[69] = (char) (retryChars[52] ^ 5);
                retryChars[29] = (char) (retryChars[33] ^ 6);
                retryChars[68] = (char) (retryChars[52] ^ 0);
                retryChars[48] = (char) (retryChars[33] ^ 0x15);
                retryChars[10] = (char) (retryChars[68] ^ 0x45);
                retryChars[45] = (char) (retryChars[60] ^ 0xd);
                retryChars[1] = (char) (retryChars[33] ^ 4);
                retryChars[70] = (char) (retryChars[35] ^ 0xb);
                retryChars[12] = (char) (retryChars[33] ^ 0x16);
                retryChars[13] = (char) (retryChars[60] ^ 0xe);
                retryChars[16] = (char) (retryChars[68] ^ 0);
                retryChars[30] = (char) (retryChars[29] ^ 0x47);
                retryChars[0] = (char) (retryChars[70] ^ 0x20);
                retryChars[37] = (char) (retryChars[29] ^ 0x14);
                retryChars[34] = (char) (retryChars[65] ^ 0x43);
                retryChars[46] = (char) (retryChars[32] ^ 0);
                retryChars[43] = (char) (retryChars[60] ^ 0xe);
                retryChars[8] = (char) (retryChars[29] ^ 0x47);
                retryChars[27] = (char) (retryChars[10] ^ 0xc);
                retryChars[25] = (char) (retryChars[37] ^ 0x1d);
                retryChars[42] = (char) (retryChars[33] ^ 2);
                retryChars[40] = (char) (retryChars[64] ^ 1);
                retryChars[59] = (char) (retryChars[30] ^ 0);
                retryChars[22] = (char) (retryChars[64] ^ 0x4e);
                retryChars[7] = (char) (retryChars[64] ^ 0xa);
                retryChars[6] = (char) (retryChars[23] ^ 0x16);
                retryChars[61] = (char) (retryChars[29] ^ 0);
                retryChars[58] = (char) (retryChars[61] ^ 0);
                retryChars[57] = (char) (retryChars[32] ^ 0xb);
                retryChars[24] = (char) (retryChars[27] ^ 0xc);
                retryChars[14] = (char) (retryChars[6] ^ 0x17);
                retryChars[4] = (char) (retryChars[65] ^ 0x43);
                retryChars[36] = (char) (retryChars[46] ^ 0xb);
                retryChars[20] = (char) (retryChars[28] ^ 1);
                retryChars[62] = (char) (retryChars[22] ^ 0x41);
                retryChars[31] = (char) (retryChars[20] ^ 0xd);
                retryChars[41] = (char) (retryChars[14] ^ 0x52);
                retryChars[72] = (char) (retryChars[34] ^ 0xe);
                retryChars[38] = (char) (retryChars[31] ^ 0x42);
                retryChars[15] = (char) (retryChars[43] ^ 4);
                retryChars[21] = (char) (retryChars[22] ^ 0x52);
                retryChars[5] = (char) (retryChars[69] ^ 0x51);
                retryChars[49] = (char) (retryChars[69] ^ 0x4a);
                retryChars[53] = (char) (retryChars[69] ^ 0x51);
                retryChars[63] = (char) (retryChars[40] ^ 6);
                retryChars[66] = (char) (retryChars[65] ^ 0x49);
                retryChars[11] = (char) (retryChars[46] ^ 0x11);
                retryChars[71] = (char) (retryChars[32] ^ 0x45);
                retryChars[73] = (char) (retryChars[27] ^ 0x1a);
                retryChars[67] = (char) (retryChars[0] ^ 0x2a);
                retryChars[3] = (char) (retryChars[70] ^ 1);
                retryChars[19] = (char) (retryChars[70] ^ 0x16);
                retryChars[51] = (char) (retryChars[52] ^ 0x1b);
                retryChars[17] = (char) (retryChars[37] ^ 0x16);
                retryChars[44] = (char) (retryChars[28] ^ 2);
                retryChars[26] = (char) (retryChars[18] ^ 0x16);
                retryChars[2] = (char) (retryChars[31] ^ 0x16);
                retryChars[55] = (char) (retryChars[59] ^ 0x59);
                // Logs the wait for this retry before the interval is grown.
                ADLog.log(2, new String(retryChars).intern(), Long.valueOf(retryIntervalMs));
                // This is the same clock trySend compares against. Uptime is unaffected by
                // wall-clock changes, but it does not advance in deep sleep, so a wait can last
                // longer in real time.
                long uptimeMillis = SystemClock.uptimeMillis();
                long interval = retryIntervalMs;
                // Example: a failure at uptime 100000 with an interval of 30000 sets the deadline
                // to 130000.
                nextAttemptTime = uptimeMillis + interval;
                // Math.pow returns a double, and the cast truncates it: 30000 gives 235800 after
                // truncation. The value grown on the third failure is only held until the fourth
                // failure stops sending, or until a success resets it, so the power never gets
                // near long overflow.
                retryIntervalMs = (long) Math.pow(interval, 1.2);
            } else {
                // From the fourth consecutive failure on, this branch logs the count and stops
                // sending. The requeued beacons stay in the hub.
                char[] giveUpChars = new char[67];
                giveUpChars[29] = (char) (0x3fe9 ^ 0x3fd2);
                giveUpChars[48] = (char) (giveUpChars[29] ^ 0x4e);
                giveUpChars[9] = (char) (giveUpChars[48] ^ 0x50);
                giveUpChars[23] = (char) (giveUpChars[9] ^ 5);
                giveUpChars[20] = (char) (giveUpChars[9] ^ 5);
                giveUpChars[7] = (char) (giveUpChars[9] ^ 0x41);
                giveUpChars[44] = (char) (giveUpChars[9] ^ 0x42);
                giveUpChars[39] = (char) (giveUpChars[20] ^ 0x4d);
                giveUpChars[57] = (char) (giveUpChars[39] ^ 0x19);
                giveUpChars[52] = (char) (giveUpChars[9] ^ 0x49);
                giveUpChars[49] = (char) (giveUpChars[7] ^ 0xa);
                giveUpChars[11] = (char) (giveUpChars[29] ^ 0x1b);
                giveUpChars[31] = (char) (giveUpChars[57] ^ 5);
                giveUpChars[5] = (char) (giveUpChars[31] ^ 5);
                giveUpChars[58] = (char) (giveUpChars[52] ^ 0x4c);
                giveUpChars[55] = (char) (giveUpChars[49] ^ 0xb);
                giveUpChars[61] = (char) (giveUpChars[49] ^ 0xf);
                giveUpChars[13] = (char) (giveUpChars[44] ^ 6);
                giveUpChars[4] = (char) (giveUpChars[49] ^ 0xd);
                giveUpChars[64] = (char) (giveUpChars[13] ^ 0x41);
                giveUpChars[16] = (char) (giveUpChars[23] ^ 0x55);
                giveUpChars[46] = (char) (giveUpChars[64] ^ 0x53);
                giveUpChars[24] = (char) (giveUpChars[58] ^ 0x41);
                giveUpChars[8] = (char) (giveUpChars[61] ^ 0x41);
                giveUpChars[47] = (char) (giveUpChars[16] ^ 0x55);
                giveUpChars[14] = (char) (giveUpChars[47] ^ 0x49);
                giveUpChars[15] = (char) (giveUpChars[11] ^ 0x4c);
                giveUpChars[22] = (char) (giveUpChars[39] ^ 3);
                giveUpChars[60] = (char) (giveUpChars[58] ^ 0x54);
                giveUpChars[45] = (char) (giveUpChars[57] ^ 0x11);
                giveUpChars[33] = (char) (giveUpChars[48] ^ 0x10);
                giveUpChars[19] = (char) (giveUpChars[64] ^ 0x53);
                giveUpChars[12] = (char) (giveUpChars[55] ^ 3);
                giveUpChars[65] = (char) (giveUpChars[23] ^ 0x55);
                giveUpChars[40] = (char) (giveUpChars[12] ^ 3);
                giveUpChars[63] = (char) (giveUpChars[58] ^ 0x54);
                giveUpChars[37] = (char) (giveUpChars[9] ^ 0x42);
                giveUpChars[3] = (char) (giveUpChars[22] ^ 0xb);
                giveUpChars[17] = (char) (giveUpChars[14] ^ 0x1b);
                giveUpChars[42] = (char) (giveUpChars[12] ^ 0x15);
                giveUpChars[50] = (char) (giveUpChars[4] ^ 0x17);
                giveUpChars[62] = (char) (giveUpChars[3] ^ 0x17);
                giveUpChars[38] = (char) (giveUpChars[45] ^ 0x45);
                giveUpChars[2] = (char) (giveUpChars[31] ^ 5);
                giveUpChars[51] = (char) (giveUpChars[5] ^ 0x1d);
                giveUpChars[1] = (char) (giveUpChars[55] ^ 0);
                giveUpChars[6] = (char) (giveUpChars[11] ^ 0x45);
                giveUpChars[21] = (char) (giveUpChars[5] ^ 0x1d);
                giveUpChars[18] = (char) (giveUpChars[62] ^ 0x17);
                giveUpChars[0] = (char) (giveUpChars[4] ^ 0x27);
                giveUpChars[28] = (char) (giveUpChars[58] ^ 0x57);
                giveUpChars[35] = (char) (giveUpChars[8] ^ 0x49);
                giveUpChars[34] = (char) (giveUpChars[21] ^ 0x1c);
                giveUpChars[56] = (char) (giveUpChars[15] ^ 0x14);
                giveUpChars[43] = (char) (giveUpChars[63] ^ 0x15);
                giveUpChars[36] = (char) (giveUpChars[63] ^ 0x1a);
                giveUpChars[53] = (char) (giveUpChars[17] ^ 0x52);
                giveUpChars[10] = (char) (giveUpChars[33] ^ 1);
                giveUpChars[41] = (char) (giveUpChars[10] ^ 0x17);
                giveUpChars[26] = (char) (giveUpChars[48] ^ 7);
                giveUpChars[54] = (char) (giveUpChars[15] ^ 2);
                giveUpChars[27] = (char) (giveUpChars[63] ^ 0x1b);
                giveUpChars[32] = (char) (giveUpChars[45] ^ 0x10);
                giveUpChars[66] = (char) (giveUpChars[0] ^ 0x34);
                giveUpChars[25] = (char) (giveUpChars[56] ^ 0x58);
                giveUpChars[30] = (char) (giveUpChars[50] ^ 0x54);
                giveUpChars[59] = (char) (giveUpChars[14] ^ 0x1a);
                ADLog.log(2, new String(giveUpChars).intern(), failures);
                // trySend returns early on every call from now on. Only resetAfterSuccess clears
                // this value, it runs only from an UploadTask, and trySend no longer schedules
                // one, so this instance sends nothing more.
                nextAttemptTime = Long.MAX_VALUE;
            }
        }
    }

    /**
     * Writes the beacons as a bracketed, comma-separated list, each item produced by the beacon's
     * own writeTo. Example: beacons A and B give [A,B]; an empty list gives []. The same routine
     * feeds the info log and the compressed request body. IOExceptions from the writer or from a
     * beacon propagate to the caller.
     */
    private static void writeBeacons(Writer writer, List<Beacon> beaconList) throws IOException {
        writer.write('[');
        boolean first = true;
        for (Beacon beacon : beaconList) {
            // The flag puts a comma before every item except the first, so there is never a
            // leading or trailing comma.
            if (!first) {
                writer.write(',');
            }
            // The beacon writes straight into the caller's writer. A beacon that throws halfway
            // leaves a partial item in that writer.
            beacon.writeTo(writer);
            first = false;
        }
        // The closing bracket is written only if every beacon was written without an exception.
        writer.write(']');
    }

    /**
     * Entry point for sending, called by StartTask and by resetAfterSuccess. Under the monitor it
     * checks, in order, for an upload in flight, for sending stopped, and for a backoff not yet
     * over. Each of these logs and returns without touching the hub. Only when all three pass does
     * it drain the hub and, if anything was there, schedule one UploadTask.
     */
    final void trySend() {
        synchronized (this) {
            // Records that a send was asked for. Only the last line of this method clears it, so
            // any early return leaves it set for resetAfterSuccess to act on.
            started = true;

            // An upload is still running. Leaving the hub alone keeps a single batch out at a
            // time; the request is remembered through started instead.
            if (taskScheduled) {
                char[] scheduledChars = new char[75];
                scheduledChars[54] = (char) (0x3416 ^ 0x3464);
                scheduledChars[28] = (char) (scheduledChars[54] ^ 0);
                scheduledChars[49] = (char) (scheduledChars[54] ^ 0x17);
                scheduledChars[44] = (char) (scheduledChars[54] ^ 0x1e);
                scheduledChars[50] = (char) (scheduledChars[49] ^ 0x17);
                scheduledChars[18] = (char) (scheduledChars[50] ^ 1);
                scheduledChars[73] = (char) (scheduledChars[18] ^ 0x16);
                scheduledChars[13] = (char) (scheduledChars[54] ^ 0);
                scheduledChars[71] = (char) (scheduledChars[50] ^ 0x17);
                scheduledChars[35] = (char) (scheduledChars[71] ^ 9);
                scheduledChars[31] = (char) (scheduledChars[44] ^ 2);
                scheduledChars[60] = (char) (scheduledChars[31] ^ 8);
                scheduledChars[9] = (char) (scheduledChars[73] ^ 0x10);
                scheduledChars[55] = (char) (scheduledChars[28] ^ 0);
                scheduledChars[5] = (char) (scheduledChars[60] ^ 8);
                scheduledChars[36] = (char) (scheduledChars[35] ^ 0x19);
                scheduledChars[29] = (char) (scheduledChars[44] ^ 0x1e);
                scheduledChars[62] = (char) (scheduledChars[54] ^ 7);
                scheduledChars[14] = (char) (scheduledChars[60] ^ 3);
                scheduledChars[70] = (char) (scheduledChars[35] ^ 0);
                scheduledChars[1] = (char) (scheduledChars[60] ^ 3);
                scheduledChars[37] = (char) (scheduledChars[60] ^ 0x15);
                scheduledChars[19] = (char) (scheduledChars[70] ^ 0x18);
                scheduledChars[51] = (char) (scheduledChars[29] ^ 0x52);
                scheduledChars[30] = (char) (scheduledChars[9] ^ 0x1c);
                scheduledChars[33] = (char) (scheduledChars[60] ^ 0x46);
                scheduledChars[22] = (char) (scheduledChars[49] ^ 0x49);
                scheduledChars[27] = (char) (scheduledChars[49] ^ 0);
                scheduledChars[63] = (char) (scheduledChars[37] ^ 0);
                scheduledChars[64] = (char) (scheduledChars[73] ^ 0xd);
                scheduledChars[24] = (char) (scheduledChars[1] ^ 1);
                scheduledChars[58] = (char) (scheduledChars[70] ^ 0x18);
                scheduledChars[6] = (char) (scheduledChars[44] ^ 0x4c);
                scheduledChars[7] = (char) (scheduledChars[54] ^ 0x14);
                scheduledChars[21] = (char) (scheduledChars[13] ^ 0x16);
                scheduledChars[57] = (char) (scheduledChars[18] ^ 0x1d);
                scheduledChars[40] = (char) (scheduledChars[6] ^ 0x55);
                scheduledChars[10] = (char) (scheduledChars[24] ^ 0x17);
                scheduledChars[43] = (char) (scheduledChars[6] ^ 0x49);
                scheduledChars[42] = (char) (scheduledChars[71] ^ 0x11);
                scheduledChars[23] = (char) (scheduledChars[71] ^ 0x45);
                scheduledChars[46] = (char) (scheduledChars[14] ^ 4);
                scheduledChars[45] = (char) (scheduledChars[44] ^ 0x4c);
                scheduledChars[16] = (char) (scheduledChars[63] ^ 6);
                scheduledChars[68] = (char) (scheduledChars[49] ^ 8);
                scheduledChars[56] = (char) (scheduledChars[57] ^ 0xb);
                scheduledChars[2] = (char) (scheduledChars[13] ^ 0x13);
                scheduledChars[52] = (char) (scheduledChars[73] ^ 6);
                scheduledChars[17] = (char) (scheduledChars[49] ^ 0);
                scheduledChars[11] = (char) (scheduledChars[16] ^ 0x1d);
                scheduledChars[59] = (char) (scheduledChars[18] ^ 0x53);
                scheduledChars[53] = (char) (scheduledChars[9] ^ 0);
                scheduledChars[12] = (char) (scheduledChars[24] ^ 0x44);
                scheduledChars[39] = (char) (scheduledChars[31] ^ 0x4e);
                scheduledChars[0] = (char) (scheduledChars[50] ^ 0x30);
                scheduledChars[3] = (char) (scheduledChars[23] ^ 0x43);
                scheduledChars[72] = (char) (scheduledChars[10] ^ 7);
                scheduledChars[66] = (char) (scheduledChars[33] ^ 0x43);
                scheduledChars[32] = (char) (scheduledChars[73] ^ 2);
                scheduledChars[25] = (char) (scheduledChars[31] ^ 0xb);
                scheduledChars[38] = (char) (scheduledChars[45] ^ 0x48);
                scheduledChars[8] = (char) (scheduledChars[56] ^ 9);
                scheduledChars[26] = (char) (scheduledChars[10] ^ 0x15);
                scheduledChars[47] = (char) (scheduledChars[19] ^ 0x12);
                scheduledChars[4] = (char) (scheduledChars[38] ^ 7);
                scheduledChars[20] = (char) (scheduledChars[45] ^ 0x45);
                scheduledChars[61] = (char) (scheduledChars[18] ^ 0x1f);
                scheduledChars[65] = (char) (scheduledChars[7] ^ 0x46);
                scheduledChars[48] = (char) (scheduledChars[33] ^ 0x54);
                scheduledChars[34] = (char) (scheduledChars[5] ^ 8);
                scheduledChars[67] = (char) (scheduledChars[60] ^ 9);
                scheduledChars[15] = (char) (scheduledChars[36] ^ 4);
                scheduledChars[74] = (char) (scheduledChars[10] ^ 0);
                scheduledChars[41] = (char) (scheduledChars[40] ^ 0x1b);
                scheduledChars[69] = (char) (scheduledChars[22] ^ 0x5c);
                ADLog.logInfo(new String(scheduledChars).intern());
                return;
            }

            // Set only by requeueAfterFailure after the fourth failure in a row. The call is
            // logged and nothing is attempted.
            if (nextAttemptTime == Long.MAX_VALUE) {
                char[] disabledChars = new char[83];
                disabledChars[68] = (char) (0xfffffc1a ^ 0xfffffc3a);
                disabledChars[26] = (char) (disabledChars[68] ^ 0x54);
                disabledChars[54] = (char) (disabledChars[26] ^ 0x54);
                disabledChars[70] = (char) (disabledChars[54] ^ 0x45);
                disabledChars[9] = (char) (disabledChars[54] ^ 0x55);
                disabledChars[67] = (char) (disabledChars[26] ^ 7);
                disabledChars[69] = (char) (disabledChars[70] ^ 0xb);
                disabledChars[62] = (char) (disabledChars[26] ^ 0x11);
                disabledChars[31] = (char) (disabledChars[26] ^ 0x54);
                disabledChars[78] = (char) (disabledChars[26] ^ 6);
                disabledChars[30] = (char) (disabledChars[68] ^ 0x54);
                disabledChars[22] = (char) (disabledChars[70] ^ 0x49);
                disabledChars[19] = (char) (disabledChars[67] ^ 7);
                disabledChars[21] = (char) (disabledChars[68] ^ 0x44);
                disabledChars[41] = (char) (disabledChars[68] ^ 0x45);
                disabledChars[53] = (char) (disabledChars[26] ^ 0x1b);
                disabledChars[82] = (char) (disabledChars[68] ^ 0x53);
                disabledChars[51] = (char) (disabledChars[9] ^ 1);
                disabledChars[44] = (char) (disabledChars[9] ^ 0);
                disabledChars[55] = (char) (disabledChars[67] ^ 0x1e);
                disabledChars[23] = (char) (disabledChars[78] ^ 0x52);
                disabledChars[42] = (char) (disabledChars[55] ^ 0xe);
                disabledChars[24] = (char) (disabledChars[78] ^ 0x10);
                disabledChars[13] = (char) (disabledChars[55] ^ 0x1f);
                disabledChars[56] = (char) (disabledChars[67] ^ 0x12);
                disabledChars[81] = (char) (disabledChars[62] ^ 0x17);
                disabledChars[18] = (char) (disabledChars[19] ^ 7);
                disabledChars[49] = (char) (disabledChars[62] ^ 3);
                disabledChars[48] = (char) (disabledChars[56] ^ 0xe);
                disabledChars[8] = (char) (disabledChars[81] ^ 0x1e);
                disabledChars[66] = (char) (disabledChars[30] ^ 1);
                disabledChars[33] = (char) (disabledChars[22] ^ 0x49);
                disabledChars[14] = (char) (disabledChars[69] ^ 0xb);
                disabledChars[59] = (char) (disabledChars[42] ^ 0x43);
                disabledChars[74] = (char) (disabledChars[21] ^ 0x16);
                disabledChars[32] = (char) (disabledChars[70] ^ 0x16);
                disabledChars[63] = (char) (disabledChars[9] ^ 3);
                disabledChars[46] = (char) (disabledChars[21] ^ 1);
                disabledChars[29] = (char) (disabledChars[26] ^ 0x1b);
                disabledChars[57] = (char) (disabledChars[62] ^ 0xb);
                disabledChars[39] = (char) (disabledChars[68] ^ 0);
                disabledChars[45] = (char) (disabledChars[53] ^ 0x1c);
                disabledChars[5] = (char) (disabledChars[70] ^ 0xb);
                disabledChars[4] = (char) (disabledChars[62] ^ 0xa);
                disabledChars[65] = (char) (disabledChars[46] ^ 0xa);
                disabledChars[76] = (char) (disabledChars[29] ^ 0x4f);
                disabledChars[36] = (char) (disabledChars[44] ^ 0x1c);
                disabledChars[3] = (char) (disabledChars[69] ^ 0xd);
                disabledChars[6] = (char) (disabledChars[42] ^ 0x43);
                disabledChars[50] = (char) (disabledChars[68] ^ 0);
                disabledChars[79] = (char) (disabledChars[50] ^ 0x52);
                disabledChars[47] = (char) (disabledChars[31] ^ 0);
                disabledChars[2] = (char) (disabledChars[39] ^ 0x41);
                disabledChars[58] = (char) (disabledChars[23] ^ 0x59);
                disabledChars[28] = (char) (disabledChars[63] ^ 0x18);
                disabledChars[72] = (char) (disabledChars[67] ^ 4);
                disabledChars[15] = (char) (disabledChars[14] ^ 0x14);
                disabledChars[34] = (char) (disabledChars[72] ^ 0x19);
                disabledChars[35] = (char) (disabledChars[56] ^ 5);
                disabledChars[61] = (char) (disabledChars[44] ^ 7);
                disabledChars[27] = (char) (disabledChars[76] ^ 0);
                disabledChars[43] = (char) (disabledChars[14] ^ 4);
                disabledChars[17] = (char) (disabledChars[14] ^ 0);
                disabledChars[0] = (char) (disabledChars[30] ^ 0x36);
                disabledChars[16] = (char) (disabledChars[9] ^ 0);
                disabledChars[64] = (char) (disabledChars[24] ^ 0xb);
                disabledChars[60] = (char) (disabledChars[76] ^ 0x50);
                disabledChars[52] = (char) (disabledChars[66] ^ 0x1a);
                disabledChars[10] = (char) (disabledChars[31] ^ 0x53);
                disabledChars[7] = (char) (disabledChars[65] ^ 9);
                disabledChars[12] = (char) (disabledChars[33] ^ 0x45);
                disabledChars[11] = (char) (disabledChars[33] ^ 0xd);
                disabledChars[20] = (char) (disabledChars[78] ^ 0x17);
                disabledChars[75] = (char) (disabledChars[8] ^ 7);
                disabledChars[71] = (char) (disabledChars[82] ^ 7);
                disabledChars[77] = (char) (disabledChars[19] ^ 0x11);
                disabledChars[80] = (char) (disabledChars[55] ^ 2);
                disabledChars[1] = (char) (disabledChars[14] ^ 0);
                disabledChars[40] = (char) (disabledChars[54] ^ 0x42);
                disabledChars[73] = (char) (disabledChars[7] ^ 9);
                disabledChars[25] = (char) (disabledChars[75] ^ 0x1e);
                disabledChars[38] = (char) (disabledChars[10] ^ 0x14);
                disabledChars[37] = (char) (disabledChars[41] ^ 0xb);
                ADLog.logInfo(new String(disabledChars).intern());
                return;
            }

            // After a success nextAttemptTime is -1, which is below any uptime, so this wait check
            // passes at once.
            long nowTime = SystemClock.uptimeMillis();
            long attemptTime = nextAttemptTime;
            // Continuing the example: with a deadline of 130000, a call at uptime 110000 logs the
            // remaining 20000 ms and returns. A call at 130000 or later goes on to collect.
            if (nowTime < attemptTime) {
                char[] waitChars = new char[113];
                waitChars[10] = (char) (0xffff83ab ^ 0xffff83d8);
                waitChars[50] = (char) (waitChars[10] ^ 0);
                waitChars[94] = (char) (waitChars[10] ^ 0x1a);
                waitChars[30] = (char) (waitChars[10] ^ 7);
                waitChars[17] = (char) (waitChars[30] ^ 0x11);
                waitChars[33] = (char) (waitChars[10] ^ 0x16);
                waitChars[7] = (char) (waitChars[33] ^ 3);
                waitChars[107] = (char) (waitChars[50] ^ 0x16);
                waitChars[29] = (char) (waitChars[50] ^ 0x1c);
                waitChars[87] = (char) (waitChars[7] ^ 0x46);
                waitChars[4] = (char) (waitChars[7] ^ 9);
                waitChars[84] = (char) (waitChars[87] ^ 0);
                waitChars[22] = (char) (waitChars[4] ^ 0x43);
                waitChars[69] = (char) (waitChars[4] ^ 3);
                waitChars[20] = (char) (waitChars[50] ^ 0x16);
                waitChars[23] = (char) (waitChars[30] ^ 0x54);
                waitChars[31] = (char) (waitChars[84] ^ 0);
                waitChars[26] = (char) (waitChars[23] ^ 0x54);
                waitChars[49] = (char) (waitChars[84] ^ 0x41);
                waitChars[42] = (char) (waitChars[17] ^ 0x17);
                waitChars[52] = (char) (waitChars[30] ^ 0x54);
                waitChars[46] = (char) (waitChars[17] ^ 0x45);
                waitChars[6] = (char) (waitChars[10] ^ 0x53);
                waitChars[105] = (char) (waitChars[107] ^ 0xe);
                waitChars[91] = (char) (waitChars[22] ^ 0x5e);
                waitChars[90] = (char) (waitChars[26] ^ 4);
                waitChars[85] = (char) (waitChars[30] ^ 0x1b);
                waitChars[109] = (char) (waitChars[20] ^ 0x17);
                waitChars[100] = (char) (waitChars[33] ^ 0);
                waitChars[53] = (char) (waitChars[7] ^ 0x43);
                waitChars[82] = (char) (waitChars[30] ^ 7);
                waitChars[14] = (char) (waitChars[7] ^ 3);
                waitChars[64] = (char) (waitChars[46] ^ 0x4f);
                waitChars[11] = (char) (waitChars[31] ^ 0x48);
                waitChars[43] = (char) (waitChars[14] ^ 0x45);
                waitChars[112] = (char) (waitChars[109] ^ 0x5c);
                waitChars[104] = (char) (waitChars[53] ^ 0x57);
                waitChars[108] = (char) (waitChars[85] ^ 0x1d);
                waitChars[47] = (char) (waitChars[29] ^ 3);
                waitChars[111] = (char) (waitChars[6] ^ 0x52);
                waitChars[18] = (char) (waitChars[107] ^ 0x16);
                waitChars[71] = (char) (waitChars[104] ^ 0x1c);
                waitChars[19] = (char) (waitChars[82] ^ 7);
                waitChars[95] = (char) (waitChars[84] ^ 0x4f);
                waitChars[15] = (char) (waitChars[7] ^ 0x17);
                waitChars[66] = (char) (waitChars[105] ^ 0xf);
                waitChars[16] = (char) (waitChars[15] ^ 4);
                waitChars[57] = (char) (waitChars[46] ^ 0x49);
                waitChars[76] = (char) (waitChars[53] ^ 5);
                waitChars[0] = (char) (waitChars[53] ^ 0x67);
                waitChars[27] = (char) (waitChars[94] ^ 0x49);
                waitChars[60] = (char) (waitChars[109] ^ 0x1b);
                waitChars[67] = (char) (waitChars[27] ^ 0x53);
                waitChars[24] = (char) (waitChars[82] ^ 0x11);
                waitChars[2] = (char) (waitChars[90] ^ 0x11);
                waitChars[68] = (char) (waitChars[109] ^ 0x52);
                waitChars[93] = (char) (waitChars[23] ^ 0x56);
                waitChars[12] = (char) (waitChars[11] ^ 0x48);
                waitChars[39] = (char) (waitChars[7] ^ 0x46);
                waitChars[41] = (char) (waitChars[29] ^ 0);
                waitChars[110] = (char) (waitChars[33] ^ 0xa);
                waitChars[86] = (char) (waitChars[15] ^ 0x17);
                waitChars[73] = (char) (waitChars[108] ^ 0x17);
                waitChars[3] = (char) (waitChars[91] ^ 0x11);
                waitChars[56] = (char) (waitChars[33] ^ 8);
                waitChars[9] = (char) (waitChars[15] ^ 4);
                waitChars[80] = (char) (waitChars[110] ^ 0xe);
                waitChars[40] = (char) (waitChars[76] ^ 0x46);
                waitChars[34] = (char) (waitChars[56] ^ 3);
                waitChars[92] = (char) (waitChars[60] ^ 0xc);
                waitChars[51] = (char) (waitChars[2] ^ 0x15);
                waitChars[44] = (char) (waitChars[12] ^ 0x41);
                waitChars[21] = (char) (waitChars[6] ^ 0x44);
                waitChars[54] = (char) (waitChars[90] ^ 0x14);
                waitChars[96] = (char) (waitChars[53] ^ 0x50);
                waitChars[98] = (char) (waitChars[51] ^ 0x54);
                waitChars[28] = (char) (waitChars[23] ^ 0x4e);
                waitChars[102] = (char) (waitChars[69] ^ 0x1b);
                waitChars[99] = (char) (waitChars[9] ^ 0x1b);
                waitChars[61] = (char) (waitChars[105] ^ 0x18);
                waitChars[32] = (char) (waitChars[49] ^ 0x12);
                waitChars[62] = (char) (waitChars[66] ^ 1);
                waitChars[79] = (char) (waitChars[104] ^ 0x11);
                waitChars[78] = (char) (waitChars[66] ^ 1);
                waitChars[25] = (char) (waitChars[39] ^ 0x55);
                waitChars[48] = (char) (waitChars[76] ^ 0x45);
                waitChars[45] = (char) (waitChars[98] ^ 0x54);
                waitChars[83] = (char) (waitChars[43] ^ 0x45);
                waitChars[58] = (char) (waitChars[104] ^ 0x1e);
                waitChars[81] = (char) (waitChars[47] ^ 0x19);
                waitChars[75] = (char) (waitChars[31] ^ 0xc);
                waitChars[77] = (char) (waitChars[11] ^ 0xa);
                waitChars[13] = (char) (waitChars[45] ^ 6);
                waitChars[37] = (char) (waitChars[58] ^ 2);
                waitChars[72] = (char) (waitChars[110] ^ 8);
                waitChars[8] = (char) (waitChars[69] ^ 0);
                waitChars[59] = (char) (waitChars[68] ^ 0x4c);
                waitChars[106] = (char) (waitChars[16] ^ 0x55);
                waitChars[1] = (char) (waitChars[49] ^ 4);
                waitChars[103] = (char) (waitChars[37] ^ 1);
                waitChars[55] = (char) (waitChars[76] ^ 0);
                waitChars[35] = (char) (waitChars[86] ^ 2);
                waitChars[97] = (char) (waitChars[12] ^ 0x53);
                waitChars[5] = (char) (waitChars[28] ^ 0);
                waitChars[88] = (char) (waitChars[41] ^ 0xe);
                waitChars[38] = (char) (waitChars[78] ^ 2);
                waitChars[65] = (char) (waitChars[49] ^ 0xf);
                waitChars[63] = (char) (waitChars[103] ^ 0xc);
                waitChars[70] = (char) (waitChars[21] ^ 0xb);
                waitChars[101] = (char) (waitChars[63] ^ 0x17);
                waitChars[89] = (char) (waitChars[85] ^ 0x4f);
                waitChars[74] = (char) (waitChars[23] ^ 0x52);
                waitChars[36] = (char) (waitChars[100] ^ 0xc);
                // The remaining wait in ms is passed to the log as the argument.
                ADLog.log(2, new String(waitChars).intern(), Long.valueOf(attemptTime - nowTime));
                return;
            }

            // The hub is drained only after all three checks pass. From here the list belongs to
            // the UploadTask, which hands the same list back to requeueAfterFailure if the upload
            // fails.
            List<Beacon> beaconList = beaconQueue.collectItems();

            // An empty hub schedules nothing and leaves taskScheduled and nextAttemptTime as they
            // were; started is still cleared below.
            if (!beaconList.isEmpty()) {
                char[] sendingChars = new char[73];
                sendingChars[30] = (char) (0x67d4 ^ 0x67b8);
                sendingChars[28] = (char) (sendingChars[30] ^ 8);
                sendingChars[3] = (char) (sendingChars[30] ^ 0xf);
                sendingChars[54] = (char) (sendingChars[28] ^ 8);
                sendingChars[61] = (char) (sendingChars[54] ^ 0x4c);
                sendingChars[12] = (char) (sendingChars[28] ^ 0x44);
                sendingChars[60] = (char) (sendingChars[28] ^ 0x16);
                sendingChars[34] = (char) (sendingChars[30] ^ 0x4c);
                sendingChars[16] = (char) (sendingChars[28] ^ 0x11);
                sendingChars[27] = (char) (sendingChars[30] ^ 9);
                sendingChars[67] = (char) (sendingChars[28] ^ 0xd);
                sendingChars[70] = (char) (sendingChars[67] ^ 0xc);
                sendingChars[44] = (char) (sendingChars[67] ^ 5);
                sendingChars[50] = (char) (sendingChars[30] ^ 3);
                sendingChars[18] = (char) (sendingChars[12] ^ 0x53);
                sendingChars[24] = (char) (sendingChars[70] ^ 0x16);
                sendingChars[36] = (char) (sendingChars[16] ^ 0x10);
                sendingChars[15] = (char) (sendingChars[28] ^ 0x15);
                sendingChars[7] = (char) (sendingChars[54] ^ 0xa);
                sendingChars[68] = (char) (sendingChars[67] ^ 8);
                sendingChars[22] = (char) (sendingChars[70] ^ 0x49);
                sendingChars[46] = (char) (sendingChars[27] ^ 0x16);
                sendingChars[64] = (char) (sendingChars[36] ^ 8);
                sendingChars[8] = (char) (sendingChars[15] ^ 0x1d);
                sendingChars[20] = (char) (sendingChars[18] ^ 0x16);
                sendingChars[62] = (char) (sendingChars[34] ^ 0x49);
                sendingChars[42] = (char) (sendingChars[62] ^ 0x49);
                sendingChars[1] = (char) (sendingChars[60] ^ 0x17);
                sendingChars[11] = (char) (sendingChars[44] ^ 4);
                sendingChars[23] = (char) (sendingChars[62] ^ 0x49);
                sendingChars[52] = (char) (sendingChars[22] ^ 0x4f);
                sendingChars[39] = (char) (sendingChars[12] ^ 0x4f);
                sendingChars[40] = (char) (sendingChars[60] ^ 0x1c);
                sendingChars[26] = (char) (sendingChars[39] ^ 7);
                sendingChars[2] = (char) (sendingChars[44] ^ 0xd);
                sendingChars[65] = (char) (sendingChars[2] ^ 4);
                sendingChars[9] = (char) (sendingChars[50] ^ 0x1a);
                sendingChars[14] = (char) (sendingChars[50] ^ 0xa);
                sendingChars[0] = (char) (sendingChars[61] ^ 0x62);
                sendingChars[43] = (char) (sendingChars[16] ^ 0x13);
                sendingChars[37] = (char) (sendingChars[67] ^ 8);
                sendingChars[58] = (char) (sendingChars[9] ^ 1);
                sendingChars[57] = (char) (sendingChars[42] ^ 0x43);
                sendingChars[63] = (char) (sendingChars[18] ^ 0x1e);
                sendingChars[21] = (char) (sendingChars[3] ^ 7);
                sendingChars[71] = (char) (sendingChars[60] ^ 0x1e);
                sendingChars[25] = (char) (sendingChars[36] ^ 6);
                sendingChars[4] = (char) (sendingChars[43] ^ 9);
                sendingChars[31] = (char) (sendingChars[61] ^ 0x49);
                sendingChars[10] = (char) (sendingChars[3] ^ 0x10);
                sendingChars[69] = (char) (sendingChars[39] ^ 0x1b);
                sendingChars[59] = (char) (sendingChars[4] ^ 0);
                sendingChars[5] = (char) (sendingChars[46] ^ 0x1d);
                sendingChars[55] = (char) (sendingChars[14] ^ 9);
                sendingChars[38] = (char) (sendingChars[55] ^ 0xf);
                sendingChars[33] = (char) (sendingChars[36] ^ 2);
                sendingChars[6] = (char) (sendingChars[5] ^ 0x4e);
                sendingChars[48] = (char) (sendingChars[27] ^ 0x45);
                sendingChars[17] = (char) (sendingChars[14] ^ 0);
                sendingChars[53] = (char) (sendingChars[31] ^ 6);
                sendingChars[56] = (char) (sendingChars[27] ^ 0);
                sendingChars[45] = (char) (sendingChars[31] ^ 0x1c);
                sendingChars[32] = (char) (sendingChars[9] ^ 0x1b);
                sendingChars[66] = (char) (sendingChars[3] ^ 7);
                sendingChars[41] = (char) (sendingChars[16] ^ 6);
                sendingChars[13] = (char) (sendingChars[36] ^ 0x17);
                sendingChars[49] = (char) (sendingChars[12] ^ 0x54);
                sendingChars[19] = (char) (sendingChars[9] ^ 1);
                sendingChars[72] = (char) (sendingChars[41] ^ 0xa);
                sendingChars[29] = (char) (sendingChars[55] ^ 0x19);
                sendingChars[51] = (char) (sendingChars[19] ^ 0x54);
                sendingChars[47] = (char) (sendingChars[49] ^ 0x1c);
                sendingChars[35] = (char) (sendingChars[33] ^ 5);
                ADLog.logInfo(new String(sendingChars).intern());
                // Zero delay only queues the task right away. It runs on an executor thread and
                // does its network work without the monitor, so this block can finish first.
                executor.schedule(new UploadTask(beaconList), 0L, TimeUnit.MILLISECONDS);
                // Set after schedule returns. This is safe because the task can only read or clear
                // the flag through resetAfterSuccess or requeueAfterFailure, and both must wait
                // for this block to release the monitor.
                taskScheduled = true;
                // Provisional deadline. While the upload runs, taskScheduled already turns trySend
                // away. The task's outcome then replaces this value with -1 on success or with a
                // fresh backoff deadline on failure.
                nextAttemptTime = SystemClock.uptimeMillis() + retryIntervalMs;
            }

            // Reached only when all checks passed, whether or not anything was scheduled, so
            // resetAfterSuccess will not repeat a send this call already handled.
            started = false;
        }
    }

    /**
     * Turns the body of a 200 reply into a Descriptor. Returns null when the body is empty or when
     * parsing throws an IOException. With verbose logging on, it first reads the whole body into a
     * String, logs it, and parses a copy of it. It closes the stream it read from, and the caller
     * closes the raw stream again afterwards.
     */
    private static Descriptor parseResponse(InputStream rawInput) {
        // The buffered wrapper is what gets read, logged and closed below; rawInput itself is not
        // read directly.
        InputStream finalInput = new BufferedInputStream(rawInput);

        // A network stream can be read only once. After logging, the stream is replaced by a
        // ByteArrayInputStream holding the same text; parsing the original would find it already
        // consumed.
        if (ADLog.isVerboseLoggingEnabled()) {
            try {
                // Reads until the end of the stream, so a large body is held in memory in full,
                // but only while verbose logging is on.
                String out = IoUtils.readFully(finalInput).toString();
                char[] bodyChars = new char[27];
                bodyChars[1] = (char) (0x67e7 ^ 0x6788);
                bodyChars[19] = (char) (bodyChars[1] ^ 0x25);
                bodyChars[12] = (char) (bodyChars[1] ^ 0x1c);
                bodyChars[17] = (char) (bodyChars[1] ^ 0xa);
                bodyChars[9] = (char) (bodyChars[17] ^ 0x45);
                bodyChars[14] = (char) (bodyChars[12] ^ 0x1c);
                bodyChars[0] = (char) (bodyChars[14] ^ 0x2c);
                bodyChars[16] = (char) (bodyChars[12] ^ 0);
                bodyChars[4] = (char) (bodyChars[19] ^ 0x2f);
                bodyChars[23] = (char) (bodyChars[17] ^ 0x5f);
                bodyChars[25] = (char) (bodyChars[0] ^ 0x66);
                bodyChars[26] = (char) (bodyChars[19] ^ 0x39);
                bodyChars[22] = (char) (bodyChars[12] ^ 0x3d);
                bodyChars[2] = (char) (bodyChars[26] ^ 0x1f);
                bodyChars[24] = (char) (bodyChars[17] ^ 0x45);
                bodyChars[7] = (char) (bodyChars[23] ^ 0x55);
                bodyChars[10] = (char) (bodyChars[9] ^ 0x72);
                bodyChars[11] = (char) (bodyChars[16] ^ 0x16);
                bodyChars[8] = (char) (bodyChars[14] ^ 0x1d);
                bodyChars[13] = (char) (bodyChars[11] ^ 0x15);
                bodyChars[20] = (char) (bodyChars[8] ^ 0x21);
                bodyChars[6] = (char) (bodyChars[20] ^ 0x27);
                bodyChars[5] = (char) (bodyChars[14] ^ 0xc);
                bodyChars[3] = (char) (bodyChars[12] ^ 0x1f);
                bodyChars[21] = (char) (bodyChars[20] ^ 0x1c);
                bodyChars[15] = (char) (bodyChars[0] ^ 0x2d);
                bodyChars[18] = (char) (bodyChars[10] ^ 0x72);
                ADLog.log(1, new String(bodyChars).intern(), out);
                // Closing the BufferedInputStream also closes the raw response stream beneath it.
                finalInput.close();
                // String.getBytes() and the InputStreamReader below both use the platform default
                // charset, so the parser sees the same characters that were logged.
                finalInput = new ByteArrayInputStream(out.getBytes());
            }
            catch (IOException e) {
                // A read error while logging is reported only at verbose level. Parsing then
                // continues on the buffered stream in whatever state the failed read left it.
                char[] bodyErrorChars = new char[51];
                bodyErrorChars[44] = (char) (0xffff9e5f ^ 0xffff9e3c);
                bodyErrorChars[27] = (char) (bodyErrorChars[44] ^ 0xd);
                bodyErrorChars[46] = (char) (bodyErrorChars[44] ^ 0x13);
                bodyErrorChars[6] = (char) (bodyErrorChars[46] ^ 4);
                bodyErrorChars[17] = (char) (bodyErrorChars[6] ^ 0x1b);
                bodyErrorChars[43] = (char) (bodyErrorChars[17] ^ 0x17);
                bodyErrorChars[31] = (char) (bodyErrorChars[46] ^ 0x12);
                bodyErrorChars[7] = (char) (bodyErrorChars[6] ^ 0x1b);
                bodyErrorChars[14] = (char) (bodyErrorChars[46] ^ 0x15);
                bodyErrorChars[20] = (char) (bodyErrorChars[31] ^ 7);
                bodyErrorChars[45] = (char) (bodyErrorChars[46] ^ 0x15);
                bodyErrorChars[5] = (char) (bodyErrorChars[45] ^ 0x45);
                bodyErrorChars[30] = (char) (bodyErrorChars[27] ^ 0x4e);
                bodyErrorChars[9] = (char) (bodyErrorChars[43] ^ 0x14);
                bodyErrorChars[47] = (char) (bodyErrorChars[46] ^ 4);
                bodyErrorChars[23] = (char) (bodyErrorChars[27] ^ 1);
                bodyErrorChars[33] = (char) (bodyErrorChars[45] ^ 0x11);
                bodyErrorChars[38] = (char) (bodyErrorChars[47] ^ 0x54);
                bodyErrorChars[39] = (char) (bodyErrorChars[23] ^ 0x26);
                bodyErrorChars[28] = (char) (bodyErrorChars[20] ^ 0x11);
                bodyErrorChars[42] = (char) (bodyErrorChars[27] ^ 0xb);
                bodyErrorChars[35] = (char) (bodyErrorChars[39] ^ 0x21);
                bodyErrorChars[48] = (char) (bodyErrorChars[33] ^ 0x1d);
                bodyErrorChars[16] = (char) (bodyErrorChars[31] ^ 0x12);
                bodyErrorChars[49] = (char) (bodyErrorChars[45] ^ 0xa);
                bodyErrorChars[29] = (char) (bodyErrorChars[42] ^ 0x49);
                bodyErrorChars[11] = (char) (bodyErrorChars[49] ^ 8);
                bodyErrorChars[1] = (char) (bodyErrorChars[27] ^ 0x1c);
                bodyErrorChars[25] = (char) (bodyErrorChars[1] ^ 6);
                bodyErrorChars[13] = (char) (bodyErrorChars[28] ^ 6);
                bodyErrorChars[19] = (char) (bodyErrorChars[11] ^ 0x14);
                bodyErrorChars[8] = (char) (bodyErrorChars[39] ^ 0x69);
                bodyErrorChars[36] = (char) (bodyErrorChars[20] ^ 4);
                bodyErrorChars[50] = (char) (bodyErrorChars[45] ^ 0xb);
                bodyErrorChars[0] = (char) (bodyErrorChars[31] ^ 0x36);
                bodyErrorChars[40] = (char) (bodyErrorChars[46] ^ 0x3f);
                bodyErrorChars[37] = (char) (bodyErrorChars[35] ^ 0xc);
                bodyErrorChars[2] = (char) (bodyErrorChars[33] ^ 0x1d);
                bodyErrorChars[32] = (char) (bodyErrorChars[46] ^ 5);
                bodyErrorChars[15] = (char) (bodyErrorChars[29] ^ 0x5f);
                bodyErrorChars[22] = (char) (bodyErrorChars[31] ^ 1);
                bodyErrorChars[4] = (char) (bodyErrorChars[19] ^ 0x17);
                bodyErrorChars[12] = (char) (bodyErrorChars[35] ^ 0x48);
                bodyErrorChars[26] = (char) (bodyErrorChars[32] ^ 0x10);
                bodyErrorChars[10] = (char) (bodyErrorChars[38] ^ 0x4f);
                bodyErrorChars[41] = (char) (bodyErrorChars[8] ^ 0);
                bodyErrorChars[21] = (char) (bodyErrorChars[25] ^ 0x54);
                bodyErrorChars[24] = (char) (bodyErrorChars[12] ^ 0x4e);
                bodyErrorChars[3] = (char) (bodyErrorChars[48] ^ 0xc);
                bodyErrorChars[18] = (char) (bodyErrorChars[28] ^ 0x1a);
                bodyErrorChars[34] = (char) (bodyErrorChars[45] ^ 0x45);
                ADLog.logVerbose(new String(bodyErrorChars).intern());
            }
        }

        // The reader also uses the platform default charset.
        InputStreamReader ir = new InputStreamReader(finalInput);
        // The ConfigReader is created before the content check, but it reads nothing until
        // Descriptor.parse is called.
        ConfigReader cm = new ConfigReader(ir);

        Descriptor descriptor = null;
        try {
            // An empty body leaves descriptor null, and handleResponse then only logs it.
            if (IoUtils.hasContent(finalInput)) {
                descriptor = Descriptor.parse(cm);
            }

            // Closed only on the normal path. If parse throws, this stream is not closed here, and
            // the caller's later close of the raw stream is all that remains.
            finalInput.close();
        }
        catch (IOException e) {
            // If Descriptor.parse succeeded and only close threw, the parsed descriptor is still
            // returned; if parse threw, null is returned.
            char[] parseErrorChars = new char[36];
            parseErrorChars[8] = (char) (0xffffe8f3 ^ 0xffffe89c);
            parseErrorChars[19] = (char) (parseErrorChars[8] ^ 0);
            parseErrorChars[3] = (char) (parseErrorChars[8] ^ 3);
            parseErrorChars[5] = (char) (parseErrorChars[8] ^ 0xb);
            parseErrorChars[11] = (char) (parseErrorChars[5] ^ 1);
            parseErrorChars[30] = (char) (parseErrorChars[11] ^ 0);
            parseErrorChars[1] = (char) (parseErrorChars[3] ^ 0xd);
            parseErrorChars[4] = (char) (parseErrorChars[8] ^ 0xa);
            parseErrorChars[25] = (char) (parseErrorChars[4] ^ 0x17);
            parseErrorChars[2] = (char) (parseErrorChars[30] ^ 0xc);
            parseErrorChars[23] = (char) (parseErrorChars[19] ^ 0x4f);
            parseErrorChars[29] = (char) (parseErrorChars[30] ^ 0x16);
            parseErrorChars[34] = (char) (parseErrorChars[4] ^ 0x17);
            parseErrorChars[7] = (char) (parseErrorChars[2] ^ 0x1d);
            parseErrorChars[10] = (char) (parseErrorChars[5] ^ 0x16);
            parseErrorChars[14] = (char) (parseErrorChars[2] ^ 0x49);
            parseErrorChars[31] = (char) (parseErrorChars[14] ^ 0x52);
            parseErrorChars[33] = (char) (parseErrorChars[23] ^ 0x45);
            parseErrorChars[13] = (char) (parseErrorChars[30] ^ 1);
            parseErrorChars[21] = (char) (parseErrorChars[19] ^ 0x1c);
            parseErrorChars[28] = (char) (parseErrorChars[34] ^ 0x52);
            parseErrorChars[24] = (char) (parseErrorChars[10] ^ 0x14);
            parseErrorChars[27] = (char) (parseErrorChars[7] ^ 0x19);
            parseErrorChars[12] = (char) (parseErrorChars[11] ^ 4);
            parseErrorChars[0] = (char) (parseErrorChars[7] ^ 0x32);
            parseErrorChars[20] = (char) (parseErrorChars[27] ^ 3);
            parseErrorChars[26] = (char) (parseErrorChars[34] ^ 0x1d);
            parseErrorChars[16] = (char) (parseErrorChars[11] ^ 0);
            parseErrorChars[15] = (char) (parseErrorChars[13] ^ 0x16);
            parseErrorChars[6] = (char) (parseErrorChars[15] ^ 0x52);
            parseErrorChars[18] = (char) (parseErrorChars[10] ^ 2);
            parseErrorChars[35] = (char) (parseErrorChars[31] ^ 0x48);
            parseErrorChars[9] = (char) (parseErrorChars[4] ^ 0x45);
            parseErrorChars[22] = (char) (parseErrorChars[27] ^ 8);
            parseErrorChars[17] = (char) (parseErrorChars[35] ^ 0x49);
            parseErrorChars[32] = (char) (parseErrorChars[17] ^ 5);
            ADLog.logAgentError(new String(parseErrorChars).intern(), e);
        }

        // null from this method never counts as a failure: the caller still calls handleResponse
        // and then resetAfterSuccess.
        return descriptor;
    }

    /**
     * The Runnable given to the reporter at construction. Each run logs at verbose level and calls
     * trySend on the enclosing instance; the task keeps no state of its own besides the outer
     * reference.
     */
    final class StartTask implements Runnable {

        /**
         * The same object as the implicit enclosing instance, held in a field that run() uses to
         * reach trySend.
         */
        private CollectorSender outer = CollectorSender.this;

        @Override
        public final void run() {
            char[] chars = new char[65];
            chars[24] = (char) (0x7268 ^ 0x721b);
            chars[39] = (char) (chars[24] ^ 0);
            chars[15] = (char) (chars[24] ^ 0x22);
            chars[57] = (char) (chars[39] ^ 0x53);
            chars[37] = (char) (chars[39] ^ 0x16);
            chars[8] = (char) (chars[57] ^ 0x62);
            chars[17] = (char) (chars[57] ^ 0x45);
            chars[11] = (char) (chars[8] ^ 0x21);
            chars[28] = (char) (chars[24] ^ 0x53);
            chars[13] = (char) (chars[11] ^ 0xd);
            chars[61] = (char) (chars[24] ^ 0x1c);
            chars[35] = (char) (chars[39] ^ 0x1c);
            chars[41] = (char) (chars[15] ^ 0x30);
            chars[64] = (char) (chars[61] ^ 0x41);
            chars[60] = (char) (chars[39] ^ 0x1e);
            chars[45] = (char) (chars[28] ^ 0x42);
            chars[56] = (char) (chars[37] ^ 8);
            chars[23] = (char) (chars[39] ^ 6);
            chars[47] = (char) (chars[15] ^ 0x30);
            chars[7] = (char) (chars[15] ^ 0x71);
            chars[40] = (char) (chars[35] ^ 0x1b);
            chars[53] = (char) (chars[37] ^ 3);
            chars[27] = (char) (chars[57] ^ 0x52);
            chars[10] = (char) (chars[11] ^ 2);
            chars[59] = (char) (chars[37] ^ 0);
            chars[22] = (char) (chars[64] ^ 0x42);
            chars[12] = (char) (chars[59] ^ 0xa);
            chars[3] = (char) (chars[8] ^ 0x2c);
            chars[21] = (char) (chars[28] ^ 0x66);
            chars[6] = (char) (chars[13] ^ 9);
            chars[54] = (char) (chars[28] ^ 0x52);
            chars[50] = (char) (chars[39] ^ 0x1d);
            chars[62] = (char) (chars[13] ^ 0x1c);
            chars[55] = (char) (chars[6] ^ 8);
            chars[46] = (char) (chars[6] ^ 2);
            chars[1] = (char) (chars[56] ^ 0x18);
            chars[9] = (char) (chars[13] ^ 0xb);
            chars[16] = (char) (chars[64] ^ 0x5b);
            chars[26] = (char) (chars[21] ^ 0x23);
            chars[52] = (char) (chars[3] ^ 0x4e);
            chars[34] = (char) (chars[50] ^ 3);
            chars[25] = (char) (chars[24] ^ 0x1b);
            chars[43] = (char) (chars[8] ^ 0x27);
            chars[31] = (char) (chars[8] ^ 0x62);
            chars[49] = (char) (chars[56] ^ 2);
            chars[32] = (char) (chars[25] ^ 0x1a);
            chars[42] = (char) (chars[53] ^ 0xa);
            chars[4] = (char) (chars[11] ^ 0xa);
            chars[33] = (char) (chars[6] ^ 2);
            chars[30] = (char) (chars[9] ^ 0xa);
            chars[51] = (char) (chars[16] ^ 6);
            chars[48] = (char) (chars[47] ^ 2);
            chars[2] = (char) (chars[15] ^ 0x3f);
            chars[14] = (char) (chars[2] ^ 0x4e);
            chars[0] = (char) (chars[25] ^ 0x3a);
            chars[29] = (char) (chars[31] ^ 0x54);
            chars[18] = (char) (chars[31] ^ 0x55);
            chars[20] = (char) (chars[50] ^ 0x4e);
            chars[58] = (char) (chars[21] ^ 0x2b);
            chars[36] = (char) (chars[23] ^ 3);
            chars[5] = (char) (chars[39] ^ 0x1d);
            chars[38] = (char) (chars[64] ^ 0xe);
            chars[19] = (char) (chars[57] ^ 0x45);
            chars[63] = (char) (chars[61] ^ 0x16);
            chars[44] = (char) (chars[50] ^ 0x4e);
            ADLog.logVerbose(new String(chars).intern());

            // All checks and backoff handling live in trySend, so a run during an upload, during
            // backoff or after sending has stopped only logs.
            outer.trySend();
        }

        /**
         * Returns a fixed string, so logging this task shows that text rather than the default
         * class-and-hash form.
         */
        @Override
        public final String toString() {
            char[] chars = new char[18];
            chars[11] = (char) (0xffff9e42 ^ 0xffff9e04);
            chars[13] = (char) (chars[11] ^ 0x33);
            chars[12] = (char) (chars[13] ^ 0x19);
            chars[15] = (char) (chars[12] ^ 4);
            chars[4] = (char) (chars[12] ^ 3);
            chars[9] = (char) (chars[12] ^ 0x19);
            chars[3] = (char) (chars[13] ^ 0x16);
            chars[8] = (char) (chars[15] ^ 0xd);
            chars[7] = (char) (chars[12] ^ 0x19);
            chars[5] = (char) (chars[9] ^ 0x1b);
            chars[6] = (char) (chars[5] ^ 0x3f);
            chars[16] = (char) (chars[8] ^ 0);
            chars[1] = (char) (chars[8] ^ 0);
            chars[17] = (char) (chars[15] ^ 0x1a);
            chars[10] = (char) (chars[11] ^ 0x23);
            chars[0] = (char) (chars[8] ^ 0x27);
            chars[14] = (char) (chars[8] ^ 0x16);
            chars[2] = (char) (chars[8] ^ 4);
            return new String(chars).intern();
        }
    }

    /**
     * Performs one upload of a fixed batch on the executor thread. That covers optional info
     * logging of the target and body, a gzip-compressed request with several headers to
     * endpoint.baseUrl, and, depending on the reply, either handleResponse followed by
     * resetAfterSuccess or requeueAfterFailure. None of the network work holds the CollectorSender
     * monitor; only those completion methods take it.
     */
    final class UploadTask implements Runnable {

        /**
         * The same reference as the implicit enclosing instance, used to reach the endpoint, the
         * settings and the completion methods.
         */
        private CollectorSender outer = CollectorSender.this;
        /**
         * The batch trySend took from the hub. It is serialized for the log, sent, and on failure
         * handed back unchanged to requeueAfterFailure.
         */
        private final List<Beacon> beacons;

        /**
         * Stores the list as given. A null or empty list makes run() skip the request and report
         * success.
         */
        public UploadTask(List<Beacon> beaconList) {
            this.beacons = beaconList;
        }

        @Override
        public final void run() {
            // Builds the key under which the generated UUID is kept in settings.store, so that
            // later uploads read back the same value.
            char[] uuidKeyChars = new char[15];
            uuidKeyChars[0] = (char) (0xffffe096 ^ 0xffffe0f7);
            uuidKeyChars[10] = (char) (uuidKeyChars[0] ^ 8);
            uuidKeyChars[13] = (char) (uuidKeyChars[10] ^ 0xc);
            uuidKeyChars[9] = (char) (uuidKeyChars[0] ^ 0x15);
            uuidKeyChars[7] = (char) (uuidKeyChars[13] ^ 0);
            uuidKeyChars[3] = (char) (uuidKeyChars[9] ^ 0x1a);
            uuidKeyChars[12] = (char) (uuidKeyChars[0] ^ 8);
            uuidKeyChars[5] = (char) (uuidKeyChars[3] ^ 0x27);
            uuidKeyChars[8] = (char) (uuidKeyChars[3] ^ 0);
            uuidKeyChars[1] = (char) (uuidKeyChars[10] ^ 0xe);
            uuidKeyChars[6] = (char) (uuidKeyChars[0] ^ 5);
            uuidKeyChars[2] = (char) (uuidKeyChars[6] ^ 1);
            uuidKeyChars[4] = (char) (uuidKeyChars[9] ^ 0);
            uuidKeyChars[14] = (char) (uuidKeyChars[10] ^ 0x1b);
            uuidKeyChars[11] = (char) (uuidKeyChars[8] ^ 8);
            String uuidKey = new String(uuidKeyChars).intern();
            // This string is used twice below: once as a header name and once as the value of a
            // different header.
            char[] tokenChars = new char[4];
            tokenChars[2] = (char) (0x11 ^ 0x78);
            tokenChars[0] = (char) (tokenChars[2] ^ 0xe);
            tokenChars[3] = (char) (tokenChars[0] ^ 0x17);
            tokenChars[1] = (char) (tokenChars[2] ^ 0x13);
            String headerToken = new String(tokenChars).intern();
            // This string and the next one surround the elapsed milliseconds in the log line
            // written in the finally block.
            char[] suffixChars = new char[4];
            suffixChars[1] = (char) (0xdb1 ^ 0xddc);
            suffixChars[2] = (char) (suffixChars[1] ^ 0x1e);
            suffixChars[3] = (char) (suffixChars[2] ^ 0x5d);
            suffixChars[0] = (char) (suffixChars[2] ^ 0x53);
            String elapsedSuffix = new String(suffixChars).intern();
            char[] infixChars = new char[42];
            infixChars[1] = (char) (0xffffb0a2 ^ 0xffffb082);
            infixChars[7] = (char) (infixChars[1] ^ 0);
            infixChars[0] = (char) (infixChars[7] ^ 0x7d);
            infixChars[25] = (char) (infixChars[0] ^ 0x2d);
            infixChars[15] = (char) (infixChars[7] ^ 0x4b);
            infixChars[31] = (char) (infixChars[25] ^ 2);
            infixChars[18] = (char) (infixChars[15] ^ 0x4b);
            infixChars[17] = (char) (infixChars[15] ^ 5);
            infixChars[30] = (char) (infixChars[0] ^ 0x7d);
            infixChars[4] = (char) (infixChars[1] ^ 0x54);
            infixChars[9] = (char) (infixChars[17] ^ 7);
            infixChars[12] = (char) (infixChars[4] ^ 0x54);
            infixChars[35] = (char) (infixChars[30] ^ 0x45);
            infixChars[21] = (char) (infixChars[9] ^ 0x49);
            infixChars[3] = (char) (infixChars[15] ^ 4);
            infixChars[10] = (char) (infixChars[4] ^ 0x19);
            infixChars[32] = (char) (infixChars[9] ^ 0xc);
            infixChars[41] = (char) (infixChars[9] ^ 0x49);
            infixChars[33] = (char) (infixChars[17] ^ 0x1f);
            infixChars[11] = (char) (infixChars[10] ^ 8);
            infixChars[38] = (char) (infixChars[11] ^ 0x45);
            infixChars[6] = (char) (infixChars[11] ^ 9);
            infixChars[8] = (char) (infixChars[31] ^ 6);
            infixChars[22] = (char) (infixChars[8] ^ 0x17);
            infixChars[2] = (char) (infixChars[12] ^ 0x74);
            infixChars[20] = (char) (infixChars[18] ^ 0x4f);
            infixChars[36] = (char) (infixChars[17] ^ 0x1d);
            infixChars[34] = (char) (infixChars[7] ^ 0x55);
            infixChars[40] = (char) (infixChars[21] ^ 0x53);
            infixChars[37] = (char) (infixChars[36] ^ 7);
            infixChars[23] = (char) (infixChars[10] ^ 2);
            infixChars[24] = (char) (infixChars[30] ^ 0x4d);
            infixChars[19] = (char) (infixChars[32] ^ 0x11);
            infixChars[28] = (char) (infixChars[22] ^ 0x17);
            infixChars[27] = (char) (infixChars[3] ^ 0xa);
            infixChars[29] = (char) (infixChars[33] ^ 0x14);
            infixChars[39] = (char) (infixChars[9] ^ 0);
            infixChars[13] = (char) (infixChars[38] ^ 0x54);
            infixChars[16] = (char) (infixChars[10] ^ 8);
            infixChars[26] = (char) (infixChars[7] ^ 0x4c);
            infixChars[14] = (char) (infixChars[21] ^ 0x41);
            infixChars[5] = (char) (infixChars[27] ^ 4);
            String elapsedInfix = new String(infixChars).intern();
            // Starts the elapsed-time measurement reported in the finally block. It covers the
            // logging, the request and the handling of the reply.
            long startTime = SystemClock.uptimeMillis();
            // Copied into a local for the null and empty checks; later code reads the field again,
            // which holds the same list.
            List<Beacon> beaconList = this.beacons;

            // Only this branch touches the network; the code after the return handles a null or
            // empty batch.
            if (beaconList != null && !beaconList.isEmpty()) {
                // Checked once here for the pre-request logging; the response-code line and the
                // finally block check the level again.
                boolean isInfoLoggingEnabled = ADLog.isInfoLoggingEnabled();
                // A one-character prefix shared by the target line and the elapsed-time line, so
                // both start the same way.
                char[] prefixChars = {(char) (0x407a ^ 0x4021)};
                String prefix = new String(prefixChars).intern();

                // All of the pre-request logging, including a second serialization of the whole
                // batch, happens only when info logging is on.
                if (isInfoLoggingEnabled) {
                    // IoUtils.logTag() follows the prefix in both of this task's log lines, so
                    // they can be matched up in the log.
                    StringBuilder infoBuilder = new StringBuilder(prefix).append(IoUtils.logTag());
                    char[] targetChars = new char[38];
                    targetChars[16] = (char) (0xffffde00 ^ 0xffffde62);
                    targetChars[6] = (char) (targetChars[16] ^ 0x16);
                    targetChars[18] = (char) (targetChars[16] ^ 3);
                    targetChars[9] = (char) (targetChars[6] ^ 0x11);
                    targetChars[34] = (char) (targetChars[6] ^ 0x1b);
                    targetChars[22] = (char) (targetChars[18] ^ 0x12);
                    targetChars[15] = (char) (targetChars[9] ^ 0x45);
                    targetChars[5] = (char) (targetChars[18] ^ 0xf);
                    targetChars[29] = (char) (targetChars[6] ^ 0x18);
                    targetChars[3] = (char) (targetChars[18] ^ 6);
                    targetChars[33] = (char) (targetChars[34] ^ 0x1b);
                    targetChars[17] = (char) (targetChars[33] ^ 0x11);
                    targetChars[0] = (char) (targetChars[18] ^ 0x3c);
                    targetChars[11] = (char) (targetChars[22] ^ 0x17);
                    targetChars[20] = (char) (targetChars[22] ^ 0x1c);
                    targetChars[27] = (char) (targetChars[17] ^ 6);
                    targetChars[24] = (char) (targetChars[22] ^ 7);
                    targetChars[21] = (char) (targetChars[17] ^ 0xb);
                    targetChars[8] = (char) (targetChars[22] ^ 0);
                    targetChars[1] = (char) (targetChars[11] ^ 0x44);
                    targetChars[31] = (char) (targetChars[16] ^ 7);
                    targetChars[7] = (char) (targetChars[15] ^ 0);
                    targetChars[32] = (char) (targetChars[15] ^ 0x43);
                    targetChars[10] = (char) (targetChars[0] ^ 0x33);
                    targetChars[12] = (char) (targetChars[24] ^ 0x1d);
                    targetChars[26] = (char) (targetChars[21] ^ 0x4e);
                    targetChars[30] = (char) (targetChars[7] ^ 0x4c);
                    targetChars[23] = (char) (targetChars[5] ^ 0x4e);
                    targetChars[19] = (char) (targetChars[10] ^ 0xd);
                    targetChars[25] = (char) (targetChars[10] ^ 1);
                    targetChars[14] = (char) (targetChars[18] ^ 6);
                    targetChars[2] = (char) (targetChars[26] ^ 0x61);
                    targetChars[28] = (char) (targetChars[21] ^ 1);
                    targetChars[13] = (char) (targetChars[11] ^ 0xa);
                    targetChars[35] = (char) (targetChars[23] ^ 0x52);
                    targetChars[36] = (char) (targetChars[30] ^ 0x4c);
                    targetChars[37] = (char) (targetChars[14] ^ 0x4f);
                    targetChars[4] = (char) (targetChars[2] ^ 0x24);
                    // The line is assembled in this order: prefix, logTag, fixed text, baseUrl,
                    // separator, agent key, closing text.
                    infoBuilder.append(new String(targetChars).intern()).append(outer.endpoint.baseUrl);
                    char[] separatorChars = new char[3];
                    separatorChars[1] = (char) (0x2c5c ^ 0x2c7c);
                    separatorChars[2] = (char) (separatorChars[1] ^ 0x7b);
                    separatorChars[0] = (char) (separatorChars[1] ^ 9);
                    infoBuilder.append(new String(separatorChars).intern()).append(outer.endpoint.settings.agentKey);
                    char[] closingChars = new char[2];
                    closingChars[0] = (char) (0xffffc7d0 ^ 0xffffc78d);
                    closingChars[1] = (char) (closingChars[0] ^ 0x67);
                    // The target line is written before the body, so the log shows where the batch
                    // goes before showing what it holds.
                    ADLog.logInfo(infoBuilder.append(new String(closingChars).intern()).toString());

                    // Serializing into a StringWriter for the log is separate from writing the
                    // request body later; a failure here does not stop the upload.
                    StringWriter out = new StringWriter();
                    String body;
                    try {
                        writeBeacons(out, this.beacons);
                        body = out.toString();
                    }
                    catch (IOException e) {
                        // A serialization error is logged as an agent error but does not stop the
                        // upload; the request below serializes the batch again and may hit the
                        // same error there.
                        char[] writeErrorChars = new char[29];
                        writeErrorChars[13] = (char) (0x16c9 ^ 0x16a0);
                        writeErrorChars[5] = (char) (writeErrorChars[13] ^ 0xd);
                        writeErrorChars[15] = (char) (writeErrorChars[13] ^ 5);
                        writeErrorChars[28] = (char) (writeErrorChars[13] ^ 0x49);
                        writeErrorChars[22] = (char) (writeErrorChars[13] ^ 8);
                        writeErrorChars[3] = (char) (writeErrorChars[15] ^ 0);
                        writeErrorChars[14] = (char) (writeErrorChars[3] ^ 0xd);
                        writeErrorChars[16] = (char) (writeErrorChars[22] ^ 8);
                        writeErrorChars[10] = (char) (writeErrorChars[28] ^ 0x53);
                        writeErrorChars[4] = (char) (writeErrorChars[22] ^ 4);
                        writeErrorChars[6] = (char) (writeErrorChars[22] ^ 0x41);
                        writeErrorChars[19] = (char) (writeErrorChars[28] ^ 0);
                        writeErrorChars[7] = (char) (writeErrorChars[15] ^ 0x18);
                        writeErrorChars[1] = (char) (writeErrorChars[7] ^ 0x15);
                        writeErrorChars[27] = (char) (writeErrorChars[14] ^ 0x5b);
                        writeErrorChars[25] = (char) (writeErrorChars[10] ^ 0x1d);
                        writeErrorChars[20] = (char) (writeErrorChars[19] ^ 0x42);
                        writeErrorChars[17] = (char) (writeErrorChars[20] ^ 0x18);
                        writeErrorChars[0] = (char) (writeErrorChars[15] ^ 0x2a);
                        writeErrorChars[8] = (char) (writeErrorChars[6] ^ 0x4f);
                        writeErrorChars[24] = (char) (writeErrorChars[10] ^ 0x1c);
                        writeErrorChars[18] = (char) (writeErrorChars[7] ^ 0x11);
                        writeErrorChars[2] = (char) (writeErrorChars[3] ^ 5);
                        writeErrorChars[11] = (char) (writeErrorChars[15] ^ 9);
                        writeErrorChars[9] = (char) (writeErrorChars[17] ^ 0x5a);
                        writeErrorChars[26] = (char) (writeErrorChars[24] ^ 0x1c);
                        writeErrorChars[23] = (char) (writeErrorChars[18] ^ 6);
                        writeErrorChars[21] = (char) (writeErrorChars[5] ^ 1);
                        writeErrorChars[12] = (char) (writeErrorChars[6] ^ 0x52);
                        ADLog.logAgentError(new String(writeErrorChars).intern(), e);
                        // Falls back to the list's own toString, so the log still shows something
                        // for this batch.
                        body = this.beacons.toString();
                    }
                    ADLog.logInfo(body);
                    // Every entry is derived from index 14 with a zero xor, so the divider is one
                    // character repeated 35 times.
                    char[] dividerChars = new char[35];
                    dividerChars[14] = (char) (0x59f2 ^ 0x59df);
                    dividerChars[25] = (char) (dividerChars[14] ^ 0);
                    dividerChars[9] = (char) (dividerChars[14] ^ 0);
                    dividerChars[34] = (char) (dividerChars[9] ^ 0);
                    dividerChars[4] = (char) (dividerChars[25] ^ 0);
                    dividerChars[15] = (char) (dividerChars[14] ^ 0);
                    dividerChars[17] = (char) (dividerChars[9] ^ 0);
                    dividerChars[1] = (char) (dividerChars[14] ^ 0);
                    dividerChars[10] = (char) (dividerChars[25] ^ 0);
                    dividerChars[19] = (char) (dividerChars[17] ^ 0);
                    dividerChars[2] = (char) (dividerChars[17] ^ 0);
                    dividerChars[18] = (char) (dividerChars[15] ^ 0);
                    dividerChars[30] = (char) (dividerChars[18] ^ 0);
                    dividerChars[0] = (char) (dividerChars[4] ^ 0);
                    dividerChars[26] = (char) (dividerChars[30] ^ 0);
                    dividerChars[7] = (char) (dividerChars[25] ^ 0);
                    dividerChars[23] = (char) (dividerChars[30] ^ 0);
                    dividerChars[28] = (char) (dividerChars[1] ^ 0);
                    dividerChars[13] = (char) (dividerChars[26] ^ 0);
                    dividerChars[31] = (char) (dividerChars[10] ^ 0);
                    dividerChars[5] = (char) (dividerChars[30] ^ 0);
                    dividerChars[6] = (char) (dividerChars[23] ^ 0);
                    dividerChars[27] = (char) (dividerChars[34] ^ 0);
                    dividerChars[16] = (char) (dividerChars[30] ^ 0);
                    dividerChars[3] = (char) (dividerChars[10] ^ 0);
                    dividerChars[22] = (char) (dividerChars[1] ^ 0);
                    dividerChars[32] = (char) (dividerChars[15] ^ 0);
                    dividerChars[29] = (char) (dividerChars[5] ^ 0);
                    dividerChars[33] = (char) (dividerChars[32] ^ 0);
                    dividerChars[8] = (char) (dividerChars[29] ^ 0);
                    dividerChars[20] = (char) (dividerChars[14] ^ 0);
                    dividerChars[11] = (char) (dividerChars[33] ^ 0);
                    dividerChars[12] = (char) (dividerChars[22] ^ 0);
                    dividerChars[21] = (char) (dividerChars[30] ^ 0);
                    dividerChars[24] = (char) (dividerChars[6] ^ 0);
                    ADLog.logInfo(new String(dividerChars).intern());
                }

                // Any IOException from here to the close of the response that is not caught inside
                // lands in the outer catch, which requeues the batch.
                try {
                    ChannelBuilder chb = outer.endpoint;
                    // Each upload gets a new channel from the factory, aimed at baseUrl.
                    CollectorChannel ch = chb.channelFactory.newCollectorChannel();
                    ch.setURL(chb.baseUrl);
                    char[] methodChars = new char[4];
                    methodChars[1] = (char) (0x7143 ^ 0x710c);
                    methodChars[2] = (char) (methodChars[1] ^ 0x1c);
                    methodChars[3] = (char) (methodChars[2] ^ 7);
                    methodChars[0] = (char) (methodChars[1] ^ 0x1f);
                    // Here the method is set on the channel before configureChannel, and the
                    // headers below go on the object it returns.
                    ch.setRequestMethod(new String(methodChars).intern());
                    CollectorChannel configured = chb.configureChannel(ch);
                    char[] tokenValueChars = new char[5];
                    tokenValueChars[0] = (char) (0xffff8ed9 ^ 0xffff8ebf);
                    tokenValueChars[3] = (char) (tokenValueChars[0] ^ 0x15);
                    tokenValueChars[4] = (char) (tokenValueChars[3] ^ 0x16);
                    tokenValueChars[2] = (char) (tokenValueChars[0] ^ 0xa);
                    tokenValueChars[1] = (char) (tokenValueChars[4] ^ 4);
                    // The first of the fixed headers; its name is the headerToken built at the top
                    // of run().
                    configured.addRequestProperty(headerToken, new String(tokenValueChars).intern());
                    char[] tokenHeaderChars = new char[16];
                    tokenHeaderChars[8] = (char) (0x6521 ^ 0x6564);
                    tokenHeaderChars[15] = (char) (tokenHeaderChars[8] ^ 0x22);
                    tokenHeaderChars[4] = (char) (tokenHeaderChars[8] ^ 0x20);
                    tokenHeaderChars[1] = (char) (tokenHeaderChars[15] ^ 8);
                    tokenHeaderChars[13] = (char) (tokenHeaderChars[4] ^ 0xc);
                    tokenHeaderChars[11] = (char) (tokenHeaderChars[13] ^ 6);
                    tokenHeaderChars[7] = (char) (tokenHeaderChars[4] ^ 0x48);
                    tokenHeaderChars[0] = (char) (tokenHeaderChars[13] ^ 0x2a);
                    tokenHeaderChars[5] = (char) (tokenHeaderChars[7] ^ 0x43);
                    tokenHeaderChars[9] = (char) (tokenHeaderChars[8] ^ 0x2b);
                    tokenHeaderChars[2] = (char) (tokenHeaderChars[4] ^ 0xb);
                    tokenHeaderChars[14] = (char) (tokenHeaderChars[15] ^ 9);
                    tokenHeaderChars[12] = (char) (tokenHeaderChars[2] ^ 0xa);
                    tokenHeaderChars[10] = (char) (tokenHeaderChars[5] ^ 0xd);
                    tokenHeaderChars[6] = (char) (tokenHeaderChars[0] ^ 0x37);
                    tokenHeaderChars[3] = (char) (tokenHeaderChars[15] ^ 0x13);
                    // The same headerToken string used as a header name above is used here as the
                    // value of another header.
                    configured.addRequestProperty(new String(tokenHeaderChars).intern(), headerToken);
                    char[] fixedHeaderChars = new char[12];
                    fixedHeaderChars[6] = (char) (0xffffe47e ^ 0xffffe40a);
                    fixedHeaderChars[1] = (char) (fixedHeaderChars[6] ^ 0x1b);
                    fixedHeaderChars[0] = (char) (fixedHeaderChars[6] ^ 0x37);
                    fixedHeaderChars[10] = (char) (fixedHeaderChars[6] ^ 4);
                    fixedHeaderChars[11] = (char) (fixedHeaderChars[1] ^ 0xa);
                    fixedHeaderChars[5] = (char) (fixedHeaderChars[1] ^ 1);
                    fixedHeaderChars[2] = (char) (fixedHeaderChars[5] ^ 0);
                    fixedHeaderChars[9] = (char) (fixedHeaderChars[5] ^ 0x17);
                    fixedHeaderChars[8] = (char) (fixedHeaderChars[5] ^ 0x3a);
                    fixedHeaderChars[4] = (char) (fixedHeaderChars[2] ^ 0xb);
                    fixedHeaderChars[3] = (char) (fixedHeaderChars[4] ^ 0x11);
                    fixedHeaderChars[7] = (char) (fixedHeaderChars[10] ^ 0x5d);
                    String fixedHeader = new String(fixedHeaderChars).intern();
                    char[] fixedValueChars = new char[16];
                    fixedValueChars[6] = (char) (0x4693 ^ 0x46f2);
                    fixedValueChars[1] = (char) (fixedValueChars[6] ^ 0x11);
                    fixedValueChars[3] = (char) (fixedValueChars[6] ^ 0xd);
                    fixedValueChars[15] = (char) (fixedValueChars[6] ^ 0xf);
                    fixedValueChars[7] = (char) (fixedValueChars[3] ^ 0x18);
                    fixedValueChars[2] = (char) (fixedValueChars[7] ^ 4);
                    fixedValueChars[13] = (char) (fixedValueChars[2] ^ 3);
                    fixedValueChars[11] = (char) (fixedValueChars[6] ^ 0x4e);
                    fixedValueChars[9] = (char) (fixedValueChars[15] ^ 1);
                    fixedValueChars[10] = (char) (fixedValueChars[2] ^ 0x1e);
                    fixedValueChars[8] = (char) (fixedValueChars[3] ^ 5);
                    fixedValueChars[14] = (char) (fixedValueChars[2] ^ 0x1f);
                    fixedValueChars[0] = (char) (fixedValueChars[8] ^ 8);
                    fixedValueChars[5] = (char) (fixedValueChars[11] ^ 0x4c);
                    fixedValueChars[12] = (char) (fixedValueChars[6] ^ 0xb);
                    fixedValueChars[4] = (char) (fixedValueChars[13] ^ 0x1a);
                    // A header whose name and value are both fixed strings built in the two arrays
                    // just above.
                    configured.addRequestProperty(fixedHeader, new String(fixedValueChars).intern());
                    char[] storedHeaderChars = new char[3];
                    storedHeaderChars[0] = (char) (0xffffcb5c ^ 0xffffcb31);
                    storedHeaderChars[1] = (char) (storedHeaderChars[0] ^ 0xc);
                    storedHeaderChars[2] = (char) (storedHeaderChars[0] ^ 0x19);
                    String storedHeader = new String(storedHeaderChars).intern();
                    // The header value below comes from this persistent store, so it stays the
                    // same across uploads until something writes a new value.
                    CounterStore.KeyValueStore store = outer.settings.store;
                    char[] storedKeyChars = new char[16];
                    storedKeyChars[6] = (char) (0x50fd ^ 0x50bc);
                    storedKeyChars[3] = (char) (storedKeyChars[6] ^ 0x28);
                    storedKeyChars[1] = (char) (storedKeyChars[6] ^ 0x2e);
                    storedKeyChars[4] = (char) (storedKeyChars[1] ^ 3);
                    storedKeyChars[2] = (char) (storedKeyChars[6] ^ 0x23);
                    storedKeyChars[11] = (char) (storedKeyChars[3] ^ 0x3d);
                    storedKeyChars[7] = (char) (storedKeyChars[3] ^ 0xe);
                    storedKeyChars[10] = (char) (storedKeyChars[1] ^ 0x1b);
                    storedKeyChars[5] = (char) (storedKeyChars[3] ^ 0xc);
                    storedKeyChars[14] = (char) (storedKeyChars[2] ^ 7);
                    storedKeyChars[12] = (char) (storedKeyChars[11] ^ 0x3b);
                    storedKeyChars[13] = (char) (storedKeyChars[12] ^ 4);
                    storedKeyChars[9] = (char) (storedKeyChars[4] ^ 2);
                    storedKeyChars[15] = (char) (storedKeyChars[3] ^ 7);
                    storedKeyChars[8] = (char) (storedKeyChars[2] ^ 7);
                    storedKeyChars[0] = (char) (storedKeyChars[11] ^ 0x39);
                    String storedKey = new String(storedKeyChars).intern();
                    char[] storedDefaultChars = new char[2];
                    storedDefaultChars[0] = (char) (0xffffc48f ^ 0xffffc4a2);
                    storedDefaultChars[1] = (char) (storedDefaultChars[0] ^ 0x1c);
                    // Sends the value stored under storedKey, or a fixed two-character default
                    // when nothing has been stored under that key.
                    configured.addRequestProperty(storedHeader, store.getString(storedKey, new String(storedDefaultChars).intern()));
                    char[] uuidHeaderChars = new char[2];
                    uuidHeaderChars[1] = (char) (0xffffc641 ^ 0xffffc628);
                    uuidHeaderChars[0] = (char) (uuidHeaderChars[1] ^ 0xd);
                    String uuidHeader = new String(uuidHeaderChars).intern();
                    CounterStore settings = outer.settings;
                    // Reads the saved UUID, using null as the default so that a missing value can
                    // be detected.
                    String uuidValue = settings.store.getString(uuidKey, null);
                    // The first upload generates a random UUID and saves it before sending. Later
                    // uploads send the same value for as long as the store keeps it.
                    if (uuidValue == null) {
                        uuidValue = UUID.randomUUID().toString();
                        settings.store.setString(uuidKey, uuidValue);
                    }
                    // The header is added after the store write, so the value sent always matches
                    // the one saved.
                    configured.addRequestProperty(uuidHeader, uuidValue);
                    char[] versionHeaderChars = new char[20];
                    versionHeaderChars[16] = (char) (0x2183 ^ 0x21ed);
                    versionHeaderChars[0] = (char) (versionHeaderChars[16] ^ 0xf);
                    versionHeaderChars[9] = (char) (versionHeaderChars[16] ^ 0x1b);
                    versionHeaderChars[13] = (char) (versionHeaderChars[9] ^ 0x2a);
                    versionHeaderChars[11] = (char) (versionHeaderChars[13] ^ 0x2c);
                    versionHeaderChars[2] = (char) (versionHeaderChars[13] ^ 0x2d);
                    versionHeaderChars[10] = (char) (versionHeaderChars[9] ^ 0x10);
                    versionHeaderChars[12] = (char) (versionHeaderChars[10] ^ 0x11);
                    versionHeaderChars[3] = (char) (versionHeaderChars[9] ^ 0);
                    versionHeaderChars[17] = (char) (versionHeaderChars[16] ^ 8);
                    versionHeaderChars[6] = (char) (versionHeaderChars[3] ^ 7);
                    versionHeaderChars[15] = (char) (versionHeaderChars[12] ^ 0x1b);
                    versionHeaderChars[4] = (char) (versionHeaderChars[0] ^ 0xc);
                    versionHeaderChars[7] = (char) (versionHeaderChars[11] ^ 0x16);
                    versionHeaderChars[14] = (char) (versionHeaderChars[3] ^ 0x16);
                    versionHeaderChars[19] = (char) (versionHeaderChars[7] ^ 2);
                    versionHeaderChars[1] = (char) (versionHeaderChars[7] ^ 1);
                    versionHeaderChars[8] = (char) (versionHeaderChars[6] ^ 3);
                    versionHeaderChars[18] = (char) (versionHeaderChars[16] ^ 7);
                    versionHeaderChars[5] = (char) (versionHeaderChars[0] ^ 0x3e);
                    String versionHeader = new String(versionHeaderChars).intern();
                    // A null config version is sent as the string 0, so the header is present on
                    // every upload.
                    Long cfgSeq = outer.agentConfig.config.version;
                    configured.addRequestProperty(versionHeader, Long.toString(cfgSeq != null ? cfgSeq.longValue() : 0L));

                    // The whole body is written and its streams closed before getInputStream is
                    // called, so the request is complete before the reply is read.
                    OutputStream rawOutput = configured.getOutputStream();
                    // Declared outside the try so the finally block can close it. It stays null if
                    // the GZIPOutputStream constructor throws.
                    OutputStream compressedOutput = null;
                    try {
                        compressedOutput = new GZIPOutputStream(rawOutput);
                        // The writer encodes the serialized text with the platform default charset
                        // before it is compressed.
                        OutputStreamWriter out2 = new OutputStreamWriter(compressedOutput);
                        // Serializes the same list again; this second pass feeds the compressor
                        // and not the log.
                        writeBeacons(out2, this.beacons);
                        // flush pushes the writer's buffered characters into the gzip stream.
                        // Closing compressedOutput directly would bypass the writer and lose them.
                        out2.flush();
                        // Closing the GZIPOutputStream finishes compression, writes the gzip
                        // trailer and closes rawOutput beneath it. A body cut off before the
                        // trailer would not decompress.
                        compressedOutput.close();
                    }
                    finally {
                        // Runs on both paths. After a normal close these calls repeat on streams
                        // that are already closed; after an exception they release whatever was
                        // opened.
                        IoUtils.closeQuietly(compressedOutput);
                        IoUtils.closeQuietly(rawOutput);
                    }

                    // Declared outside the inner try so the finally block can close it whatever
                    // happens to the status and parsing code.
                    InputStream resp = configured.getInputStream();
                    try {
                        try {
                            // Read after the body is sent. Any status other than 200, including
                            // other 2xx codes, is treated as a failure below.
                            int responseCode = configured.getResponseCode();

                            // The status line is logged only at info level. The message is built
                            // from the array, and the numeric code is appended.
                            if (ADLog.isInfoLoggingEnabled()) {
                                char[] responseCodeChars = new char[30];
                                responseCodeChars[17] = (char) (0xffff9123 ^ 0xffff9150);
                                responseCodeChars[9] = (char) (responseCodeChars[17] ^ 0x16);
                                responseCodeChars[13] = (char) (responseCodeChars[9] ^ 1);
                                responseCodeChars[21] = (char) (responseCodeChars[17] ^ 0);
                                responseCodeChars[12] = (char) (responseCodeChars[9] ^ 0);
                                responseCodeChars[18] = (char) (responseCodeChars[21] ^ 3);
                                responseCodeChars[0] = (char) (responseCodeChars[21] ^ 0x32);
                                responseCodeChars[24] = (char) (responseCodeChars[0] ^ 0x22);
                                responseCodeChars[11] = (char) (responseCodeChars[13] ^ 0x12);
                                responseCodeChars[22] = (char) (responseCodeChars[0] ^ 0x24);
                                responseCodeChars[3] = (char) (responseCodeChars[11] ^ 0x18);
                                responseCodeChars[15] = (char) (responseCodeChars[17] ^ 1);
                                responseCodeChars[10] = (char) (responseCodeChars[18] ^ 0x19);
                                responseCodeChars[8] = (char) (responseCodeChars[9] ^ 6);
                                responseCodeChars[23] = (char) (responseCodeChars[15] ^ 0x52);
                                responseCodeChars[26] = (char) (responseCodeChars[9] ^ 1);
                                responseCodeChars[6] = (char) (responseCodeChars[23] ^ 0x52);
                                responseCodeChars[20] = (char) (responseCodeChars[22] ^ 0xb);
                                responseCodeChars[27] = (char) (responseCodeChars[13] ^ 1);
                                responseCodeChars[25] = (char) (responseCodeChars[9] ^ 0xa);
                                responseCodeChars[19] = (char) (responseCodeChars[18] ^ 0x1f);
                                responseCodeChars[29] = (char) (responseCodeChars[10] ^ 0x49);
                                responseCodeChars[2] = (char) (responseCodeChars[6] ^ 0x17);
                                responseCodeChars[1] = (char) (responseCodeChars[10] ^ 0xe);
                                responseCodeChars[5] = (char) (responseCodeChars[27] ^ 0x45);
                                responseCodeChars[28] = (char) (responseCodeChars[21] ^ 0x49);
                                responseCodeChars[4] = (char) (responseCodeChars[13] ^ 0x10);
                                responseCodeChars[7] = (char) (responseCodeChars[6] ^ 0x17);
                                responseCodeChars[16] = (char) (responseCodeChars[6] ^ 0x17);
                                responseCodeChars[14] = (char) (responseCodeChars[9] ^ 0x45);
                                String message = new String(responseCodeChars).intern();
                                ADLog.logInfo(new StringBuilder(message).append(responseCode).toString());
                            }

                            // On 200 the body is parsed and acted on before resetAfterSuccess. The
                            // descriptor's effects, including any fallback request, therefore
                            // finish before a deferred trySend can start the next upload.
                            if (responseCode == 200) {
                                // The response stream is parsed here, and parseResponse closes its
                                // own wrapper; the finally block below still closes resp.
                                Descriptor descriptor = parseResponse(resp);
                                outer.handleResponse(descriptor);
                                // Runs even when the descriptor is null, so an empty 200 reply
                                // still clears the backoff.
                                outer.resetAfterSuccess();
                            }
                            else {
                                // The batch goes back to the hub, and the failure counts toward
                                // the limit of three retries.
                                outer.requeueAfterFailure(this.beacons);
                            }
                        }
                        catch (IOException e) {
                            // An IOException while reading the status or parsing the body is
                            // logged and handled the same way as a failing status.
                            char[] responseErrorChars = new char[21];
                            responseErrorChars[5] = (char) (0xffffa161 ^ 0xffffa141);
                            responseErrorChars[10] = (char) (responseErrorChars[5] ^ 0x45);
                            responseErrorChars[9] = (char) (responseErrorChars[5] ^ 0x43);
                            responseErrorChars[16] = (char) (responseErrorChars[5] ^ 0);
                            responseErrorChars[20] = (char) (responseErrorChars[5] ^ 0x6e);
                            responseErrorChars[14] = (char) (responseErrorChars[5] ^ 0x4e);
                            responseErrorChars[3] = (char) (responseErrorChars[14] ^ 1);
                            responseErrorChars[11] = (char) (responseErrorChars[3] ^ 0x1c);
                            responseErrorChars[6] = (char) (responseErrorChars[20] ^ 0x3e);
                            responseErrorChars[12] = (char) (responseErrorChars[14] ^ 0x1d);
                            responseErrorChars[18] = (char) (responseErrorChars[11] ^ 0x20);
                            responseErrorChars[8] = (char) (responseErrorChars[20] ^ 0x21);
                            responseErrorChars[7] = (char) (responseErrorChars[5] ^ 0x52);
                            responseErrorChars[4] = (char) (responseErrorChars[7] ^ 0);
                            responseErrorChars[0] = (char) (responseErrorChars[20] ^ 0xb);
                            responseErrorChars[13] = (char) (responseErrorChars[20] ^ 0x27);
                            responseErrorChars[2] = (char) (responseErrorChars[0] ^ 0x37);
                            responseErrorChars[17] = (char) (responseErrorChars[2] ^ 0x38);
                            responseErrorChars[15] = (char) (responseErrorChars[12] ^ 0x14);
                            responseErrorChars[1] = (char) (responseErrorChars[6] ^ 2);
                            responseErrorChars[19] = (char) (responseErrorChars[2] ^ 0x3d);
                            ADLog.logAgentError(new String(responseErrorChars).intern(), e);
                            // As with a failing status, this counts toward the failure limit.
                            outer.requeueAfterFailure(this.beacons);
                        }
                    }
                    finally {
                        // resp is closed on every path through the inner block. An IOException
                        // from this close goes to the outer catch.
                        if (resp != null) {
                            resp.close();
                        }
                    }
                }
                catch (IOException e) {
                    // Catches IOExceptions from opening the channel, writing the body, getting the
                    // response stream and closing it. The error is logged and the batch requeued.
                    char[] sendErrorChars = new char[34];
                    sendErrorChars[0] = (char) (0xffffa72f ^ 0xffffa76a);
                    sendErrorChars[5] = (char) (sendErrorChars[0] ^ 0x65);
                    sendErrorChars[9] = (char) (sendErrorChars[5] ^ 0x44);
                    sendErrorChars[18] = (char) (sendErrorChars[5] ^ 0x41);
                    sendErrorChars[12] = (char) (sendErrorChars[0] ^ 0x22);
                    sendErrorChars[21] = (char) (sendErrorChars[12] ^ 0x47);
                    sendErrorChars[31] = (char) (sendErrorChars[18] ^ 0x15);
                    sendErrorChars[15] = (char) (sendErrorChars[31] ^ 0x11);
                    sendErrorChars[1] = (char) (sendErrorChars[9] ^ 0x16);
                    sendErrorChars[17] = (char) (sendErrorChars[31] ^ 7);
                    sendErrorChars[26] = (char) (sendErrorChars[1] ^ 0x1d);
                    sendErrorChars[30] = (char) (sendErrorChars[12] ^ 4);
                    sendErrorChars[7] = (char) (sendErrorChars[31] ^ 0x11);
                    sendErrorChars[24] = (char) (sendErrorChars[21] ^ 0);
                    sendErrorChars[22] = (char) (sendErrorChars[31] ^ 0);
                    sendErrorChars[28] = (char) (sendErrorChars[18] ^ 0xd);
                    sendErrorChars[23] = (char) (sendErrorChars[28] ^ 3);
                    sendErrorChars[16] = (char) (sendErrorChars[15] ^ 0x16);
                    sendErrorChars[2] = (char) (sendErrorChars[16] ^ 1);
                    sendErrorChars[10] = (char) (sendErrorChars[0] ^ 0x2c);
                    sendErrorChars[25] = (char) (sendErrorChars[26] ^ 0xc);
                    sendErrorChars[6] = (char) (sendErrorChars[30] ^ 0x10);
                    sendErrorChars[8] = (char) (sendErrorChars[22] ^ 0x1a);
                    sendErrorChars[11] = (char) (sendErrorChars[2] ^ 0x1c);
                    sendErrorChars[13] = (char) (sendErrorChars[10] ^ 0x49);
                    sendErrorChars[33] = (char) (sendErrorChars[26] ^ 0x1d);
                    sendErrorChars[4] = (char) (sendErrorChars[26] ^ 0x1d);
                    sendErrorChars[14] = (char) (sendErrorChars[18] ^ 0xc);
                    sendErrorChars[19] = (char) (sendErrorChars[15] ^ 2);
                    sendErrorChars[32] = (char) (sendErrorChars[19] ^ 8);
                    sendErrorChars[27] = (char) (sendErrorChars[12] ^ 0xb);
                    sendErrorChars[29] = (char) (sendErrorChars[17] ^ 0x16);
                    sendErrorChars[3] = (char) (sendErrorChars[24] ^ 0x4f);
                    sendErrorChars[20] = (char) (sendErrorChars[3] ^ 0xa);
                    String errorMsg = new String(sendErrorChars).intern();
                    ADLog.logAgentError(errorMsg, e);
                    // This path also counts as a failure, so repeated connection errors reach the
                    // stop state after the fourth.
                    outer.requeueAfterFailure(this.beacons);
                }
                finally {
                    // Written in the finally block, so the elapsed time is logged whether the
                    // upload succeeded, failed or threw an IOException. Example: a startTime of
                    // 5000 and an uptime of 5420 here put 420 between elapsedInfix and
                    // elapsedSuffix.
                    if (ADLog.isInfoLoggingEnabled()) {
                        ADLog.logInfo(new StringBuilder(prefix).append(IoUtils.logTag()).append(elapsedInfix)
                                .append(SystemClock.uptimeMillis() - startTime).append(elapsedSuffix).toString());
                    }
                }
                // Returning keeps the empty-batch success handling below from running after a real
                // upload attempt.
                return;
            }

            // Reached only for a null or empty batch. trySend schedules a task only for a
            // non-empty list, so it never sends a task down this path.
            char[] emptyChars = new char[32];
            emptyChars[10] = (char) (0xfffff9ce ^ 0xfffff9a9);
            emptyChars[11] = (char) (emptyChars[10] ^ 0x47);
            emptyChars[31] = (char) (emptyChars[11] ^ 0x44);
            emptyChars[16] = (char) (emptyChars[31] ^ 0x1d);
            emptyChars[9] = (char) (emptyChars[10] ^ 9);
            emptyChars[24] = (char) (emptyChars[16] ^ 0x59);
            emptyChars[19] = (char) (emptyChars[31] ^ 1);
            emptyChars[2] = (char) (emptyChars[16] ^ 0xd);
            emptyChars[3] = (char) (emptyChars[11] ^ 0);
            emptyChars[28] = (char) (emptyChars[2] ^ 0x18);
            emptyChars[12] = (char) (emptyChars[2] ^ 0x11);
            emptyChars[27] = (char) (emptyChars[24] ^ 0x59);
            emptyChars[13] = (char) (emptyChars[3] ^ 0x4d);
            emptyChars[15] = (char) (emptyChars[12] ^ 0x11);
            emptyChars[0] = (char) (emptyChars[3] ^ 0x6e);
            emptyChars[1] = (char) (emptyChars[28] ^ 3);
            emptyChars[26] = (char) (emptyChars[9] ^ 0xf);
            emptyChars[29] = (char) (emptyChars[9] ^ 1);
            emptyChars[5] = (char) (emptyChars[16] ^ 0x1c);
            emptyChars[6] = (char) (emptyChars[16] ^ 0x17);
            emptyChars[20] = (char) (emptyChars[31] ^ 5);
            emptyChars[25] = (char) (emptyChars[19] ^ 0x15);
            emptyChars[23] = (char) (emptyChars[20] ^ 0xf);
            emptyChars[30] = (char) (emptyChars[24] ^ 0x41);
            emptyChars[4] = (char) (emptyChars[24] ^ 0x53);
            emptyChars[14] = (char) (emptyChars[13] ^ 0x1d);
            emptyChars[21] = (char) (emptyChars[19] ^ 6);
            emptyChars[7] = (char) (emptyChars[14] ^ 0x14);
            emptyChars[8] = (char) (emptyChars[13] ^ 4);
            emptyChars[22] = (char) (emptyChars[23] ^ 1);
            emptyChars[17] = (char) (emptyChars[2] ^ 0x54);
            emptyChars[18] = (char) (emptyChars[17] ^ 0x42);
            String messageNoData = new String(emptyChars).intern();
            // Only an info message is written for an empty batch; no request is made.
            ADLog.logInfo(messageNoData);
            // An empty batch counts as a success. The counters and backoff are reset, and any
            // deferred trySend runs now.
            outer.resetAfterSuccess();
        }
    }
}
