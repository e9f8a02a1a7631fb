package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Lookup of integer codes by text key.
 */
public class ErrorCodes {

    /**
     * Every CODE_ constant holds zero; lookups go through SUPPORTED_CODES, not these fields.
     */
    public static final int CODE_1 = 0;

    public static final int CODE_2 = 0;

    public static final int CODE_3 = 0;

    public static final int CODE_4 = 0;

    public static final int CODE_5 = 0;

    static {
        // Static initializers run in textual order, so this registration happens before the map
        // below reads StringTable entries.
        StringTable.register(ErrorCodes.class, 232);
    }

    public static final int CODE_6 = 0;

    public static final int CODE_7 = 0;

    public static final int CODE_8 = 0;

    public static final int CODE_9 = 0;

    public static final int CODE_10 = 0;

    public static final int CODE_11 = 0;

    /**
     * Map error codes
     */
    private static final Map<String, Integer> SUPPORTED_CODES;

    static {
        // Each key is the text of a StringTable entry, mapped to an IntPool value; a repeated key
        // would keep only the last value put.
        Map<String, Integer> m = new HashMap<>();
        Integer prev = IntPool.get(13004);
        CharSequence error = StringTable.get(12485);
        m.put(error.toString(), prev);
        prev = IntPool.get(12748);
        error = StringTable.get(12486);
        m.put(error.toString(), prev);
        prev = IntPool.get(13260);
        error = StringTable.get(12487);
        m.put(error.toString(), prev);
        prev = IntPool.get(14540);
        error = StringTable.get(12488);
        m.put(error.toString(), prev);
        prev = IntPool.get(13516);
        error = StringTable.get(12489);
        m.put(error.toString(), prev);
        prev = IntPool.get(14028);
        error = StringTable.get(12490);
        m.put(error.toString(), prev);
        prev = IntPool.get(13772);
        error = StringTable.get(12491);
        m.put(error.toString(), prev);
        prev = IntPool.get(14796);
        error = StringTable.get(12492);
        m.put(error.toString(), prev);
        prev = IntPool.get(15052);
        error = StringTable.get(12493);
        m.put(error.toString(), prev);
        prev = IntPool.get(14284);
        error = StringTable.get(12494);
        m.put(error.toString(), prev);
        // Wrapped unmodifiable so the table cannot change after class initialization.
        SUPPORTED_CODES = Collections.unmodifiableMap(m);
    }

    /**
     * Checks whether the text has no associated code
     *
     * @param error text
     * @return true if no code is known for the text
     */
    public static boolean isUnsupported(ByteSink2 error) {
        // Matching is by exact text from asText(); a null argument throws NullPointerException.
        return !SUPPORTED_CODES.containsKey(error.asText());
    }

    /**
     * Looks up the code associated with the text
     *
     * @param error text
     * @return code, or null if none is known
     */
    public static Integer getCode(ByteSink2 error) {
        // Returns null when the text is not a key.
        return SUPPORTED_CODES.get(error.asText());
    }
}
