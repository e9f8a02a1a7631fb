/*
 * Holds ordered entries and the helpers used to fill them. SortKey pairs a string with a Long and
 * orders only by that Long. parseNonNegativeLong turns text into a usable order or null, and
 * urlDecode unescapes form-encoded text.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public final class EntryIndex {
    final List<SortKey> entries = new ArrayList<>();

    static final class SortKey implements Comparable {
        final String value;
        private final Long order;

        private SortKey(Long l, String str) {
            this.order = l;
            this.value = str;
        }

        SortKey(Long l, String str, byte b) {
            this(l, str);
        }

        @Override
        public final int compareTo(Object obj) {
            // Ignores value, so keys with equal order compare as 0. A null order, or an argument
            // that is not a SortKey, throws.
            return this.order.compareTo(((SortKey) obj).order);
        }
    }

    /**
     * "42" gives 42 and "0" gives 0, while "-1", "abc" or null give null instead of throwing.
     */
    static Long parseNonNegativeLong(String str) {
        try {
            Long l = Long.valueOf(str);
            if (l.longValue() >= 0) {
                return l;
            }
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String urlDecode(String str) {
        try {
            char[] cArr = new char[5];
            cArr[1] = (char) (0xffff92bd ^ 0xffff92e9);
            cArr[2] = (char) (cArr[1] ^ 18);
            cArr[0] = (char) (cArr[1] ^ 1);
            cArr[3] = (char) (cArr[2] ^ 107);
            cArr[4] = (char) (cArr[3] ^ 21);
            // For example, "a%20b+c" decodes to "a b c". A malformed escape makes URLDecoder throw
            // IllegalArgumentException, which is not caught here.
            return URLDecoder.decode(str, new String(cArr).intern());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
