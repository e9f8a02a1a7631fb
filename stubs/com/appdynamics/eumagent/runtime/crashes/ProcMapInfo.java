/*
 * Stand-in for the agent's memory map of a crashed process (outside code that no registry serves),
 * written from its callers: the rows of /proc/PID/maps ("start-end perms offset dev inode [path]"),
 * each a MapRegion kept under its start address.
 */
package com.appdynamics.eumagent.runtime.crashes;

import java.math.BigInteger;
import java.util.TreeMap;

public final class ProcMapInfo {
    public final TreeMap<BigInteger, MapRegion> regions = new TreeMap<BigInteger, MapRegion>();

    /** The NUL-terminated ASCII text that starts at offset (to the end of data if there is no NUL). */
    public static String readString(byte[] data, int offset) {
        int end = offset;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        StringBuilder sb = new StringBuilder(end - offset);
        for (int i = offset; i < end; i++) {
            sb.append((char) (data[i] & 0xff));
        }
        return sb.toString();
    }

    /** The file a region maps. */
    public static final class FileInfo {
        public final String path;

        public FileInfo(String path) {
            this.path = path;
        }
    }

    /** One mapped address range [start, end). */
    public final class MapRegion {
        public final BigInteger key;
        public final BigInteger start;
        public final BigInteger end;
        public final String permissions;
        public final long fileOffset;
        public final FileInfo fileInfo;

        public MapRegion(String row) {
            String[] parts = row.trim().split("\\s+", 6);
            if (parts.length < 5) {
                throw new IllegalArgumentException("Not a map row: " + row);
            }
            int dash = parts[0].indexOf('-');
            if (dash <= 0) {
                throw new IllegalArgumentException("Not an address range: " + parts[0]);
            }
            this.start = new BigInteger(parts[0].substring(0, dash), 16);
            this.end = new BigInteger(parts[0].substring(dash + 1), 16);
            this.key = this.start;
            this.permissions = parts[1];
            this.fileOffset = Long.parseLong(parts[2], 16);
            this.fileInfo = parts.length == 6 && parts[5].trim().length() > 0 ? new FileInfo(parts[5].trim()) : null;
        }

        @Override
        public String toString() {
            return start.toString(16) + "-" + end.toString(16) + " " + permissions + " "
                    + Long.toHexString(fileOffset) + (fileInfo != null ? " " + fileInfo.path : "");
        }
    }
}
