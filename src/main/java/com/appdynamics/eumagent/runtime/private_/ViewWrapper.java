/*
 * Wraps a View so it can be printed: toString returns a fixed prefix, the view's own string form,
 * then a double quote and a closing brace.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;

public class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    @Override
    public String toString() {
        // All 33 characters of the prefix derive from chars[21] through XOR links, so a change to
        // any single constant alters later characters as well.
        char[] chars = new char[34 - 1 + 0];
        chars[21] = (char)(10106 ^ 10072);
        chars[17] = (char)(chars[21] ^ 71);
        chars[30] = (char)(chars[17] ^ 71);
        chars[15] = (char)(chars[30] ^ 103);
        chars[13] = (char)(chars[17] ^ 0);
        chars[10] = (char)(chars[30] ^ 67);
        chars[7] = (char)(chars[10] ^ 22);
        chars[9] = (char)(chars[15] ^ 45);
        chars[27] = (char)(chars[10] ^ 8);
        chars[24] = (char)(chars[30] ^ 77);
        chars[26] = (char)(chars[24] ^ 57);
        chars[0] = (char)(chars[30] ^ 112);
        chars[16] = (char)(chars[17] ^ 19);
        chars[29] = (char)(chars[30] ^ 85);
        chars[1] = (char)(chars[9] ^ 7);
        chars[31] = (char)(chars[26] ^ 108);
        chars[20] = (char)(chars[17] ^ 30);
        chars[3] = (char)(chars[27] ^ 29);
        chars[23] = (char)(chars[16] ^ 25);
        chars[14] = (char)(chars[7] ^ 19);
        chars[4] = (char)(chars[27] ^ 63);
        chars[11] = (char)(chars[14] ^ 10);
        chars[28] = (char)(chars[15] ^ 32);
        chars[8] = (char)(chars[17] ^ 38);
        chars[5] = (char)(chars[20] ^ 18);
        chars[19] = (char)(chars[5] ^ 29);
        chars[2] = (char)(chars[21] ^ 77);
        chars[22] = (char)(chars[3] ^ 6);
        chars[32] = (char)(chars[20] ^ 89);
        chars[25] = (char)(chars[10] ^ 21);
        chars[12] = (char)(chars[15] ^ 34);
        chars[6] = (char)(chars[30] ^ 71);
        chars[18] = (char)(chars[6] ^ 11);
        String prefix = (new String(chars)).intern();
        // append(Object) goes through String.valueOf, so a null view prints as "null" rather than
        // throwing; the trailing quote and brace close the text the prefix begins.
        return (new StringBuilder(prefix)).append(this.view).append('"').append('}').toString();
    }
}
