/*
 * Turns raw addresses into ResolvedAddress entries by looking each one up in the region map of a
 * ProcMapInfo, and summarises the result through toString and one log line. The constructor does
 * all the work: it walks the input in order, stops at a sentinel value allowed only in the last
 * slot of a 32-entry list, and finds the enclosing region with a floor lookup on the region map.
 * Each ResolvedAddress stores its region and its offset from that region's start; NamedOffset
 * pairs a name with an offset and is attached through the mutable symbol field.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.crashes.ProcMapInfo;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;

/**
 * Resolves a sequence of {@code BigInteger}s into {@code ResolvedAddress}es that are meaningful relative to a
 * {@link ProcMapInfo}.
 */
public final class ProcMapResolver {
    /**
     * True only when the sentinel was found in the last allowed slot and the list was cut there;
     * false for any input with no sentinel, including an empty one.
     */
    final boolean truncated;
    /**
     * Holds one entry per address before the sentinel, in input order, so an unterminated input of
     * 10 addresses gives 10 entries.
     */
    final ResolvedAddress[] entries;

    /**
     * Entries are built left to right so that the sentinel can stop the loop and shrink the array
     * to the addresses already resolved.
     */
    ProcMapResolver(final BigInteger[] addresses, final ProcMapInfo procMapInfo) {
        ResolvedAddress[] resolvedAddresses = new ResolvedAddress[addresses.length];
        boolean allAddressRead = true;
        for (int i = 0, len = addresses.length; i < len ; i++) {
            final BigInteger address = addresses[i];
            // The sentinel is compared first, so a null address falls through to the lookup branch
            // rather than throwing here.
            if (sentinel.equals(address)) {
                // the sentinel may only appear in the last slot; anywhere else the input is rejected
                if (i != DEFAULT_ADDR_LENGTH - 1) {
                    // The message is assembled from a char table at run time, and the offending
                    // index is appended, so a sentinel at index 5 yields a message ending in 5.
                    char[] chars = new char[35];
                    chars[34] = (char) (0x2546 ^ 0x2566);
                    chars[0] = (char) (chars[34] ^ 0x66);
                    chars[10] = (char) (chars[0] ^ 0x25);
                    chars[6] = (char) (chars[10] ^ 0x17);
                    chars[14] = (char) (chars[34] ^ 0x4f);
                    chars[1] = (char) (chars[10] ^ 0xc);
                    chars[31] = (char) (chars[1] ^ 0);
                    chars[19] = (char) (chars[14] ^ 0x1d);
                    chars[20] = (char) (chars[0] ^ 0x2d);
                    chars[12] = (char) (chars[6] ^ 0);
                    chars[30] = (char) (chars[14] ^ 6);
                    chars[17] = (char) (chars[0] ^ 0x2b);
                    chars[21] = (char) (chars[6] ^ 0x54);
                    chars[22] = (char) (chars[34] ^ 0x41);
                    chars[13] = (char) (chars[1] ^ 6);
                    chars[7] = (char) (chars[14] ^ 0x1d);
                    chars[3] = (char) (chars[20] ^ 5);
                    chars[29] = (char) (chars[0] ^ 0x32);
                    chars[5] = (char) (chars[0] ^ 0x66);
                    chars[18] = (char) (chars[5] ^ 0x41);
                    chars[32] = (char) (chars[29] ^ 0x1a);
                    chars[11] = (char) (chars[34] ^ 0x41);
                    chars[25] = (char) (chars[11] ^ 0x11);
                    chars[2] = (char) (chars[21] ^ 0x55);
                    chars[4] = (char) (chars[25] ^ 0x14);
                    chars[27] = (char) (chars[4] ^ 0x17);
                    chars[8] = (char) (chars[29] ^ 1);
                    chars[26] = (char) (chars[14] ^ 0);
                    chars[23] = (char) (chars[22] ^ 0x15);
                    chars[15] = (char) (chars[29] ^ 0x1a);
                    chars[16] = (char) (chars[29] ^ 0x54);
                    chars[9] = (char) (chars[7] ^ 0x1c);
                    chars[28] = (char) (chars[30] ^ 0);
                    chars[33] = (char) (chars[5] ^ 0x1a);
                    chars[24] = (char) (chars[18] ^ 0x41);
                    throw new IllegalArgumentException(new String(chars).intern() + i);
                }

                // With 32 addresses and the sentinel at index 31, the array is trimmed to 31
                // entries and truncated becomes true.
                allAddressRead = false;
                resolvedAddresses = Arrays.copyOf(resolvedAddresses, i);
                break;
            }
            final ProcMapInfo.MapRegion region;
            // Null and zero addresses are still recorded, but with no region, so their offset
            // stays 0.
            if (address == null || BigInteger.ZERO.equals(address) || sentinel.equals(address)) {
                region = null;
            } else {
                // floorEntry returns the region whose key is the greatest one not above the
                // address, which is the only candidate that can contain it.
                final Map.Entry<BigInteger, ProcMapInfo.MapRegion> e = procMapInfo.regions.floorEntry(address);
                if (e != null && e.getKey() != null) {
                    final ProcMapInfo.MapRegion value = e.getValue();
                    // The region end is exclusive, so an address equal to value.end resolves to no
                    // region.
                    if (value != null && address.compareTo(value.end) < 0) {
                        region = value;
                    } else {
                        region = null;
                    }
                } else {
                    region = null;
                }
            }
            // Every slot from 0 to i is filled before the next pass, so the trimmed copy never
            // holds null entries.
            resolvedAddresses[i] = new ResolvedAddress(address, region);
        }

        // Set after the loop so that a throw for a misplaced sentinel leaves no half-built object
        // in use.
        truncated = !allAddressRead;
        entries = resolvedAddresses;
        char[] chars = new char[29];
        chars[4] = (char) (0xffffb2d8 ^ 0xffffb2ae);
        chars[8] = (char) (chars[4] ^ 2);
        chars[3] = (char) (chars[4] ^ 0x1f);
        chars[9] = (char) (chars[8] ^ 0x15);
        chars[1] = (char) (chars[8] ^ 0x15);
        chars[5] = (char) (chars[3] ^ 0xc);
        chars[13] = (char) (chars[4] ^ 0x10);
        chars[0] = (char) (chars[8] ^ 0x3a);
        chars[27] = (char) (chars[5] ^ 0x40);
        chars[28] = (char) (chars[4] ^ 0x12);
        chars[14] = (char) (chars[4] ^ 4);
        chars[16] = (char) (chars[13] ^ 0xb);
        chars[12] = (char) (chars[28] ^ 0x44);
        chars[26] = (char) (chars[1] ^ 0x41);
        chars[11] = (char) (chars[26] ^ 0x4b);
        chars[15] = (char) (chars[26] ^ 0x41);
        chars[24] = (char) (chars[26] ^ 0x44);
        chars[7] = (char) (chars[1] ^ 0x32);
        chars[10] = (char) (chars[9] ^ 2);
        chars[2] = (char) (chars[26] ^ 0x54);
        chars[21] = (char) (chars[0] ^ 0x21);
        chars[19] = (char) (chars[27] ^ 5);
        chars[6] = (char) (chars[27] ^ 5);
        chars[22] = (char) (chars[14] ^ 7);
        chars[23] = (char) (chars[26] ^ 0x4e);
        chars[20] = (char) (chars[1] ^ 7);
        chars[18] = (char) (chars[4] ^ 5);
        chars[17] = (char) (chars[2] ^ 0x11);
        chars[25] = (char) (chars[23] ^ 0x54);
        // Logs the number of resolved entries at LOG_LEVEL, which after trimming can be one less
        // than the input length.
        ADLog.log(LOG_LEVEL, new String(chars).intern(), entries.length);
    }

