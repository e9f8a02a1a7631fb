/*
 * Tracks a single HTTP request and, when reportDone is called, turns what was recorded into a
 * BeaconReport posted to an EventDispatcher. The constructor stores the dispatcher, URL and
 * optional callback and takes a start ClockSnapshot; reportDone takes the end snapshot, lets the
 * callback suppress the report, and picks a BeaconReport constructor based on which inherited
 * fields are non-null. For the full-response form it builds a PageConfig from indexed header
 * entries via a() and reads a numeric header value via a(Map). The flag o limits posting to one
 * report per instance; a repeated or incomplete call only logs. Header names, separators and log
 * text are assembled at run time by the private char-array helpers.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.HttpRequestTracker;
import com.appdynamics.eumagent.runtime.NetworkRequestCallback;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fields c, b, d, e, f, g, h, i, j, k and a_2 are assigned or read here but declared in av;
 * reportDone treats b, a_2, d and e as alternative results, and g and h as header maps of the same
 * type a(Map) reads.
 */
public final class ba extends av implements HttpRequestTracker {

    /**
     * Receives the finished BeaconReport through post; it is used only in reportDone, after the
     * callback has allowed the report.
     */
    private final EventDispatcher l;
    /**
     * Optional hook consulted before posting; when null every complete report is posted.
     */
    private final NetworkRequestCallback n;
    /**
     * Becomes true at the first reportDone that has a URL and a result, whether or not the
     * callback lets the report through, so later calls fall through to the logging branch.
     */
    private boolean o;

    /**
     * Start time for the request, taken at construction and paired with the end snapshot in
     * reportDone, so the measured span runs from construction to the first complete reportDone.
     */
    private final ClockSnapshot m;

    /**
     * Must be built before the request starts if the timing is to cover it, because the start
     * snapshot is taken here and cannot be reset.
     */
    public ba(EventDispatcher dispatcher, URL url, NetworkRequestCallback callback) {
        this.l = dispatcher;
        // The URL is required: reportDone neither posts nor marks the request done while c is
        // null.
        this.c = url;
        this.n = callback;
        this.o = false;
        m = new ClockSnapshot();
    }

