/*
 * Holds a value, a field name and a collection of entries, and serializes them through a writer.
 * The constructor passes a name built at runtime, together with the clock snapshot, to the
 * superclass. The write method emits a fixed key, then one nested chain per entry carrying the
 * entry's h and f.b under two fixed keys, then a closing call, and finally the field named by i,
 * using a separate call when h is null. toString prints a fixed prefix, then the inherited f, then
 * a closing brace.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;

public final class a extends i {
    /**
     * Iterated once on each write, so it must be non-null; an empty collection still produces the
     * calls written around the loop.
     */
    private Iterable<q> j;
    private String i;
    private String h;

    /**
     * The value, name and entries are stored by reference, and their nullness is checked only when
     * writing.
     */
    public a(String value, String name, cp clockSnapshot, Iterable<q> entries) {
        super(initName(), clockSnapshot);
        this.h = value;
        this.i = name;
        this.j = entries;
    }

    /**
     * Builds a 12-character string by XOR from a single seed constant, with each other character
     * derived from one set earlier. It is interned, so every call returns the same shared
     * instance.
     */
    private static String initName() {
        char[] chars = new char[12];
        chars[1] = (char) (0xffff9de6 ^ 0xffff9d94);
        chars[0] = (char) (chars[1] ^ 17);
        chars[8] = (char) (chars[0] ^ 19);
        chars[5] = (char) (chars[8] ^ 93);
        chars[4] = (char) (chars[0] ^ 11);
        chars[10] = (char) (chars[8] ^ 2);
        chars[11] = (char) (chars[1] ^ 6);
        chars[7] = (char) (chars[8] ^ 21);
        chars[3] = (char) (chars[0] ^ 16);
        chars[6] = (char) (chars[7] ^ 23);
        chars[2] = (char) (chars[11] ^ 21);
        chars[9] = (char) (chars[6] ^ 29);
        return new String(chars).intern();
    }

    @Override // com.appdynamics.eumagent.runtime.private_.i
    public final void a(cu jsonWriter) throws IOException {
        char[] chars = new char[3];
        chars[0] = (char) (0x3f98 ^ 0x3ffa);
        chars[1] = (char) (chars[0] ^ 1);
        chars[2] = (char) (chars[0] ^ 0x11);
        jsonWriter.a(new String(chars).intern()).a();
        // Entries are written in the Iterable's own order; each gets its own writer from c(), and
        // the chain for that entry ends with d().
        for (q entry : this.j) {
            cu entryWriter = jsonWriter.c();
            char[] chars2 = new char[4];
            chars2[2] = (char) (0x6914 ^ 0x696c);
            chars2[1] = (char) (chars2[2] ^ 29);
            chars2[3] = (char) (chars2[2] ^ '\f');
            chars2[0] = (char) (chars2[2] ^ '\f');
            cu valueWriter = entryWriter.a(new String(chars2).intern()).b(entry.h);
            char[] chars3 = new char[2];
            chars3[1] = (char) (0xffff9d4e ^ 0xffff9d3d);
            chars3[0] = (char) (chars3[1] ^ 7);
            valueWriter.a(new String(chars3).intern()).a(entry.f.b).d();
        }
        // b() runs after every entry has been written, even when the collection is empty.
        jsonWriter.b();
        cu fieldWriter = jsonWriter.a(this.i);
        String value = this.h;
        // A null h goes through f(). Otherwise e() and g() run first, and then the text of h is
        // appended directly to the writer's a field.
        if (value == null) {
            fieldWriter.f();
        } else {
            fieldWriter.e();
            fieldWriter.g();
            fieldWriter.a.append(value);
        }
    }

    @Override // com.appdynamics.eumagent.runtime.private_.i
    public final String toString() {
        char[] chars = new char[30];
        chars[10] = (char) (0xffffe8f9 ^ 0xffffe898);
        chars[17] = (char) (chars[10] ^ 19);
        chars[9] = (char) (chars[17] ^ 0);
        chars[23] = (char) (chars[10] ^ 21);
        chars[2] = (char) (chars[10] ^ 21);
        chars[27] = (char) (chars[23] ^ 17);
        chars[16] = (char) (chars[2] ^ 27);
        chars[18] = (char) (chars[2] ^ 0);
        chars[13] = (char) (chars[27] ^ 55);
        chars[20] = (char) (chars[17] ^ 4);
        chars[5] = (char) (chars[13] ^ '<');
        chars[25] = (char) (chars[9] ^ 5);
        chars[7] = (char) (chars[10] ^ 13);
        chars[22] = (char) (chars[27] ^ 11);
        chars[1] = (char) (chars[23] ^ '\f');
        chars[19] = (char) (chars[13] ^ 23);
        chars[6] = (char) (chars[17] ^ 19);
        chars[28] = (char) (chars[19] ^ 43);
        chars[4] = (char) (chars[7] ^ 30);
        chars[3] = (char) (chars[1] ^ 29);
        chars[21] = (char) (chars[9] ^ 23);
        chars[24] = (char) (chars[6] ^ 26);
        chars[11] = (char) (chars[13] ^ '!');
        chars[0] = (char) (chars[23] ^ '1');
        chars[14] = (char) (chars[21] ^ 0);
        chars[15] = (char) (chars[6] ^ 17);
        chars[8] = (char) (chars[25] ^ '4');
        chars[29] = (char) (chars[5] ^ 'S');
        chars[12] = (char) (chars[16] ^ 7);
        chars[26] = (char) (chars[22] ^ 6);
        // Only the prefix is fixed; f comes from the superclass and is appended to the
        // StringBuilder before the closing brace.
        return new StringBuilder(new String(chars).intern()).append(this.f).append('}').toString();
    }
}
