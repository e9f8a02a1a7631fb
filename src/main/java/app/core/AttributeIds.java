/*
 * Holds a flat table of named int constants that other code refers to by name. It has no behavior,
 * no state and no lookup, and it cannot be instantiated. Each field is a static final int set from
 * a literal, so Java treats it as a compile-time constant and copies the value into every class
 * that reads it. A changed value therefore reaches only callers that are recompiled against this
 * table.
 */
package app.core;

/**
 * The class is final and its constructor private, so the constants are reached only through the
 * class name and no subclass can add to them or shadow them.
 */
public final class AttributeIds {
  /**
   * Empty and private so no instance can exist; there is nothing per instance to hold.
   */
  private AttributeIds() {
  }

  /**
   * Declaration order is not numeric order: 2130968781 here is followed by 2130969187 and then
   * 2130968631. Code must not assume that neighbouring fields hold neighbouring values, or walk
   * the table by position.
   */
  public static final int attr_7f0400cd = 2130968781;

  /**
   * Because every field is a compile-time constant, any of them may be used as a case label in a
   * switch over an int.
   */
  public static final int attr_7f040263 = 2130969187;

  public static final int attr_7f040037 = 2130968631;

  public static final int attr_7f0400c6 = 2130968774;

  public static final int attr_7f040209 = 2130969097;

  public static final int attr_7f0401a2 = 2130968994;

  public static final int attr_7f04021b = 2130969115;

  public static final int attr_7f0400cc = 2130968780;

  public static final int attr_7f040018 = 2130968600;

  public static final int attr_7f040249 = 2130969161;

  public static final int attr_7f040144 = 2130968900;

  public static final int attr_7f04009c = 2130968732;

  public static final int attr_7f0401ab = 2130969003;

  public static final int attr_7f0401c2 = 2130969026;

  public static final int attr_7f040023 = 2130968611;

  public static final int attr_7f04019e = 2130968990;

  public static final int attr_7f040000 = 2130968576;

  public static final int attr_7f040255 = 2130969173;

  public static final int attr_7f0400ca = 2130968778;

  public static final int attr_7f040210 = 2130969104;

  public static final int attr_7f04003a = 2130968634;

  public static final int attr_7f04025e = 2130969182;

  public static final int attr_7f04009a = 2130968730;

  public static final int attr_7f04002e = 2130968622;

  public static final int attr_7f040184 = 2130968964;

  public static final int attr_7f040002 = 2130968578;

  public static final int attr_7f0401ff = 2130969087;

  public static final int attr_7f040102 = 2130968834;

  public static final int attr_7f040044 = 2130968644;

  public static final int attr_7f040281 = 2130969217;

  public static final int attr_7f040140 = 2130968896;

  public static final int attr_7f040034 = 2130968628;

  public static final int attr_7f040271 = 2130969201;

  public static final int attr_7f0401d3 = 2130969043;

  public static final int attr_7f0401ac = 2130969004;

  public static final int attr_7f040270 = 2130969200;

  public static final int attr_7f040030 = 2130968624;

  public static final int attr_7f04002f = 2130968623;

  public static final int attr_7f040262 = 2130969186;

  public static final int attr_7f040267 = 2130969191;

  public static final int attr_7f040261 = 2130969185;

  public static final int attr_7f040008 = 2130968584;

  public static final int attr_7f040280 = 2130969216;

  public static final int attr_7f040107 = 2130968839;

  public static final int attr_7f0401a9 = 2130969001;

  public static final int attr_7f040142 = 2130968898;

  public static final int attr_7f04019f = 2130968991;

  public static final int attr_7f040272 = 2130969202;

  public static final int attr_7f0401c8 = 2130969032;

  public static final int attr_7f040268 = 2130969192;

  public static final int attr_7f0401c3 = 2130969027;

  public static final int attr_7f040114 = 2130968852;

  public static final int attr_7f0401f0 = 2130969072;

