/*
 * Accepts file names that start with a 13-character prefix unless they also end with a 4-character
 * suffix; both strings are built from chained XOR constants on every call, and the directory
 * argument is ignored.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names that start with the expected prefix and do not end with the excluded suffix.
 */
public final class PrefixExcludingSuffixFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        char[] prefix = new char[13];
        prefix[3] = (char) (0x57b ^ 0x512);
        prefix[8] = (char) (prefix[3] ^ 0x1b);
        prefix[5] = (char) (prefix[3] ^ 0xc);
        prefix[0] = (char) (prefix[8] ^ 0x1c);
        prefix[7] = (char) (prefix[3] ^ 0xa);
        prefix[9] = (char) (prefix[5] ^ 4);
        prefix[12] = (char) (prefix[7] ^ 0x4d);
        prefix[4] = (char) (prefix[9] ^ 0x17);
        prefix[2] = (char) (prefix[9] ^ 0x15);
        prefix[11] = (char) (prefix[5] ^ 0xd);
        prefix[6] = (char) (prefix[3] ^ 0x36);
        prefix[10] = (char) (prefix[6] ^ 0x2c);
        prefix[1] = (char) (prefix[6] ^ 0x3e);
        // A name without the prefix is rejected before the suffix array is built.
        if (!name.startsWith(new String(prefix).intern())) {
            return false;
        }
        char[] suffix = new char[4];
        suffix[1] = (char) (0x641f ^ 0x6473);
        suffix[3] = (char) (suffix[1] ^ 0xb);
        suffix[2] = (char) (suffix[3] ^ 8);
        suffix[0] = (char) (suffix[2] ^ 0x41);
        // Negated test: a name that has the prefix passes only if it lacks this suffix, whereas
        // PrefixAndSuffixFilter requires its suffix to be present.
        return !name.endsWith(new String(suffix).intern());
    }
}
