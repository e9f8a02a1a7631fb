/*
 * Accepts file names that start with a 13-character prefix and end with a 4-character suffix; both
 * strings are built from chained XOR constants on every call, and the directory argument is
 * ignored.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Checks if file starts and ends with given prefix and suffix, resp.
 */
public final class PrefixAndSuffixFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        char[] prefix = new char[13];
        prefix[8] = (char) (0x7e9e ^ 0x7eec);
        prefix[6] = (char) (prefix[8] ^ 0x2d);
        prefix[10] = (char) (prefix[6] ^ 0x2c);
        prefix[3] = (char) (prefix[6] ^ 0x36);
        prefix[0] = (char) (prefix[6] ^ 0x31);
        prefix[5] = (char) (prefix[0] ^ 0xb);
        prefix[2] = (char) (prefix[6] ^ 0x2b);
        prefix[1] = (char) (prefix[10] ^ 0x12);
        prefix[9] = (char) (prefix[2] ^ 0x15);
        prefix[4] = (char) (prefix[9] ^ 0x17);
        prefix[12] = (char) (prefix[3] ^ 0x47);
        prefix[11] = (char) (prefix[1] ^ 9);
        prefix[7] = (char) (prefix[3] ^ 0xa);
        // The suffix is built and checked only when the prefix matches, and a name shorter than
        // either string fails its test.
        if (!name.startsWith(new String(prefix).intern())) {
            return false;
        }
        char[] suffix = new char[4];
        suffix[3] = (char) (0xffffa70e ^ 0xffffa769);
        suffix[2] = (char) (suffix[3] ^ 8);
        suffix[0] = (char) (suffix[3] ^ 0x49);
        suffix[1] = (char) (suffix[3] ^ 0xb);
        // Both conditions must hold; a name that has the prefix but a different ending is
        // rejected.
        return name.endsWith(new String(suffix).intern());
    }
}
