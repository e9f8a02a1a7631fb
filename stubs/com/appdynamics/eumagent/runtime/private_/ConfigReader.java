/*
 * Stand-in for the agent's JSON reader (outside code that no registry serves), written from its
 * callers in this package: the reading calls they make, handed on to android.util.JsonReader
 * (which is final), so peek() gives android.util.JsonToken.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public final class ConfigReader implements Closeable {
    private final JsonReader reader;

    public ConfigReader(Reader in) {
        this.reader = new JsonReader(in);
    }

    public JsonToken peek() throws IOException {
        return reader.peek();
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }

    public String nextString() throws IOException {
        return reader.nextString();
    }

    public boolean nextBoolean() throws IOException {
        return reader.nextBoolean();
    }

    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    public long nextLong() throws IOException {
        return reader.nextLong();
    }

    public void nextNull() throws IOException {
        reader.nextNull();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
