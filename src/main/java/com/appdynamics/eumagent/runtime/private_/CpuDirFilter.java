/*
 * Accepts a file only when its entire name matches a fixed regular expression, which is rebuilt
 * from XOR arithmetic on every call; getCpuCount counts the entries it accepts.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirFilter implements FileFilter {

    CpuDirFilter() {
    }

    @Override
    public final boolean accept(File pathname) {
        String name = pathname.getName();
        char[] patternChars = new char[9];
        patternChars[4] = (char) (0xffff86b9 ^ 0xffff8689);
        patternChars[2] = (char) (patternChars[4] ^ 0x45);
        patternChars[3] = (char) (patternChars[4] ^ 0x6b);
        patternChars[5] = (char) (patternChars[2] ^ 0x58);
        patternChars[6] = (char) (patternChars[4] ^ 9);
        patternChars[7] = (char) (patternChars[2] ^ 0x28);
        patternChars[0] = (char) (patternChars[5] ^ 0x4e);
        patternChars[1] = (char) (patternChars[2] ^ 5);
        patternChars[8] = (char) (patternChars[5] ^ 6);
        // Pattern.matches compiles the pattern again on each call and succeeds only when the whole
        // name matches, not just a prefix or a substring.
        return Pattern.matches(new String(patternChars).intern(), name);
    }
}
