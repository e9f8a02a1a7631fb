/*
 * Builds log messages by putting arguments into the placeholders of a pattern, and returns an
 * slf4j FormattingTuple holding the message, the arguments and any throwable. format treats a
 * trailing Throwable argument as the exception and strips it. formatArray then scans the pattern
 * from left to right, using one placeholder per argument and honouring backslash escapes.
 * appendValue renders each argument: primitive arrays go through per-type helpers, object arrays
 * are rendered recursively with a seen-map that stops cycles, and other objects use toString, with
 * failures reported and replaced. formatSingle and formatPair wrap their arguments in an array and
 * call format.
 */
package app.core;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.Util;

import java.util.HashMap;
import java.util.Map;

public final class MessageFormatter {
    static final char NUL_CHAR_A = 0x0;
    static final char NUL_CHAR_B = 0;
    static final String NULL_STRING = null;

    private static final char NUL_CHAR_C = 0;

    static {
        StringTable.register(MessageFormatter.class,824);
    }

    /**
     * A null pattern yields a tuple with a null message, and a null argument array returns the
     * pattern unchanged. Placeholders beyond the argument count stay as literal text, and extra
     * arguments are left out of the message but kept in the tuple.
     */
    public static final FormattingTuple formatArray(String s,
                                                Object[] objectArray, Throwable inputThrowable) {
        if (s == null) {
            return new FormattingTuple(null, objectArray, inputThrowable);
        }

        if (objectArray == null) {
            return new FormattingTuple(s);
        }

        // i marks the start of pattern text not yet copied, j is the position of the next
        // placeholder, and L indexes the current argument.
        int i = 0;
        int j;
        StringBuilder sbuf = new StringBuilder(s.length() + 50);
        int L;
        for (L = 0; L < objectArray.length; L++) {

            j = s.indexOf(StringTable.get(1401), i);
            if (j == -1) {
                // no more variables
                if (i == 0) { // this is a simple string
                    // When the pattern contains no placeholder at all, the pattern itself is
                    // returned as the message without building a copy.
                    return new FormattingTuple(s, objectArray, inputThrowable);
                } else { // add the tail string which contains no variables and return
                    // the result.
                    sbuf.append(s, i, s.length());
                    return new FormattingTuple(sbuf.toString(), objectArray, inputThrowable);
                }
            } else {
                if (isEscaped(s, j)) {
                    if (!isDoubleEscaped(s, j)) {
                        // An escaped placeholder consumes no argument. Text is copied up to just
                        // before the backslash, which drops the backslash; '{' is written, and i =
                        // j + 1 lets the rest of the token be copied as plain text with the next
                        // chunk.
                        L--; // {} was escaped! compensate by moving one element to the right
                        sbuf.append(s, i, j - 1);
                        sbuf.append('{');
                        i = j + 1;
                    } else {
                        // The escape character preceding the opening brace was itself escaped.
                        // So, the opening brace must be processed normally.
                        sbuf.append(s, i, j - 1);
                        // Each top-level argument gets a fresh map, so cycle tracking always
                        // starts empty.
                        Map<Object[], Object> map = new HashMap<Object[], Object>();
                        appendValue(sbuf, objectArray[L], map);
                        i = j + 2;
                    }
                } else {
                    // normal case
                    sbuf.append(s, i, j);
                    Map<Object[], Object> map = new HashMap<Object[], Object>();
                    appendValue(sbuf, objectArray[L], map);
                    i = j + 2;
                }
            }
        }
        // append the characters following the last {} pair.
        sbuf.append(s, i, s.length());
        return new FormattingTuple(sbuf.toString(), objectArray, inputThrowable);
    }

    /**
     * Throws on null or empty input, but format only calls this after extractThrowable has found a
     * last element, so the array has at least one entry; a single Throwable argument leaves an
     * empty array.
     */
    private static Object[] dropLastArg(Object[] argArray) {
        if (argArray == null || argArray.length == 0) {
            throw new IllegalStateException(StringTable.get(1416));
        }
        Object[] trimmed = new Object[argArray.length - 1];
        System.arraycopy(argArray, 0, trimmed, 0, argArray.length - 1);
        return trimmed;
    }

