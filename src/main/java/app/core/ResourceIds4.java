/*
 * Groups 101 int constants, resId001 to resId101, in a class that cannot be instantiated; the
 * suffixes give the only order, because the values are unsorted. Each field is a compile-time
 * constant, so reading code gets the number copied in at compile time and does not load this
 * class. Changing a value here therefore needs every class that reads it recompiled, or it keeps
 * the old number.
 */
package app.core;

public final class ResourceIds4 {
   /**
    * Values do not follow the name order: resId001 is 2131362147, while resId002, the next name,
    * is 2131362065, which is 82 lower.
    */
   public static final int resId001 = 2131362147;

   public static final int resId002 = 2131362065;

   public static final int resId003 = 2131361926;

   public static final int resId004 = 2131362078;

   public static final int resId005 = 2131361983;

   public static final int resId006 = 2131362182;

   public static final int resId007 = 2131362127;

   public static final int resId008 = 2131361859;

   public static final int resId009 = 2131362014;

   public static final int resId010 = 2131361848;

   public static final int resId011 = 2131362079;

   public static final int resId012 = 2131362185;

   public static final int resId013 = 2131362106;

   public static final int resId014 = 2131362144;

   public static final int resId015 = 2131361888;

   public static final int resId016 = 2131361953;

   public static final int resId017 = 2131362098;

   public static final int resId018 = 2131362196;

   public static final int resId019 = 2131362172;

   public static final int resId020 = 2131361858;

   public static final int resId021 = 2131362096;

   public static final int resId022 = 2131362005;

   public static final int resId023 = 2131361904;

   public static final int resId024 = 2131362001;

   public static final int resId025 = 2131362161;

   public static final int resId026 = 2131361960;

   public static final int resId027 = 2131361852;

   public static final int resId028 = 2131362171;

   public static final int resId029 = 2131362152;

   public static final int resId030 = 2131361860;

   public static final int resId031 = 2131361857;

   public static final int resId032 = 2131362052;

   public static final int resId033 = 2131361846;

   public static final int resId034 = 2131362181;

   public static final int resId035 = 2131362053;

   public static final int resId036 = 2131362027;

   public static final int resId037 = 2131361925;

   /**
    * resId038 holds the largest value in the table, 2131362212, and resId086 the smallest,
    * 2131361844; all 101 values lie between them.
    */
   public static final int resId038 = 2131362212;

   public static final int resId039 = 2131362024;

   public static final int resId040 = 2131362056;

   public static final int resId041 = 2131361853;

   public static final int resId042 = 2131362150;

   public static final int resId043 = 2131362154;

   public static final int resId044 = 2131361854;

   public static final int resId045 = 2131362103;

   public static final int resId046 = 2131361921;

   public static final int resId047 = 2131362011;

   public static final int resId048 = 2131362104;

   public static final int resId049 = 2131362180;

   public static final int resId050 = 2131362108;

   public static final int resId051 = 2131362114;

   public static final int resId052 = 2131362109;

   public static final int resId053 = 2131362170;

   public static final int resId054 = 2131361845;

   public static final int resId055 = 2131361864;

   public static final int resId056 = 2131361863;

   public static final int resId057 = 2131362016;

   public static final int resId058 = 2131361871;

   public static final int resId059 = 2131361847;

   public static final int resId060 = 2131362186;

   public static final int resId061 = 2131361889;

   public static final int resId062 = 2131362054;

   public static final int resId063 = 2131362055;

   public static final int resId064 = 2131362105;

   public static final int resId065 = 2131362173;

   public static final int resId066 = 2131361961;

   public static final int resId067 = 2131361906;

   public static final int resId068 = 2131362083;

   public static final int resId069 = 2131361922;

   public static final int resId070 = 2131362100;

   public static final int resId071 = 2131361851;

   public static final int resId072 = 2131362111;

   public static final int resId073 = 2131361849;

   public static final int resId074 = 2131362107;

   public static final int resId075 = 2131362032;

   public static final int resId076 = 2131361861;

   public static final int resId077 = 2131362198;

   public static final int resId078 = 2131362088;

   public static final int resId079 = 2131362151;

   public static final int resId080 = 2131362089;

   public static final int resId081 = 2131361850;

   public static final int resId082 = 2131362041;

   public static final int resId083 = 2131362090;

   public static final int resId084 = 2131362167;

   public static final int resId085 = 2131362008;

   public static final int resId086 = 2131361844;

   public static final int resId087 = 2131362110;

   public static final int resId088 = 2131361867;

   public static final int resId089 = 2131362028;

   public static final int resId090 = 2131362102;

   public static final int resId091 = 2131362031;

   public static final int resId092 = 2131361896;

   public static final int resId093 = 2131362158;

   public static final int resId094 = 2131362184;

   public static final int resId095 = 2131361955;

   public static final int resId096 = 2131362099;

   public static final int resId097 = 2131362159;

   /**
    * Neighbouring names can hold neighbouring values in either direction: resId062 and resId063
    * are 2131362054 and 2131362055, while resId098 and resId099 are 2131361856 and 2131361855.
    */
   public static final int resId098 = 2131361856;

   public static final int resId099 = 2131361855;

   public static final int resId100 = 2131362047;

   public static final int resId101 = 2131361918;

   /**
    * The private constructor leaves the class as a holder of constants only, and nothing in it
    * creates an instance.
    */
   private ResourceIds4() {
   }
}