    /**
     * Builds the text from a fixed prefix, the entries array, a fixed label with the truncated
     * flag, and a closing brace.
     */
    @Override
    public final String toString() {
        char[] prefixChars = new char[28];
        prefixChars[21] = (char) (0x6027 ^ 0x6061);
        prefixChars[17] = (char) (prefixChars[21] ^ 0x32);
        prefixChars[26] = (char) (prefixChars[21] ^ 0x35);
        prefixChars[27] = (char) (prefixChars[17] ^ 0x49);
        prefixChars[7] = (char) (prefixChars[27] ^ 0x49);
        prefixChars[5] = (char) (prefixChars[17] ^ 0x11);
        prefixChars[16] = (char) (prefixChars[26] ^ 0);
        prefixChars[25] = (char) (prefixChars[17] ^ 0x11);
        prefixChars[11] = (char) (prefixChars[16] ^ 0x3a);
        prefixChars[24] = (char) (prefixChars[16] ^ 0x1e);
        prefixChars[20] = (char) (prefixChars[16] ^ 0x18);
        prefixChars[4] = (char) (prefixChars[16] ^ 5);
        prefixChars[0] = (char) (prefixChars[24] ^ 0x23);
        prefixChars[19] = (char) (prefixChars[24] ^ 0xe);
        prefixChars[3] = (char) (prefixChars[11] ^ 0x20);
        prefixChars[15] = (char) (prefixChars[25] ^ 0x1e);
        prefixChars[10] = (char) (prefixChars[20] ^ 0);
        prefixChars[22] = (char) (prefixChars[17] ^ 6);
        prefixChars[6] = (char) (prefixChars[3] ^ 0x3a);
        prefixChars[14] = (char) (prefixChars[4] ^ 0x19);
        prefixChars[12] = (char) (prefixChars[3] ^ 7);
        prefixChars[13] = (char) (prefixChars[14] ^ 9);
        prefixChars[8] = (char) (prefixChars[14] ^ 0xe);
        prefixChars[18] = (char) (prefixChars[14] ^ 0xe);
        prefixChars[23] = (char) (prefixChars[20] ^ 0xa);
        prefixChars[9] = (char) (prefixChars[26] ^ 0x10);
        prefixChars[2] = (char) (prefixChars[8] ^ 0x15);
        prefixChars[1] = (char) (prefixChars[24] ^ 0xc);
        final StringBuilder retVal = new StringBuilder(new String(prefixChars).intern());
        // Arrays.toString prints each ResolvedAddress with its own toString, and prints "null" if
        // entries is null.
        retVal.append(Arrays.toString(entries));
        char[] suffixChars = new char[14];
        suffixChars[11] = (char) (0xffffaef3 ^ 0xffffae96);
        suffixChars[7] = (char) (suffixChars[11] ^ 0xb);
        suffixChars[13] = (char) (suffixChars[11] ^ 0x58);
        suffixChars[5] = (char) (suffixChars[7] ^ 0x1c);
        suffixChars[12] = (char) (suffixChars[11] ^ 1);
        suffixChars[1] = (char) (suffixChars[7] ^ 0x4e);
        suffixChars[4] = (char) (suffixChars[13] ^ 0x69);
        suffixChars[3] = (char) (suffixChars[1] ^ 0x53);
        suffixChars[10] = (char) (suffixChars[12] ^ 0x10);
        suffixChars[0] = (char) (suffixChars[1] ^ 0xc);
        suffixChars[6] = (char) (suffixChars[11] ^ 0x10);
        suffixChars[2] = (char) (suffixChars[3] ^ 0x1a);
        suffixChars[9] = (char) (suffixChars[4] ^ 0x35);
        suffixChars[8] = (char) (suffixChars[10] ^ 0x17);
        retVal.append(new String(suffixChars).intern()).append(truncated);
        retVal.append('}');
        return retVal.toString();
    }

