/*
 * Represents a crash as an event, holding the throwable, the thread it happened on, a sequence of
 * header entries and a timestamp, and handing a label and clock snapshot to BaseEvent.
 * writePayload writes these to a JsonWriter in a fixed order: first a nested object with the
 * thread, start time and throwable, then an array with one object per header entry, then the
 * timestamp. toString gives a one-line text form of the same data. Every JSON key and text
 * fragment is built at run time from XOR-derived chars rather than written as a literal.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.AgentConfigurationJson;

import java.io.IOException;

public final class CrashReport extends BaseEvent {

    /**
     * The fields keep the references passed to the constructor; nothing here copies the events
     * iterable, so it is walked in whatever state it is in when writePayload runs.
     */
    private Throwable throwable;
    private Thread thread;
    private Iterable<HeaderEntry> events;
    private long timestamp;

    public CrashReport(Throwable throwable, Thread thread, ClockSnapshot time, Iterable<HeaderEntry> events, long timestamp) {
        // The label comes from label(), which has to be static because no instance method may be
        // called before the super constructor returns.
        super(label(), time);
        this.throwable = throwable;
        this.thread = thread;
        this.events = events;
        this.timestamp = timestamp;
    }

    /**
     * Fills a 12-char array out of order: the first char set comes from an XOR of two constants,
     * each later char from an XOR of a char already set. The result is interned so repeated calls
     * share one String.
     */
    private static String label() { char[] chars=new char[12];chars[6]=(char)(0xf84^0xff6);chars[9]=(char)(chars[6]^0x1d);chars[1]=(char)(chars[6]^0x0);chars[3]=(char)(chars[9]^0x1c);chars[0]=(char)(chars[1]^0x11);chars[11]=(char)(chars[3]^0x7);chars[8]=(char)(chars[9]^0x1f);chars[5]=(char)(chars[9]^0x42);chars[7]=(char)(chars[11]^0x11);chars[10]=(char)(chars[6]^0x0);chars[2]=(char)(chars[11]^0x15);chars[4]=(char)(chars[6]^0x1a);return new String(chars).intern(); }

    /**
     * Starts by writing a name, so the writer must already be inside an open object. Each key is
     * rebuilt on every call, the same way label() builds its text.
     */
    @Override
    public final void writePayload(JsonWriter writer) throws IOException {
        char[] chars=new char[18];chars[13]=(char)(0xffffe855^0xffffe830);chars[6]=(char)(chars[13]^0x1);chars[2]=(char)(chars[6]^0x0);chars[3]=(char)(chars[6]^0x16);chars[10]=(char)(chars[6]^0x17);chars[5]=(char)(chars[2]^0xd);chars[1]=(char)(chars[13]^0xb);chars[8]=(char)(chars[10]^0x1);chars[0]=(char)(chars[8]^0x13);chars[12]=(char)(chars[5]^0x3b);chars[4]=(char)(chars[0]^0xe);chars[9]=(char)(chars[2]^0x5);chars[15]=(char)(chars[5]^0x6);chars[11]=(char)(chars[9]^0x9);chars[7]=(char)(chars[2]^0x27);chars[16]=(char)(chars[3]^0x0);chars[17]=(char)(chars[7]^0x37);chars[14]=(char)(chars[1]^0x1e);writer.name(new String(chars).intern()).beginObject();
        // thread.toString() is called directly, so a null thread throws NullPointerException at
        // this point.
        char[] chars1=new char[6];chars1[4]=(char)(0xffffa8c0^0xffffa8a1);chars1[1]=(char)(chars1[4]^0x9);chars1[2]=(char)(chars1[4]^0x13);chars1[5]=(char)(chars1[4]^0x5);chars1[3]=(char)(chars1[4]^0x4);chars1[0]=(char)(chars1[5]^0x10);writer.name(new String(chars1).intern()).value(thread.toString());
        // This start time comes from the startMarker inherited from BaseEvent, not from the
        // timestamp field.
        char[] chars2=new char[4];chars2[0]=(char)(0xffffddc1^0xffffddb5);chars2[1]=(char)(chars2[0]^0x1d);chars2[3]=(char)(chars2[1]^0xc);chars2[2]=(char)(chars2[0]^0x19);writer.name(new String(chars2).intern()).value(startMarker.wallClockMillis);
        // Only the key is written here; writeThrowable on the next line supplies its value, so the
        // two calls must stay together and in this order.
        char[] chars3=new char[10];chars3[5]=(char)(0xffffce87^0xffffced3);chars3[9]=(char)(chars3[5]^0x31);chars3[1]=(char)(chars3[5]^0x20);chars3[4]=(char)(chars3[9]^0xe);chars3[6]=(char)(chars3[1]^0x6);chars3[8]=(char)(chars3[6]^0x11);chars3[0]=(char)(chars3[5]^0x27);chars3[7]=(char)(chars3[0]^0x12);chars3[3]=(char)(chars3[4]^0x8);chars3[2]=(char)(chars3[1]^0x15);writer.name(new String(chars3).intern());
        AgentConfigurationJson.writeThrowable(writer, throwable, true, 0);
        // Closes the object opened with the first key; it has to come before the array, which sits
        // beside that object rather than inside it.
        writer.endObject();
        char[] chars4=new char[3];chars4[2]=(char)(0xffff96ca^0xffff96b9);chars4[1]=(char)(chars4[2]^0x10);chars4[0]=(char)(chars4[2]^0x11);writer.name(new String(chars4).intern()).beginArray();
        // Writes one object per entry, holding the entry's header value and its own start time; an
        // empty iterable yields an empty array.
        for (HeaderEntry entry : events) {
            JsonWriter writer8 = writer.beginObject();
            char[] chars5=new char[4];chars5[2]=(char)(0x44ae^0x44d6);chars5[0]=(char)(chars5[2]^0xc);chars5[1]=(char)(chars5[2]^0x1d);chars5[3]=(char)(chars5[2]^0xc);JsonWriter writer9 = writer8.name(new String(chars5).intern()).value(entry.headerValue);
            char[] chars6=new char[2];chars6[0]=(char)(0xffffa756^0xffffa722);chars6[1]=(char)(chars6[0]^0x7);writer9.name(new String(chars6).intern()).value(entry.startMarker.wallClockMillis).endObject();
        }
        writer.endArray();
        // The constructor's timestamp is written last, at the same level as the nested object and
        // the array.
        char[] chars7=new char[3];chars7[0]=(char)(0x2f40^0x2f35);chars7[2]=(char)(chars7[0]^0x18);chars7[1]=(char)(chars7[0]^0x14);writer.name(new String(chars7).intern()).value(timestamp);
    }

    @Override
    public final String toString() {
        // Builds the text as label, start marker, throwable, thread, events and timestamp, each
        // after its own derived separator, and ends with a closing brace. StringBuilder prints any
        // null value as the word null.
        char[] chars=new char[22];chars[13]=(char)(0xffffe542^0xffffe527);chars[10]=(char)(chars[13]^0x11);chars[8]=(char)(chars[13]^0xa);chars[1]=(char)(chars[13]^0x17);chars[14]=(char)(chars[1]^0x1c);chars[9]=(char)(chars[10]^0x6);chars[6]=(char)(chars[1]^0x17);chars[0]=(char)(chars[13]^0x26);chars[5]=(char)(chars[8]^0x3d);chars[15]=(char)(chars[9]^0x6);chars[3]=(char)(chars[8]^0x1c);chars[2]=(char)(chars[10]^0x15);chars[12]=(char)(chars[10]^0x2);chars[11]=(char)(chars[6]^0x20);chars[17]=(char)(chars[9]^0x5);chars[19]=(char)(chars[13]^0x0);chars[20]=(char)(chars[6]^0xb);chars[4]=(char)(chars[19]^0xd);chars[18]=(char)(chars[9]^0x1a);chars[16]=(char)(chars[1]^0x9);chars[21]=(char)(chars[19]^0x58);chars[7]=(char)(chars[1]^0x2);String label=new String(chars).intern();
        StringBuilder builder = new StringBuilder(label).append(startMarker);
        char[] chars1=new char[10];chars1[5]=(char)(0x1fb3^0x1fd2);chars1[7]=(char)(chars1[5]^0xd);chars1[4]=(char)(chars1[5]^0x16);chars1[0]=(char)(chars1[7]^0x18);chars1[8]=(char)(chars1[4]^0x12);chars1[2]=(char)(chars1[7]^0x1e);chars1[3]=(char)(chars1[8]^0xa);chars1[9]=(char)(chars1[7]^0x51);chars1[1]=(char)(chars1[4]^0x1f);chars1[6]=(char)(chars1[4]^0x15);StringBuilder builder1 = builder.append(new String(chars1).intern()).append(throwable);
        char[] chars2=new char[7];chars2[3]=(char)(0x3f3d^0x3f58);chars2[0]=(char)(chars2[3]^0x11);chars2[5]=(char)(chars2[0]^0x10);chars2[2]=(char)(chars2[3]^0x17);chars2[6]=(char)(chars2[5]^0x59);chars2[1]=(char)(chars2[3]^0xd);chars2[4]=(char)(chars2[6]^0x5c);StringBuilder builder2 = builder1.append(new String(chars2).intern()).append(thread);
        char[] chars3=new char[12];chars3[10]=(char)(0xffffe2c1^0xffffe2b2);chars3[3]=(char)(chars3[10]^0x12);chars3[6]=(char)(chars3[3]^0x13);chars3[8]=(char)(chars3[10]^0x1e);chars3[5]=(char)(chars3[6]^0x11);chars3[4]=(char)(chars3[6]^0x16);chars3[11]=(char)(chars3[4]^0x59);chars3[1]=(char)(chars3[8]^0x1f);chars3[7]=(char)(chars3[5]^0x16);chars3[2]=(char)(chars3[4]^0x1);chars3[0]=(char)(chars3[10]^0x11);chars3[9]=(char)(chars3[3]^0x3);StringBuilder builder3 = builder2.append(new String(chars3).intern()).append(events);
        char[] chars4=new char[11];chars4[6]=(char)(0xffffc045^0xffffc028);chars4[8]=(char)(chars4[6]^0x1f);chars4[9]=(char)(chars4[6]^0x14);chars4[0]=(char)(chars4[8]^0x7);chars4[1]=(char)(chars4[8]^0x1);chars4[4]=(char)(chars4[1]^0x3e);chars4[3]=(char)(chars4[9]^0x1d);chars4[7]=(char)(chars4[6]^0x2);chars4[2]=(char)(chars4[1]^0x16);chars4[5]=(char)(chars4[1]^0x16);chars4[10]=(char)(chars4[6]^0x50);
        return builder3.append(new String(chars4).intern()).append(timestamp).append('}').toString();
    }
}
