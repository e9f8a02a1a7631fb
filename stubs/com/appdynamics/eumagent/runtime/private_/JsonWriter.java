/*
 * Stand-in for the agent's JSON writer (outside code that no registry serves), written from its
 * callers in this package: a streaming writer in the form of android.util.JsonWriter (which is
 * final), whose value and name calls return the writer so they can be chained, with object(name)
 * and stringValue(value) as the callers' other names for name(name) and value(String).
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

public final class JsonWriter implements Closeable {
    private final Writer out;
    /** One entry per open object ('{') or array ('['); true once it holds an element. */
    private final Deque<boolean[]> nonEmpty = new ArrayDeque<boolean[]>();
    private final Deque<Character> kinds = new ArrayDeque<Character>();
    private boolean afterName;

    public JsonWriter(Writer out) {
        this.out = out;
    }

    public JsonWriter beginObject() throws IOException {
        beforeValue();
        return open('{');
    }

    public JsonWriter endObject() throws IOException {
        return close('{', '}');
    }

    public JsonWriter beginArray() throws IOException {
        beforeValue();
        return open('[');
    }

    public JsonWriter endArray() throws IOException {
        return close('[', ']');
    }

    public JsonWriter name(String name) throws IOException {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (kinds.isEmpty() || kinds.peek() != '{' || afterName) {
            throw new IllegalStateException("Nesting problem: name outside an object");
        }
        separator();
        string(name);
        out.write(':');
        afterName = true;
        return this;
    }

    public JsonWriter object(String name) throws IOException {
        return name(name);
    }

    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        string(value);
        return this;
    }

    public JsonWriter stringValue(String value) throws IOException {
        return value(value);
    }

    public JsonWriter nullValue() throws IOException {
        beforeValue();
        out.write("null");
        return this;
    }

    public JsonWriter value(boolean value) throws IOException {
        beforeValue();
        out.write(value ? "true" : "false");
        return this;
    }

    public JsonWriter value(Boolean value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        return value(value.booleanValue());
    }

    public JsonWriter value(long value) throws IOException {
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    public JsonWriter value(double value) throws IOException {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        beforeValue();
        out.write(Double.toString(value));
        return this;
    }

    public JsonWriter value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        String text = value.toString();
        if (text.equals("NaN") || text.contains("Infinity")) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        beforeValue();
        out.write(text);
        return this;
    }

    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
        if (!kinds.isEmpty()) {
            throw new IOException("Incomplete document");
        }
    }

    private JsonWriter open(char kind) throws IOException {
        kinds.push(kind);
        nonEmpty.push(new boolean[1]);
        out.write(kind);
        return this;
    }

    private JsonWriter close(char kind, char closing) throws IOException {
        if (kinds.isEmpty() || kinds.peek() != kind || afterName) {
            throw new IllegalStateException("Nesting problem");
        }
        kinds.pop();
        nonEmpty.pop();
        out.write(closing);
        return this;
    }

    /** Writes the comma before an element of an array, or of an object before its name. */
    private void separator() throws IOException {
        boolean[] state = nonEmpty.peek();
        if (state != null) {
            if (state[0]) {
                out.write(',');
            }
            state[0] = true;
        }
    }

    private void beforeValue() throws IOException {
        if (afterName) {
            afterName = false;
            return;
        }
        if (!kinds.isEmpty() && kinds.peek() == '{') {
            throw new IllegalStateException("Nesting problem: value without a name");
        }
        separator();
    }

    private void string(String value) throws IOException {
        out.write('"');
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                    out.write('\\');
                    out.write(c);
                    break;
                case '\t':
                    out.write("\\t");
                    break;
                case '\b':
                    out.write("\\b");
                    break;
                case '\n':
                    out.write("\\n");
                    break;
                case '\r':
                    out.write("\\r");
                    break;
                case '\f':
                    out.write("\\f");
                    break;
                case '\u2028':
                case '\u2029':
                    out.write(String.format("\\u%04x", (int) c));
                    break;
                default:
                    if (c <= 0x1F) {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
                    break;
            }
        }
        out.write('"');
    }
}
