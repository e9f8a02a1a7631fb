/*
 * Carries one page's settings as public final fields: name, label, url, an enabled flag and a list
 * of TimingEntry records, each a name with a start and an end time. Objects are built only through
 * the package-private constructors and are read directly by field. The two toString methods are
 * the only behavior. They assemble fixed text from character codes at call time and splice the
 * field values between those pieces, and the page form embeds each entry's own text.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.util.List;

public final class PageConfig {
    public final String name;
    public final String label;
    public final List<TimingEntry> entries;
    public final String url;
    public final boolean enabled;

    /**
     * Stores the list reference as given, so later changes made through that list show up in
     * entries and in toString.
     */
    PageConfig(String name, String label, List<TimingEntry> entries, String url, boolean enabled) {
        this.name = name;
        this.label = label;
        this.entries = entries;
        this.url = url;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        // Fills a 37-char array: slot 33 is seeded from a constant pair, and each other slot is
        // XORed from a slot already set. Reordering these assignments would read unset zero slots
        // and change the text.
        char[] cArr = new char[37];
        cArr[33] = (char) (0xffff85be ^ 0xffff85eb);
        cArr[36] = (char) (cArr[33] ^ 104);
        cArr[34] = (char) (cArr[36] ^ 116);
        cArr[20] = (char) (cArr[34] ^ 37);
        cArr[15] = (char) (cArr[20] ^ 9);
        cArr[25] = (char) (cArr[33] ^ 7);
        cArr[9] = (char) (cArr[36] ^ 82);
        cArr[17] = (char) (cArr[34] ^ 61);
        cArr[11] = (char) (cArr[33] ^ 22);
        cArr[29] = (char) (cArr[11] ^ 38);
        cArr[18] = (char) (cArr[15] ^ 30);
        // XOR with 0 copies slot 20 unchanged, so these two positions hold the same character.
        cArr[5] = (char) (cArr[20] ^ 0);
        cArr[24] = (char) (cArr[29] ^ 17);
        cArr[4] = (char) (cArr[17] ^ 17);
        cArr[35] = (char) (cArr[18] ^ 63);
        cArr[10] = (char) (cArr[33] ^ 59);
        cArr[3] = (char) (cArr[15] ^ 23);
        cArr[30] = (char) (cArr[35] ^ 55);
        cArr[23] = (char) (cArr[5] ^ 2);
        cArr[7] = (char) (cArr[4] ^ 17);
        cArr[22] = (char) (cArr[34] ^ 44);
        cArr[28] = (char) (cArr[17] ^ 1);
        cArr[21] = (char) (cArr[3] ^ 27);
        cArr[0] = (char) (cArr[23] ^ 45);
        cArr[1] = (char) (cArr[33] ^ 58);
        cArr[8] = (char) (cArr[1] ^ 6);
        cArr[27] = (char) (cArr[15] ^ 20);
        cArr[19] = (char) (cArr[35] ^ 39);
        cArr[13] = (char) (cArr[11] ^ 45);
        cArr[14] = (char) (cArr[0] ^ 55);
        cArr[31] = (char) (cArr[3] ^ 6);
        cArr[12] = (char) (cArr[31] ^ 27);
        cArr[2] = (char) (cArr[23] ^ 28);
        cArr[26] = (char) (cArr[7] ^ 17);
        cArr[16] = (char) (cArr[11] ^ 59);
        cArr[6] = (char) (cArr[19] ^ 2);
        cArr[32] = (char) (cArr[29] ^ 34);
        // intern makes repeated calls return the same pooled String for this fixed prefix, rather
        // than many equal copies.
        String stringTriple = new String(cArr).intern();
        String stringTriple2 = this.name;
        // Uses the same scheme for the 22-char piece that sits between the name and the label: one
        // constant seed at slot 6, with the rest chained from it.
        char[] cArr2 = new char[22];
        cArr2[6] = (char) (0x1735 ^ 0x1750);
        cArr2[5] = (char) (cArr2[6] ^ 19);
        cArr2[18] = (char) (cArr2[5] ^ 6);
        cArr2[17] = (char) (cArr2[5] ^ 15);
        cArr2[3] = (char) (cArr2[17] ^ 28);
        cArr2[2] = (char) (cArr2[17] ^ 10);
        cArr2[9] = (char) (cArr2[17] ^ 23);
        cArr2[21] = (char) (cArr2[5] ^ 81);
        cArr2[19] = (char) (cArr2[3] ^ 0);
        cArr2[12] = (char) (cArr2[17] ^ 10);
        cArr2[11] = (char) (cArr2[5] ^ 6);
        cArr2[7] = (char) (cArr2[21] ^ 85);
        cArr2[20] = (char) (cArr2[19] ^ 88);
        cArr2[13] = (char) (cArr2[19] ^ 13);
        cArr2[8] = (char) (cArr2[5] ^ 37);
        cArr2[15] = (char) (cArr2[11] ^ 4);
        cArr2[14] = (char) (cArr2[6] ^ 10);
        cArr2[0] = (char) (cArr2[17] ^ 85);
        cArr2[4] = (char) (cArr2[13] ^ 26);
        cArr2[10] = (char) (cArr2[4] ^ 19);
        cArr2[16] = (char) (cArr2[10] ^ 53);
        cArr2[1] = (char) (cArr2[2] ^ 83);
        String stringTriple3 = new String(cArr2).intern();
        String stringTriple4 = this.label;
        // Builds the 29-char piece placed before the enabled flag, seeded at slot 15.
        char[] cArr3 = new char[29];
        cArr3[15] = (char) (0xffff8678 ^ 0xffff8601);
        cArr3[18] = (char) (cArr3[15] ^ 16);
        cArr3[6] = (char) (cArr3[15] ^ 28);
        cArr3[0] = (char) (cArr3[15] ^ 85);
        cArr3[4] = (char) (cArr3[18] ^ 26);
        cArr3[25] = (char) (cArr3[15] ^ 11);
        cArr3[24] = (char) (cArr3[6] ^ 10);
        cArr3[28] = (char) (cArr3[6] ^ 66);
        cArr3[21] = (char) (cArr3[28] ^ 98);
        cArr3[17] = (char) (cArr3[28] ^ 72);
        cArr3[20] = (char) (cArr3[0] ^ 88);
        cArr3[9] = (char) (cArr3[6] ^ 0);
        cArr3[2] = (char) (cArr3[17] ^ 7);
        cArr3[22] = (char) (cArr3[0] ^ 94);
        cArr3[13] = (char) (cArr3[21] ^ 49);
        cArr3[10] = (char) (cArr3[17] ^ 29);
        cArr3[26] = (char) (cArr3[0] ^ 95);
        cArr3[7] = (char) (cArr3[26] ^ 1);
        cArr3[19] = (char) (cArr3[6] ^ 11);
        cArr3[5] = (char) (cArr3[21] ^ 22);
        cArr3[16] = (char) (cArr3[24] ^ 63);
        cArr3[8] = (char) (cArr3[28] ^ 81);
        cArr3[23] = (char) (cArr3[7] ^ 0);
        cArr3[11] = (char) (cArr3[24] ^ 42);
        cArr3[27] = (char) (cArr3[25] ^ 79);
        cArr3[3] = (char) (cArr3[0] ^ 77);
        cArr3[1] = (char) (cArr3[17] ^ 79);
        cArr3[12] = (char) (cArr3[27] ^ 83);
        cArr3[14] = (char) (cArr3[0] ^ 94);
        String stringTriple5 = new String(cArr3).intern();
        // The boolean concatenates as the literal text true or false.
        boolean z = this.enabled;
        // Builds the 23-char piece placed before the url; slot 8 copies slot 18 through XOR with
        // 0.
        char[] cArr4 = new char[23];
        cArr4[18] = (char) (0x7948 ^ 0x7929);
        cArr4[8] = (char) (cArr4[18] ^ 0);
        cArr4[19] = (char) (cArr4[18] ^ 12);
        cArr4[15] = (char) (cArr4[8] ^ 15);
        cArr4[6] = (char) (cArr4[8] ^ 14);
        cArr4[7] = (char) (cArr4[6] ^ 13);
        cArr4[14] = (char) (cArr4[7] ^ 23);
        cArr4[2] = (char) (cArr4[8] ^ 3);
        cArr4[9] = (char) (cArr4[15] ^ 2);
        cArr4[0] = (char) (cArr4[2] ^ 78);
        cArr4[11] = (char) (cArr4[0] ^ 79);
        cArr4[17] = (char) (cArr4[14] ^ 59);
        cArr4[22] = (char) (cArr4[19] ^ 74);
        cArr4[5] = (char) (cArr4[18] ^ 13);
        cArr4[1] = (char) (cArr4[7] ^ 66);
        cArr4[21] = (char) (cArr4[7] ^ 95);
        cArr4[20] = (char) (cArr4[6] ^ 10);
        cArr4[16] = (char) (cArr4[22] ^ 83);
        cArr4[10] = (char) (cArr4[21] ^ 124);
        cArr4[4] = (char) (cArr4[21] ^ 122);
        cArr4[13] = (char) (cArr4[2] ^ 13);
        cArr4[12] = (char) (cArr4[13] ^ 12);
        cArr4[3] = (char) (cArr4[18] ^ 21);
        String stringTriple6 = new String(cArr4).intern();
        String stringTriple7 = this.url;
        // Builds the 14-char piece placed before the entries list, seeded at slot 1 from a pair of
        // decimal constants.
        char[] cArr5 = new char[14];
        cArr5[1] = (char) (14535 ^ 14567);
        cArr5[7] = (char) (cArr5[1] ^ 69);
        cArr5[10] = (char) (cArr5[1] ^ 116);
        cArr5[12] = (char) (cArr5[7] ^ 88);
        cArr5[11] = (char) (cArr5[7] ^ 22);
        cArr5[8] = (char) (cArr5[10] ^ 48);
        cArr5[3] = (char) (cArr5[12] ^ 88);
        cArr5[13] = (char) (cArr5[3] ^ 66);
        cArr5[2] = (char) (cArr5[3] ^ 23);
        cArr5[9] = (char) (cArr5[10] ^ 22);
        cArr5[6] = (char) (cArr5[7] ^ 17);
        cArr5[0] = (char) (cArr5[6] ^ 88);
        cArr5[4] = (char) (cArr5[10] ^ 56);
        cArr5[5] = (char) (cArr5[0] ^ 77);
        // Concatenates in this order: fixed text, name, quote, fixed text, label, quote, fixed
        // text, enabled, quote, fixed text, url, quote, fixed text, then entries via
        // List.toString, which calls each TimingEntry.toString in list order, and finally a
        // closing quote and brace. Any null field prints as null.
        return stringTriple + stringTriple2 + "'" + stringTriple3 + stringTriple4 + "'" + stringTriple5 + z + "'" + stringTriple6 + stringTriple7 + "'" + new String(cArr5).intern() + this.entries + "'}";
    }

    /**
     * Timing record whose times are primitive longs; toString treats a negative value as not set.
     */
    public static final class TimingEntry {
        public final String name;
        public final long startTime;
        public final long endTime;

        /**
         * Unboxes both Long arguments into primitive fields, so passing null for either throws
         * NullPointerException at construction.
         */
        TimingEntry(String str, Long l, Long l2) {
            this.name = str;
            this.startTime = l;
            this.endTime = l2;
        }

        @Override
        public final String toString() {
            // Always starts with a 7-char fixed prefix and the name, then adds each time only when
            // it is set.
            StringBuilder sb = new StringBuilder();
            char[] cArr = new char[7];
            cArr[6] = (char) (23782 ^ 23750);
            cArr[5] = (char) (cArr[6] ^ 26);
            cArr[3] = (char) (cArr[6] ^ 105);
            cArr[4] = (char) (cArr[6] ^ 100);
            cArr[0] = (char) (cArr[6] ^ 98);
            cArr[1] = (char) (cArr[6] ^ 116);
            cArr[2] = (char) (cArr[4] ^ 100);
            sb.append(new String(cArr).intern());
            sb.append(this.name);
            // A time of 0 is printed, while -1 or any other negative value drops both the label
            // text and the number. For example, startTime -1 with endTime 250 yields the prefix,
            // the name and only the end part.
            if (this.startTime >= 0) {
                // Builds the 24-char label placed before the start value, rebuilt on every call
                // that reaches this branch.
                char[] cArr2 = new char[24];
                cArr2[17] = (char) (0xffffdb4b ^ 0xffffdb6b);
                cArr2[13] = (char) (cArr2[17] ^ 79);
                cArr2[22] = (char) (cArr2[17] ^ 26);
                cArr2[15] = (char) (cArr2[22] ^ 73);
                cArr2[9] = (char) (cArr2[22] ^ 104);
                cArr2[2] = (char) (cArr2[17] ^ 86);
                cArr2[11] = (char) (cArr2[17] ^ 83);
                cArr2[20] = (char) (cArr2[2] ^ 27);
                cArr2[7] = (char) (cArr2[13] ^ 10);
                cArr2[21] = (char) (cArr2[11] ^ 22);
                cArr2[6] = (char) (cArr2[20] ^ 10);
                cArr2[16] = (char) (cArr2[20] ^ 8);
                cArr2[3] = (char) (cArr2[6] ^ 2);
                cArr2[14] = (char) (cArr2[9] ^ 60);
                cArr2[1] = (char) (cArr2[9] ^ 19);
                cArr2[12] = (char) (cArr2[16] ^ 21);
                cArr2[18] = (char) (cArr2[21] ^ 49);
                cArr2[23] = (char) (cArr2[3] ^ 69);
                cArr2[0] = (char) (cArr2[14] ^ 78);
                cArr2[4] = (char) (cArr2[20] ^ 31);
                cArr2[5] = (char) (cArr2[16] ^ 4);
                cArr2[8] = (char) (cArr2[23] ^ 0);
                cArr2[10] = (char) (cArr2[4] ^ 23);
                cArr2[19] = (char) (cArr2[12] ^ 25);
                sb.append(new String(cArr2).intern());
                sb.append(this.startTime);
            }
            // Checked independently of startTime, so an entry can show an end without a start, a
            // start without an end, or neither.
            if (this.endTime >= 0) {
                // Builds the 23-char label placed before the end value; slots 9 and 15 both come
                // from slot 18 with the same XOR, so they match.
                char[] cArr3 = new char[23];
                cArr3[7] = (char) (0xffffbc24 ^ 0xffffbc04);
                cArr3[0] = (char) (cArr3[7] ^ 0);
                cArr3[10] = (char) (cArr3[7] ^ 83);
                cArr3[1] = (char) (cArr3[10] ^ 50);
                cArr3[21] = (char) (cArr3[1] ^ 123);
                cArr3[18] = (char) (cArr3[1] ^ 40);
                cArr3[15] = (char) (cArr3[18] ^ 12);
                cArr3[9] = (char) (cArr3[18] ^ 12);
                cArr3[14] = (char) (cArr3[15] ^ 22);
                cArr3[6] = (char) (cArr3[21] ^ 86);
                cArr3[2] = (char) (cArr3[15] ^ 6);
                cArr3[4] = (char) (cArr3[21] ^ 79);
                cArr3[17] = (char) (cArr3[15] ^ 49);
                cArr3[8] = (char) (cArr3[15] ^ 55);
                cArr3[20] = (char) (cArr3[9] ^ 0);
                cArr3[5] = (char) (cArr3[0] ^ 65);
                cArr3[22] = (char) (cArr3[21] ^ 26);
                cArr3[3] = (char) (cArr3[6] ^ 24);
                cArr3[13] = (char) (cArr3[18] ^ 7);
                cArr3[19] = (char) (cArr3[6] ^ 1);
                cArr3[11] = (char) (cArr3[0] ^ 80);
                cArr3[16] = (char) (cArr3[6] ^ 76);
                cArr3[12] = (char) (cArr3[14] ^ 28);
                sb.append(new String(cArr3).intern());
                sb.append(this.endTime);
            }
            // For example, a set name with startTime 10 and endTime -1 gives the prefix, the name,
            // the start label and 10, with nothing after.
            return sb.toString();
        }
    }
}