  public static final int attr_7f040098 = 2130968728;

  public static final int attr_7f0400d7 = 2130968791;

  public static final int attr_7f040058 = 2130968664;

  public static final int attr_7f0401c7 = 2130969031;

  public static final int attr_7f04011c = 2130968860;

  public static final int attr_7f040015 = 2130968597;

  public static final int attr_7f040039 = 2130968633;

  public static final int attr_7f04026e = 2130969198;

  public static final int attr_7f040103 = 2130968835;

  public static final int attr_7f0401b5 = 2130969013;

  public static final int attr_7f0401a7 = 2130968999;

  public static final int attr_7f04024a = 2130969162;

  public static final int attr_7f040244 = 2130969156;

  public static final int attr_7f04018e = 2130968974;

  public static final int attr_7f04011a = 2130968858;

  public static final int attr_7f040125 = 2130968869;

  public static final int attr_7f0401d8 = 2130969048;

  public static final int attr_7f040021 = 2130968609;

  public static final int attr_7f040032 = 2130968626;

  public static final int attr_7f0401d2 = 2130969042;

  public static final int attr_7f0400cb = 2130968779;

  public static final int attr_7f040247 = 2130969159;

  public static final int attr_7f0401d9 = 2130969049;

  public static final int attr_7f040033 = 2130968627;

  public static final int attr_7f040128 = 2130968872;

  public static final int attr_7f040257 = 2130969175;

  public static final int attr_7f04025a = 2130969178;

  public static final int attr_7f04017a = 2130968954;

  public static final int attr_7f04020f = 2130969103;

  public static final int attr_7f04000f = 2130968591;

  public static final int attr_7f0401d6 = 2130969046;

  public static final int attr_7f0400de = 2130968798;

  public static final int attr_7f04002c = 2130968620;

  public static final int attr_7f0401a6 = 2130968998;

  public static final int attr_7f040186 = 2130968966;

  public static final int attr_7f040001 = 2130968577;

  public static final int attr_7f040105 = 2130968837;

  public static final int attr_7f04005d = 2130968669;

  public static final int attr_7f04002d = 2130968621;

  public static final int attr_7f0400c9 = 2130968777;

  public static final int attr_7f040170 = 2130968944;

  public static final int attr_7f04026f = 2130969199;

  public static final int attr_7f040026 = 2130968614;

  public static final int attr_7f04005e = 2130968670;

  public static final int attr_7f0400d9 = 2130968793;

  public static final int attr_7f040011 = 2130968593;

  public static final int attr_7f0401a5 = 2130968997;

  public static final int attr_7f040258 = 2130969176;

  public static final int attr_7f040266 = 2130969190;

  public static final int attr_7f040012 = 2130968594;

  public static final int attr_7f0400ad = 2130968749;

  public static final int attr_7f040109 = 2130968841;

  public static final int attr_7f040213 = 2130969107;

  public static final int attr_7f04026b = 2130969195;

  public static final int attr_7f04012a = 2130968874;

  public static final int attr_7f0401fe = 2130969086;

  public static final int attr_7f040212 = 2130969106;

  public static final int attr_7f040094 = 2130968724;

  public static final int attr_7f040101 = 2130968833;

  public static final int attr_7f040200 = 2130969088;

  public static final int attr_7f040218 = 2130969112;

  public static final int attr_7f040187 = 2130968967;

  public static final int attr_7f04001f = 2130968607;

  public static final int attr_7f0400ac = 2130968748;

  public static final int attr_7f0400df = 2130968799;

  public static final int attr_7f04000b = 2130968587;

  public static final int attr_7f040269 = 2130969193;

  public static final int attr_7f040004 = 2130968580;

  public static final int attr_7f040277 = 2130969207;

  public static final int attr_7f040181 = 2130968961;

  public static final int attr_7f040100 = 2130968832;

