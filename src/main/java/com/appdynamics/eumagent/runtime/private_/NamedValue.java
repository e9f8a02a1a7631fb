/*
 * Holds a name, a value and a declared Class as immutable public fields, and renders the name and
 * value as text. The type is kept but never appears in the toString output.
 */
package com.appdynamics.eumagent.runtime.private_;

public class NamedValue {

    public final String name;
    public final Object value;
    public final Class type;

    /**
     * Stores the arguments as given without checking any of them, so each may be null.
     */
    public NamedValue(String name, Object value, Class type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    /**
     * Appends a fixed prefix, the name, a fixed separator and then the value, and closes with '}'.
     * A null name or value goes through StringBuilder.append, which prints the word null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        char[] cs = new char[23];
        cs[15] = (char) (0xffffefa8 ^ 0xffffefd3);
        cs[11] = (char) (cs[15] ^ 0x38);
        cs[17] = (char) (cs[11] ^ 0x28);
        cs[1] = (char) (cs[17] ^ 0xe);
        cs[6] = (char) (cs[11] ^ 0x31);
        cs[18] = (char) (cs[17] ^ 0xe);
        cs[22] = (char) (cs[6] ^ 0x50);
        cs[10] = (char) (cs[11] ^ 0x22);
        cs[0] = (char) (cs[22] ^ 0x71);
        cs[9] = (char) (cs[6] ^ 6);
        cs[8] = (char) (cs[0] ^ 0x32);
        cs[14] = (char) (cs[9] ^ 0x18);
        cs[19] = (char) (cs[8] ^ 0x18);
        cs[21] = (char) (cs[9] ^ 0x4e);
        cs[12] = (char) (cs[1] ^ 4);
        cs[16] = (char) (cs[1] ^ 0x47);
        cs[20] = (char) (cs[8] ^ 0x43);
        cs[2] = (char) (cs[16] ^ 0x56);
        cs[3] = (char) (cs[22] ^ 0x77);
        cs[7] = (char) (cs[20] ^ 0x66);
        cs[4] = (char) (cs[14] ^ 0x1f);
        cs[13] = (char) (cs[21] ^ 0x56);
        cs[5] = (char) (cs[21] ^ 0x5f);
        sb.append(new String(cs).intern());
        sb.append(name);
        char[] cs1 = new char[10];
        cs1[0] = (char) (0x4132 ^ 0x4110);
        cs1[2] = (char) (cs1[0] ^ 0);
        cs1[3] = (char) (cs1[2] ^ 0x54);
        cs1[4] = (char) (cs1[3] ^ 0x17);
        cs1[7] = (char) (cs1[2] ^ 0x47);
        cs1[5] = (char) (cs1[4] ^ 0xd);
        cs1[6] = (char) (cs1[3] ^ 3);
        cs1[9] = (char) (cs1[4] ^ 0x5b);
        cs1[1] = (char) (cs1[3] ^ 0x5a);
        cs1[8] = (char) (cs1[7] ^ 0x47);
        sb.append(new String(cs1).intern());
        // Only an actual String is wrapped between a built opening character and a closing double
        // quote; a StringBuilder or other CharSequence prints bare.
        if (value instanceof String) {
            char[] cs2 = {(char) (0x48d6 ^ 0x48f4)};
            sb.append(new String(cs2).intern());
            sb.append(value);
            sb.append('\"');
        } else {
            sb.append(value);
        }
        sb.append('}');
        return sb.toString();
    }
}
