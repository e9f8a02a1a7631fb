/*
 * Tracks each HttpURLConnection from the moment its stream is requested until the body ends, is
 * closed, fails or times out, and reports it once through an HttpRequestTracker. A StreamSource
 * subclass calls wrapStream, which registers the connection with startTracking (storing a
 * ConnectionState and adding server correlation headers), opens the stream and wraps it so reads
 * mark the state opened and end of stream or close calls finishStream. completeTracking records
 * the response code, status line and headers, or an error, and sets responseReceived so later
 * calls do nothing. checkTimeouts closes out opened streams older than ten seconds, and every
 * method touching the map is synchronized on the tracker.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.HttpRequestTracker;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.NetworkRequestCallback;
import com.appdynamics.eumagent.runtime.ServerCorrelationHeaders;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class HttpConnectionTracker {

    /**
     * Weak keys let an entry drop out once its connection is no longer strongly reachable
     * elsewhere, so connections that are never finished do not pile up here.
     */
    private final WeakHashMap<HttpURLConnection, ConnectionState> connectionStates;

    /**
     * Passed to every ba tracker this class creates, both per-connection ones and the one-off
     * trackers for untracked errors.
     */
    public final EventDispatcher agent;

    /**
     * Handed to each ba tracker together with the dispatcher.
     */
    final NetworkRequestCallback callback;

    public HttpConnectionTracker(EventDispatcher beaconSender, NetworkRequestCallback callback) {
        this.connectionStates = new WeakHashMap<HttpURLConnection, ConnectionState>();
        this.agent = beaconSender;
        this.callback = callback;
    }

    /**
     * Fills in and reports the state's tracker at most once: the responseReceived flag set at the
     * end makes any later call for the same state return at once. It runs from checkTimeouts,
     * recordError and finishStream, so a timeout, an error and an end of stream can race, and
     * whichever arrives first wins.
     */
    private synchronized void completeTracking(
            ConnectionState connectionState,
            URLConnection connection,
            Throwable error) {

        if (connectionState.responseReceived) {
            return;
        }

        // Preset to -1 so the tracker still carries a value when an error was supplied or
        // getResponseCode throws below.
        connectionState.tracker.withResponseCode(-1);
        // With an error, the connection is not queried at all and only the throwable is attached
        // alongside the -1 code.
        if (error != null) {
            connectionState.tracker.withThrowable(error);
        } else {
            try {
                // The cast holds because all entries come from startTracking, which only takes
                // HttpURLConnection; calling getResponseCode may block until the server answers.
                int responseCode = ((HttpURLConnection) connection).getResponseCode();
                connectionState.tracker.withResponseCode(responseCode);
                // The status line is kept only for client and server errors; for example 404 takes
                // this branch, while 200 or 302 skip it and record just the code and headers.
                if (responseCode >= 400) {
                    try {
                        // Header field 0 is read as the status line; a NullPointerException while
                        // reading it is logged and does not stop the headers from being recorded.
                        connectionState.tracker.withStatusLine(connection.getHeaderField(0));
                    } catch (NullPointerException e) {
                        // The log message is built character by character; each entry after the
                        // first is derived from one assigned earlier, so these assignments must
                        // keep their order.
                        char[] c = new char[46];
                        c[22] = (char) (0xffff9fd0 ^ 0xffff9fb8);
                        c[1] = (char) (c[22] ^ 0x1d);
                        c[15] = (char) (c[22] ^ 0x18);
                        c[9] = (char) (c[1] ^ 0x10);
                        c[0] = (char) (c[15] ^ 0x3e);
                        c[23] = (char) (c[22] ^ 0xd);
                        c[16] = (char) (c[1] ^ 1);
                        c[10] = (char) (c[16] ^ 6);
                        c[20] = (char) (c[1] ^ 0x55);
                        c[28] = (char) (c[0] ^ 0x3a);
                        c[45] = (char) (c[9] ^ 0);
                        c[34] = (char) (c[22] ^ 0x48);
                        c[14] = (char) (c[22] ^ 0xd);
                        c[29] = (char) (c[22] ^ 0xb);
                        c[30] = (char) (c[0] ^ 0x26);
                        c[8] = (char) (c[30] ^ 0x1c);
                        c[7] = (char) (c[1] ^ 0x1b);
                        c[40] = (char) (c[0] ^ 0x3d);
                        c[33] = (char) (c[0] ^ 0x29);
                        c[17] = (char) (c[0] ^ 0x27);
                        c[11] = (char) (c[15] ^ 0x35);
                        c[3] = (char) (c[16] ^ 0x18);
                        c[41] = (char) (c[20] ^ 0);
                        c[21] = (char) (c[16] ^ 3);
                        c[35] = (char) (c[11] ^ 0x36);
                        c[31] = (char) (c[23] ^ 0xc);
                        c[42] = (char) (c[11] ^ 0x29);
                        c[37] = (char) (c[15] ^ 0x11);
                        c[27] = (char) (c[8] ^ 0x11);
                        c[43] = (char) (c[0] ^ 0x27);
                        c[39] = (char) (c[31] ^ 0x1c);
                        c[12] = (char) (c[15] ^ 8);
                        c[36] = (char) (c[9] ^ 0x11);
                        c[13] = (char) (c[35] ^ 0x10);
                        c[4] = (char) (c[16] ^ 0x24);
                        c[38] = (char) (c[0] ^ 0x3a);
                        c[44] = (char) (c[4] ^ 0x3e);
                        c[6] = (char) (c[45] ^ 0xc);
                        c[19] = (char) (c[39] ^ 0x1b);
                        c[2] = (char) (c[6] ^ 5);
                        c[32] = (char) (c[36] ^ 0x1a);
                        c[26] = (char) (c[22] ^ 0xe);
                        c[25] = (char) (c[28] ^ 0x54);
                        c[18] = (char) (c[6] ^ 6);
                        c[24] = (char) (c[19] ^ 0);
                        c[5] = (char) (c[20] ^ 0x4f);
                        ADLog.logAgentError(new String(c).intern(), e);
                    }
                }
                // Headers are recorded for every response that produced a code, not only for error
                // codes.
                connectionState.tracker.withResponseHeaderFields(connection.getHeaderFields());
            } catch (IOException e) {
                // An IOException from getResponseCode is logged and the tracker is still reported
                // below with the -1 code set earlier.
                char[] c2 = new char[44];
                c2[32] = (char) (0xffffe213 ^ 0xffffe276);
                c2[24] = (char) (c2[32] ^ 2);
                c2[27] = (char) (c2[24] ^ 0x33);
                c2[8] = (char) (c2[24] ^ 2);
                c2[18] = (char) (c2[27] ^ 0x31);
                c2[21] = (char) (c2[8] ^ 0xd);
                c2[26] = (char) (c2[21] ^ 0x20);
                c2[12] = (char) (c2[26] ^ 0x3a);
                c2[36] = (char) (c2[8] ^ 0xb);
                c2[41] = (char) (c2[32] ^ 0xa);
                c2[34] = (char) (c2[8] ^ 0x15);
                c2[25] = (char) (c2[27] ^ 0x74);
                c2[30] = (char) (c2[8] ^ 0x45);
                c2[4] = (char) (c2[25] ^ 0x50);
                c2[15] = (char) (c2[32] ^ 0x17);
                c2[42] = (char) (c2[34] ^ 0x14);
                c2[33] = (char) (c2[27] ^ 0x27);
                c2[11] = (char) (c2[36] ^ 0xb);
                c2[31] = (char) (c2[21] ^ 0x1a);
                c2[37] = (char) (c2[27] ^ 0x27);
                c2[1] = (char) (c2[4] ^ 0x1e);
                c2[0] = (char) (c2[33] ^ 0x26);
                c2[28] = (char) (c2[24] ^ 0x33);
                c2[22] = (char) (c2[11] ^ 0xc);
                c2[43] = (char) (c2[26] ^ 0x2d);
                c2[19] = (char) (c2[12] ^ 6);
                c2[2] = (char) (c2[22] ^ 0xc);
                c2[16] = (char) (c2[0] ^ 0x75);
                c2[39] = (char) (c2[25] ^ 0);
                c2[35] = (char) (c2[43] ^ 0xa);
                c2[9] = (char) (c2[4] ^ 0x14);
                c2[38] = (char) (c2[9] ^ 1);
                c2[5] = (char) (c2[1] ^ 0xb);
                c2[13] = (char) (c2[28] ^ 0x26);
                c2[17] = (char) (c2[26] ^ 0x2e);
                c2[40] = (char) (c2[24] ^ 4);
                c2[14] = (char) (c2[22] ^ 6);
                c2[7] = (char) (c2[18] ^ 0x11);
                c2[20] = (char) (c2[41] ^ 0xc);
                c2[23] = (char) (c2[9] ^ 0xa);
                c2[29] = (char) (c2[15] ^ 0x22);
                c2[10] = (char) (c2[24] ^ 0x47);
                c2[6] = (char) (c2[26] ^ 0x2b);
                c2[3] = (char) (c2[41] ^ 0x17);
                ADLog.logAgentError(new String(c2).intern(), e);
            }

        }
        // Reported before the flag is set; since the method holds the tracker's lock, no other
        // call can see the state in between.
        connectionState.tracker.reportDone();
        connectionState.responseReceived = true;
    }

    /**
     * Builds a 25-character array from the key c: index 1 is c mixed with a constant and every
     * other index is derived from an earlier one, so the text depends wholly on the argument the
     * caller passes.
     */
    private char[] decodeString( int c) {
        char[] localChar = new char[25];
        localChar[1] = (char) (0x21DA ^ c);
        localChar[12] = (char) (localChar[1] ^ 0x25);
        localChar[14] = (char) (localChar[12] ^ 0x19);
        localChar[15] = (char) (localChar[1] ^ 0x33);
        localChar[10] = (char) (localChar[14] ^ 0x3F);
        localChar[21] = (char) (localChar[1] ^ 0x04);
        localChar[16] = (char) (localChar[21] ^ 0x1B);
        localChar[3] = (char) (localChar[12] ^ 0x11);
        localChar[23] = (char) (localChar[16] ^ 0);
        localChar[5] = (char) (localChar[16] ^ 0x01);
        localChar[11] = (char) (localChar[1] ^ 0x5E);
        localChar[17] = (char) (localChar[21] ^ 0x1A);
        localChar[2] = (char) (localChar[14] ^ 0x3C);
        localChar[20] = (char) (localChar[3] ^ 0x27);
        localChar[4] = (char) (localChar[23] ^ 0x16);
        localChar[6] = (char) (localChar[3] ^ 0x25);
        localChar[0] = (char) (localChar[17] ^ 0x2F);
        localChar[22] = (char) (localChar[16] ^ 0x06);
        localChar[18] = (char) (localChar[20] ^ 0x0D);
        localChar[24] = (char) (localChar[5] ^ 0);
        localChar[9] = (char) (localChar[12] ^ 0x36);
        localChar[19] = (char) (localChar[10] ^ 0x16);
        localChar[13] = (char) (localChar[0] ^ 0x13);
        localChar[7] = (char) (localChar[5] ^ 0x03);
        localChar[8] = (char) (localChar[24] ^ 0x07);
        return localChar;
    }

    // Reports streams that were opened but not finished within ten seconds of the start time.
    final synchronized void checkTimeouts() {
        // A single snapshot is taken so every entry is compared against the same instant.
        ClockSnapshot now = new ClockSnapshot();

        // completeTracking only changes the ConnectionState objects, never the map, so completing
        // entries inside this loop does not alter the key set being iterated.
        for (URLConnection connection : this.connectionStates.keySet()) {
            ConnectionState state = this.connectionStates.get(connection);
            // Entries without a state are skipped rather than completed.
            if (state == null) {
                continue;
            }
            // Only streams that have produced data and are not yet complete qualify; for example a
            // state started at uptime 5000 is completed at a check at 15001, since 5000 + 10000 <
            // 15001, but not at exactly 15000. The null error makes completeTracking query the
            // connection for its response code.
            if (state.streamOpened && !state.responseReceived && state.startTime.uptimeMillis + 10000L < now.uptimeMillis)
                completeTracking(state, connection, null);
        }
    }

    /**
     * Called on every read that returns something other than -1; unknown connections are ignored,
     * so reads on an untracked connection change nothing.
     */
    public final synchronized void markStreamOpened(HttpURLConnection connection) {
        ConnectionState connectionState = this.connectionStates.get(connection);
        if (connectionState != null) {
            connectionState.streamOpened = true;
        }
    }

    /**
     * A tracked connection is completed with the error, which does nothing if it was already
     * completed; an untracked non-null connection gets a one-off tracker reported at once; a null
     * connection is ignored.
     */
    public final synchronized void recordError(HttpURLConnection connection, Throwable e) {
        ConnectionState connectionState = this.connectionStates.get(connection);
        if (connectionState != null) {
            completeTracking(connectionState, connection, e);
        } else if (connection != null) {
            // This tracker is never stored in the map, so later calls for the same connection
            // cannot reach it.
            HttpRequestTracker httpRequestTracker = new ba(
                    this.agent, connection.getURL(), this.callback);

            httpRequestTracker.withThrowable(e);
            // The argument fixes the label text, so the expression must stay exactly as written.
            char[] c = decodeString( (int) (-21 - 38680310) ^ 0xEAD6E95F);
            httpRequestTracker.withInstrumentationSource(new String(c).intern());
            httpRequestTracker.reportDone();
        }
    }

    /**
     * Only the first call for a connection creates state and adds headers; later calls keep the
     * original start time and add nothing, so wrapStream can be called for both the input and the
     * error stream of one connection.
     */
    public final synchronized void startTracking(HttpURLConnection connection) {
        if (this.connectionStates.get(connection) == null) {
            // The state is stored before the headers are added, so it stays tracked even if adding
            // them fails.
            this.connectionStates.put(connection, new ConnectionState(connection.getURL()));

            // Correlation headers are added only once the agent's initialization has started.
            if (Instrumentation.initializationStarted) {
                try {
                    // Every value of every generated header is added with addRequestProperty,
                    // which appends rather than replaces existing values of the same name.
                    for (Map.Entry<String, List<String>> entry : ServerCorrelationHeaders.generate()
                            .entrySet()) {
                        for (String value : entry.getValue()) {
                            connection.addRequestProperty(entry.getKey(), value);
                        }
                    }

                    // Builds a debug-level message, logged with the connection's URL, in the same
                    // order-dependent way as the other messages.
                    char[] c = new char[52];
                    c[31] = (char) (0x38e0 ^ 0x3888);
                    c[48] = (char) (c[31] ^ 0x52);
                    c[9] = (char) (c[48] ^ 0x5f);
                    c[39] = (char) (c[9] ^ 0xa);
                    c[45] = (char) (c[48] ^ 0x5f);
                    c[16] = (char) (c[48] ^ 0x5f);
                    c[11] = (char) (c[48] ^ 0x1a);
                    c[33] = (char) (c[39] ^ 0xe);
                    c[27] = (char) (c[33] ^ 8);
                    c[24] = (char) (c[9] ^ 9);
                    c[36] = (char) (c[24] ^ 0x1e);
                    c[15] = (char) (c[31] ^ 0x1e);
                    c[5] = (char) (c[11] ^ 0);
                    c[22] = (char) (c[36] ^ 0);
                    c[30] = (char) (c[33] ^ 0x41);
                    c[40] = (char) (c[30] ^ 0);
                    c[28] = (char) (c[48] ^ 0x55);
                    c[35] = (char) (c[11] ^ 0x45);
                    c[2] = (char) (c[11] ^ 0x45);
                    c[19] = (char) (c[27] ^ 0xa);
                    c[29] = (char) (c[2] ^ 0xb);
                    c[13] = (char) (c[11] ^ 0x45);
                    c[12] = (char) (c[16] ^ 0x16);
                    c[37] = (char) (c[12] ^ 0x53);
                    c[0] = (char) (c[16] ^ 0x24);
                    c[14] = (char) (c[39] ^ 0x1d);
                    c[23] = (char) (c[2] ^ 0);
                    c[26] = (char) (c[16] ^ 0x11);
                    c[17] = (char) (c[35] ^ 0x17);
                    c[4] = (char) (c[39] ^ 0x1b);
                    c[20] = (char) (c[39] ^ 0);
                    c[25] = (char) (c[45] ^ 4);
                    c[47] = (char) (c[45] ^ 0x11);
                    c[46] = (char) (c[19] ^ 0x10);
                    c[38] = (char) (c[16] ^ 0x11);
                    c[50] = (char) (c[19] ^ 0x46);
                    c[10] = (char) (c[31] ^ 0xc);
                    c[6] = (char) (c[45] ^ 4);
                    c[1] = (char) (c[5] ^ 0x47);
                    c[21] = (char) (c[24] ^ 0x1e);
                    c[43] = (char) (c[4] ^ 5);
                    c[49] = (char) (c[36] ^ 0x52);
                    c[7] = (char) (c[39] ^ 0xb);
                    c[8] = (char) (c[39] ^ 0xb);
                    c[32] = (char) (c[25] ^ 4);
                    c[44] = (char) (c[28] ^ 0x1a);
                    c[51] = (char) (c[19] ^ 0x10);
                    c[3] = (char) (c[35] ^ 0xb);
                    c[18] = (char) (c[39] ^ 0x4f);
                    c[41] = (char) (c[28] ^ 0x1d);
                    c[42] = (char) (c[41] ^ 0x17);
                    c[34] = (char) (c[22] ^ 0x16);
                    ADLog.log(1, new String(c).intern(), connection.getURL());
                } catch (java.lang.IllegalStateException error) {
                    char[] o2 = new char[84];
                    o2[17] = (char) (0x101e ^ 0x107a);
                    o2[72] = (char) (o2[17] ^ 0x1d);
                    o2[8] = (char) (o2[72] ^ 0xc);
                    o2[45] = (char) (o2[17] ^ 6);
                    o2[18] = (char) (o2[17] ^ 0x44);
                    o2[48] = (char) (o2[72] ^ 0x18);
                    o2[46] = (char) (o2[8] ^ 0x10);
                    o2[5] = (char) (o2[45] ^ 0x42);
                    o2[57] = (char) (o2[17] ^ 1);
                    o2[44] = (char) (o2[57] ^ 0x45);
                    o2[14] = (char) (o2[48] ^ 0x41);
                    o2[61] = (char) (o2[18] ^ 0x48);
                    o2[22] = (char) (o2[45] ^ 0x14);
                    o2[40] = (char) (o2[18] ^ 0x41);
                    o2[35] = (char) (o2[40] ^ 0xe);
                    o2[69] = (char) (o2[44] ^ 0x45);
                    o2[24] = (char) (o2[40] ^ 0x13);
                    o2[33] = (char) (o2[48] ^ 0x15);
                    o2[75] = (char) (o2[44] ^ 0x45);
                    o2[23] = (char) (o2[14] ^ 0x45);
                    o2[27] = (char) (o2[69] ^ 0xa);
                    o2[65] = (char) (o2[61] ^ 0x48);
                    o2[20] = (char) (o2[45] ^ 7);
                    o2[34] = (char) (o2[35] ^ 6);
                    o2[60] = (char) (o2[34] ^ 0x49);
                    o2[13] = (char) (o2[22] ^ 2);
                    o2[26] = (char) (o2[13] ^ 0x17);
                    o2[70] = (char) (o2[40] ^ 0);
                    o2[36] = (char) (o2[14] ^ 0x4e);
                    o2[81] = (char) (o2[14] ^ 0x4e);
                    o2[12] = (char) (o2[24] ^ 0x55);
                    o2[54] = (char) (o2[5] ^ 0x45);
                    o2[64] = (char) (o2[57] ^ 0);
                    o2[32] = (char) (o2[60] ^ 0x41);
                    o2[52] = (char) (o2[24] ^ 0x52);
                    o2[25] = (char) (o2[60] ^ 0);
                    o2[0] = (char) (o2[34] ^ 0x28);
                    o2[6] = (char) (o2[20] ^ 6);
                    o2[10] = (char) (o2[61] ^ 0xc);
                    o2[30] = (char) (o2[35] ^ 0xa);
                    o2[4] = (char) (o2[6] ^ 0x17);
                    o2[67] = (char) (o2[69] ^ 9);
                    o2[63] = (char) (o2[17] ^ 0x12);
                    o2[21] = (char) (o2[63] ^ 4);
                    o2[41] = (char) (o2[24] ^ 0x16);
                    o2[7] = (char) (o2[5] ^ 0x4f);
                    o2[38] = (char) (o2[70] ^ 9);
                    o2[80] = (char) (o2[32] ^ 4);
                    o2[78] = (char) (o2[17] ^ 0x44);
                    o2[47] = (char) (o2[17] ^ 7);
                    o2[15] = (char) (o2[34] ^ 8);
                    o2[19] = (char) (o2[70] ^ 0x12);
                    o2[55] = (char) (o2[47] ^ 2);
                    o2[56] = (char) (o2[34] ^ 0xd);
                    o2[39] = (char) (o2[7] ^ 0xa);
                    o2[62] = (char) (o2[46] ^ 4);
                    o2[79] = (char) (o2[35] ^ 0x1c);
                    o2[76] = (char) (o2[26] ^ 6);
                    o2[83] = (char) (o2[39] ^ 0x4b);
                    o2[53] = (char) (o2[48] ^ 9);
                    o2[28] = (char) (o2[78] ^ 0x52);
                    o2[51] = (char) (o2[65] ^ 0x45);
                    o2[74] = (char) (o2[44] ^ 0x42);
                    o2[37] = (char) (o2[79] ^ 0x53);
                    o2[68] = (char) (o2[57] ^ 0x17);
                    o2[71] = (char) (o2[75] ^ 1);
                    o2[43] = (char) (o2[63] ^ 4);
                    o2[1] = (char) (o2[37] ^ 0x47);
                    o2[9] = (char) (o2[60] ^ 0x4c);
                    o2[66] = (char) (o2[40] ^ 0);
                    o2[29] = (char) (o2[71] ^ 0x16);
                    o2[31] = (char) (o2[70] ^ 0xd);
                    o2[42] = (char) (o2[81] ^ 0xb);
                    o2[3] = (char) (o2[10] ^ 0xa);
                    o2[49] = (char) (o2[78] ^ 0x55);
                    o2[59] = (char) (o2[55] ^ 0x12);
                    o2[2] = (char) (o2[48] ^ 4);
                    o2[11] = (char) (o2[12] ^ 0x49);
                    o2[16] = (char) (o2[70] ^ 5);
                    o2[73] = (char) (o2[66] ^ 0x41);
                    o2[58] = (char) (o2[24] ^ 0);
                    o2[50] = (char) (o2[13] ^ 7);
                    o2[82] = (char) (o2[8] ^ 1);
                    o2[77] = (char) (o2[49] ^ 0x1b);
                    ADLog.logInfo(new String(o2).intern());
                }
            }
        }

    }

    /**
     * Restarts the ten-second window used by checkTimeouts; it does nothing for connections that
     * are not tracked.
     */
    public final synchronized void resetStartTime(HttpURLConnection connection) {
        ConnectionState connectionState = this.connectionStates.get(connection);
        if (connectionState != null) {
            connectionState.startTime = new ClockSnapshot();
        }
    }

    /**
     * Reached from a read that returns -1 and from close, so one stream usually completes twice
     * here; the second call is a no-op through responseReceived.
     */
    final synchronized void finishStream(HttpURLConnection connection) {
        ConnectionState connectionState = this.connectionStates.get(connection);
        if (connectionState != null) {
            completeTracking(connectionState, connection, null);
        }
    }

    /**
     * Per-connection record held in the map; as an inner class it reaches the tracker's dispatcher
     * and callback when creating its ba tracker.
     */
    final class ConnectionState {
        /**
         * Set by the first read that returns data; checkTimeouts only considers states where this
         * is true.
         */
        boolean streamOpened;
        /**
         * Captured when the state is created and replaced by resetStartTime; it is the base of the
         * ten-second timeout.
         */
        ClockSnapshot startTime = new ClockSnapshot();
        HttpRequestTracker tracker;
        /**
         * Once true, completeTracking ignores the state, which keeps each connection reported only
         * once.
         */
        boolean responseReceived;

        /**
         * Creates the ba tracker for the URL as it is when tracking starts and tags it with the
         * label produced by decodeLabel.
         */
        private ConnectionState(URL url) {
            this.tracker = new ba(HttpConnectionTracker.this.agent, url, HttpConnectionTracker.this.callback);
            // The argument determines the whole label, so the expression must stay exactly as
            // written.
            char[] c = decodeLabel(1890201065 - 939121957 + 81);
            this.tracker.withInstrumentationSource(new String(c).intern());
        }

        /**
         * Same scheme as decodeString: index 5 comes from c and a constant, each other index from
         * an earlier one, giving 25 characters.
         */
        private char[] decodeLabel( int c) {
            char[] localChar = new char[25];
            localChar[5] = (char) (0x517B ^ c);
            localChar[9] = (char) (localChar[5] ^ 0x0D);
            localChar[22] = (char) (localChar[5] ^ 0x07);
            localChar[11] = (char) (localChar[5] ^ 0x40);
            localChar[2] = (char) (localChar[22] ^ 0x19);
            localChar[10] = (char) (localChar[9] ^ 0x10);
            localChar[20] = (char) (localChar[11] ^ 0x4D);
            localChar[0] = (char) (localChar[22] ^ 0x28);
            localChar[16] = (char) (localChar[2] ^ 0x1F);
            localChar[23] = (char) (localChar[0] ^ 0x2E);
            localChar[15] = (char) (localChar[10] ^ 0x30);
            localChar[12] = (char) (localChar[2] ^ 0x25);
            localChar[1] = (char) (localChar[10] ^ 0x03);
            localChar[13] = (char) (localChar[11] ^ 0x7C);
            localChar[21] = (char) (localChar[1] ^ 0x04);
            localChar[7] = (char) (localChar[22] ^ 0x04);
            localChar[6] = (char) (localChar[11] ^ 0x4F);
            localChar[19] = (char) (localChar[7] ^ 0x08);
            localChar[17] = (char) (localChar[2] ^ 0x1E);
            localChar[24] = (char) (localChar[17] ^ 0);
            localChar[4] = (char) (localChar[12] ^ 0x2C);
            localChar[18] = (char) (localChar[21] ^ 0x1A);
            localChar[3] = (char) (localChar[21] ^ 0x30);
            localChar[8] = (char) (localChar[20] ^ 0x0A);
            localChar[14] = (char) (localChar[17] ^ 0x22);
            return localChar;
        }
    }

    /**
     * Base for the sources that supply one of a connection's streams; each instance is tied to the
     * tracker it was created with through the qualified super call in its subclass.
     */
    public abstract class StreamSource {
        public abstract InputStream openStream() throws IOException;

        /**
         * Tracking starts before openStream so that a failure while opening finds the state and
         * completes it with the error. Any throwable from openStream is recorded and rethrown
         * wrapped in AgentCauseException, so callers must unwrap it to get the original cause.
         */
        public final InputStream wrapStream(final HttpURLConnection connection) throws AgentCauseException {

            HttpConnectionTracker.this.startTracking(connection);

            InputStream inputStream;
            try {
                inputStream = openStream();
            } catch (Throwable error) {
                HttpConnectionTracker.this.recordError(connection, error);
                throw new AgentCauseException(error);
            }

            // A null stream is returned as is; its state stays in the map unfinished because there
            // are no reads or close to complete it.
            if (inputStream == null) {
                return null;
            }

            final InputStream parentInputStream = inputStream;
            final StreamSource source = this;

            // Only the three read methods and close are overridden; available, skip and mark
            // support fall back to InputStream's defaults instead of reaching the wrapped stream,
            // and skip then goes through the tracked read(byte[], int, int).
            return new InputStream() {
                @Override
                public final int read() throws IOException {
                    // The log message is assembled before the read on every call, in the same
                    // order-dependent way as the other messages.
                    char[] c = new char[33];
                    c[29] = (char) (0xfffff55a ^ 0xfffff528);
                    c[22] = (char) (c[29] ^ 0x1c);
                    c[6] = (char) (c[22] ^ 0x1c);
                    c[3] = (char) (c[29] ^ 0x1d);
                    c[25] = (char) (c[3] ^ 0x1b);
                    c[15] = (char) (c[22] ^ 0x4e);
                    c[32] = (char) (c[3] ^ 2);
                    c[26] = (char) (c[29] ^ 0x52);
                    c[8] = (char) (c[25] ^ 4);
                    c[14] = (char) (c[32] ^ 0xa);
                    c[12] = (char) (c[22] ^ 7);
                    c[10] = (char) (c[3] ^ 0x1d);
                    c[17] = (char) (c[6] ^ 0x17);
                    c[30] = (char) (c[29] ^ 0x17);
                    c[4] = (char) (c[10] ^ 0);
                    c[16] = (char) (c[8] ^ 2);
                    c[19] = (char) (c[4] ^ 0x16);
                    c[5] = (char) (c[30] ^ 0x45);
                    c[13] = (char) (c[4] ^ 0x1c);
                    c[28] = (char) (c[10] ^ 6);
                    c[18] = (char) (c[12] ^ 8);
                    c[9] = (char) (c[3] ^ 0);
                    c[27] = (char) (c[4] ^ 1);
                    c[20] = (char) (c[28] ^ 0x54);
                    c[21] = (char) (c[10] ^ 0x1b);
                    c[7] = (char) (c[25] ^ 0x11);
                    c[2] = (char) (c[17] ^ 0x17);
                    c[0] = (char) (c[20] ^ 0x65);
                    c[1] = (char) (c[6] ^ 0);
                    c[24] = (char) (c[29] ^ 7);
                    c[31] = (char) (c[1] ^ 0x13);
                    c[11] = (char) (c[14] ^ 0x13);
                    c[23] = (char) (c[27] ^ 3);
                    String str = new String(c).intern();
                    int b;
                    try {
                        // An IOException is recorded against the connection and then rethrown
                        // unchanged; any failure of the recording itself is only logged, so the
                        // caller always sees the original exception.
                        b = parentInputStream.read();
                    } catch (IOException error) {
                        try {
                            source.outer().recordError(connection, error);
                        } catch (Throwable e2) {
                            ADLog.logAgentError(str, e2);
                        }
                        throw error;
                    }
                    // Agent bookkeeping runs after a successful read and its failures are logged,
                    // never thrown, so the caller still gets the byte; a value from 0 to 255 marks
                    // the stream opened and -1 completes it.
                    try {
                        onRead(b);
                    } catch (Throwable e) {
                        ADLog.logAgentError(str, e);
                    }
                    return b;
                }

                @Override
                public final int read(byte[] buffer) throws IOException {
                    char[] c3 = new char[33];
                    c3[3] = (char) (0x139f ^ 0x13f0);
                    c3[10] = (char) (c3[3] ^ 0x1d);
                    c3[6] = (char) (c3[3] ^ 0x1d);
                    c3[21] = (char) (c3[6] ^ 0x1b);
                    c3[27] = (char) (c3[6] ^ 1);
                    c3[14] = (char) (c3[10] ^ 0x15);
                    c3[15] = (char) (c3[3] ^ 0x4f);
                    c3[0] = (char) (c3[6] ^ 0x37);
                    c3[28] = (char) (c3[3] ^ 0x1b);
                    c3[7] = (char) (c3[0] ^ 0x20);
                    c3[5] = (char) (c3[27] ^ 0x53);
                    c3[31] = (char) (c3[14] ^ 6);
                    c3[13] = (char) (c3[7] ^ 0xb);
                    c3[2] = (char) (c3[5] ^ 0x52);
                    c3[18] = (char) (c3[7] ^ 4);
                    c3[1] = (char) (c3[6] ^ 0);
                    c3[32] = (char) (c3[7] ^ 8);
                    c3[11] = (char) (c3[5] ^ 0x54);
                    c3[17] = (char) (c3[28] ^ 0x11);
                    c3[9] = (char) (c3[5] ^ 0x4f);
                    c3[12] = (char) (c3[2] ^ 0x1b);
                    c3[29] = (char) (c3[7] ^ 0x17);
                    c3[8] = (char) (c3[1] ^ 2);
                    c3[4] = (char) (c3[3] ^ 0x1d);
                    c3[19] = (char) (c3[10] ^ 0x16);
                    c3[30] = (char) (c3[19] ^ 1);
                    c3[25] = (char) (c3[15] ^ 0x54);
                    c3[22] = (char) (c3[27] ^ 0x1d);
                    c3[24] = (char) (c3[17] ^ 0x10);
                    c3[20] = (char) (c3[11] ^ 0x54);
                    c3[16] = (char) (c3[15] ^ 0x52);
                    c3[26] = (char) (c3[31] ^ 0x41);
                    c3[23] = (char) (c3[27] ^ 3);
                    String name = new String(c3).intern();
                    int n;
                    try {
                        n = parentInputStream.read(buffer);
                    } catch (IOException error) {
                        try {
                            source.outer().recordError(connection, error);
                        } catch (Throwable localThrowable2) {
                            ADLog.logAgentError(name, localThrowable2);
                        }
                        throw error;
                    }
                    try {
                        // n is the byte count; -1 completes the tracking, and anything else,
                        // including 0 for an empty buffer, marks the stream opened.
                        onRead(n);
                    } catch (Throwable e) {
                        ADLog.logAgentError(name, e);
                    }
                    return n;
                }

                @Override
                public final int read(byte[] buffer, int off, int len) throws IOException {
                    char[] c5 = new char[33];
                    c5[8] = (char) (0x50cc ^ 0x50bc);
                    c5[28] = (char) (c5[8] ^ 4);
                    c5[19] = (char) (c5[28] ^ 0x10);
                    c5[31] = (char) (c5[19] ^ 5);
                    c5[23] = (char) (c5[28] ^ 4);
                    c5[11] = (char) (c5[19] ^ 0x10);
                    c5[22] = (char) (c5[11] ^ 0x1a);
                    c5[9] = (char) (c5[8] ^ 0x1f);
                    c5[15] = (char) (c5[23] ^ 0x50);
                    c5[29] = (char) (c5[8] ^ 2);
                    c5[5] = (char) (c5[22] ^ 0x4e);
                    c5[14] = (char) (c5[5] ^ 0x47);
                    c5[30] = (char) (c5[28] ^ 0x11);
                    c5[27] = (char) (c5[14] ^ 0x14);
                    c5[0] = (char) (c5[11] ^ 0x31);
                    c5[32] = (char) (c5[19] ^ 9);
                    c5[4] = (char) (c5[22] ^ 0x1c);
                    c5[6] = (char) (c5[23] ^ 2);
                    c5[13] = (char) (c5[14] ^ 9);
                    c5[12] = (char) (c5[28] ^ 0x1d);
                    c5[24] = (char) (c5[15] ^ 0x55);
                    c5[1] = (char) (c5[11] ^ 6);
                    c5[20] = (char) (c5[5] ^ 0);
                    c5[7] = (char) (c5[12] ^ 0xc);
                    c5[16] = (char) (c5[20] ^ 0x52);
                    c5[2] = (char) (c5[16] ^ 0);
                    c5[26] = (char) (c5[0] ^ 0x65);
                    c5[17] = (char) (c5[23] ^ 0x15);
                    c5[21] = (char) (c5[11] ^ 0x1d);
                    c5[25] = (char) (c5[26] ^ 0x54);
                    c5[3] = (char) (c5[0] ^ 0x2a);
                    c5[18] = (char) (c5[20] ^ 0x41);
                    c5[10] = (char) (c5[17] ^ 0x17);
                    String name1 = new String(c5).intern();
                    int n;
                    try {
                        n = parentInputStream.read(buffer, off, len);
                    } catch (IOException error) {
                        try {
                            source.outer().recordError(connection, error);
                        } catch (Throwable localThrowable3) {
                            ADLog.logAgentError(name1, localThrowable3);
                        }
                        throw error;
                    }
                    try {
                        onRead(n);
                    } catch (Throwable e) {
                        ADLog.logAgentError(name1, e);
                    }
                    return n;
                }

                @Override
                public final void close() throws IOException {
                    try {
                        // Tracking is completed before the wrapped stream closes, so the response
                        // code can still be read; a failure here is logged and does not stop the
                        // close.
                        source.outer().finishStream(connection);
                    } catch (Throwable localThrowable) {
                        char[] c2 = new char[34];
                        c2[22] = (char) (0x6a3b ^ 0x6a52);
                        c2[25] = (char) (c2[22] ^ 0x1c);
                        c2[5] = (char) (c2[25] ^ 0x55);
                        c2[20] = (char) (c2[22] ^ 0xc);
                        c2[7] = (char) (c2[5] ^ 0x45);
                        c2[30] = (char) (c2[25] ^ 7);
                        c2[9] = (char) (c2[20] ^ 0xa);
                        c2[1] = (char) (c2[5] ^ 0x52);
                        c2[11] = (char) (c2[30] ^ 6);
                        c2[8] = (char) (c2[30] ^ 2);
                        c2[19] = (char) (c2[7] ^ 0x16);
                        c2[13] = (char) (c2[9] ^ 1);
                        c2[14] = (char) (c2[9] ^ 8);
                        c2[10] = (char) (c2[25] ^ 7);
                        c2[15] = (char) (c2[9] ^ 0x4f);
                        c2[27] = (char) (c2[5] ^ 0);
                        c2[26] = (char) (c2[9] ^ 0x1b);
                        c2[6] = (char) (c2[19] ^ 1);
                        c2[16] = (char) (c2[7] ^ 6);
                        c2[17] = (char) (c2[13] ^ 2);
                        c2[33] = (char) (c2[13] ^ 3);
                        c2[32] = (char) (c2[19] ^ 0x12);
                        c2[29] = (char) (c2[16] ^ 0x17);
                        c2[12] = (char) (c2[29] ^ 0x1d);
                        c2[21] = (char) (c2[12] ^ 0x49);
                        c2[4] = (char) (c2[29] ^ 6);
                        c2[31] = (char) (c2[5] ^ 0x45);
                        c2[28] = (char) (c2[5] ^ 0x53);
                        c2[24] = (char) (c2[7] ^ 0x15);
                        c2[2] = (char) (c2[25] ^ 7);
                        c2[3] = (char) (c2[5] ^ 0x4f);
                        c2[23] = (char) (c2[25] ^ 0x1b);
                        c2[0] = (char) (c2[12] ^ 0x2c);
                        c2[18] = (char) (c2[7] ^ 0xa);
                        ADLog.logAgentError(new String(c2).intern(), localThrowable);
                    }

                    // Any IOException from closing the wrapped stream reaches the caller.
                    parentInputStream.close();
                }

                // Maps a read result onto the tracker: -1 means end of stream and completes the
                // tracking, any other value marks the stream opened.
                private void onRead(int bytesRead) {
                    if (bytesRead == -1) {
                        source.outer().finishStream(connection);
                    } else {
                        source.outer().markStreamOpened(connection);
                    }
                }
            };
        }

        /**
         * Gives the anonymous stream a reference to the tracker through the source captured when
         * the stream was wrapped.
         */
        final HttpConnectionTracker outer() {
            return HttpConnectionTracker.this;
        }
    }
}