  public static final int attr_7f040007 = 2130968583;

  public static final int attr_7f04000e = 2130968590;

  public static final int attr_7f04001e = 2130968606;

  public static final int attr_7f04000d = 2130968589;

  public static final int attr_7f0400d8 = 2130968792;

  public static final int attr_7f04027c = 2130969212;

  public static final int attr_7f0400b5 = 2130968757;

  public static final int attr_7f040250 = 2130969168;

  public static final int attr_7f0400c5 = 2130968773;

  public static final int attr_7f04026c = 2130969196;

  public static final int attr_7f0401c5 = 2130969029;

  public static final int attr_7f040097 = 2130968727;

  public static final int attr_7f04024f = 2130969167;

  public static final int attr_7f040119 = 2130968857;

  public static final int attr_7f040092 = 2130968722;

  public static final int attr_7f040017 = 2130968599;

  public static final int attr_7f04008b = 2130968715;

  public static final int attr_7f04001a = 2130968602;

  public static final int attr_7f04024c = 2130969164;

  public static final int attr_7f04006e = 2130968686;

  public static final int attr_7f0401f5 = 2130969077;

  public static final int attr_7f040099 = 2130968729;

  public static final int attr_7f040204 = 2130969092;

  public static final int attr_7f040019 = 2130968601;

  public static final int attr_7f040036 = 2130968630;

  public static final int attr_7f0400bd = 2130968765;

  public static final int attr_7f040104 = 2130968836;

  public static final int attr_7f040202 = 2130969090;

  public static final int attr_7f040217 = 2130969111;

  public static final int attr_7f040201 = 2130969089;

  public static final int attr_7f04027d = 2130969213;

  public static final int attr_7f040278 = 2130969208;

  public static final int attr_7f040245 = 2130969157;

  public static final int attr_7f04018b = 2130968971;

  public static final int attr_7f040239 = 2130969145;

  public static final int attr_7f040195 = 2130968981;

  public static final int attr_7f04027f = 2130969215;

  public static final int attr_7f04010d = 2130968845;

  public static final int attr_7f040123 = 2130968867;

  public static final int attr_7f04025d = 2130969181;

  public static final int attr_7f04005f = 2130968671;

  public static final int attr_7f040199 = 2130968985;

  public static final int attr_7f04000c = 2130968588;

  public static final int attr_7f040179 = 2130968953;

  public static final int attr_7f0401aa = 2130969002;

  public static final int attr_7f0401c0 = 2130969024;

  public static final int attr_7f04009e = 2130968734;

  public static final int attr_7f040185 = 2130968965;

  public static final int attr_7f0400a8 = 2130968744;

  public static final int attr_7f04009f = 2130968735;

  public static final int attr_7f04005c = 2130968668;

  public static final int attr_7f0400aa = 2130968746;

  public static final int attr_7f0401d1 = 2130969041;

  public static final int attr_7f04001c = 2130968604;

  public static final int attr_7f04019d = 2130968989;

  public static final int attr_7f040014 = 2130968596;

  public static final int attr_7f040003 = 2130968579;

  public static final int attr_7f04021c = 2130969116;

  public static final int attr_7f040025 = 2130968613;

  public static final int attr_7f040211 = 2130969105;

  public static final int attr_7f0400b6 = 2130968758;

  public static final int attr_7f04010f = 2130968847;

  public static final int attr_7f0400ae = 2130968750;

  public static final int attr_7f040016 = 2130968598;

  public static final int attr_7f0400d2 = 2130968786;

  public static final int attr_7f040059 = 2130968665;

  public static final int attr_7f040124 = 2130968868;

  public static final int attr_7f04012e = 2130968878;

  public static final int attr_7f040024 = 2130968612;

  public static final int attr_7f0400ab = 2130968747;

  public static final int attr_7f04009b = 2130968731;

  public static final int attr_7f040265 = 2130969189;

