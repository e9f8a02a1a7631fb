/*
 * Reads a JSON-style configuration object into nullable settings fields and writes those fields
 * back out through JsonWriter. parse walks the reader's members once. For each member it builds
 * the expected key names at runtime from XOR'd character constants and compares them with the
 * member name. Matching values are stored as booleans, longs, ints or a string list on a fresh
 * instance, and unknown members are skipped. Seven of the settings may also arrive inside one
 * grouped nested object, which a second inner loop reads. writeTo emits only the non-null fields
 * in a fixed order, and toString renders that output to a string, falling back to a short error
 * description if writing throws.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are plain mutable holders with public fields: parse fills one, and writeTo and
 * toString read it. Nothing here synchronizes access.
 */
public class LifecycleEvent {

    /**
     * Each setting uses a wrapper type so that null can mean the key was absent from the parsed
     * input. writeTo tests each one for null and omits it, so an absent setting stays absent on
     * output rather than appearing as false or 0.
     */
    public Boolean enabled;
    public Boolean debug;
    public Boolean secure;
    public Boolean verbose;
    public Boolean sampled;
    public Boolean trace;
    /**
     * timeout and interval are read with nextLong, and their keys are the only settings keys parse
     * matches ignoring letter case.
     */
    public Long timeout;
    public Long interval;
    /**
     * active, cached and compressed, along with maxSize, maxCount, retries and limit, are the
     * seven settings parse accepts both as top-level members and inside the grouped nested object.
     * Whichever occurrence is read last wins.
     */
    public Boolean active;
    public Boolean cached;
    public Boolean compressed;
    public Integer maxSize;
    public Integer maxCount;
    public Integer retries;
    public Integer limit;

    /**
     * Starts as the shared immutable empty list, so adding to it directly fails. parse swaps in a
     * new ArrayList only when the tags key appears, and a repeated tags key replaces the list
     * instead of appending to it.
     */
    public List<String> tags = Collections.emptyList();

    /** Read by the sender (sent as 0 while null) and by the screenshot uploader. */
    public Long version;
    /**
     * Neither parse nor writeTo touches version or alwaysUpload, so after parsing they keep their
     * defaults of null and false, and toString never shows them.
     */
    public boolean alwaysUpload;

