/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers (which also call it AgentConfiguration$1 and
 * AgentConfigurationWriter): writes values, throwables and stack traces as JSON, and reads a
 * field of an object by reflection.
 */
package com.appdynamics.eumagent.runtime;

import com.appdynamics.eumagent.runtime.private_.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public final class AgentConfigurationJson {
    /** Causes nested deeper than this are left out. */
    private static final int MAX_CAUSE_DEPTH = 10;

    private AgentConfigurationJson() {
    }

    public static void writeThrowable(JsonWriter writer, Throwable throwable, boolean withCauses) throws IOException {
        writeThrowable(writer, throwable, withCauses, 0);
    }

    /**
     * Writes {"className", "message", "stackTrace", and with withCauses the "cause" chain}; depth
     * is the nesting level of this throwable.
     */
    public static void writeThrowable(JsonWriter writer, Throwable throwable, boolean withCauses, int depth) throws IOException {
        writer.beginObject();
        writer.name("className").value(throwable.getClass().getName());
        writer.name("message").value(throwable.getMessage());
        writer.name("stackTrace");
        writeStackTrace(writer, throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        if (withCauses && cause != null && cause != throwable && depth < MAX_CAUSE_DEPTH) {
            writer.name("cause");
            writeThrowable(writer, cause, true, depth + 1);
        }
        writer.endObject();
    }

    public static void writeStackTrace(JsonWriter writer, StackTraceElement[] stackTrace) throws IOException {
        writer.beginArray();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                writer.beginObject();
                writer.name("className").value(element.getClassName());
                writer.name("methodName").value(element.getMethodName());
                writer.name("fileName").value(element.getFileName());
                writer.name("lineNumber").value(element.getLineNumber());
                writer.endObject();
            }
        }
        writer.endArray();
    }

    /** Writes null, strings, numbers, booleans, maps, collections and arrays as JSON; anything else as its text. */
    public static void writeValue(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writer.name(String.valueOf(entry.getKey()));
                writeValue(writer, entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection<?>) value) {
                writeValue(writer, element);
            }
            writer.endArray();
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                writeValue(writer, Array.get(value, i));
            }
            writer.endArray();
        } else {
            writer.value(value.toString());
        }
    }

    /** The value of the named field, declared on the object's class or a superclass. */
    public static Object getFieldValue(Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
