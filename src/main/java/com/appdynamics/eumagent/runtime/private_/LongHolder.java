/*
 * Immutable wrapper around one long value, 0 by default; toString shows it after a fixed prefix
 * and closes with a brace.
 */
package com.appdynamics.eumagent.runtime.private_;

/**
 * Not final, so it can be subclassed, but value is still fixed at construction.
 */
public class LongHolder {
    public final long value;
    
    public LongHolder() {
        this(0L);
    }
    
    public LongHolder(long value) {
        this.value = value;
    }
    
    @Override
    public String toString() {
        char[] chars = new char[26];
        chars[0] = (char) (0xffffa49a ^ 0xffffa4de);
        chars[1] = (char) (chars[0] ^ 0x2d);
        chars[22] = (char) (chars[1] ^ 0);
        chars[24] = (char) (chars[22] ^ 0x4b);
        chars[13] = (char) (chars[22] ^ 0x1f);
        chars[12] = (char) (chars[0] ^ 1);
        chars[20] = (char) (chars[12] ^ 0x2b);
        chars[7] = (char) (chars[13] ^ 0x37);
        chars[17] = (char) (chars[13] ^ 0xd);
        chars[3] = (char) (chars[17] ^ 0x1a);
        chars[19] = (char) (chars[7] ^ 0x34);
        chars[25] = (char) (chars[7] ^ 0x7b);
        chars[11] = (char) (chars[3] ^ 0x15);
        chars[21] = (char) (chars[19] ^ 1);
        chars[2] = (char) (chars[20] ^ 0x1d);
        chars[9] = (char) (chars[12] ^ 0x20);
        chars[16] = (char) (chars[17] ^ 0xf);
        chars[5] = (char) (chars[2] ^ 0x1f);
        chars[14] = (char) (chars[7] ^ 0x24);
        chars[6] = (char) (chars[5] ^ 9);
        chars[8] = (char) (chars[3] ^ 6);
        chars[15] = (char) (chars[19] ^ 0x1b);
        chars[10] = (char) (chars[19] ^ 0x1b);
        chars[23] = (char) (chars[6] ^ 9);
        chars[18] = (char) (chars[12] ^ 0x67);
        chars[4] = (char) (chars[0] ^ 0x26);
        // The prefix comes from a fixed character table; e.g. value 42 renders as that prefix
        // followed by 42}.
        return new String(chars).intern() + value + '}';
    }
}