    /**
     * Consumes one object from the reader and returns a new instance. Members may come in any
     * order, and a key that appears more than once overwrites its earlier value. Members matching
     * no expected key are passed to skipValue, so the reader stays aligned on the next member. For
     * example, an unknown member followed by the timeout key holding 250 leaves timeout at 250 and
     * every other field at its default.
     */
    public static LifecycleEvent parse(ConfigReader reader) throws IOException {
        // Fresh instance per call, so the fields start null and tags starts as the shared empty
        // list; nothing from an earlier parse carries over.
        LifecycleEvent result = new LifecycleEvent();
        // The reader must be positioned at the start of an object. The endObject after the loop
        // closes it, leaving the reader just past this object.
        reader.beginObject();
        // Each pass reads one member name and must consume that member's value exactly once before
        // the next nextName. It does so through a typed read, the nested loop or skipValue.
        while (reader.hasNext()) {
            // nextName advances past the member name; the value that follows is still unread.
            String name = reader.nextName();
            // The key is assembled into a fixed-size array one slot at a time. The first slot
            // comes from XORing two constants, and each later slot is XORed from a slot already
            // set. The assignments must keep this order, or a slot would be read while still zero.
            char[] buf1 = new char[16];
            buf1[12] = (char) (0x577e ^ 0x570d);
            buf1[9] = (char) (buf1[12] ^ 0x16);
            buf1[7] = (char) (buf1[12] ^ 0x10);
            buf1[13] = (char) (buf1[7] ^ 0xb);
            buf1[11] = (char) (buf1[7] ^ 0xd);
            buf1[15] = (char) (buf1[11] ^ 0x1a);
            buf1[4] = (char) (buf1[12] ^ 0x1f);
            buf1[0] = (char) (buf1[12] ^ 0x16);
            buf1[10] = (char) (buf1[13] ^ 0xd);
            buf1[2] = (char) (buf1[10] ^ 0x4);
            buf1[5] = (char) (buf1[7] ^ 0x6);
            buf1[3] = (char) (buf1[7] ^ 0x1);
            buf1[1] = (char) (buf1[11] ^ 0x0);
            buf1[6] = (char) (buf1[2] ^ 0x32);
            buf1[8] = (char) (buf1[4] ^ 0x1e);
            buf1[14] = (char) (buf1[8] ^ 0x1d);
            // intern returns the pooled instance, but matching uses equals, so the result depends
            // only on the characters. On a match, continue skips building all the remaining keys
            // for this member.
            if ((new String(buf1)).intern().equals(name)) {
                // The keys for enabled through trace are all compared case-sensitively and read
                // with nextBoolean.
                result.enabled = reader.nextBoolean();
                continue;
            }
            // Same construction as the previous key: one seed XOR, then slots derived from earlier
            // slots. Reached only when the member did not match the enabled key.
            char[] buf2 = new char[21];
            buf2[10] = (char) (0xffffeef7 ^ 0xffffeea2);
            buf2[13] = (char) (buf2[10] ^ 0x16);
            buf2[6] = (char) (buf2[13] ^ 0x30);
            buf2[0] = (char) (buf2[13] ^ 0x30);
            buf2[3] = (char) (buf2[6] ^ 0x16);
            buf2[9] = (char) (buf2[3] ^ 0x11);
            buf2[7] = (char) (buf2[6] ^ 0x1b);
            buf2[17] = (char) (buf2[0] ^ 0x6);
            buf2[18] = (char) (buf2[7] ^ 0x4);
            buf2[12] = (char) (buf2[3] ^ 0x0);
            buf2[14] = (char) (buf2[12] ^ 0x0);
            buf2[16] = (char) (buf2[6] ^ 0x1f);
            buf2[19] = (char) (buf2[17] ^ 0x14);
            buf2[4] = (char) (buf2[10] ^ 0x30);
            buf2[20] = (char) (buf2[0] ^ 0x1);
            buf2[1] = (char) (buf2[3] ^ 0x6);
            buf2[8] = (char) (buf2[19] ^ 0xe);
            buf2[15] = (char) (buf2[0] ^ 0x1f);
            buf2[5] = (char) (buf2[0] ^ 0x1d);
            buf2[11] = (char) (buf2[8] ^ 0x1c);
            buf2[2] = (char) (buf2[17] ^ 0x7);
            // An exact match stores debug as a boxed Boolean.
            if ((new String(buf2)).intern().equals(name)) {
                result.debug = reader.nextBoolean();
                continue;
            }
            // Reached only when neither earlier key matched. Each member's cost therefore grows
            // with how far down this chain its key sits, since every key above it is rebuilt
            // first.
            char[] buf3 = new char[14];
            buf3[10] = (char) (0xffffebda ^ 0xffffeba9);
            buf3[5] = (char) (buf3[10] ^ 0x10);
            buf3[0] = (char) (buf3[5] ^ 0x2);
            buf3[11] = (char) (buf3[0] ^ 0x9);
            buf3[3] = (char) (buf3[10] ^ 0x1c);
            buf3[8] = (char) (buf3[10] ^ 0x16);
            buf3[7] = (char) (buf3[0] ^ 0x4);
            buf3[13] = (char) (buf3[7] ^ 0x11);
            buf3[6] = (char) (buf3[10] ^ 0x1);
            buf3[2] = (char) (buf3[3] ^ 0x1b);
            buf3[12] = (char) (buf3[0] ^ 0xe);
            buf3[9] = (char) (buf3[7] ^ 0xb);
            buf3[1] = (char) (buf3[8] ^ 0x10);
            buf3[4] = (char) (buf3[8] ^ 0x36);
            // An exact match stores secure.
            if ((new String(buf3)).intern().equals(name)) {
                result.secure = reader.nextBoolean();
                continue;
            }
            char[] buf4 = new char[17];
            buf4[0] = (char) (0x3322 ^ 0x3347);
            buf4[10] = (char) (buf4[0] ^ 0x0);
            buf4[14] = (char) (buf4[0] ^ 0xf);
            buf4[8] = (char) (buf4[14] ^ 0x2b);
            buf4[7] = (char) (buf4[8] ^ 0x12);
            buf4[15] = (char) (buf4[8] ^ 0x20);
            buf4[3] = (char) (buf4[14] ^ 0x8);
            buf4[12] = (char) (buf4[14] ^ 0x1e);
            buf4[11] = (char) (buf4[8] ^ 0x2f);
            buf4[13] = (char) (buf4[15] ^ 0x20);
            buf4[9] = (char) (buf4[12] ^ 0x13);
            buf4[2] = (char) (buf4[12] ^ 0x15);
            buf4[16] = (char) (buf4[10] ^ 0x1d);
            buf4[6] = (char) (buf4[2] ^ 0x2b);
            buf4[1] = (char) (buf4[2] ^ 0xf);
            buf4[4] = (char) (buf4[7] ^ 0x3f);
            buf4[5] = (char) (buf4[4] ^ 0x9);
            // An exact match stores verbose.
            if ((new String(buf4)).intern().equals(name)) {
                result.verbose = reader.nextBoolean();
                continue;
            }
            char[] buf5 = new char[13];
            buf5[0] = (char) (0xffffba91 ^ 0xffffbaf4);
            buf5[5] = (char) (buf5[0] ^ 0x0);
            buf5[8] = (char) (buf5[5] ^ 0x24);
            buf5[4] = (char) (buf5[5] ^ 0x9);
            buf5[1] = (char) (buf5[0] ^ 0xb);
            buf5[6] = (char) (buf5[4] ^ 0x26);
            buf5[2] = (char) (buf5[4] ^ 0xd);
            buf5[3] = (char) (buf5[6] ^ 0x28);
            buf5[9] = (char) (buf5[2] ^ 0x6);
            buf5[12] = (char) (buf5[1] ^ 0x1a);
            buf5[7] = (char) (buf5[4] ^ 0x3f);
            buf5[11] = (char) (buf5[12] ^ 0x1a);
            buf5[10] = (char) (buf5[6] ^ 0x2f);
            // An exact match stores sampled.
            if ((new String(buf5)).intern().equals(name)) {
                result.sampled = reader.nextBoolean();
                continue;
            }
            char[] buf6 = new char[16];
            buf6[1] = (char) (0xffffdd02 ^ 0xffffdd6c);
            buf6[2] = (char) (buf6[1] ^ 0xf);
            buf6[11] = (char) (buf6[1] ^ 0x0);
            buf6[15] = (char) (buf6[11] ^ 0x2f);
            buf6[6] = (char) (buf6[15] ^ 0xb);
            buf6[10] = (char) (buf6[2] ^ 0x4);
            buf6[4] = (char) (buf6[2] ^ 0xd);
            buf6[0] = (char) (buf6[2] ^ 0x4);
            buf6[3] = (char) (buf6[4] ^ 0xe);
            buf6[5] = (char) (buf6[2] ^ 0x4);
            buf6[13] = (char) (buf6[1] ^ 0x3d);
            buf6[8] = (char) (buf6[15] ^ 0x0);
            buf6[9] = (char) (buf6[13] ^ 0x34);
            buf6[12] = (char) (buf6[2] ^ 0x15);
            buf6[7] = (char) (buf6[1] ^ 0x3d);
            buf6[14] = (char) (buf6[2] ^ 0x31);
            // An exact match stores trace; the key chains below take a different comparison for
            // timeout and interval.
            if ((new String(buf6)).intern().equals(name)) {
                result.trace = reader.nextBoolean();
                continue;
            }
            // The timeout key is built like the others, but unlike the six before it, it is
            // compared with equalsIgnoreCase.
            char[] buf7 = new char[9];
            buf7[5] = (char) (0x338e ^ 0x33fa);
            buf7[6] = (char) (buf7[5] ^ 0x15);
            buf7[4] = (char) (buf7[5] ^ 0x7);
            buf7[7] = (char) (buf7[4] ^ 0x1e);
            buf7[2] = (char) (buf7[7] ^ 0x0);
            buf7[8] = (char) (buf7[5] ^ 0x4);
            buf7[3] = (char) (buf7[5] ^ 0x11);
            buf7[0] = (char) (buf7[5] ^ 0x0);
            buf7[1] = (char) (buf7[3] ^ 0xc);
            // A member name that differs from the timeout key only in letter case, such as an
            // all-uppercase spelling, still matches here. The six boolean keys above require the
            // exact case.
            if ((new String(buf7)).intern().equalsIgnoreCase(name)) {
                // A second timeout member later in the same object replaces this value.
                result.timeout = reader.nextLong();
                continue;
            }
            char[] buf8 = new char[12];
            buf8[4] = (char) (0xffff8e60 ^ 0xffff8e08);
            buf8[11] = (char) (buf8[4] ^ 0xc);
            buf8[8] = (char) (buf8[4] ^ 0x0);
            buf8[1] = (char) (buf8[11] ^ 0xa);
            buf8[7] = (char) (buf8[8] ^ 0x1b);
            buf8[10] = (char) (buf8[4] ^ 0x4);
            buf8[2] = (char) (buf8[8] ^ 0x1a);
            buf8[5] = (char) (buf8[10] ^ 0x1e);
            buf8[9] = (char) (buf8[2] ^ 0x1d);
            buf8[0] = (char) (buf8[2] ^ 0x13);
            buf8[6] = (char) (buf8[7] ^ 0x16);
            buf8[3] = (char) (buf8[8] ^ 0x3c);
            // interval also matches ignoring case and is read as a long.
            if ((new String(buf8)).intern().equalsIgnoreCase(name)) {
                result.interval = reader.nextLong();
                continue;
            }
            // From here the code builds eight keys without matching in between: first the name of
            // the grouped object, then the seven keys that may appear inside it or at top level.
            // Both branches below need all seven.
            char[] buf9 = new char[27];
            buf9[10] = (char) (0xffff93ca ^ 0xffff93a3);
            buf9[4] = (char) (buf9[10] ^ 0xa);
            buf9[11] = (char) (buf9[10] ^ 0xa);
            buf9[17] = (char) (buf9[11] ^ 0xa);
            buf9[22] = (char) (buf9[17] ^ 0x1d);
            buf9[19] = (char) (buf9[11] ^ 0x16);
            buf9[16] = (char) (buf9[11] ^ 0x5);
            buf9[6] = (char) (buf9[16] ^ 0x2b);
            buf9[18] = (char) (buf9[4] ^ 0x4);
            buf9[9] = (char) (buf9[6] ^ 0x3f);
            buf9[5] = (char) (buf9[11] ^ 0x6);
            buf9[26] = (char) (buf9[22] ^ 0x7);
            buf9[13] = (char) (buf9[4] ^ 0x20);
            buf9[25] = (char) (buf9[9] ^ 0x1c);
            buf9[2] = (char) (buf9[26] ^ 0x5);
            buf9[20] = (char) (buf9[18] ^ 0x15);
            buf9[24] = (char) (buf9[9] ^ 0x1d);
            buf9[23] = (char) (buf9[20] ^ 0x1b);
            buf9[3] = (char) (buf9[11] ^ 0xa);
            buf9[12] = (char) (buf9[3] ^ 0x1a);
            buf9[8] = (char) (buf9[24] ^ 0x1b);
            buf9[21] = (char) (buf9[13] ^ 0x22);
            buf9[1] = (char) (buf9[16] ^ 0x3);
            buf9[0] = (char) (buf9[4] ^ 0x7);
            buf9[7] = (char) (buf9[20] ^ 0x17);
            buf9[15] = (char) (buf9[5] ^ 0xb);
            buf9[14] = (char) (buf9[26] ^ 0x1c);
            // Records whether this member is the grouped object, using an exact, case-sensitive
            // match.
            boolean isNestedSection = (new String(buf9)).intern().equals(name);
            // Built whether or not the current member is the grouped object, since both branches
            // below compare against it.
            char[] buf10 = new char[34];
            buf10[16] = (char) (0xffff98f5 ^ 0xffff989d);
            buf10[14] = (char) (buf10[16] ^ 0xd);
            buf10[23] = (char) (buf10[14] ^ 0x1);
            buf10[13] = (char) (buf10[14] ^ 0x2);
            buf10[25] = (char) (buf10[16] ^ 0xd);
            buf10[2] = (char) (buf10[13] ^ 0xe);
            buf10[24] = (char) (buf10[16] ^ 0x38);
            buf10[32] = (char) (buf10[14] ^ 0x2);
            buf10[11] = (char) (buf10[14] ^ 0x17);
            buf10[8] = (char) (buf10[16] ^ 0x3b);
            buf10[31] = (char) (buf10[14] ^ 0x4);
            buf10[12] = (char) (buf10[24] ^ 0x31);
            buf10[6] = (char) (buf10[14] ^ 0x4);
            buf10[7] = (char) (buf10[11] ^ 0x1e);
            buf10[0] = (char) (buf10[24] ^ 0x33);
            buf10[18] = (char) (buf10[11] ^ 0x17);
            buf10[28] = (char) (buf10[11] ^ 0x17);
            buf10[5] = (char) (buf10[25] ^ 0x6);
            buf10[20] = (char) (buf10[28] ^ 0xd);
            buf10[22] = (char) (buf10[24] ^ 0x3c);
            buf10[19] = (char) (buf10[24] ^ 0x23);
            buf10[29] = (char) (buf10[0] ^ 0xd);
            buf10[9] = (char) (buf10[7] ^ 0x18);
            buf10[30] = (char) (buf10[9] ^ 0x0);
            buf10[15] = (char) (buf10[8] ^ 0x7);
            buf10[17] = (char) (buf10[28] ^ 0x17);
            buf10[1] = (char) (buf10[18] ^ 0x17);
            buf10[10] = (char) (buf10[17] ^ 0x1d);
            buf10[33] = (char) (buf10[30] ^ 0x11);
            buf10[27] = (char) (buf10[23] ^ 0x7);
            buf10[4] = (char) (buf10[5] ^ 0xa);
            buf10[21] = (char) (buf10[6] ^ 0xe);
            buf10[26] = (char) (buf10[28] ^ 0x17);
            buf10[3] = (char) (buf10[0] ^ 0x17);
            // Kept in a local rather than compared at once, because both the nested loop and the
            // top-level chain use it.
            String limitKey = (new String(buf10)).intern();
            // Same slot-by-slot pattern; the result is held for both branches.
            char[] buf11 = new char[34];
            buf11[1] = (char) (0xffffe68c ^ 0xffffe6fe);
            buf11[15] = (char) (buf11[1] ^ 0x26);
            buf11[18] = (char) (buf11[15] ^ 0x31);
            buf11[0] = (char) (buf11[18] ^ 0x6);
            buf11[30] = (char) (buf11[15] ^ 0x20);
            buf11[31] = (char) (buf11[15] ^ 0x35);
            buf11[21] = (char) (buf11[30] ^ 0x1b);
            buf11[25] = (char) (buf11[0] ^ 0x6);
            buf11[10] = (char) (buf11[18] ^ 0x11);
            buf11[17] = (char) (buf11[18] ^ 0x17);
            buf11[11] = (char) (buf11[15] ^ 0x20);
            buf11[13] = (char) (buf11[30] ^ 0x6);
            buf11[2] = (char) (buf11[18] ^ 0xc);
            buf11[29] = (char) (buf11[18] ^ 0xb);
            buf11[27] = (char) (buf11[18] ^ 0x6);
            buf11[33] = (char) (buf11[13] ^ 0x17);
            buf11[8] = (char) (buf11[10] ^ 0x36);
            buf11[3] = (char) (buf11[29] ^ 0x1a);
            buf11[5] = (char) (buf11[3] ^ 0x17);
            buf11[7] = (char) (buf11[0] ^ 0xf);
            buf11[16] = (char) (buf11[17] ^ 0x1a);
            buf11[32] = (char) (buf11[33] ^ 0x2);
            buf11[20] = (char) (buf11[17] ^ 0x1a);
            buf11[22] = (char) (buf11[7] ^ 0x0);
            buf11[14] = (char) (buf11[1] ^ 0xb);
            buf11[19] = (char) (buf11[13] ^ 0x1);
            buf11[24] = (char) (buf11[18] ^ 0x35);
            buf11[4] = (char) (buf11[16] ^ 0x1);
            buf11[9] = (char) (buf11[32] ^ 0x6);
            buf11[12] = (char) (buf11[14] ^ 0x1c);
            buf11[23] = (char) (buf11[9] ^ 0x5);
            buf11[26] = (char) (buf11[8] ^ 0x30);
            buf11[28] = (char) (buf11[2] ^ 0xc);
            buf11[6] = (char) (buf11[33] ^ 0x4);
            String retriesKey = (new String(buf11)).intern();
            // Same pattern again, held in a local for both branches.
            char[] buf12 = new char[33];
            buf12[9] = (char) (0xffffbbce ^ 0xffffbbab);
            buf12[8] = (char) (buf12[9] ^ 0x28);
            buf12[28] = (char) (buf12[8] ^ 0x23);
            buf12[16] = (char) (buf12[8] ^ 0x3f);
            buf12[0] = (char) (buf12[28] ^ 0xd);
            buf12[17] = (char) (buf12[8] ^ 0x28);
            buf12[22] = (char) (buf12[0] ^ 0x7);
            buf12[2] = (char) (buf12[28] ^ 0x7);
            buf12[1] = (char) (buf12[28] ^ 0x1c);
            buf12[4] = (char) (buf12[16] ^ 0x1b);
            buf12[11] = (char) (buf12[4] ^ 0x6);
            buf12[6] = (char) (buf12[16] ^ 0x13);
            buf12[14] = (char) (buf12[11] ^ 0x3b);
            buf12[12] = (char) (buf12[11] ^ 0x1d);
            buf12[13] = (char) (buf12[0] ^ 0x1a);
            buf12[15] = (char) (buf12[16] ^ 0x1a);
            buf12[25] = (char) (buf12[17] ^ 0x17);
            buf12[32] = (char) (buf12[8] ^ 0x28);
            buf12[18] = (char) (buf12[22] ^ 0x17);
            buf12[30] = (char) (buf12[4] ^ 0x8);
            buf12[27] = (char) (buf12[6] ^ 0x4);
            buf12[26] = (char) (buf12[4] ^ 0xa);
            buf12[23] = (char) (buf12[9] ^ 0x35);
            buf12[3] = (char) (buf12[26] ^ 0x17);
            buf12[20] = (char) (buf12[11] ^ 0x0);
            buf12[19] = (char) (buf12[11] ^ 0x7);
            buf12[7] = (char) (buf12[14] ^ 0x38);
            buf12[31] = (char) (buf12[28] ^ 0x9);
            buf12[10] = (char) (buf12[0] ^ 0xe);
            buf12[21] = (char) (buf12[10] ^ 0x1);
            buf12[5] = (char) (buf12[28] ^ 0xd);
            buf12[24] = (char) (buf12[3] ^ 0x11);
            buf12[29] = (char) (buf12[24] ^ 0x11);
            String maxCountKey = (new String(buf12)).intern();
            // Same pattern; the result is compared against names in both branches.
            char[] buf13 = new char[23];
            buf13[1] = (char) (0xffffc5ea ^ 0xffffc585);
            buf13[2] = (char) (buf13[1] ^ 0x3);
            buf13[22] = (char) (buf13[2] ^ 0x1f);
            buf13[5] = (char) (buf13[1] ^ 0xc);
            buf13[14] = (char) (buf13[22] ^ 0x6);
            buf13[3] = (char) (buf13[5] ^ 0xf);
            buf13[10] = (char) (buf13[14] ^ 0x33);
            buf13[19] = (char) (buf13[14] ^ 0x38);
            buf13[12] = (char) (buf13[2] ^ 0x9);
            buf13[15] = (char) (buf13[22] ^ 0x16);
            buf13[18] = (char) (buf13[1] ^ 0x16);
            buf13[8] = (char) (buf13[3] ^ 0x3);
            buf13[20] = (char) (buf13[18] ^ 0x10);
            buf13[21] = (char) (buf13[5] ^ 0xd);
            buf13[7] = (char) (buf13[14] ^ 0x1c);
            buf13[4] = (char) (buf13[22] ^ 0x16);
            buf13[11] = (char) (buf13[21] ^ 0x1c);
            buf13[6] = (char) (buf13[14] ^ 0x1);
            buf13[13] = (char) (buf13[6] ^ 0x5);
            buf13[0] = (char) (buf13[14] ^ 0x16);
            buf13[16] = (char) (buf13[20] ^ 0x7);
            buf13[17] = (char) (buf13[3] ^ 0xf);
            buf13[9] = (char) (buf13[6] ^ 0x1a);
            String maxSizeKey = (new String(buf13)).intern();
            // Same pattern, producing the key for compressed.
            char[] buf14 = new char[13];
            buf14[0] = (char) (0x2453 ^ 0x2436);
            buf14[11] = (char) (buf14[0] ^ 0x17);
            buf14[2] = (char) (buf14[11] ^ 0x13);
            buf14[12] = (char) (buf14[0] ^ 0x1c);
            buf14[6] = (char) (buf14[11] ^ 0x30);
            buf14[1] = (char) (buf14[12] ^ 0x17);
            buf14[5] = (char) (buf14[11] ^ 0x17);
            buf14[3] = (char) (buf14[1] ^ 0xc);
            buf14[9] = (char) (buf14[12] ^ 0xd);
            buf14[10] = (char) (buf14[2] ^ 0x4);
            buf14[7] = (char) (buf14[6] ^ 0x23);
            buf14[8] = (char) (buf14[5] ^ 0x11);
            buf14[4] = (char) (buf14[10] ^ 0x9);
            String compressedKey = (new String(buf14)).intern();
            // Same pattern, producing the key for cached.
            char[] buf15 = new char[13];
            buf15[9] = (char) (0xffff8541 ^ 0xffff8533);
            buf15[0] = (char) (buf15[9] ^ 0x17);
            buf15[12] = (char) (buf15[9] ^ 0x17);
            buf15[10] = (char) (buf15[12] ^ 0x4);
            buf15[4] = (char) (buf15[10] ^ 0xd);
            buf15[11] = (char) (buf15[9] ^ 0x15);
            buf15[1] = (char) (buf15[9] ^ 0x1c);
            buf15[7] = (char) (buf15[9] ^ 0x6);
            buf15[6] = (char) (buf15[7] ^ 0x27);
            buf15[3] = (char) (buf15[7] ^ 0x16);
            buf15[8] = (char) (buf15[12] ^ 0xa);
            buf15[2] = (char) (buf15[11] ^ 0x6);
            buf15[5] = (char) (buf15[7] ^ 0x11);
            String cachedKey = (new String(buf15)).intern();
            // Same pattern, producing the key for active, the last of the seven.
            char[] buf16 = new char[12];
            buf16[0] = (char) (0xffffffca ^ 0xffffffaf);
            buf16[9] = (char) (buf16[0] ^ 0xa);
            buf16[2] = (char) (buf16[0] ^ 0x4);
            buf16[11] = (char) (buf16[2] ^ 0x18);
            buf16[5] = (char) (buf16[2] ^ 0x4);
            buf16[4] = (char) (buf16[9] ^ 0x3);
            buf16[7] = (char) (buf16[5] ^ 0x0);
            buf16[1] = (char) (buf16[4] ^ 0x2);
            buf16[6] = (char) (buf16[2] ^ 0x2c);
            buf16[8] = (char) (buf16[7] ^ 0x8);
            buf16[3] = (char) (buf16[2] ^ 0x3);
            buf16[10] = (char) (buf16[1] ^ 0x1c);
            String activeKey = (new String(buf16)).intern();
            // When the member is the grouped object, its value is read as an object. None of the
            // top-level comparisons, including the tags key, are tried for it.
            if (isNestedSection) {
                // the same keys may also appear grouped inside a nested object
                reader.beginObject();
                // Inner members are matched case-sensitively against the seven local keys. For
                // example, a grouped object holding the maxSize key with 512 plus one unrecognized
                // member sets maxSize to 512 and skips the other member.
                while (reader.hasNext()) {
                    String memberName = reader.nextName();
                    // This chain tests active, compressed, cached in that order, while the
                    // top-level chain tests active, cached, compressed. The order would only
                    // matter if two keys were equal, since the first test would win.
                    if (memberName.equals(activeKey)) {
                        result.active = reader.nextBoolean();
                        continue;
                    } else if (memberName.equals(compressedKey)) {
                        result.compressed = reader.nextBoolean();
                        continue;
                    } else if (memberName.equals(cachedKey)) {
                        result.cached = reader.nextBoolean();
                        continue;
                    } else if (memberName.equals(maxSizeKey)) {
                        result.maxSize = reader.nextInt();
                        continue;
                    } else if (memberName.equals(maxCountKey)) {
                        result.maxCount = reader.nextInt();
                        continue;
                    } else if (memberName.equals(retriesKey)) {
                        result.retries = reader.nextInt();
                        continue;
                    } else if (memberName.equals(limitKey)) {
                        result.limit = reader.nextInt();
                        continue;
                    } else {
                        // Unrecognized inner members are skipped whole, so a nested object or
                        // array inside the group does not throw the inner loop out of step.
                        reader.skipValue();
                    }
                }
                // Closes the grouped object so the outer loop resumes at the next top-level
                // member. Without it, the next outer nextName would read in the wrong scope.
                reader.endObject();
            } else {
                // Top-level forms of the same seven settings. No continue is needed because the
                // if-else chain already falls to the end of the loop body. A value set here and
                // again inside a later grouped object keeps the later one.
                if (activeKey.equals(name)) {
                    result.active = reader.nextBoolean();
                } else if (cachedKey.equals(name)) {
                    result.cached = reader.nextBoolean();
                } else if (compressedKey.equals(name)) {
                    result.compressed = reader.nextBoolean();
                } else if (maxSizeKey.equals(name)) {
                    result.maxSize = reader.nextInt();
                } else if (maxCountKey.equals(name)) {
                    result.maxCount = reader.nextInt();
                } else if (retriesKey.equals(name)) {
                    result.retries = reader.nextInt();
                } else if (limitKey.equals(name)) {
                    result.limit = reader.nextInt();
                } else {
                    // Only names that matched none of the earlier keys reach the tags key, which
                    // is built the same way.
                    char[] buf17 = new char[14];
                    buf17[9] = (char) (0x3be2 ^ 0x3b96);
                    buf17[13] = (char) (buf17[9] ^ 0x7);
                    buf17[8] = (char) (buf17[13] ^ 0x12);
                    buf17[11] = (char) (buf17[13] ^ 0x1);
                    buf17[5] = (char) (buf17[9] ^ 0x11);
                    buf17[0] = (char) (buf17[8] ^ 0x4);
                    buf17[4] = (char) (buf17[5] ^ 0x9);
                    buf17[2] = (char) (buf17[0] ^ 0x4);
                    buf17[12] = (char) (buf17[0] ^ 0x0);
                    buf17[3] = (char) (buf17[11] ^ 0x10);
                    buf17[1] = (char) (buf17[0] ^ 0xb);
                    buf17[10] = (char) (buf17[5] ^ 0x10);
                    buf17[7] = (char) (buf17[4] ^ 0x9);
                    buf17[6] = (char) (buf17[1] ^ 0x28);
                    // Compared ignoring case, like timeout and interval.
                    if ((new String(buf17)).intern().equalsIgnoreCase(name)) {
                        // A fresh list replaces whatever was there, including the immutable
                        // default, so the adds below never reach the shared empty list.
                        result.tags = new ArrayList<String>();
                        // The value is expected to be an array whose elements are read in order
                        // with nextString. An empty array leaves an empty ArrayList rather than
                        // the default list.
                        reader.beginArray();
                        while (reader.hasNext()) {
                            result.tags.add(reader.nextString());
                        }
                        reader.endArray();
                    } else {
                        // Any other member, whatever its value type, is skipped so parsing
                        // continues with the next member.
                        reader.skipValue();
                    }
                }
            }
        }
        // Consumes the end of the outer object begun at the start; reached once hasNext reports no
        // more members.
        reader.endObject();
        // Fields whose keys never appeared stay null, except tags, which keeps its empty default.
        return result;
    }