    // Reads the first value of the matching header as a long; -1 if missing or not numeric.
    private static long a(Map<String, List<String>> headers) {
        // Stays -1 when the map is null, no key matches, the matching key has no values, or its
        // first value fails to parse.
        long timestamp = -1;
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                // The name to match is rebuilt for every entry; (char) keeps only the low 16 bits
                // of each XOR, so the high 0xffff bits of the constant drop out.
                char[] cs = new char[14];
                cs[7] = (char) (0xffff8a4a ^ 0xffff8a67);
                cs[0] = (char) (cs[7] ^ 0x4e);
                cs[3] = (char) (cs[0] ^ 0x17);
                cs[8] = (char) (cs[0] ^ 0xf);
                cs[5] = (char) (cs[8] ^ 2);
                cs[13] = (char) (cs[3] ^ 0x1c);
                cs[1] = (char) (cs[8] ^ 3);
                cs[11] = (char) (cs[0] ^ 4);
                cs[6] = (char) (cs[1] ^ 0x1b);
                cs[9] = (char) (cs[1] ^ 0xa);
                cs[10] = (char) (cs[13] ^ 6);
                cs[12] = (char) (cs[5] ^ 0x1a);
                cs[4] = (char) (cs[13] ^ 0xd);
                cs[2] = (char) (cs[10] ^ 0);
                // Header names are matched case-insensitively, so keys that differ only in case
                // are all candidates; whichever the map yields first is used.
                if (new String(cs).intern().equalsIgnoreCase(entry.getKey())) {
                    List<String> values = entry.getValue();
                    if (values != null && !values.isEmpty()) {
                        try {
                            // Long.valueOf accepts a leading sign, so "1500" gives 1500 and "-5"
                            // gives -5, while "12ms" throws and leaves -1.
                            timestamp = Long.valueOf(values.get(0));
                        } catch (NumberFormatException e) {
                            /*Ignored*/
                        }
                    }
                    // The loop stops at the first matching key even when its value list was null
                    // or empty, so a later key with the same name in another case is never
                    // examined.
                    break;
                }
            }
        }
        return timestamp;
    }

    // Collects the indexed header entries, sorts them and turns them into the page description.
    private PageConfig a() {
        // Collects one SortKey per usable header so the entries can be ordered by their numeric
        // suffix before they are read.
        EntryIndex index = new EntryIndex();
        if (g != null) {
            for (Map.Entry<String, List<String>> entry : g.entrySet()) {
                // Entries with a null key or null value list are dropped before any other test.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }

                String key = entry.getKey();
                List<String> value = entry.getValue();
                // Only single-valued headers are considered.
                if (key == null || value.size() != 1) {
                    continue;
                }

                // String.split treats the one-character separator as a regular expression and
                // drops trailing empty parts, so a key that ends with the separator yields one
                // part and is skipped, as does a key with no separator or with two of them.
                String[] numAndKey = key.split(new String(rgnbw(727767207 + 1232725376 + 10)).intern());
                if (numAndKey.length != 2) {
                    continue;
                }
                // The text after the separator is the position and the text before it is the
                // prefix tested below.
                String digitString = numAndKey[1];
                String keyName = numAndKey[0];
                // Entries with any other prefix are ignored.
                if (new String(fjekh(1199968794 + 710722315 + 95)).intern().equalsIgnoreCase(keyName)) {
                    // Entries whose suffix EntryIndex.parseNonNegativeLong cannot turn into a number are dropped, not given a
                    // default position.
                    Long digits = EntryIndex.parseNonNegativeLong(digitString);
                    if (digits != null) {
                        // Each kept entry holds its parsed position and the URL-decoded single
                        // header value; the final byte argument is always 0 here.
                        EntryIndex.SortKey sortKey = new EntryIndex.SortKey(digits
                            , EntryIndex.urlDecode(value.get(0))
                            , (byte)0);
                        index.entries.add(sortKey);
                    }
                }
            }
        }

        // The order of the walk below comes from the compareTo of EntryIndex.SortKey, not from map order;
        // grouping into timings depends on it.
        Collections.sort(index.entries);

        // -1 marks a start or end time that was never given or whose value did not parse.
        long startTime = -1;
        long endTime = -1;
        String info = null;
        String url = null;
        String name = null;
        String label = null;
        boolean erroredPage = false;
        // Filled in sorted order, one TimingEntry for each name field seen.
        List<PageConfig.TimingEntry> timings = new ArrayList<PageConfig.TimingEntry>();

        // Each sorted value is split again, this time on the separator from otwzx, into a field
        // name and its value.
        for (EntryIndex.SortKey key : index.entries) {
            String[] split = key.value.split(new String(otwzx(1020093669 - 406299635 - 27)).intern());
            // A value with no separator, with the separator twice, or with nothing after it does
            // not split into exactly two parts and is skipped.
            if (split.length != 2 || split[0] == null || split[1] == null) {
                continue;
            }

            // A later start field replaces an earlier one; an unparsable value resets the time to
            // -1 instead of keeping the old one.
            if (new String(humeg((0x340c211a ^ 0xafcfd14) - 106)).intern().equalsIgnoreCase(split[0])) {
                Long start = EntryIndex.parseNonNegativeLong(split[1]);
                startTime = start != null ? start : -1;
            } else if (new String(eacca((0x3d7b2052 ^ 0x32debcd1) + 41)).intern().equalsIgnoreCase(split[0])) {
                Long end = EntryIndex.parseNonNegativeLong(split[1]);
                endTime = end != null ? end : -1;
            } else if (new String(wjrvm(96 - 1902457827 ^ 0x9d811918)).intern().equalsIgnoreCase(split[0])) {
                // Times seen before the first name are not discarded; they stay in startTime and
                // endTime and go to the first named timing unless overwritten.
                if (name != null) {
                    // End this timing.
                    timings.add(new PageConfig.TimingEntry(name, startTime, endTime));
                    startTime = -1;
                    endTime = -1;
                }
                name = split[1];
            } else if (new String(afusk((0x42685ef8 ^ 0x7c26e91e) + 85)).intern().equalsIgnoreCase(split[0])) {
                // When the field repeats, the last value in sorted order wins; the same holds for
                // label and url below.
                info = split[1];
            } else if (new String(wfgjc((0x71d5cc0a ^ 0x494612ea) + 106)).intern().equalsIgnoreCase(split[0])) {
                label = split[1];
            } else if (new String(jnlxd(2136310906 - 1655504424 + 87)).intern().equalsIgnoreCase(split[0])) {
                url = split[1];
            } else if (new String(wgnla((0x4b4408ee ^ 0x57bf94f9) - 29)).intern().equalsIgnoreCase(split[0])) {
                // The presence of this field alone marks the page as errored; its value is not
                // read.
                erroredPage = true;
            }
        }

        // The last open timing has no following name field to close it, so it is added here with
        // the times collected after it.
        if (name != null) {
            timings.add(new PageConfig.TimingEntry(name, startTime, endTime));
        }

        // Without this field a random UUID is used, so two reports without it never share the
        // first PageConfig value.
        if (info == null) {
            info = UUID.randomUUID().toString();
        }

        return new PageConfig(info, label, timings, url, erroredPage);
    }

    @Override
    public final void reportDone() {
        // Every failure, including one from the callback, dispatcher or report constructors, is
        // caught and logged, so reportDone never throws to its caller.
        try {
            // A report is built only once, and only when there is a URL and at least one of e, d,
            // a_2 or b; any other call goes to the logging below.
            if (!o && c != null && (e != null || d != null || a_2 != null || b != null)) {
                // The end snapshot is taken before the callback runs, so time spent in the
                // callback is not part of the measured span.
                ClockSnapshot now = new ClockSnapshot();

                // Marked done before the callback, so a callback that returns false or throws
                // still prevents any later report from this instance.
                o = true;

                boolean shouldContinue = true;
                if (n != null) {
                    // The callback gets this tracker and can read or change it before the report
                    // is built; returning false drops the report without posting it.
                    shouldContinue = n.onNetworkRequest(this);
                }
                if (shouldContinue) {
                    BeaconReport networkRequestEvent;
                    // The alternatives are checked in a fixed order, b then a_2 then d, and the
                    // first non-null one alone goes into the report; the full form below is used
                    // only when all three are null, which by the guard means e is set.
                    if (b != null) {
                        networkRequestEvent = new BeaconReport(c, m, now, k, b);
                    } else if (a_2 != null) {
                        networkRequestEvent = new BeaconReport(c, m, now, k, a_2);
                    } else if (d != null) {
                        networkRequestEvent = new BeaconReport(c, m, now, k, d);
                    } else {
                        // The full form passes e, f, the PageConfig from a(), and k; for the two
                        // numeric arguments the preset i or j is used, and only when it is null is
                        // the value read from header map h or g with a(Map), which may yield -1.
                        networkRequestEvent = new BeaconReport(
                            c, m, now, e, f,
                            a(),
                            i != null ? i : a(h),
                            j != null ? j : a(g),
                            k
                        );
                    }
                    l.post(networkRequestEvent);
                }
                // Returning here skips the logging that follows, which is only for calls that did
                // not qualify.
                return;
            }

            // These pieces are interleaved with c, e, d, a_2 and b to build one log line; they are
            // built on every non-qualifying call, even when info logging is off.
            String sl = new String(jacbj(-79 - 1338646439 ^ 0x9763ee96)).intern();
            String sTh = new String(xqlcb((0x548f4f6c ^ 0x39e000d5) - 115)).intern();
            String sEx = new String(vvjbl((0x63a94c9e ^ 0x914087f) - 120)).intern();
            String sSt = new String(auaqf((0x412cd8f6 ^ 0x34719f1a) - 110)).intern();
            String sUrl = new String(loraz(1366697430 - 1358189334 + 8)).intern();
            try {
                // Two different messages distinguish a repeated call (o already true) from a first
                // call made before a URL or any result was set.
                if (o) {
                    // The message is logged at app-error level, but only when info logging is
                    // enabled.
                    if (ADLog.isInfoLoggingEnabled()) {
                        ADLog.logAppError(new String(hlpjo((0x6083a36e ^ 0x4a9c5474) + 79)).intern() + c + sUrl + e + sSt + d + sEx + a_2 + sTh + b + sl);
                    }
                } else {
                    if (ADLog.isInfoLoggingEnabled()) {
                        ADLog.logAppError(new String(mgdpi(1395899726 - 1391874020 + 5)).intern() + c + sUrl + e + sSt + d + sEx + a_2 + sTh + b + sl);
                    }
                }
            } catch (Throwable t) {
                // A failure while building the message is logged as an agent error with the
                // message from rlutx and the cause attached.
                ADLog.logAgentError(new String(rlutx(378894539 - -313543390 + 19)).intern(), t);
            }
        } catch (Throwable t) {
            // Same handling for any failure in the reporting path above, so the caller sees no
            // exception.
            ADLog.logAgentError(new String(rlutx(378894539 - -313543390 + 19)).intern(), t);
        }
    }

    /**
     * Builds the 17-character field name that a() compares against to find the info value; the
     * result depends only on the argument, which a() always passes as the same constant
     * expression.
     */
    private char[] afusk(int i) {
        char[] cs = new char[17];
        // Only the low 16 bits of each XOR survive the cast; every other slot is derived from a
        // slot filled earlier, so the order of these assignments matters.
        cs[14] = (char) (0xffffb86e ^ i);
        cs[2] = (char) (cs[14] ^ 0x3c);
        cs[15] = (char) (cs[2] ^ 0x20);
        cs[11] = (char) (cs[2] ^ 0x1a);
        cs[0] = (char) (cs[11] ^ 0x10);
        cs[6] = (char) (cs[15] ^ 0x1b);
        cs[16] = (char) (cs[0] ^ 0x27);
        cs[3] = (char) (cs[15] ^ 0x2c);
        cs[7] = (char) (cs[16] ^ 0x21);
        cs[8] = (char) (cs[6] ^ 0x23);
        cs[13] = (char) (cs[0] ^ 0x24);
        cs[10] = (char) (cs[16] ^ 0x21);
        cs[9] = (char) (cs[13] ^ 0x32);
        cs[5] = (char) (cs[11] ^ 7);
        cs[4] = (char) (cs[2] ^ 7);
        cs[12] = (char) (cs[14] ^ 0x21);
        cs[1] = (char) (cs[12] ^ 0x18);
        return cs;
    }

    /**
     * Builds the 12-character separator placed before the d value in the log line of reportDone;
     * static because reportDone's logging pieces are all built by static helpers.
     */
    private static char[] auaqf(int i) {
        char[] cs = new char[12];
        cs[0] = (char) (0x4759 ^ i);
        cs[5] = (char) (cs[0] ^ 0x55);
        cs[10] = (char) (cs[0] ^ 7);
        cs[11] = (char) (cs[5] ^ 0x55);
        cs[2] = (char) (cs[0] ^ 7);
        cs[7] = (char) (cs[2] ^ 0x52);
        cs[4] = (char) (cs[10] ^ 0x52);
        cs[3] = (char) (cs[7] ^ 0x17);
        cs[1] = (char) (cs[2] ^ 0xc);
        cs[6] = (char) (cs[7] ^ 0x1d);
        cs[9] = (char) (cs[7] ^ 0x4f);
        cs[8] = (char) (cs[2] ^ 0);
        return cs;
    }

    /**
     * Builds the 10-character field name a() compares against to recognise an end time; slot 8 is
     * seeded from the argument and each other slot comes from one already set.
     */
    private char[] eacca(int i) {
        char[] cs = new char[10];
        cs[8] = (char) (0xffff9cc3 ^ i);
        cs[6] = (char) (cs[8] ^ 0x1b);
        cs[0] = (char) (cs[6] ^ 0x16);
        cs[4] = (char) (cs[0] ^ 0x10);
        cs[7] = (char) (cs[6] ^ 0x1d);
        cs[9] = (char) (cs[8] ^ 1);
        cs[5] = (char) (cs[0] ^ 3);
        cs[3] = (char) (cs[6] ^ 1);
        cs[2] = (char) (cs[6] ^ 0x30);
        cs[1] = (char) (cs[4] ^ 6);
        return cs;
    }

    /**
     * Builds the 5-character prefix a() requires before the separator in a header key; keys with
     * any other prefix never reach the index.
     */
    private char[] fjekh(int i) {
        char[] cs = new char[5];
        cs[0] = (char) (0xffffd5c5 ^ i);
        cs[2] = (char) (cs[0] ^ 0x13);
        cs[4] = (char) (cs[0] ^ 0xc);
        cs[3] = (char) (cs[4] ^ 0x18);
        cs[1] = (char) (cs[4] ^ 9);
        return cs;
    }

    /**
     * Builds the 150-character message prefix for a repeated reportDone; slot 138 is seeded from
     * the argument and the other slots are chained from it in the order written.
     */
    private static char[] hlpjo(int i) {
        char[] cs = new char[150];
        cs[138] = (char) (0xfffff700 ^ i);
        cs[134] = (char) (cs[138] ^ 0xd);
        cs[142] = (char) (cs[138] ^ 0x49);
        cs[117] = (char) (cs[134] ^ 0x30);
        cs[67] = (char) (cs[138] ^ 0x1a);
        cs[98] = (char) (cs[134] ^ 0xa);
        cs[129] = (char) (cs[98] ^ 0x1b);
        cs[6] = (char) (cs[67] ^ 7);
        cs[10] = (char) (cs[129] ^ 7);
        cs[100] = (char) (cs[98] ^ 0xb);
        cs[76] = (char) (cs[6] ^ 0x1b);
        cs[51] = (char) (cs[142] ^ 0x4f);
        cs[9] = (char) (cs[142] ^ 0x4c);
        cs[127] = (char) (cs[134] ^ 1);
        cs[54] = (char) (cs[9] ^ 4);
        cs[83] = (char) (cs[142] ^ 0x4e);
        cs[8] = (char) (cs[127] ^ 4);
        cs[48] = (char) (cs[117] ^ 0x30);
        cs[108] = (char) (cs[138] ^ 0x1d);
        cs[35] = (char) (cs[9] ^ 3);
        cs[95] = (char) (cs[54] ^ 0x1b);
        cs[26] = (char) (cs[48] ^ 0xd);
        cs[82] = (char) (cs[10] ^ 0x52);
        cs[29] = (char) (cs[51] ^ 0x18);
        cs[122] = (char) (cs[54] ^ 0xd);
        cs[46] = (char) (cs[10] ^ 6);
        cs[24] = (char) (cs[83] ^ 0x55);
        cs[32] = (char) (cs[6] ^ 0x18);
        cs[33] = (char) (cs[29] ^ 0x57);
        cs[89] = (char) (cs[76] ^ 0x1a);
        cs[38] = (char) (cs[33] ^ 0x42);
        cs[115] = (char) (cs[100] ^ 0x16);
        cs[126] = (char) (cs[142] ^ 0x72);
        cs[68] = (char) (cs[142] ^ 0);
        cs[62] = (char) (cs[68] ^ 0x4e);
        cs[58] = (char) (cs[33] ^ 0x50);
        cs[144] = (char) (cs[127] ^ 0x17);
        cs[30] = (char) (cs[89] ^ 0x1c);
        cs[139] = (char) (cs[100] ^ 9);
        cs[31] = (char) (cs[76] ^ 3);
        cs[130] = (char) (cs[10] ^ 0x17);
        cs[55] = (char) (cs[48] ^ 1);
        cs[42] = (char) (cs[62] ^ 0xb);
        cs[120] = (char) (cs[8] ^ 2);
        cs[61] = (char) (cs[89] ^ 0xc);
        cs[143] = (char) (cs[76] ^ 0x1a);
        cs[57] = (char) (cs[58] ^ 0x31);
        cs[78] = (char) (cs[32] ^ 0x42);
        cs[19] = (char) (cs[83] ^ 1);
        cs[107] = (char) (cs[26] ^ 0x1d);
        cs[12] = (char) (cs[31] ^ 0xd);
        cs[94] = (char) (cs[33] ^ 0x4e);
        cs[75] = (char) (cs[127] ^ 0x11);
        cs[125] = (char) (cs[117] ^ 0x5e);
        cs[2] = (char) (cs[61] ^ 8);
        cs[47] = (char) (cs[122] ^ 0);
        cs[71] = (char) (cs[33] ^ 0x4c);
        cs[4] = (char) (cs[138] ^ 0xc);
        cs[86] = (char) (cs[6] ^ 0x54);
        cs[121] = (char) (cs[129] ^ 0x1e);
        cs[88] = (char) (cs[61] ^ 0x1c);
        cs[28] = (char) (cs[82] ^ 0);
        cs[72] = (char) (cs[86] ^ 0x4c);
        cs[85] = (char) (cs[33] ^ 0x54);
        cs[114] = (char) (cs[57] ^ 0x24);
        cs[105] = (char) (cs[83] ^ 0x4e);
        cs[14] = (char) (cs[144] ^ 0xb);
        cs[37] = (char) (cs[8] ^ 0x41);
        cs[135] = (char) (cs[94] ^ 0xb);
        cs[81] = (char) (cs[6] ^ 0x1b);
        cs[52] = (char) (cs[29] ^ 0x57);
        cs[90] = (char) (cs[105] ^ 0x53);
        cs[101] = (char) (cs[72] ^ 0x1f);
        cs[21] = (char) (cs[8] ^ 0x15);
        cs[50] = (char) (cs[86] ^ 0x54);
        cs[106] = (char) (cs[126] ^ 0x1a);
        cs[113] = (char) (cs[19] ^ 0x1a);
        cs[56] = (char) (cs[68] ^ 0);
        cs[66] = (char) (cs[33] ^ 0x43);
        cs[17] = (char) (cs[8] ^ 4);
        cs[69] = (char) (cs[81] ^ 0xc);
        cs[7] = (char) (cs[115] ^ 0x53);
        cs[118] = (char) (cs[51] ^ 0x1d);
        cs[43] = (char) (cs[69] ^ 0x13);
        cs[41] = (char) (cs[90] ^ 1);
        cs[34] = (char) (cs[86] ^ 0x4e);
        cs[128] = (char) (cs[26] ^ 0x18);
        cs[44] = (char) (cs[55] ^ 0xa);
        cs[74] = (char) (cs[19] ^ 0xc);
        cs[13] = (char) (cs[74] ^ 7);
        cs[102] = (char) (cs[72] ^ 0x4c);
        cs[93] = (char) (cs[78] ^ 0x47);
        cs[103] = (char) (cs[75] ^ 0x1b);
        cs[70] = (char) (cs[51] ^ 0);
        cs[147] = (char) (cs[57] ^ 0x7c);
        cs[3] = (char) (cs[90] ^ 6);
        cs[20] = (char) (cs[134] ^ 0x16);
        cs[119] = (char) (cs[120] ^ 2);
        cs[5] = (char) (cs[82] ^ 0x53);
        cs[22] = (char) (cs[5] ^ 0x16);
        cs[87] = (char) (cs[26] ^ 0x1b);
        cs[97] = (char) (cs[113] ^ 0x14);
        cs[73] = (char) (cs[139] ^ 9);
        cs[60] = (char) (cs[2] ^ 0x35);
        cs[1] = (char) (cs[88] ^ 0);
        cs[59] = (char) (cs[147] ^ 0x4d);
        cs[53] = (char) (cs[127] ^ 0x11);
        cs[109] = (char) (cs[48] ^ 0x14);
        cs[99] = (char) (cs[120] ^ 0);
        cs[148] = (char) (cs[74] ^ 0x43);
        cs[92] = (char) (cs[55] ^ 0x45);
        cs[104] = (char) (cs[33] ^ 0x46);
        cs[16] = (char) (cs[69] ^ 0x11);
        cs[27] = (char) (cs[106] ^ 0x3c);
        cs[45] = (char) (cs[87] ^ 0);
        cs[23] = (char) (cs[56] ^ 0x44);
        cs[112] = (char) (cs[32] ^ 0x1d);
        cs[64] = (char) (cs[88] ^ 8);
        cs[77] = (char) (cs[139] ^ 0x1e);
        cs[137] = (char) (cs[23] ^ 5);
        cs[91] = (char) (cs[134] ^ 1);
        cs[123] = (char) (cs[60] ^ 0x36);
        cs[11] = (char) (cs[37] ^ 0x45);
        cs[131] = (char) (cs[44] ^ 0x1c);
        cs[133] = (char) (cs[71] ^ 0x4c);
        cs[18] = (char) (cs[125] ^ 0x7a);
        cs[0] = (char) (cs[2] ^ 0x23);
        cs[25] = (char) (cs[102] ^ 0);
        cs[124] = (char) (cs[14] ^ 0x57);
        cs[146] = (char) (cs[76] ^ 0x4f);
        cs[136] = (char) (cs[3] ^ 1);
        cs[111] = (char) (cs[105] ^ 0x45);
        cs[140] = (char) (cs[101] ^ 0);
        cs[49] = (char) (cs[135] ^ 0x45);
        cs[145] = (char) (cs[71] ^ 0);
        cs[40] = (char) (cs[57] ^ 0x61);
        cs[84] = (char) (cs[148] ^ 0x4f);
        cs[80] = (char) (cs[61] ^ 0x3d);
        cs[15] = (char) (cs[38] ^ 0x42);
        cs[96] = (char) (cs[3] ^ 1);
        cs[141] = (char) (cs[54] ^ 0x52);
        cs[65] = (char) (cs[87] ^ 0x1b);
        cs[149] = (char) (cs[88] ^ 0x42);
        cs[63] = (char) (cs[95] ^ 0x12);
        cs[116] = (char) (cs[145] ^ 0x18);
        cs[36] = (char) (cs[54] ^ 0x1c);
        cs[79] = (char) (cs[72] ^ 0x66);
        cs[132] = (char) (cs[105] ^ 0x54);
        cs[39] = (char) (cs[73] ^ 0);
        cs[110] = (char) (cs[112] ^ 0x23);
        return cs;
    }

    /**
     * Builds the 5-character field name a() compares against to recognise a start time.
     */
    private char[] humeg(int i) {
        char[] cs = new char[5];
        cs[4] = (char) (0xffffdbf0 ^ i);
        cs[1] = (char) (cs[4] ^ 0x20);
        cs[2] = (char) (cs[4] ^ 0x11);
        cs[0] = (char) (cs[1] ^ 0x16);
        cs[3] = (char) (cs[0] ^ 0x30);
        return cs;
    }

    /**
     * Builds the single character appended at the end of both reportDone log lines.
     */
    private static char[] jacbj(int i) {
        return new char[]{(char) (0xebb ^ i)};
    }

    /**
     * Builds the 17-character field name a() compares against to take the url value.
     */
    private char[] jnlxd(int i) {
        char[] cs = new char[17];
        cs[1] = (char) (0xffff86c5 ^ i);
        cs[4] = (char) (cs[1] ^ 0xd);
        cs[6] = (char) (cs[4] ^ 0x20);
        cs[2] = (char) (cs[1] ^ 3);
        cs[15] = (char) (cs[4] ^ 0xc);
        cs[14] = (char) (cs[1] ^ 0xd);
        cs[10] = (char) (cs[4] ^ 0x14);
        cs[8] = (char) (cs[6] ^ 0x22);
        cs[11] = (char) (cs[2] ^ 1);
        cs[7] = (char) (cs[4] ^ 2);
        cs[13] = (char) (cs[4] ^ 0x2f);
        cs[16] = (char) (cs[14] ^ 4);
        cs[0] = (char) (cs[11] ^ 9);
        cs[9] = (char) (cs[6] ^ 0x2e);
        cs[12] = (char) (cs[14] ^ 0x15);
        cs[3] = (char) (cs[11] ^ 0xc);
        cs[5] = (char) (cs[14] ^ 0xd);
        return cs;
    }

    /**
     * Builds the 17-character separator placed before the e value in the log line.
     */
    private static char[] loraz(int i) {
        char[] cs = new char[17];
        cs[4] = (char) (0xffffd2bc ^ i);
        cs[16] = (char) (cs[4] ^ 0x53);
        cs[2] = (char) (cs[4] ^ 0x54);
        cs[0] = (char) (cs[2] ^ 7);
        cs[8] = (char) (cs[4] ^ 7);
        cs[6] = (char) (cs[2] ^ 0x54);
        cs[15] = (char) (cs[8] ^ 0x53);
        cs[10] = (char) (cs[0] ^ 0x48);
        cs[11] = (char) (cs[10] ^ 0xb);
        cs[7] = (char) (cs[11] ^ 0x11);
        cs[1] = (char) (cs[16] ^ 0xb);
        cs[5] = (char) (cs[15] ^ 0x41);
        cs[3] = (char) (cs[15] ^ 0x53);
        cs[14] = (char) (cs[2] ^ 0x1d);
        cs[13] = (char) (cs[11] ^ 0x44);
        cs[9] = (char) (cs[5] ^ 0x22);
        cs[12] = (char) (cs[5] ^ 4);
        return cs;
    }

    /**
     * Builds the 128-character message prefix used when reportDone is called before a URL or any
     * result is set; slot 110 is the seed and every other slot is chained from it.
     */
    private static char[] mgdpi(int i) {
        char[] cs = new char[128];
        cs[110] = (char) (0x6d1b ^ i);
        cs[87] = (char) (cs[110] ^ 0x15);
        cs[75] = (char) (cs[87] ^ 0xe);
        cs[52] = (char) (cs[110] ^ 0x54);
        cs[48] = (char) (cs[52] ^ 0x1b);
        cs[51] = (char) (cs[110] ^ 0);
        cs[18] = (char) (cs[87] ^ 0x15);
        cs[107] = (char) (cs[75] ^ 0x1a);
        cs[70] = (char) (cs[18] ^ 0);
        cs[42] = (char) (cs[75] ^ 0xa);
        cs[85] = (char) (cs[107] ^ 0xc);
        cs[89] = (char) (cs[42] ^ 0xc);
        cs[124] = (char) (cs[48] ^ 0x1b);
        cs[41] = (char) (cs[110] ^ 6);
        cs[105] = (char) (cs[89] ^ 0xc);
        cs[6] = (char) (cs[48] ^ 0x54);
        cs[63] = (char) (cs[52] ^ 0x45);
        cs[13] = (char) (cs[110] ^ 0x12);
        cs[91] = (char) (cs[52] ^ 0x53);
        cs[96] = (char) (cs[48] ^ 0x57);
        cs[40] = (char) (cs[63] ^ 0x45);
        cs[49] = (char) (cs[105] ^ 0x45);
        cs[1] = (char) (cs[49] ^ 0x4f);
        cs[37] = (char) (cs[51] ^ 0x20);
        cs[15] = (char) (cs[85] ^ 0xb);
        cs[39] = (char) (cs[1] ^ 0x3f);
        cs[19] = (char) (cs[39] ^ 0x39);
        cs[7] = (char) (cs[37] ^ 0x21);
        cs[54] = (char) (cs[6] ^ 6);
        cs[111] = (char) (cs[18] ^ 0x54);
        cs[50] = (char) (cs[107] ^ 0x1c);
        cs[8] = (char) (cs[13] ^ 1);
        cs[98] = (char) (cs[37] ^ 0x37);
        cs[61] = (char) (cs[98] ^ 0x43);
        cs[11] = (char) (cs[111] ^ 0x49);
        cs[31] = (char) (cs[39] ^ 0x70);
        cs[26] = (char) (cs[39] ^ 0x26);
        cs[122] = (char) (cs[26] ^ 4);
        cs[82] = (char) (cs[98] ^ 0x13);
        cs[28] = (char) (cs[96] ^ 8);
        cs[77] = (char) (cs[96] ^ 0x18);
        cs[32] = (char) (cs[75] ^ 9);
        cs[44] = (char) (cs[49] ^ 0x55);
        cs[79] = (char) (cs[6] ^ 0xa);
        cs[102] = (char) (cs[31] ^ 0xe);
        cs[93] = (char) (cs[7] ^ 0x16);
        cs[95] = (char) (cs[89] ^ 5);
        cs[29] = (char) (cs[77] ^ 0x11);
        cs[90] = (char) (cs[98] ^ 0);
        cs[108] = (char) (cs[50] ^ 0xc);
        cs[116] = (char) (cs[96] ^ 5);
        cs[114] = (char) (cs[37] ^ 0x20);
        cs[16] = (char) (cs[51] ^ 0x19);
        cs[53] = (char) (cs[105] ^ 0x12);
        cs[112] = (char) (cs[90] ^ 7);
        cs[23] = (char) (cs[48] ^ 0x4b);
        cs[72] = (char) (cs[75] ^ 0xb);
        cs[83] = (char) (cs[75] ^ 0x1f);
        cs[117] = (char) (cs[15] ^ 0x1e);
        cs[65] = (char) (cs[93] ^ 0x11);
        cs[126] = (char) (cs[15] ^ 0x52);
        cs[21] = (char) (cs[51] ^ 0x1a);
        cs[121] = (char) (cs[28] ^ 0x11);
        cs[103] = (char) (cs[48] ^ 0x31);
        cs[94] = (char) (cs[52] ^ 0x4f);
        cs[43] = (char) (cs[32] ^ 0x17);
        cs[33] = (char) (cs[32] ^ 9);
        cs[106] = (char) (cs[79] ^ 0x14);
        cs[4] = (char) (cs[72] ^ 1);
        cs[81] = (char) (cs[61] ^ 0x61);
        cs[73] = (char) (cs[96] ^ 0x4c);
        cs[118] = (char) (cs[72] ^ 0x17);
        cs[3] = (char) (cs[50] ^ 0x49);
        cs[47] = (char) (cs[28] ^ 0x10);
        cs[24] = (char) (cs[89] ^ 0x1b);
        cs[104] = (char) (cs[43] ^ 0x23);
        cs[46] = (char) (cs[40] ^ 0x53);
        cs[62] = (char) (cs[61] ^ 0x42);
        cs[127] = (char) (cs[62] ^ 0x45);
        cs[71] = (char) (cs[61] ^ 0x45);
        cs[101] = (char) (cs[111] ^ 0x52);
        cs[113] = (char) (cs[103] ^ 0x6f);
        cs[92] = (char) (cs[51] ^ 0x54);
        cs[34] = (char) (cs[23] ^ 2);
        cs[0] = (char) (cs[113] ^ 0x2b);
        cs[68] = (char) (cs[73] ^ 0x4f);
        cs[86] = (char) (cs[48] ^ 0x55);
        cs[5] = (char) (cs[23] ^ 0x1e);
        cs[27] = (char) (cs[52] ^ 0x49);
        cs[22] = (char) (cs[61] ^ 0);
        cs[67] = (char) (cs[16] ^ 0x1d);
        cs[2] = (char) (cs[54] ^ 0x1d);
        cs[120] = (char) (cs[24] ^ 0x52);
        cs[14] = (char) (cs[24] ^ 0x1d);
        cs[88] = (char) (cs[1] ^ 2);
        cs[9] = (char) (cs[121] ^ 0x1d);
        cs[55] = (char) (cs[11] ^ 5);
        cs[76] = (char) (cs[13] ^ 0x46);
        cs[64] = (char) (cs[15] ^ 0x52);
        cs[115] = (char) (cs[5] ^ 0xf);
        cs[17] = (char) (cs[49] ^ 0x41);
        cs[119] = (char) (cs[44] ^ 0x4f);
        cs[66] = (char) (cs[117] ^ 9);
        cs[78] = (char) (cs[124] ^ 0x48);
        cs[84] = (char) (cs[43] ^ 0x35);
        cs[12] = (char) (cs[64] ^ 0x4e);
        cs[10] = (char) (cs[76] ^ 0);
        cs[125] = (char) (cs[78] ^ 0x55);
        cs[36] = (char) (cs[92] ^ 0x68);
        cs[57] = (char) (cs[63] ^ 0x45);
        cs[35] = (char) (cs[119] ^ 0x1a);
        cs[109] = (char) (cs[36] ^ 0x3b);
        cs[97] = (char) (cs[121] ^ 0x10);
        cs[60] = (char) (cs[103] ^ 0x7e);
        cs[30] = (char) (cs[42] ^ 1);
        cs[58] = (char) (cs[115] ^ 0xf);
        cs[20] = (char) (cs[77] ^ 0x1b);
        cs[56] = (char) (cs[83] ^ 0x1c);
        cs[99] = (char) (cs[6] ^ 0x1b);
        cs[45] = (char) (cs[120] ^ 0x45);
        cs[59] = (char) (cs[20] ^ 0);
        cs[123] = (char) (cs[115] ^ 0xd);
        cs[69] = (char) (cs[12] ^ 0x1c);
        cs[74] = (char) (cs[3] ^ 0x54);
        cs[25] = (char) (cs[83] ^ 0x1f);
        cs[38] = (char) (cs[78] ^ 0x3c);
        cs[100] = (char) (cs[104] ^ 0x3d);
        cs[80] = (char) (cs[63] ^ 0x45);
        return cs;
    }

    /**
     * Builds the one-character separator a() uses, as a regular expression, to split each sorted
     * value into a field name and value.
     */
    private char[] otwzx(int i) {
        return new char[]{(char) (0xffffc0ed ^ i)};
    }

    /**
     * Builds the one-character separator a() uses, as a regular expression, to split a header key
     * into prefix and position.
     */
    private char[] rgnbw(int i) {
        return new char[]{(char) (0xffffbe6e ^ i)};
    }

    /**
     * Builds the 38-character message logged with any Throwable caught in reportDone; both catch
     * blocks call it with the same argument.
     */
    private static char[] rlutx(int i) {
        char[] cs = new char[38];
        cs[30] = (char) (0xffffc39c ^ i);
        cs[18] = (char) (cs[30] ^ 0x50);
        cs[26] = (char) (cs[18] ^ 0x38);
        cs[9] = (char) (cs[30] ^ 0);
        cs[5] = (char) (cs[18] ^ 4);
        cs[4] = (char) (cs[9] ^ 0x50);
        cs[3] = (char) (cs[4] ^ 0x15);
        cs[20] = (char) (cs[18] ^ 2);
        cs[19] = (char) (cs[26] ^ 0x27);
        cs[17] = (char) (cs[20] ^ 0x17);
        cs[29] = (char) (cs[26] ^ 0x18);
        cs[32] = (char) (cs[18] ^ 0x15);
        cs[23] = (char) (cs[5] ^ 0x1a);
        cs[21] = (char) (cs[9] ^ 0x54);
        cs[24] = (char) (cs[17] ^ 2);
        cs[6] = (char) (cs[5] ^ 0x1d);
        cs[31] = (char) (cs[29] ^ 0x22);
        cs[22] = (char) (cs[21] ^ 0x1d);
        cs[36] = (char) (cs[17] ^ 0x16);
        cs[0] = (char) (cs[23] ^ 0x2b);
        cs[13] = (char) (cs[24] ^ 0xb);
        cs[25] = (char) (cs[9] ^ 0);
        cs[12] = (char) (cs[21] ^ 0x1d);
        cs[33] = (char) (cs[5] ^ 5);
        cs[11] = (char) (cs[3] ^ 0xd);
        cs[15] = (char) (cs[0] ^ 0x65);
        cs[8] = (char) (cs[23] ^ 0);
        cs[35] = (char) (cs[17] ^ 0);
        cs[34] = (char) (cs[30] ^ 0x55);
        cs[28] = (char) (cs[13] ^ 0x38);
        cs[7] = (char) (cs[24] ^ 8);
        cs[37] = (char) (cs[29] ^ 0x24);
        cs[1] = (char) (cs[11] ^ 0x10);
        cs[10] = (char) (cs[36] ^ 4);
        cs[27] = (char) (cs[8] ^ 0x3a);
        cs[16] = (char) (cs[19] ^ 0x1d);
        cs[14] = (char) (cs[8] ^ 0xb);
        cs[2] = (char) (cs[3] ^ 6);
        return cs;
    }

    /**
     * Builds the 16-character separator placed before the a_2 value in the log line.
     */
    private static char[] vvjbl(int i) {
        char[] cs = new char[16];
        cs[6] = (char) (0x440c ^ i);
        cs[0] = (char) (cs[6] ^ 0x42);
        cs[13] = (char) (cs[6] ^ 0x58);
        cs[9] = (char) (cs[0] ^ 0x4e);
        cs[3] = (char) (cs[9] ^ 0xc);
        cs[8] = (char) (cs[0] ^ 0x53);
        cs[15] = (char) (cs[13] ^ 0x1a);
        cs[1] = (char) (cs[0] ^ 0xb);
        cs[11] = (char) (cs[0] ^ 0x49);
        cs[2] = (char) (cs[0] ^ 7);
        cs[4] = (char) (cs[0] ^ 0x5f);
        cs[12] = (char) (cs[4] ^ 0x58);
        cs[5] = (char) (cs[12] ^ 0x43);
        cs[10] = (char) (cs[4] ^ 0x17);
        cs[7] = (char) (cs[1] ^ 0x5c);
        cs[14] = (char) (cs[6] ^ 0x45);
        return cs;
    }

    /**
     * Builds the 18-character field name a() compares against to take the label value.
     */
    private char[] wfgjc(int i) {
        char[] cs = new char[18];
        cs[15] = (char) (0xffffdf33 ^ i);
        cs[16] = (char) (cs[15] ^ 9);
        cs[13] = (char) (cs[16] ^ 4);
        cs[12] = (char) (cs[15] ^ 0x16);
        cs[10] = (char) (cs[12] ^ 0x1c);
        cs[4] = (char) (cs[15] ^ 0x1c);
        cs[5] = (char) (cs[12] ^ 0x1d);
        cs[7] = (char) (cs[16] ^ 0x1e);
        cs[14] = (char) (cs[4] ^ 0x31);
        cs[2] = (char) (cs[12] ^ 0x1d);
        cs[3] = (char) (cs[4] ^ 0x13);
        cs[17] = (char) (cs[5] ^ 0x17);
        cs[6] = (char) (cs[12] ^ 0x3c);
        cs[9] = (char) (cs[13] ^ 4);
        cs[8] = (char) (cs[15] ^ 0x18);
        cs[11] = (char) (cs[16] ^ 0x18);
        cs[0] = (char) (cs[3] ^ 5);
        cs[1] = (char) (cs[7] ^ 0xb);
        return cs;
    }

    /**
     * Builds the 19-character field name whose presence makes a() mark the page as errored.
     */
    private char[] wgnla(int i) {
        char[] cs = new char[19];
        cs[13] = (char) (0xffff9bbf ^ i);
        cs[5] = (char) (cs[13] ^ 0x31);
        cs[8] = (char) (cs[5] ^ 0x24);
        cs[18] = (char) (cs[8] ^ 0x23);
        cs[7] = (char) (cs[5] ^ 0xd);
        cs[9] = (char) (cs[18] ^ 0x1c);
        cs[10] = (char) (cs[13] ^ 0x2c);
        cs[11] = (char) (cs[7] ^ 0x17);
        cs[4] = (char) (cs[8] ^ 0x3e);
        cs[15] = (char) (cs[8] ^ 0x22);
        cs[17] = (char) (cs[4] ^ 0x1c);
        cs[1] = (char) (cs[15] ^ 0x13);
        cs[0] = (char) (cs[10] ^ 1);
        cs[14] = (char) (cs[13] ^ 0x37);
        cs[2] = (char) (cs[9] ^ 0x1c);
        cs[16] = (char) (cs[4] ^ 1);
        cs[3] = (char) (cs[4] ^ 0x2b);
        cs[6] = (char) (cs[15] ^ 0);
        cs[12] = (char) (cs[3] ^ 0x31);
        return cs;
    }

    /**
     * Builds the 4-character field name that starts a new timing in a().
     */
    private char[] wjrvm(int i) {
        char[] cs = new char[4];
        cs[0] = (char) (0xffffd507 ^ i);
        cs[1] = (char) (cs[0] ^ 0x16);
        cs[2] = (char) (cs[0] ^ 0x2b);
        cs[3] = (char) (cs[1] ^ 0x10);
        return cs;
    }

    /**
     * Builds the 16-character separator placed before the b value in the log line.
     */
    private static char[] xqlcb(int i) {
        char[] cs = new char[16];
        cs[14] = (char) (0x4f66 ^ i);
        cs[6] = (char) (cs[14] ^ 0x4f);
        cs[13] = (char) (cs[14] ^ 0x1d);
        cs[15] = (char) (cs[13] ^ 0x1a);
        cs[7] = (char) (cs[13] ^ 0x4a);
        cs[3] = (char) (cs[14] ^ 0x54);
        cs[11] = (char) (cs[14] ^ 0x45);
        cs[10] = (char) (cs[14] ^ 0x4c);
        cs[0] = (char) (cs[11] ^ 0x42);
        cs[8] = (char) (cs[13] ^ 0x5c);
        cs[9] = (char) (cs[3] ^ 0x16);
        cs[12] = (char) (cs[8] ^ 0x41);
        cs[2] = (char) (cs[12] ^ 0);
        cs[1] = (char) (cs[15] ^ 0xb);
        cs[5] = (char) (cs[14] ^ 0x52);
        cs[4] = (char) (cs[11] ^ 0xd);
        return cs;
    }
}
