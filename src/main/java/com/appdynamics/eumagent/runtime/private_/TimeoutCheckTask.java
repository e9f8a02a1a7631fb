/*
 * Runnable wrapper that runs the tracker's timeout check, so whatever runs it decides how often
 * opened but unfinished streams older than ten seconds get completed and reported. It keeps no
 * state of its own beyond the tracker it was given.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class TimeoutCheckTask
        implements Runnable {
    private HttpConnectionTracker tracker;

    public TimeoutCheckTask(HttpConnectionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // Each run takes the tracker's lock, so it waits for any tracking call in progress on
        // another thread.
        this.tracker.checkTimeouts();
    }

    @Override
    public final String toString() {
        // Builds a 29-character name from a chain of XOR steps, each entry derived from an earlier
        // one, so the assignments must keep their order.
        char[] c = new char[29];
        c[24] = (char) (0xafc ^ 0xa92);
        c[3] = (char) (c[24] ^ 0x21);
        c[6] = (char) (c[24] ^ 1);
        c[1] = (char) (c[24] ^ 0);
        c[14] = (char) (c[6] ^ 0xa);
        c[22] = (char) (c[6] ^ 0x1a);
        c[18] = (char) (c[1] ^ 1);
        c[2] = (char) (c[18] ^ 0xb);
        c[16] = (char) (c[1] ^ 0x1a);
        c[21] = (char) (c[24] ^ 0x3c);
        c[7] = (char) (c[24] ^ 7);
        c[8] = (char) (c[2] ^ 0xa);
        c[12] = (char) (c[2] ^ 0xa);
        c[25] = (char) (c[14] ^ 4);
        c[9] = (char) (c[24] ^ 9);
        c[11] = (char) (c[16] ^ 0x1b);
        c[26] = (char) (c[2] ^ 6);
        c[0] = (char) (c[2] ^ 0x21);
        c[5] = (char) (c[22] ^ 0x12);
        c[4] = (char) (c[2] ^ 0xa);
        c[27] = (char) (c[24] ^ 2);
        c[20] = (char) (c[21] ^ 0x21);
        c[15] = (char) (c[11] ^ 0xc);
        c[10] = (char) (c[6] ^ 0x2c);
        c[13] = (char) (c[21] ^ 0x3c);
        c[28] = (char) (c[13] ^ 0xb);
        c[23] = (char) (c[12] ^ 0);
        c[17] = (char) (c[21] ^ 0x3b);
        c[19] = (char) (c[21] ^ 0x3c);
        return new String(c).intern();
    }


}
