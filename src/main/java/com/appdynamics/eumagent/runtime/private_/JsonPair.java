/*
 * Pairs a name with a value and renders them as text in toString, which puts each one after a
 * fixed piece of text and ends the value with a quote and a closing brace.
 */
package com.appdynamics.eumagent.runtime.private_;

public class JsonPair {
    private String name;
    private String value;

   /**
    * Stores both strings as given; neither is checked or changed.
    */
   public JsonPair(String n, String v){
       this.name = n;
       this.value = v;
   }

    public String toString(){
        char[] cs = new char[32];
        cs[11] = (char) (0x6b7a ^ 0x6b1f);
        cs[25] = (char) (cs[11] ^ 0x15);
        cs[12] = (char) (cs[25] ^ 0x14);
        cs[0] = (char) (cs[25] ^ 0x31);
        cs[7] = (char) (cs[0] ^ 0x29);
        cs[18] = (char) (cs[0] ^ 0x3a);
        cs[22] = (char) (cs[7] ^ 0xc);
        cs[20] = (char) (cs[25] ^ 0x1f);
        cs[2] = (char) (cs[20] ^ 0x1f);
        cs[21] = (char) (cs[25] ^ 0x1c);
        cs[30] = (char) (cs[25] ^ 0x4a);
        cs[26] = (char) (cs[12] ^ 0x2f);
        cs[19] = (char) (cs[0] ^ 0x63);
        cs[28] = (char) (cs[21] ^ 0x15);
        cs[13] = (char) (cs[30] ^ 0x7f);
        cs[16] = (char) (cs[19] ^ 0x4c);
        cs[31] = (char) (cs[0] ^ 0x63);
        cs[4] = (char) (cs[26] ^ 0x2e);
        cs[10] = (char) (cs[31] ^ 0x45);
        cs[6] = (char) (cs[30] ^ 0x79);
        cs[9] = (char) (cs[19] ^ 0x4c);
        cs[14] = (char) (cs[22] ^ 0x12);
        cs[23] = (char) (cs[13] ^ 4);
        cs[1] = (char) (cs[30] ^ 0x4a);
        cs[3] = (char) (cs[22] ^ 0x2f);
        cs[24] = (char) (cs[20] ^ 0x1f);
        cs[27] = (char) (cs[2] ^ 0x15);
        cs[5] = (char) (cs[13] ^ 0x3c);
        cs[15] = (char) (cs[30] ^ 0x5f);
        cs[8] = (char) (cs[15] ^ 4);
        cs[17] = (char) (cs[28] ^ 0xd);
        cs[29] = (char) (cs[19] ^ 0);
        // The 32-char prefix goes before the name, and a quote and a comma follow it.
        String prefix = new String(cs).intern();
        StringBuilder builder = new StringBuilder(prefix).append(name).append('"').append(',');
        char[] cs1 = new char[13];
        cs1[2] = (char) (0x5f12 ^ 0x5f77);
        cs1[8] = (char) (cs1[2] ^ 0);
        cs1[3] = (char) (cs1[8] ^ 0x12);
        cs1[6] = (char) (cs1[3] ^ 7);
        cs1[1] = (char) (cs1[3] ^ 0x19);
        cs1[5] = (char) (cs1[3] ^ 7);
        cs1[0] = (char) (cs1[3] ^ 0x55);
        cs1[7] = (char) (cs1[6] ^ 0x3b);
        cs1[4] = (char) (cs1[6] ^ 0x31);
        cs1[12] = (char) (cs1[8] ^ 0x47);
        cs1[10] = (char) (cs1[4] ^ 0x63);
        cs1[9] = (char) (cs1[5] ^ 9);
        cs1[11] = (char) (cs1[9] ^ 0x43);
        // The result length is 32 + name length + 2 + 13 + value length + 2. For name "id" and
        // value "7" that is 52 chars. A null name or value shows up as the text null, which is
        // what StringBuilder.append writes for null.
        return builder.append(new String(cs1).intern()).append(value).append('"').append('}').toString();
    }
}