    /**
     * Writes one object containing only the non-null fields, in this fixed order: timeout, the six
     * flags, interval, active, cached, compressed, maxSize, maxCount, limit, retries, then tags.
     * The seven grouped settings are always written as top-level members, never inside a nested
     * object. For example, an instance with only enabled set to true and the default tags yields
     * two members: the enabled flag and an empty tags array.
     */
    public final void writeTo(JsonWriter writer) throws IOException {
        // Paired with endObject at the end. If any write in between throws, the object is left
        // unclosed; toString handles that case by catching.
        writer.beginObject();
        // A null check guards each field, so a missing setting produces no member at all rather
        // than a JSON null.
        if (timeout != null) {
            // Each output key name is built the same way as in parse: a seeded XOR, then each slot
            // derived from one set earlier. The statement order must therefore be kept.
            char[] buf1 = new char[9];
            buf1[6] = (char) (0x5c89 ^ 0x5ce8);
            buf1[4] = (char) (buf1[6] ^ 0x12);
            buf1[1] = (char) (buf1[4] ^ 0x1a);
            buf1[2] = (char) (buf1[6] ^ 0xc);
            buf1[3] = (char) (buf1[1] ^ 0xc);
            buf1[0] = (char) (buf1[1] ^ 0x1d);
            buf1[8] = (char) (buf1[3] ^ 0x15);
            buf1[7] = (char) (buf1[4] ^ 0x1e);
            buf1[5] = (char) (buf1[0] ^ 0x0);
            // name returns the writer, which lets value be chained on the same line.
            writer.name(new String(buf1).intern()).value(timeout);
        }
        if (enabled != null) {
            char[] buf2 = new char[16];
            buf2[2] = (char) (0x23aa ^ 0x23cb);
            buf2[15] = (char) (buf2[2] ^ 0x15);
            buf2[5] = (char) (buf2[15] ^ 0x11);
            buf2[9] = (char) (buf2[5] ^ 0x0);
            buf2[3] = (char) (buf2[2] ^ 0x3);
            buf2[10] = (char) (buf2[3] ^ 0x7);
            buf2[6] = (char) (buf2[10] ^ 0x36);
            buf2[11] = (char) (buf2[5] ^ 0xb);
            buf2[1] = (char) (buf2[5] ^ 0xb);
            buf2[8] = (char) (buf2[10] ^ 0x17);
            buf2[4] = (char) (buf2[2] ^ 0xd);
            buf2[7] = (char) (buf2[1] ^ 0xd);
            buf2[14] = (char) (buf2[6] ^ 0x3c);
            buf2[0] = (char) (buf2[6] ^ 0x36);
            buf2[12] = (char) (buf2[6] ^ 0x20);
            buf2[13] = (char) (buf2[10] ^ 0xd);
            writer.name(new String(buf2).intern()).value(enabled);
        }
        // Reached regardless of the flags before it; each guarded block is independent.
        if (debug != null) {
            char[] buf3 = new char[21];
            buf3[3] = (char) (0x24c1 ^ 0x24a4);
            buf3[14] = (char) (buf3[3] ^ 0x0);
            buf3[13] = (char) (buf3[3] ^ 0x26);
            buf3[8] = (char) (buf3[14] ^ 0xa);
            buf3[15] = (char) (buf3[3] ^ 0x9);
            buf3[18] = (char) (buf3[14] ^ 0x9);
            buf3[0] = (char) (buf3[15] ^ 0x1f);
            buf3[6] = (char) (buf3[8] ^ 0x1c);
            buf3[5] = (char) (buf3[14] ^ 0xb);
            buf3[9] = (char) (buf3[8] ^ 0x1b);
            buf3[2] = (char) (buf3[6] ^ 0x1);
            buf3[1] = (char) (buf3[3] ^ 0x6);
            buf3[12] = (char) (buf3[14] ^ 0x0);
            buf3[16] = (char) (buf3[6] ^ 0x1f);
            buf3[20] = (char) (buf3[6] ^ 0x1);
            buf3[17] = (char) (buf3[6] ^ 0x6);
            buf3[10] = (char) (buf3[8] ^ 0x3a);
            buf3[7] = (char) (buf3[1] ^ 0xb);
            buf3[4] = (char) (buf3[16] ^ 0x9);
            buf3[19] = (char) (buf3[7] ^ 0x9);
            buf3[11] = (char) (buf3[5] ^ 0x1d);
            writer.name(new String(buf3).intern()).value(debug);
        }
        // Written only when secure was set, either by parse or directly by a caller.
        if (secure != null) {
            char[] buf4 = new char[14];
            buf4[9] = (char) (0xffff95c9 ^ 0xffff95a7);
            buf4[3] = (char) (buf4[9] ^ 0x1);
            buf4[4] = (char) (buf4[3] ^ 0x3c);
            buf4[7] = (char) (buf4[9] ^ 0xb);
            buf4[11] = (char) (buf4[4] ^ 0x3b);
            buf4[6] = (char) (buf4[7] ^ 0x17);
            buf4[2] = (char) (buf4[7] ^ 0x11);
            buf4[5] = (char) (buf4[4] ^ 0x30);
            buf4[12] = (char) (buf4[6] ^ 0x1d);
            buf4[0] = (char) (buf4[4] ^ 0x32);
            buf4[8] = (char) (buf4[0] ^ 0x4);
            buf4[13] = (char) (buf4[7] ^ 0x11);
            buf4[10] = (char) (buf4[4] ^ 0x20);
            buf4[1] = (char) (buf4[10] ^ 0x6);
            writer.name(new String(buf4).intern()).value(secure);
        }
        // Same guarded pattern for verbose.
        if (verbose != null) {
            char[] buf5 = new char[17];
            buf5[10] = (char) (0x697c ^ 0x6919);
            buf5[11] = (char) (buf5[10] ^ 0xb);
            buf5[13] = (char) (buf5[10] ^ 0x24);
            buf5[1] = (char) (buf5[13] ^ 0x2f);
            buf5[9] = (char) (buf5[13] ^ 0x26);
            buf5[0] = (char) (buf5[1] ^ 0xb);
            buf5[4] = (char) (buf5[0] ^ 0x9);
            buf5[12] = (char) (buf5[10] ^ 0x11);
            buf5[3] = (char) (buf5[1] ^ 0xc);
            buf5[7] = (char) (buf5[1] ^ 0x3d);
            buf5[15] = (char) (buf5[4] ^ 0xd);
            buf5[16] = (char) (buf5[11] ^ 0x16);
            buf5[6] = (char) (buf5[13] ^ 0xb);
            buf5[5] = (char) (buf5[10] ^ 0x0);
            buf5[14] = (char) (buf5[0] ^ 0xf);
            buf5[8] = (char) (buf5[14] ^ 0x2b);
            buf5[2] = (char) (buf5[14] ^ 0xb);
            writer.name(new String(buf5).intern()).value(verbose);
        }
        // Same guarded pattern for sampled.
        if (sampled != null) {
            char[] buf6 = new char[13];
            buf6[7] = (char) (0xad2 ^ 0xa81);
            buf6[10] = (char) (buf6[7] ^ 0x36);
            buf6[11] = (char) (buf6[7] ^ 0x3d);
            buf6[8] = (char) (buf6[11] ^ 0x2f);
            buf6[0] = (char) (buf6[10] ^ 0x0);
            buf6[3] = (char) (buf6[8] ^ 0x23);
            buf6[2] = (char) (buf6[3] ^ 0x3);
            buf6[9] = (char) (buf6[10] ^ 0x2);
            buf6[1] = (char) (buf6[8] ^ 0x2f);
            buf6[6] = (char) (buf6[9] ^ 0x2d);
            buf6[12] = (char) (buf6[9] ^ 0x13);
            buf6[4] = (char) (buf6[9] ^ 0xb);
            buf6[5] = (char) (buf6[1] ^ 0xb);
            writer.name(new String(buf6).intern()).value(sampled);
        }
        // trace is the last of the six flags and precedes interval in the output.
        if (trace != null) {
            char[] buf7 = new char[16];
            buf7[2] = (char) (0x3e09 ^ 0x3e68);
            buf7[15] = (char) (buf7[2] ^ 0x20);
            buf7[8] = (char) (buf7[15] ^ 0x0);
            buf7[4] = (char) (buf7[8] ^ 0x2d);
            buf7[0] = (char) (buf7[15] ^ 0x24);
            buf7[14] = (char) (buf7[4] ^ 0x3c);
            buf7[12] = (char) (buf7[4] ^ 0x18);
            buf7[6] = (char) (buf7[4] ^ 0x26);
            buf7[1] = (char) (buf7[6] ^ 0x24);
            buf7[5] = (char) (buf7[14] ^ 0x35);
            buf7[10] = (char) (buf7[6] ^ 0x2f);
            buf7[11] = (char) (buf7[14] ^ 0x3e);
            buf7[13] = (char) (buf7[6] ^ 0x19);
            buf7[3] = (char) (buf7[4] ^ 0xe);
            buf7[9] = (char) (buf7[0] ^ 0x2);
            buf7[7] = (char) (buf7[13] ^ 0x0);
            writer.name(new String(buf7).intern()).value(trace);
        }
        // interval is written after the flags, although it is declared next to timeout.
        if (interval != null) {
            char[] buf8 = new char[12];
            buf8[5] = (char) (0x48a ^ 0x4f8);
            buf8[8] = (char) (buf8[5] ^ 0x1a);
            buf8[0] = (char) (buf8[8] ^ 0x9);
            buf8[4] = (char) (buf8[0] ^ 0x9);
            buf8[7] = (char) (buf8[8] ^ 0x1b);
            buf8[3] = (char) (buf8[8] ^ 0x3c);
            buf8[6] = (char) (buf8[4] ^ 0xd);
            buf8[10] = (char) (buf8[8] ^ 0x4);
            buf8[11] = (char) (buf8[8] ^ 0xc);
            buf8[1] = (char) (buf8[3] ^ 0x3a);
            buf8[9] = (char) (buf8[10] ^ 0x3);
            buf8[2] = (char) (buf8[3] ^ 0x26);
            writer.name(new String(buf8).intern()).value(interval);
        }
        // active begins the seven grouped settings, all written flat at this level.
        if (active != null) {
            char[] buf9 = new char[12];
            buf9[8] = (char) (0xffffa3cd ^ 0xffffa3a0);
            buf9[7] = (char) (buf9[8] ^ 0x8);
            buf9[10] = (char) (buf9[7] ^ 0x17);
            buf9[9] = (char) (buf9[7] ^ 0xa);
            buf9[6] = (char) (buf9[10] ^ 0x3f);
            buf9[0] = (char) (buf9[10] ^ 0x17);
            buf9[1] = (char) (buf9[9] ^ 0x1);
            buf9[4] = (char) (buf9[6] ^ 0x21);
            buf9[3] = (char) (buf9[10] ^ 0x10);
            buf9[2] = (char) (buf9[3] ^ 0x3);
            buf9[5] = (char) (buf9[4] ^ 0x9);
            buf9[11] = (char) (buf9[7] ^ 0x1c);
            writer.name(new String(buf9).intern()).value(active);
        }
        // Same guarded pattern for cached.
        if (cached != null) {
            char[] buf10 = new char[13];
            buf10[5] = (char) (0x4343 ^ 0x4326);
            buf10[11] = (char) (buf10[5] ^ 0x2);
            buf10[7] = (char) (buf10[5] ^ 0x11);
            buf10[10] = (char) (buf10[7] ^ 0x15);
            buf10[0] = (char) (buf10[11] ^ 0x2);
            buf10[2] = (char) (buf10[11] ^ 0x6);
            buf10[9] = (char) (buf10[10] ^ 0x13);
            buf10[12] = (char) (buf10[2] ^ 0x4);
            buf10[1] = (char) (buf10[9] ^ 0x1c);
            buf10[3] = (char) (buf10[12] ^ 0x7);
            buf10[4] = (char) (buf10[1] ^ 0x2);
            buf10[8] = (char) (buf10[7] ^ 0x1b);
            buf10[6] = (char) (buf10[7] ^ 0x27);
            writer.name(new String(buf10).intern()).value(cached);
        }
        // Same guarded pattern for compressed.
        if (compressed != null) {
            char[] buf11 = new char[13];
            buf11[0] = (char) (0xffff9147 ^ 0xffff9122);
            buf11[2] = (char) (buf11[0] ^ 0x4);
            buf11[1] = (char) (buf11[0] ^ 0xb);
            buf11[9] = (char) (buf11[0] ^ 0x11);
            buf11[8] = (char) (buf11[9] ^ 0x0);
            buf11[5] = (char) (buf11[9] ^ 0x11);
            buf11[12] = (char) (buf11[8] ^ 0xd);
            buf11[4] = (char) (buf11[1] ^ 0x2);
            buf11[10] = (char) (buf11[2] ^ 0x4);
            buf11[6] = (char) (buf11[1] ^ 0x2c);
            buf11[7] = (char) (buf11[4] ^ 0xd);
            buf11[3] = (char) (buf11[0] ^ 0x7);
            buf11[11] = (char) (buf11[10] ^ 0x17);
            writer.name(new String(buf11).intern()).value(compressed);
        }
        // The four Integer settings follow the three grouped flags.
        if (maxSize != null) {
            char[] buf12 = new char[23];
            buf12[17] = (char) (0x1d24 ^ 0x1d47);
            buf12[0] = (char) (buf12[17] ^ 0x0);
            buf12[2] = (char) (buf12[0] ^ 0xf);
            buf12[7] = (char) (buf12[2] ^ 0x5);
            buf12[21] = (char) (buf12[2] ^ 0x2);
            buf12[4] = (char) (buf12[0] ^ 0x6);
            buf12[8] = (char) (buf12[2] ^ 0x3);
            buf12[6] = (char) (buf12[7] ^ 0x1d);
            buf12[12] = (char) (buf12[21] ^ 0xb);
            buf12[11] = (char) (buf12[4] ^ 0x17);
            buf12[16] = (char) (buf12[6] ^ 0x1a);
            buf12[19] = (char) (buf12[0] ^ 0x2e);
            buf12[14] = (char) (buf12[19] ^ 0x38);
            buf12[5] = (char) (buf12[17] ^ 0x0);
            buf12[20] = (char) (buf12[21] ^ 0x7);
            buf12[22] = (char) (buf12[6] ^ 0x7);
            buf12[9] = (char) (buf12[4] ^ 0xb);
            buf12[15] = (char) (buf12[12] ^ 0x0);
            buf12[1] = (char) (buf12[22] ^ 0x1c);
            buf12[18] = (char) (buf12[0] ^ 0x1a);
            buf12[13] = (char) (buf12[22] ^ 0x2);
            buf12[3] = (char) (buf12[12] ^ 0x9);
            buf12[10] = (char) (buf12[4] ^ 0x23);
            writer.name(new String(buf12).intern()).value(maxSize);
        }
        // Same guarded pattern for maxCount.
        if (maxCount != null) {
            char[] buf13 = new char[33];
            buf13[29] = (char) (0x296f ^ 0x291b);
            buf13[1] = (char) (buf13[29] ^ 0x6);
            buf13[21] = (char) (buf13[1] ^ 0x1e);
            buf13[13] = (char) (buf13[21] ^ 0x15);
            buf13[9] = (char) (buf13[29] ^ 0x11);
            buf13[2] = (char) (buf13[21] ^ 0x5);
            buf13[16] = (char) (buf13[29] ^ 0x6);
            buf13[20] = (char) (buf13[13] ^ 0x16);
            buf13[4] = (char) (buf13[1] ^ 0x1b);
            buf13[0] = (char) (buf13[16] ^ 0x11);
            buf13[12] = (char) (buf13[1] ^ 0x0);
            buf13[26] = (char) (buf13[0] ^ 0x0);
            buf13[28] = (char) (buf13[12] ^ 0x1c);
            buf13[8] = (char) (buf13[20] ^ 0x22);
            buf13[19] = (char) (buf13[16] ^ 0x1a);
            buf13[7] = (char) (buf13[26] ^ 0xf);
            buf13[23] = (char) (buf13[2] ^ 0x39);
            buf13[15] = (char) (buf13[4] ^ 0x1);
            buf13[22] = (char) (buf13[13] ^ 0x1d);
            buf13[10] = (char) (buf13[15] ^ 0x5);
            buf13[11] = (char) (buf13[12] ^ 0x1d);
            buf13[27] = (char) (buf13[23] ^ 0x35);
            buf13[5] = (char) (buf13[22] ^ 0x7);
            buf13[25] = (char) (buf13[19] ^ 0x1a);
            buf13[18] = (char) (buf13[23] ^ 0x23);
            buf13[30] = (char) (buf13[19] ^ 0x9);
            buf13[32] = (char) (buf13[26] ^ 0x6);
            buf13[14] = (char) (buf13[29] ^ 0x20);
            buf13[6] = (char) (buf13[15] ^ 0x9);
            buf13[3] = (char) (buf13[0] ^ 0x17);
            buf13[31] = (char) (buf13[10] ^ 0xa);
            buf13[24] = (char) (buf13[22] ^ 0x1);
            buf13[17] = (char) (buf13[20] ^ 0xa);
            writer.name(new String(buf13).intern()).value(maxCount);
        }
        // limit is written before retries, the reverse of their declaration order above.
        if (limit != null) {
            char[] buf14 = new char[34];
            buf14[24] = (char) (0xffffcba1 ^ 0xffffcbf1);
            buf14[9] = (char) (buf14[24] ^ 0x24);
            buf14[11] = (char) (buf14[9] ^ 0x6);
            buf14[10] = (char) (buf14[11] ^ 0x1d);
            buf14[28] = (char) (buf14[10] ^ 0xa);
            buf14[14] = (char) (buf14[24] ^ 0x35);
            buf14[13] = (char) (buf14[24] ^ 0x37);
            buf14[33] = (char) (buf14[9] ^ 0x11);
            buf14[3] = (char) (buf14[28] ^ 0x11);
            buf14[12] = (char) (buf14[13] ^ 0x6);
            buf14[23] = (char) (buf14[28] ^ 0x1);
            buf14[5] = (char) (buf14[10] ^ 0xc);
            buf14[0] = (char) (buf14[33] ^ 0x6);
            buf14[15] = (char) (buf14[11] ^ 0x26);
            buf14[29] = (char) (buf14[10] ^ 0x1);
            buf14[7] = (char) (buf14[5] ^ 0xf);
            buf14[1] = (char) (buf14[14] ^ 0x17);
            buf14[22] = (char) (buf14[9] ^ 0x18);
            buf14[6] = (char) (buf14[14] ^ 0x4);
            buf14[19] = (char) (buf14[13] ^ 0x14);
            buf14[31] = (char) (buf14[6] ^ 0x0);
            buf14[4] = (char) (buf14[23] ^ 0xd);
            buf14[26] = (char) (buf14[0] ^ 0x11);
            buf14[27] = (char) (buf14[9] ^ 0x17);
            buf14[8] = (char) (buf14[26] ^ 0x21);
            buf14[32] = (char) (buf14[26] ^ 0x15);
            buf14[20] = (char) (buf14[22] ^ 0x4);
            buf14[2] = (char) (buf14[8] ^ 0x3a);
            buf14[21] = (char) (buf14[3] ^ 0x1b);
            buf14[18] = (char) (buf14[28] ^ 0x0);
            buf14[25] = (char) (buf14[19] ^ 0x16);
            buf14[17] = (char) (buf14[8] ^ 0x21);
            buf14[16] = (char) (buf14[33] ^ 0xd);
            buf14[30] = (char) (buf14[24] ^ 0x24);
            writer.name(new String(buf14).intern()).value(limit);
        }
        // retries is the last scalar member before the tags array.
        if (retries != null) {
            char[] buf15 = new char[34];
            buf15[15] = (char) (0x2ed7 ^ 0x2e83);
            buf15[25] = (char) (buf15[15] ^ 0x31);
            buf15[32] = (char) (buf15[25] ^ 0x2);
            buf15[12] = (char) (buf15[32] ^ 0x2);
            buf15[31] = (char) (buf15[12] ^ 0x4);
            buf15[29] = (char) (buf15[31] ^ 0xf);
            buf15[3] = (char) (buf15[25] ^ 0x11);
            buf15[1] = (char) (buf15[29] ^ 0x1c);
            buf15[13] = (char) (buf15[1] ^ 0x0);
            buf15[30] = (char) (buf15[29] ^ 0x1a);
            buf15[11] = (char) (buf15[25] ^ 0x11);
            buf15[16] = (char) (buf15[31] ^ 0x9);
            buf15[2] = (char) (buf15[32] ^ 0xe);
            buf15[4] = (char) (buf15[12] ^ 0xc);
            buf15[24] = (char) (buf15[30] ^ 0x24);
            buf15[17] = (char) (buf15[25] ^ 0x17);
            buf15[5] = (char) (buf15[12] ^ 0x6);
            buf15[26] = (char) (buf15[4] ^ 0x1b);
            buf15[27] = (char) (buf15[12] ^ 0x6);
            buf15[28] = (char) (buf15[29] ^ 0xb);
            buf15[20] = (char) (buf15[29] ^ 0x6);
            buf15[19] = (char) (buf15[31] ^ 0x12);
            buf15[0] = (char) (buf15[24] ^ 0x33);
            buf15[23] = (char) (buf15[3] ^ 0x10);
            buf15[6] = (char) (buf15[23] ^ 0x5);
            buf15[22] = (char) (buf15[6] ^ 0xd);
            buf15[18] = (char) (buf15[29] ^ 0xb);
            buf15[9] = (char) (buf15[4] ^ 0x8);
            buf15[8] = (char) (buf15[3] ^ 0x36);
            buf15[10] = (char) (buf15[30] ^ 0x0);
            buf15[21] = (char) (buf15[4] ^ 0x6);
            buf15[33] = (char) (buf15[16] ^ 0xd);
            buf15[14] = (char) (buf15[11] ^ 0xd);
            buf15[7] = (char) (buf15[16] ^ 0x4);
            writer.name(new String(buf15).intern()).value(retries);
        }
        // tags is null only if a caller set it so. The default empty list passes this check and
        // produces an empty array.
        if (tags != null) {
            char[] buf16 = new char[14];
            buf16[11] = (char) (0xffffd3e2 ^ 0xffffd390);
            buf16[5] = (char) (buf16[11] ^ 0x17);
            buf16[2] = (char) (buf16[5] ^ 0x4);
            buf16[7] = (char) (buf16[5] ^ 0x0);
            buf16[0] = (char) (buf16[5] ^ 0x0);
            buf16[8] = (char) (buf16[11] ^ 0x13);
            buf16[13] = (char) (buf16[0] ^ 0x16);
            buf16[3] = (char) (buf16[2] ^ 0x3);
            buf16[9] = (char) (buf16[2] ^ 0x15);
            buf16[10] = (char) (buf16[8] ^ 0x14);
            buf16[4] = (char) (buf16[9] ^ 0x18);
            buf16[12] = (char) (buf16[7] ^ 0x0);
            buf16[1] = (char) (buf16[8] ^ 0xf);
            buf16[6] = (char) (buf16[13] ^ 0x35);
            // beginArray opens the array as this member's value; endArray must follow the loop.
            writer.name(new String(buf16).intern()).beginArray();
            // Elements are written in list order, one string value each.
            for (String element : tags) {
                writer.value(element);
            }
            writer.endArray();
        }
        // Closes the object opened at the top. Every guarded block is balanced, so when no write
        // throws, the output is one complete object.
        writer.endObject();
    }

