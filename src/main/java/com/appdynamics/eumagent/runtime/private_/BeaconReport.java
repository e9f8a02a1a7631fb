/*
 * Holds one beacon event tied to a URL and writes it out as JSON fields. All three public
 * constructors funnel into one private constructor, which fixes the event type handed to BaseEvent
 * and stores the rest. The two shorter constructors pass -1 for status code and both times and
 * null for label and page, so writePayload leaves those fields out. writePayload is the only
 * reader of the stored state: it writes the URL, each optional field whose guard passes, the page
 * block, the stack trace, the description and finally the message, which is always written. Every
 * key name is built from a char array at runtime and interned.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.net.URL;

public class BeaconReport extends BaseEvent {
    /**
     * Written first and unconditionally, through url.toString(), so it must be non-null by the
     * time writePayload runs.
     */
    public final URL url;
    private String label;
    private int statusCode;
    private PageConfig page;
    private long endTime;
    /**
     * Receives the constructor's startTime argument; a negative value, such as the -1 the shorter
     * constructors pass, keeps it out of the payload.
     */
    private long startTime2;
    private String message;
    private Throwable throwable;
    private String description;

    public BeaconReport(URL url, ClockSnapshot start, ClockSnapshot end, int statusCode, String label, PageConfig pageConfig, long endTime, long startTime, String message) {
        this(url, start, end, statusCode, label, pageConfig, endTime, startTime, message, null, null);
    }

    private BeaconReport(URL path,
            ClockSnapshot start,
            ClockSnapshot end,
            int statusCode,
            String label,
            PageConfig pageConfig,
            long endTime,
            long startTime,
            String message,
            Throwable throwable,
            String description) {

        // The event type comes from buildChars with a fixed argument, so every report carries the
        // same string, and intern makes all of them share one instance.
        super(new String(buildChars(112394945 - 52475063 + 97)).intern(), start, end);

        this.url = path;
        this.label = label;
        this.statusCode = statusCode;
        this.page = pageConfig;
        this.endTime = endTime;
        this.startTime2 = startTime;
        this.message = message;
        this.throwable = throwable;
        this.description = description;
    }

    public BeaconReport(URL path, ClockSnapshot start, ClockSnapshot end, String message, String description) {
        // Description-only variant: with status -1, times -1 and no label or page, the payload
        // holds just the URL, the description and the message.
        this(path, start, end, -1, null, null, -1, -1, message, null, description);
    }

    public BeaconReport(URL path, ClockSnapshot sink, ClockSnapshot end, String message, Throwable throwable) {
        // Throwable variant: its description is null here, so writePayload builds the description
        // from throwable.toString() and also writes the stack trace.
        this(path, sink, end, -1, null, null, -1, -1, message, throwable, null);
    }

    /**
     * Every character comes from cs[4] through a chain of XORs, so changing n changes the whole
     * string while the links between characters stay fixed.
     */
    private static char[] buildChars(int n) {
        char[] cs = new char[15];
        cs[4] = (char)(19972 ^ n);
        cs[12] = (char)(cs[4] ^ 10);
        cs[14] = (char)(cs[4] ^ 27);
        cs[13] = (char)(cs[14] ^ 7);
        cs[8] = (char)(cs[13] ^ 1);
        cs[7] = (char)(cs[4] ^ 66);
        cs[9] = (char)(cs[13] ^ 22);
        cs[6] = (char)(cs[9] ^ 14);
        cs[1] = (char)(cs[4] ^ 10);
        cs[10] = (char)(cs[13] ^ 2);
        cs[0] = (char)(cs[10] ^ 31);
        cs[11] = (char)(cs[4] ^ 26);
        cs[2] = (char)(cs[7] ^ 89);
        cs[5] = (char)(cs[11] ^ 7);
        cs[3] = (char)(cs[4] ^ 24);

        return cs;
    }

    @Override
    public final void writePayload(JsonWriter closable) throws IOException {
        // Each key is assembled in cs and interned before it is passed to name(), and cs is
        // rebuilt for every later key.
        char[] cs = new char[32 - 29 + 0];
        cs[0] = (char)(58000 ^ 58085);
        cs[2] = (char)(cs[0] ^ 25);
        cs[1] = (char)(cs[2] ^ 30);

        closable.name(new String(cs).intern()).stringValue(url.toString());

        // The check is >= 0, so a time of 0 is still written and only negative values are left
        // out.
        if (startTime2 >= 0) {
            cs = new char[52 - 49 + 0];
            cs[1] = (char)(48690 ^ 48721);
            cs[2] = (char)(cs[1] ^ 15);
            cs[0] = (char)(cs[1] ^ 19);
            closable.name(new String(cs).intern()).value(startTime2);
        }

        if (endTime >= 0) {
            cs = new char[34 - 31 + 0];
            cs[1] = (char)(52512 ^ 52547);
            cs[0] = (char)(cs[1] ^ 18);
            cs[2] = (char)(cs[0] ^ 29);
            closable.name(new String(cs).intern()).value(endTime);
        }

        // The check is > 0, so both 0 and the default -1 leave the status code out.
        if (statusCode > 0) {
            cs = new char[23 - 20 + 0];
            cs[1] = (char)(54985 ^ 54971);
            cs[2] = (char)(cs[1] ^ 17);
            cs[0] = (char)(cs[2] ^ 11);
            closable.name(new String(cs).intern()).value(statusCode);
        }

        if (label != null) {
            cs = new char[136 - 133 + 0];
            cs[0] = (char)(65111 ^ 65087);
            cs[2] = (char)(cs[0] ^ 4);
            cs[1] = (char)(cs[0] ^ 27);
            closable.name(new String(cs).intern()).stringValue(label);
        }

        if (page != null) {
            cs = new char[102 - 99 + 0];
            cs[1] = (char)(38166 ^ 38244);
            cs[2] = (char)(cs[1] ^ 21);
            cs[0] = (char)(cs[1] ^ 17);
            // page.name is written without a null check, unlike the page's label and url below.
            closable.name(new String(cs).intern()).stringValue(page.name);

            if (page.label != null) {
                cs = new char[6963 - 6960 + 0];
                cs[2] = (char)(52903 ^ 52947);
                cs[0] = (char)(cs[2] ^ 7);
                cs[1] = (char)(cs[2] ^ 7);
                closable.name(new String(cs).intern()).stringValue(page.label);
            }


            if (page.url != null) {
                cs = new char[20032 - 20028 + 0];
                cs[3] = (char)(59171 ^ 59213);
                cs[0] = (char)(cs[3] ^ 12);
                cs[2] = (char)(cs[3] ^ 15);
                cs[1] = (char)(cs[3] ^ 9);
                closable.name(new String(cs).intern()).stringValue(page.url);
            }

            cs = new char[50 - 47 + 0];
            cs[0] = (char)(64253 ^ 64159);
            cs[2] = (char)(cs[0] ^ 17);
            cs[1] = (char)(cs[2] ^ 7);
            // The array is always written when a page is set; an empty entries list yields an
            // empty array.
            closable.name(new String(cs).intern()).beginArray();
            for (PageConfig.TimingEntry e : page.entries) {
                closable.beginObject();
                cs = new char[14725 - 14721 + 0];
                cs[2] = (char)(10901 ^ 10972);
                cs[1] = (char)(cs[2] ^ 61);
                cs[3] = (char)(cs[1] ^ 16);
                cs[0] = (char)(cs[3] ^ 6);
                closable.name(new String(cs).intern()).stringValue(e.name);

                cs = new char[14263 - 14259 + 0];
                cs[0] = (char)(14244 ^ 14288);
                cs[2] = (char)(cs[0] ^ 25);
                cs[3] = (char)(cs[0] ^ 17);
                cs[1] = (char)(cs[3] ^ 12);
                // Each entry object holds its fields in a fixed order: name, then endTime, then
                // startTime.
                closable.name(new String(cs).intern()).value(e.endTime);

                cs = new char[1164 - 1151 + 0];
                cs[8] = (char)(1029 ^ 1121);
                cs[0] = (char)(cs[8] ^ 1);
                cs[3] = (char)(cs[0] ^ 12);
                cs[12] = (char)(cs[3] ^ 12);
                cs[2] = (char)(cs[12] ^ 17);
                cs[11] = (char)(cs[0] ^ 8);
                cs[6] = (char)(cs[2] ^ 0);
                cs[5] = (char)(cs[11] ^ 12);
                cs[9] = (char)(cs[2] ^ 32);
                cs[1] = (char)(cs[2] ^ 7);
                cs[4] = (char)(cs[1] ^ 30);
                cs[7] = (char)(cs[9] ^ 49);
                cs[10] = (char)(cs[12] ^ 12);
                closable.name(new String(cs).intern()).value(e.startTime);

                closable.endObject();
            }
            closable.endArray();

            cs = new char[56 - 53 + 0];
            cs[0] = (char)(52543 ^ 52556);
            cs[2] = (char)(cs[0] ^ 22);
            cs[1] = (char)(cs[0] ^ 22);
            // The enabled flag comes after the entries array, still inside the page block.
            closable.name(new String(cs).intern()).value(page.enabled);
        }

        // A throwable replaces the description with its own text and adds its stack trace
        String description = this.description;
        String stackTrace = null;
        Throwable t = throwable;
        if (t != null) {
            description = t.toString();
            stackTrace = IoUtils.getStackTraceString(throwable);
        }

        // A stack trace exists only when a throwable was supplied, and it is written in full
        // without being shortened.
        if (stackTrace != null) {
            cs = new char[31147 - 31137 + 0];
            cs[0] = (char)(31055 ^ 31036);
            cs[1] = (char)(cs[0] ^ 7);
            cs[3] = (char)(cs[0] ^ 16);
            cs[6] = (char)(cs[1] ^ 6);
            cs[2] = (char)(cs[3] ^ 2);
            cs[9] = (char)(cs[1] ^ 17);
            cs[4] = (char)(cs[9] ^ 14);
            cs[5] = (char)(cs[6] ^ 38);
            cs[8] = (char)(cs[5] ^ 55);
            cs[7] = (char)(cs[9] ^ 4);
            closable.name(new String(cs).intern()).stringValue(stackTrace);
        }

        if (description != null) {
            // 0x3e8 is 1000, so a 1500-character description or throwable text keeps only its
            // first 1000 characters.
            if (description.length() > 0x3e8) {
                description = description.substring(0, 0x3e8);
            }

            cs = new char[34 - 32 + 0];
            cs[1] = (char)(7987 ^ 8022);
            cs[0] = (char)(cs[1] ^ 11);
            closable.name(new String(cs).intern()).stringValue(description);
        }

        cs = new char[75 - 73 + 0];
        cs[1] = (char)(40791 ^ 40740);
        cs[0] = (char)(cs[1] ^ 26);
        // The key is written before the value is chosen, so the message field appears in every
        // payload.
        JsonWriter messageWriter = closable.name(new String(cs).intern());
        String message = this.message;
        // Fall back to a default value when no message was set
        if (message == null) {
            // The default message is built from its own XOR chain, so a report with a null message
            // still sends a fixed non-empty value.
            cs = new char[7];
            cs[1] = (char)(36627 ^ 36733);
            cs[5] = (char)(cs[1] ^ 25);
            cs[0] = (char)(cs[5] ^ 34);
            cs[2] = (char)(cs[5] ^ 28);
            cs[6] = (char)(cs[0] ^ 59);
            cs[3] = (char)(cs[0] ^ 59);
            cs[4] = (char)(cs[0] ^ 58);
            message = new String(cs).intern();
        }
        messageWriter.stringValue(message);
    }
}