  public static final int attr_7f0400e9 = 2130968809;

  public static final int attr_7f0400a9 = 2130968745;

  public static final int attr_7f0401b3 = 2130969011;

  public static final int attr_7f040188 = 2130968968;

  public static final int attr_7f040053 = 2130968659;

  public static final int attr_7f040069 = 2130968681;

  public static final int attr_7f040093 = 2130968723;

  public static final int attr_7f0401b4 = 2130969012;

  public static final int attr_7f040031 = 2130968625;

  public static final int attr_7f040259 = 2130969177;

  public static final int attr_7f040005 = 2130968581;

  public static final int attr_7f04024b = 2130969163;

  public static final int attr_7f04018a = 2130968970;

  public static final int attr_7f04020d = 2130969101;

  public static final int attr_7f04018d = 2130968973;

  public static final int attr_7f0401a8 = 2130969000;

  public static final int attr_7f0400bc = 2130968764;

  public static final int attr_7f0400db = 2130968795;

  public static final int attr_7f0401c9 = 2130969033;

  public static final int attr_7f040256 = 2130969174;

  public static final int attr_7f04005a = 2130968666;

  public static final int attr_7f04001b = 2130968603;

  public static final int attr_7f040055 = 2130968661;

  public static final int attr_7f04027e = 2130969214;

  public static final int attr_7f040056 = 2130968662;

  public static final int attr_7f040054 = 2130968660;

  public static final int attr_7f040052 = 2130968658;

  public static final int attr_7f040013 = 2130968595;

  public static final int attr_7f04010c = 2130968844;

  public static final int attr_7f040038 = 2130968632;

  public static final int attr_7f0400a3 = 2130968739;

  public static final int attr_7f0400dc = 2130968796;

  public static final int attr_7f040106 = 2130968838;

  public static final int attr_7f0401c6 = 2130969030;

  public static final int attr_7f04020e = 2130969102;

  public static final int attr_7f040035 = 2130968629;

  public static final int attr_7f040010 = 2130968592;

  public static final int attr_7f04027b = 2130969211;

  public static final int attr_7f04000a = 2130968586;

  public static final int attr_7f04025f = 2130969183;

  public static final int attr_7f04002a = 2130968618;

  public static final int attr_7f0400a4 = 2130968740;

  public static final int attr_7f040189 = 2130968969;

  public static final int attr_7f0401c4 = 2130969028;

  public static final int attr_7f04027a = 2130969210;

  public static final int attr_7f040136 = 2130968886;

  public static final int attr_7f0400a0 = 2130968736;

  public static final int attr_7f040264 = 2130969188;

  public static final int attr_7f04025b = 2130969179;

  public static final int attr_7f04009d = 2130968733;

  public static final int attr_7f0401f1 = 2130969073;

  public static final int attr_7f0400ff = 2130968831;

  public static final int attr_7f040143 = 2130968899;

  public static final int attr_7f040191 = 2130968977;

  public static final int attr_7f040283 = 2130969219;

  public static final int attr_7f04025c = 2130969180;

  public static final int attr_7f04001d = 2130968605;

  public static final int attr_7f04013d = 2130968893;

  public static final int attr_7f040006 = 2130968582;

  public static final int attr_7f040020 = 2130968608;

  public static final int attr_7f040009 = 2130968585;

  public static final int attr_7f040246 = 2130969158;

  public static final int attr_7f0401f4 = 2130969076;

  public static final int attr_7f04002b = 2130968619;

  public static final int attr_7f04026d = 2130969197;

  public static final int attr_7f040190 = 2130968976;

  public static final int attr_7f04019c = 2130968988;

  public static final int attr_7f04012b = 2130968875;

  public static final int attr_7f0401f6 = 2130969078;

  /**
   * There is no reverse mapping from value to name, so code holding only the int must keep its own
   * association if it needs the name.
   */
  public static final int attr_7f040282 = 2130969218;
}
