/*
 * Stand-in for the agent's I/O helpers (outside code that no registry serves), written from their
 * callers in this package.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;

public final class IoUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    /** Longest text kept by sanitize. */
    private static final int MAX_TEXT = 2048;

    /** Newest file first, so a caller that reads only the first few reads the latest ones. */
    public static final Comparator<File> comparator = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            long diff = b.lastModified() - a.lastModified();
            return diff < 0 ? -1 : (diff > 0 ? 1 : a.getName().compareTo(b.getName()));
        }
    };

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing more can be done with a stream that does not close
            }
        }
    }

    /** Reads the stream to its end; toString() of the result gives the text. */
    public static ByteArrayOutputStream readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out;
    }

    /** True when at least one byte can be read; the stream must support mark, and is reset. */
    public static boolean hasContent(InputStream in) throws IOException {
        in.mark(1);
        int first = in.read();
        in.reset();
        return first != -1;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Lower-case hex of the bytes. */
    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static String getStackTraceString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** Drops control characters other than tab and newline and cuts the text to MAX_TEXT chars. */
    public static String sanitize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(Math.min(text.length(), MAX_TEXT));
        for (int i = 0; i < text.length() && sb.length() < MAX_TEXT; i++) {
            char c = text.charAt(i);
            if (c >= 0x20 || c == '\t' || c == '\n') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Names the thread that logs, for the sender's log lines. */
    public static String logTag() {
        return "[" + Thread.currentThread().getName() + "]";
    }
}