    /**
     * Sentinel value that ends the address list.
     */
    private static BigInteger sentinel;

    static {
        // Every char of the 16-digit text is derived from chars[15], and the whole text is parsed
        // as one value.
        char[] chars = new char[16];
        chars[15] = (char) (0xffff9a4e ^ 0xffff9a28);
        chars[11] = (char) (chars[15] ^ 0);
        chars[1] = (char) (chars[11] ^ 0);
        chars[13] = (char) (chars[11] ^ 0);
        chars[8] = (char) (chars[13] ^ 0);
        chars[12] = (char) (chars[11] ^ 0);
        chars[4] = (char) (chars[8] ^ 0);
        chars[5] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[12] ^ 0);
        chars[7] = (char) (chars[13] ^ 0);
        chars[3] = (char) (chars[12] ^ 0);
        chars[9] = (char) (chars[15] ^ 0);
        chars[6] = (char) (chars[5] ^ 0);
        chars[14] = (char) (chars[7] ^ 0);
        chars[2] = (char) (chars[3] ^ 0);
        chars[10] = (char) (chars[15] ^ 0);
        // Parsed in base 16, so the sentinel is a non-negative value that can be compared with
        // BigInteger.equals against input addresses.
        sentinel = new BigInteger(new String(chars).intern(), 16);
    }

    /**
     * The log level to use for messages generated by this class.
     */
    private static final int LOG_LEVEL = 1;

    /**
     * Sets the only index, 31, at which the sentinel is accepted; a sentinel anywhere else throws.
     */
    static final int DEFAULT_ADDR_LENGTH = 32;

    /**
     * An inner class, so each instance keeps a reference to the ProcMapResolver that created it.
     */
    final class ResolvedAddress {
        public final BigInteger address;
        public final ProcMapInfo.MapRegion mapping;
        public final long offset;
        /**
         * Left null by the constructor; it is the only field of the entry that can be filled in
         * later.
         */
        public NamedOffset symbol;

        ResolvedAddress(final BigInteger address, final ProcMapInfo.MapRegion mapping) {
            this.address = address;
            this.mapping = mapping;
            // The offset is the distance from the region start, so an address of 0x7f001234 in a
            // region starting at 0x7f000000 gives 0x1234, or 4660; longValue keeps only the low 64
            // bits of the difference.
            this.offset = mapping != null ? address.subtract(mapping.start).longValue() : 0;
        }
    }

    /**
     * A plain mutable pair of a name and a numeric offset, with both fields public and settable
     * after construction.
     */
    static final class NamedOffset {
        public String name;
        public long offset;

        NamedOffset(final String name, final long offset) {
            this.name = name;
            this.offset = offset;
        }

        @Override
        public final String toString() {
            char[] separatorChars = new char[3];
            separatorChars[2] = (char) (0xffffefe2 ^ 0xffffefc2);
            separatorChars[0] = (char) (separatorChars[2] ^ 0);
            separatorChars[1] = (char) (separatorChars[2] ^ 0xb);
            // Prints the name, then a three-character separator, then the offset in decimal, so a
            // null name shows as "null".
            return name + new String(separatorChars).intern() + offset;
        }
    }
}
