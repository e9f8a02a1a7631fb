/*
 * Fills a package-visible static map with two string pairs read from StringTable, after
 * StringTable.initClass has run for this class. PLACEHOLDER is always null.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class LookupTable {
    static final Map<String, String> ENTRIES;
    private static final String PLACEHOLDER;

    static {
        StringTable.initClass(LookupTable.class, 1000);
        PLACEHOLDER = null;
        ENTRIES = new HashMap<>();
        ENTRIES.put(StringTable.get(23260), StringTable.get(23261));
        ENTRIES.put(StringTable.get(23262), StringTable.get(23263));
    }
}
