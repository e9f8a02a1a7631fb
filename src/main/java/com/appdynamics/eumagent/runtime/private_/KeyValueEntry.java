/*
 * Holds a name and an integer rank together with a ClockSnapshot taken when the entry is created.
 * toString renders all three as one text record.
 */
package com.appdynamics.eumagent.runtime.private_;

/**
 * Each field is final and assigned only in the constructor.
 */
public class KeyValueEntry {

    public final String name;
    public final int rank;
    public final ClockSnapshot meta;

    public KeyValueEntry(String name, int rank) {
        this.name = name;
        this.rank = rank;

        // Taken at construction, so the snapshot records when the entry was made, not when
        // toString runs.
        this.meta = new ClockSnapshot();
    }

    @Override
    public String toString() {
        // toString appends rank, name and meta in that order, each after a prefix string built
        // from a char array. One slot is seeded from a constant pair, and the others are XORed
        // from slots already set.
        char[] rankPrefix = new char[31];
        rankPrefix[26] = (char) (0x569c ^ 0x56f9);
        rankPrefix[20] = (char) (rankPrefix[26] ^ 0xb);
        rankPrefix[1] = (char) (rankPrefix[26] ^ 6);
        rankPrefix[5] = (char) (rankPrefix[1] ^ 0xa);
        rankPrefix[6] = (char) (rankPrefix[26] ^ 0x11);
        rankPrefix[17] = (char) (rankPrefix[26] ^ 0x20);
        rankPrefix[27] = (char) (rankPrefix[17] ^ 0x35);
        rankPrefix[13] = (char) (rankPrefix[17] ^ 0x3c);
        rankPrefix[3] = (char) (rankPrefix[1] ^ 0xa);
        rankPrefix[21] = (char) (rankPrefix[5] ^ 0x1d);
        rankPrefix[23] = (char) (rankPrefix[17] ^ 0x67);
        rankPrefix[28] = (char) (rankPrefix[23] ^ 0);
        rankPrefix[15] = (char) (rankPrefix[23] ^ 0x4e);
        rankPrefix[11] = (char) (rankPrefix[26] ^ 0);
        rankPrefix[2] = (char) (rankPrefix[26] ^ 0x11);
        rankPrefix[22] = (char) (rankPrefix[17] ^ 0x3e);
        rankPrefix[12] = (char) (rankPrefix[26] ^ 6);
        rankPrefix[14] = (char) (rankPrefix[17] ^ 0x26);
        rankPrefix[29] = (char) (rankPrefix[27] ^ 0x4a);
        rankPrefix[19] = (char) (rankPrefix[15] ^ 9);
        rankPrefix[7] = (char) (rankPrefix[3] ^ 0x10);
        rankPrefix[30] = (char) (rankPrefix[21] ^ 0x56);
        rankPrefix[9] = (char) (rankPrefix[5] ^ 0);
        rankPrefix[24] = (char) (rankPrefix[15] ^ 0x1f);
        rankPrefix[16] = (char) (rankPrefix[9] ^ 0xc);
        rankPrefix[18] = (char) (rankPrefix[5] ^ 0x1f);
        rankPrefix[8] = (char) (rankPrefix[18] ^ 0x3a);
        rankPrefix[0] = (char) (rankPrefix[24] ^ 0x32);
        rankPrefix[10] = (char) (rankPrefix[27] ^ 0x16);
        rankPrefix[4] = (char) (rankPrefix[3] ^ 0x1f);
        rankPrefix[25] = (char) (rankPrefix[8] ^ 0x38);
        // rank is appended as decimal digits followed by '"' and ','; for rank -1 this part ends
        // in -1",.
        StringBuilder builder = new StringBuilder(new String(rankPrefix).intern()).append(this.rank).append('"').append(',');
        char[] namePrefix = new char[13];
        namePrefix[0] = (char) (0xffffd918 ^ 0xffffd93a);
        namePrefix[2] = (char) (namePrefix[0] ^ 0x4e);
        namePrefix[3] = (char) (namePrefix[2] ^ 0xd);
        namePrefix[12] = (char) (namePrefix[2] ^ 0x4e);
        namePrefix[6] = (char) (namePrefix[12] ^ 0x6c);
        namePrefix[9] = (char) (namePrefix[6] ^ 0x2b);
        namePrefix[7] = (char) (namePrefix[3] ^ 0);
        namePrefix[4] = (char) (namePrefix[2] ^ 0x1f);
        namePrefix[8] = (char) (namePrefix[9] ^ 8);
        namePrefix[11] = (char) (namePrefix[9] ^ 0x5f);
        namePrefix[5] = (char) (namePrefix[12] ^ 0x51);
        namePrefix[10] = (char) (namePrefix[3] ^ 0x43);
        namePrefix[1] = (char) (namePrefix[3] ^ 2);
        // StringBuilder appends a null name as the four letters null. name is inserted as is, so
        // any quote inside it is not escaped.
        builder.append(new String(namePrefix).intern()).append(this.name).append('"').append(',');
        char[] metaPrefix = new char[12];
        metaPrefix[6] = (char) (0xffffc9f8 ^ 0xffffc98c);
        metaPrefix[7] = (char) (metaPrefix[6] ^ 0x15);
        metaPrefix[0] = (char) (metaPrefix[6] ^ 0x56);
        metaPrefix[8] = (char) (metaPrefix[6] ^ 0x19);
        metaPrefix[4] = (char) (metaPrefix[7] ^ 4);
        metaPrefix[5] = (char) (metaPrefix[7] ^ 0x12);
        metaPrefix[9] = (char) (metaPrefix[7] ^ 0x11);
        metaPrefix[1] = (char) (metaPrefix[6] ^ 0);
        metaPrefix[3] = (char) (metaPrefix[8] ^ 0);
        metaPrefix[11] = (char) (metaPrefix[8] ^ 0x57);
        metaPrefix[2] = (char) (metaPrefix[3] ^ 4);
        metaPrefix[10] = (char) (metaPrefix[9] ^ 0x52);
        // meta is appended through its own toString, and the record closes with '}' after it.
        return builder.append(new String(metaPrefix).intern()).append(this.meta).append('}').toString();
    }
}
