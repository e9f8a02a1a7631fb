/*
 * Pairs a reading of Android's uptime clock with a wall-clock time for the same moment. The
 * no-argument constructor samples both clocks now. ofUptime and ofWallClock take a past time on
 * one clock and derive the other: they measure the time elapsed since then on the given clock and
 * subtract it from the current reading of the other.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.os.SystemClock;

public final class ClockSnapshot {
    public final long uptimeMillis;
    public final long wallClockMillis;
    
    public ClockSnapshot() {
        // The two clocks are read by separate calls, so the pair can differ by the time between
        // them.
        uptimeMillis = SystemClock.uptimeMillis();
        wallClockMillis = System.currentTimeMillis();
    }
    
    public ClockSnapshot(long uptimeMillis, long wallClockMillis) {
        this.uptimeMillis = uptimeMillis;
        this.wallClockMillis = wallClockMillis;
    }
    
    public static ClockSnapshot ofUptime(long uptimeMillis) {
        long nowUptime = SystemClock.uptimeMillis();
        long nowWallClock = System.currentTimeMillis();
        // Elapsed uptime since the given moment. For example, current uptime 10000 and given 7000
        // give 3000; with a current wall clock of 50000 the result is wall clock 47000.
        long corrected = nowUptime - uptimeMillis;
        long wallClockMillis = nowWallClock - corrected;
        return new ClockSnapshot(uptimeMillis, wallClockMillis);
    }
    
    public static ClockSnapshot ofWallClock(long wallClockMillis) {
        long nowUptime = SystemClock.uptimeMillis();
        long nowWallClock = System.currentTimeMillis();
        // Mirror of ofUptime: wall clock now 50000 and given 47000 give 3000 elapsed, so with
        // uptime now 10000 the derived uptime is 7000. A given wall time in the future yields a
        // negative elapsed value and a later uptime.
        long corrected = nowWallClock - wallClockMillis;
        long uptimeMillis = nowUptime - corrected;
        return new ClockSnapshot(uptimeMillis, wallClockMillis);
    }
    
    @Override
    public final String toString() {
        char[] prefix = new char[15];
        prefix[14] = (char) (0xffffcbef ^ 0xffffcbd2);
        prefix[10] = (char) (prefix[14] ^ 0x51);
        prefix[5] = (char) (prefix[10] ^ 5);
        prefix[12] = (char) (prefix[10] ^ 5);
        prefix[3] = (char) (prefix[10] ^ 0x1c);
        prefix[6] = (char) (prefix[12] ^ 4);
        prefix[4] = (char) (prefix[14] ^ 0x49);
        prefix[2] = (char) (prefix[10] ^ 0x19);
        prefix[11] = (char) (prefix[10] ^ 0);
        prefix[8] = (char) (prefix[2] ^ 0x38);
        prefix[7] = (char) (prefix[14] ^ 0x58);
        prefix[1] = (char) (prefix[5] ^ 0x49);
        prefix[0] = (char) (prefix[11] ^ 0x37);
        prefix[13] = (char) (prefix[1] ^ 0x53);
        prefix[9] = (char) (prefix[4] ^ 0x1d);
        char[] separator = new char[18];
        separator[0] = (char) (0xffffa01e ^ 0xffffa032);
        separator[1] = (char) (separator[0] ^ 0xc);
        separator[2] = (char) (separator[1] ^ 0x45);
        separator[6] = (char) (separator[1] ^ 0x48);
        separator[4] = (char) (separator[6] ^ 7);
        separator[12] = (char) (separator[4] ^ 6);
        separator[7] = (char) (separator[0] ^ 0x78);
        separator[17] = (char) (separator[7] ^ 0x69);
        separator[14] = (char) (separator[2] ^ 9);
        separator[11] = (char) (separator[4] ^ 0x22);
        separator[13] = (char) (separator[0] ^ 0x40);
        separator[8] = (char) (separator[11] ^ 0x24);
        separator[9] = (char) (separator[8] ^ 4);
        separator[10] = (char) (separator[4] ^ 0xa);
        separator[15] = (char) (separator[0] ^ 0x45);
        separator[5] = (char) (separator[9] ^ 0xe);
        separator[3] = (char) (separator[5] ^ 0x13);
        separator[16] = (char) (separator[6] ^ 0x1b);
        char[] cs = {(char) (0x540a ^ 0x5457)};
        // The text is built from two fixed pieces and one closing character placed around the two
        // numeric fields.
        return new String(prefix).intern() + uptimeMillis + new String(separator).intern() + wallClockMillis + new String(cs).intern();
    }
}
