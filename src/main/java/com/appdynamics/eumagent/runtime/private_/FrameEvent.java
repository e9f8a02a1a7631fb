/*
 * Immutable record of one named frame boundary: the frame name, whether it marks the end (true) or
 * the start (false), and the clock snapshot taken at that moment. FrameRegistry pairs a start
 * record with a later end record of the same name.
 */
package com.appdynamics.eumagent.runtime.private_;

public class FrameEvent {
    public final String name;
    public final boolean ended;
    /**
     * Snapshot for this boundary; a start record supplies the start time, and an end record the
     * end time, of the NameUpdateRequest that FrameRegistry posts.
     */
    public final ClockSnapshot timeline;

    public FrameEvent(String name, boolean ended, ClockSnapshot timeline) {
        super();
        this.name = name;
        this.ended = ended;
        this.timeline = timeline;
    }

    @Override
    public String toString() {
        // The opening text is assembled char by char and interned; the name, a closing quote and a
        // comma follow it.
        char[] chars = new char[18];
        chars[2] = (char) (0x41db ^ 0x41b6);
        chars[6] = (char) (chars[2] ^ 0xc);
        chars[7] = (char) (chars[6] ^ 0xd);
        chars[17] = (char) (chars[2] ^ 0x4f);
        chars[3] = (char) (chars[2] ^ 8);
        chars[10] = (char) (chars[2] ^ 0x4f);
        chars[14] = (char) (chars[7] ^ 9);
        chars[16] = (char) (chars[10] ^ 0x18);
        chars[15] = (char) (chars[2] ^ 0x4f);
        chars[9] = (char) (chars[17] ^ 0x59);
        chars[0] = (char) (chars[7] ^ 0x38);
        chars[4] = (char) (chars[7] ^ 0x1e);
        chars[5] = (char) (chars[17] ^ 0x61);
        chars[8] = (char) (chars[0] ^ 0x38);
        chars[13] = (char) (chars[17] ^ 0x4f);
        chars[11] = (char) (chars[5] ^ 0x2d);
        chars[1] = (char) (chars[6] ^ 8);
        chars[12] = (char) (chars[4] ^ 0x13);
        String begin = new String(chars).intern();

        StringBuilder builder = new StringBuilder(begin);
        builder.append(name).append('"');
        builder.append(',');

        char[] chars1 = new char[7];
        chars1[5] = (char) (0xffffe764 ^ 0xffffe746);
        chars1[1] = (char) (chars1[5] ^ 0x51);
        chars1[6] = (char) (chars1[1] ^ 0x49);
        chars1[0] = (char) (chars1[6] ^ 0x18);
        chars1[4] = (char) (chars1[5] ^ 0x52);
        chars1[2] = (char) (chars1[1] ^ 7);
        chars1[3] = (char) (chars1[1] ^ 0x1c);
        builder.append(new String(chars1).intern());

        // The flag is appended as true or false, and the brace closes the output.
        builder.append(ended).append('}');

        return builder.toString();
    }
}