    /**
     * Writes the elements with a table-supplied separator between them and none after the last, so
     * an empty array gives just the brackets; the other primitive helpers work the same way.
     */
    private static void appendFloatArray(StringBuilder stringBuilder, float[] array) {
        stringBuilder.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(array[i]);
            if (i != len - 1)
                stringBuilder.append(StringTable.get(1407));
        }
        stringBuilder.append(']');

    }

    private static void appendObjectArray(StringBuilder sbuf, Object[] a, Map<Object[], Object> seenMap) {
        sbuf.append('[');
        // HashMap keys that are arrays use identity equals and hashCode, so this detects the same
        // array instance nested inside itself, not arrays with equal contents.
        if (seenMap.containsKey(a)) {
            // the array is already being printed further up: avoid endless recursion
            sbuf.append(StringTable.get(1411));
        } else {
            seenMap.put(a, null);
            final int len = a.length;
            for (int i = 0; i < len; i++) {
                appendValue(sbuf, a[i], seenMap);
                if (i != len - 1)
                    sbuf.append(StringTable.get(1410));
            }
            // unmark the array so later siblings holding it are printed in full
            seenMap.remove(a);
        }
        sbuf.append(']');
    }

    private static void appendBooleanArray(StringBuilder stringBuilder, boolean[] array) {
        stringBuilder.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(array[i]);
            if (i != len - 1)
                stringBuilder.append(StringTable.get(1402));
        }
        stringBuilder.append(']');

    }

    private static void appendByteArray(StringBuilder stringBuilder, byte[] array) {
        stringBuilder.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(array[i]);
            if (i != len - 1)
                stringBuilder.append(StringTable.get(1403));
        }
        stringBuilder.append(']');
    }

    public static final FormattingTuple formatPair(String s, Object obj0, Object obj1) {
        return format(s, new Object[]{obj0, obj1});
    }

    /**
     * Any Throwable from toString is reported through slf4j's Util.report with the class name, and
     * fixed text is appended in its place, so one bad argument does not stop formatting; obj is
     * never null here because appendValue checks for null first.
     */
    private static void appendSafely(StringBuilder sbuf, Object obj) {
        try {
            String oAsString = obj.toString();
            sbuf.append(oAsString);
        } catch (Throwable t) {
            Util.report(StringTable.get(1412) + obj.getClass().getName()
                    + StringTable.get(1413), t);
            sbuf.append(StringTable.get(1414));
        }
    }

    public static final FormattingTuple formatSingle(String s, Object arg1) {
        return format(s, new Object[]{arg1});
    }

    private static void appendIntArray(StringBuilder stringBuilder, int[] array) {
        stringBuilder.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(array[i]);
            if (i != len - 1)
                stringBuilder.append(StringTable.get(1408));
        }
        stringBuilder.append(']');
    }

    private static void appendValue(StringBuilder stringBuilder, Object o, Map<Object[], Object> seenSet) {
        // A null argument is written as fixed text from the table instead of being dereferenced.
        if (o == null) {
            stringBuilder.append(StringTable.get(1405));
            return;
        }
        if (!o.getClass().isArray()) {
            appendSafely(stringBuilder, o);
        } else {
            // check for primitive array types because they
            // unfortunately cannot be cast to Object[]
            if (o instanceof boolean[]) {
                appendBooleanArray(stringBuilder, (boolean[]) o);
            } else if (o instanceof byte[]) {
                appendByteArray(stringBuilder, (byte[]) o);
            } else if (o instanceof char[]) {
                appendCharArray(stringBuilder, (char[]) o);
            } else if (o instanceof short[]) {
                appendShortArray(stringBuilder, (short[]) o);
            } else if (o instanceof int[]) {
                appendIntArray(stringBuilder, (int[]) o);
            } else if (o instanceof long[]) {
                appendLongArray(stringBuilder, (long[]) o);
            } else if (o instanceof float[]) {
                appendFloatArray(stringBuilder, (float[]) o);
            } else if (o instanceof double[]) {
                appendDoubleArray(stringBuilder, (double[]) o);
            } else {
                // Any remaining array has a reference component type, including nested arrays, so
                // the cast to Object[] succeeds.
                appendObjectArray(stringBuilder, (Object[]) o, seenSet);
            }
        }
    }

    private static void appendLongArray(StringBuilder stringBuilder, long[] array) {
        stringBuilder.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(array[i]);
            if (i != len - 1)
                stringBuilder.append(StringTable.get(1409));
        }
        stringBuilder.append(']');
    }

    /**
     * The j == 0 check stops charAt(-1) when the placeholder opens the pattern.
     */
    static final boolean isEscaped(String messagePattern, int j) {
        if (j == 0) return false;
        else return (messagePattern.charAt(j - 1) == '\\');
    }

    private static void appendDoubleArray(StringBuilder stringBuilder, double[] array) {
        stringBuilder.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(array[i]);
            if (i != len - 1)
                stringBuilder.append(StringTable.get(1406));
        }
        stringBuilder.append(']');

    }

    private static void appendShortArray(StringBuilder stringBuilder, short[] array) {
        stringBuilder.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(array[i]);
            if (i != len - 1) {
                stringBuilder.append(StringTable.get(1415));
            }
        }
        stringBuilder.append(']');
    }

    /**
     * For example, arguments {"x", ex} with ex a Throwable become the argument {"x"} with ex as
     * the tuple's throwable.
     */
    public static final FormattingTuple format(String messagePattern, Object[] argArray) {

        Throwable throwableCandidate = extractThrowable(argArray);
        if (throwableCandidate != null) {
            Object[] trimmedCopy = dropLastArg(argArray);
            return formatArray(messagePattern, trimmedCopy, throwableCandidate);
        } else {
            return formatArray(messagePattern, argArray, null);
        }
    }

    /**
     * Only looks at the character two positions back and is called only after isEscaped returned
     * true. In that case text is copied up to the second backslash, so two backslashes before a
     * placeholder become one followed by the value.
     */
    static final boolean isDoubleEscaped(String messagePattern, int j) {
        if (j >= 2 && messagePattern.charAt(j - 2) == '\\')
            return true;
        else
            return false;
    }

    private static void appendCharArray(StringBuilder stringBuilder, char[] array) {
        stringBuilder.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            stringBuilder.append(array[i]);
            if (i != len - 1)
                stringBuilder.append(StringTable.get(1404));
        }
        stringBuilder.append(']');

    }

    /**
     * Only the last element is checked, so a Throwable in any other position is formatted as an
     * ordinary value.
     */
    static final Throwable extractThrowable(Object[] argArray) {
        if (argArray == null || argArray.length == 0) {
            return null;
        }
        final Object lastEntry = argArray[argArray.length - 1];
        if (lastEntry instanceof Throwable) {
            return (Throwable) lastEntry;
        } else {
            return null;
        }
    }
}