    /**
     * Renders the same output as writeTo into memory, so the result is the serialized object text
     * rather than a field listing. A failure while writing produces a returned description instead
     * of a thrown exception.
     */
    @Override
    public String toString() {
        // StringWriter collects the characters in memory, so no stream needs closing here.
        final StringWriter writer = new StringWriter();
        final JsonWriter json = new JsonWriter(writer);
        try {
            // If writeTo completes, the buffer holds the full object text.
            writeTo(json);
            return writer.toString();
        } catch (Throwable e) {
            // Catches Throwable, not only IOException, so even errors raised while writing become
            // a returned description. That description is a fixed nine-character prefix, the
            // exception's simple class name, one separator character, the message and one closing
            // character.
            char[] buf17 = new char[9];
            buf17[5] = (char) (0x7903 ^ 0x796c);
            buf17[2] = (char) (buf17[5] ^ 0x2a);
            buf17[7] = (char) (buf17[5] ^ 0x55);
            buf17[8] = (char) (buf17[5] ^ 0x4f);
            buf17[0] = (char) (buf17[7] ^ 0x41);
            buf17[1] = (char) (buf17[2] ^ 0x65);
            buf17[4] = (char) (buf17[7] ^ 0x48);
            buf17[3] = (char) (buf17[2] ^ 0x37);
            buf17[6] = (char) (buf17[7] ^ 0x48);
            // The prefix is built with the same slot-by-slot XOR scheme and interned.
            String prefix = (new String(buf17)).intern();
            // Two single-character strings, each built from one XOR: the first goes between the
            // class name and the message, the second goes at the end.
            char[] buf18 = new char[1];
            buf18[0] = (char) (0x6891 ^ 0x68ab);
            char[] buf19 = new char[1];
            buf19[0] = (char) (0x2ff0 ^ 0x2f8d);
            // StringBuilder appends the four characters null for a null String, so an exception
            // without a message still yields a complete description. Whatever writeTo had partly
            // written is discarded.
            return new StringBuilder(prefix).append(
                    e.getClass().getSimpleName()).append(
                    (new String(buf18)).intern()).append(
                    e.getMessage()).append(
                    (new String(buf19)).intern()).toString();
        }
    }

}
