/*
 * Filters file names, accepting only those that begin with a fixed prefix; the directory argument
 * is never consulted.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.File;
import java.io.FilenameFilter;

public final class x$1 implements FilenameFilter {

    x$1() {
    }

    @Override
    public final boolean accept(File file, String name) {
        // The prefix is derived from XOR-chained chars and interned.
        char[] chars=new char[6];chars[3]=(char)(0xfffff6db^0xfffff6a8);chars[2]=(char)(chars[3]^0x12);chars[0]=(char)(chars[3]^0x10);chars[1]=(char)(chars[2]^0x13);chars[5]=(char)(chars[3]^0x5e);chars[4]=(char)(chars[5]^0x45);
        return name.startsWith(new String(chars).intern());
    }
}
