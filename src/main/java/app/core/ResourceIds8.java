/*
 * Declares named int constants with values from 2131886080 to 2131886644, where a name's hex
 * suffix matches its decimal value: 0x7f120000 is 0x7f000000 (2130706432) plus 0x120000 (1179648),
 * which gives 2131886080. The class has no methods or other state, and its private constructor
 * blocks instantiation. Each field is static final with a literal initializer, so Java treats it
 * as a compile-time constant and copies the number into any class that uses it. A changed value
 * therefore reaches only callers that are recompiled. Declaration order is not numeric and skips
 * many suffixes, and neither affects any value.
 */
package app.core;

/**
 * Resource ID constants.
 * 资源 ID 常量集合
 */
public final class ResourceIds8 {
    /**
     * The constructor is private and empty, so the fields are read statically, as in
     * ResourceIds8.res_7f120000, and no instance is ever needed.
     */
    private ResourceIds8() {}
    /**
     * This is the base of the table: later values equal 2131886080 plus the last three hex digits
     * of their names.
     */
    public static final int res_7f120000 = 2131886080;
    /**
     * One above the previous value: 0x7f120001 is 2131886080 + 1 = 2131886081.
     */
    public static final int res_7f120001 = 2131886081;
    /**
     * The suffix skips from 01 to 03, so 2131886082 has no name in this class; 0x03 adds 3 to give
     * 2131886083.
     */
    public static final int res_7f120003 = 2131886083;
    public static final int res_7f120004 = 2131886084;
    public static final int res_7f120005 = 2131886085;
    /**
     * The suffix jumps from 05 to 09, so 2131886086 to 2131886088 have no constant here; 0x09
     * gives 2131886089.
     */
    public static final int res_7f120009 = 2131886089;
    public static final int res_7f12000a = 2131886090;
    public static final int res_7f12000b = 2131886091;
    public static final int res_7f12000c = 2131886092;
    public static final int res_7f12000d = 2131886093;
    /**
     * The suffix 0f follows 0d, leaving 2131886094 unnamed; 0x0f is 15, so 2131886080 + 15 =
     * 2131886095.
     */
    public static final int res_7f12000f = 2131886095;
    /**
     * From 0x10 to 0x4e the suffixes rise by one per line without a gap, so each value is one more
     * than the line above.
     */
    public static final int res_7f120010 = 2131886096;
    public static final int res_7f120011 = 2131886097;
    public static final int res_7f120012 = 2131886098;
    public static final int res_7f120013 = 2131886099;
    public static final int res_7f120014 = 2131886100;
    public static final int res_7f120015 = 2131886101;
    public static final int res_7f120016 = 2131886102;
    public static final int res_7f120017 = 2131886103;
    public static final int res_7f120018 = 2131886104;
    public static final int res_7f120019 = 2131886105;
    public static final int res_7f12001a = 2131886106;
    public static final int res_7f12001b = 2131886107;
    public static final int res_7f12001c = 2131886108;
    public static final int res_7f12001d = 2131886109;
    public static final int res_7f12001e = 2131886110;
    public static final int res_7f12001f = 2131886111;
    /**
     * 0x20 is 32, so 2131886080 + 32 = 2131886112.
     */
    public static final int res_7f120020 = 2131886112;
    public static final int res_7f120021 = 2131886113;
    public static final int res_7f120022 = 2131886114;
    public static final int res_7f120023 = 2131886115;
    public static final int res_7f120024 = 2131886116;
    public static final int res_7f120025 = 2131886117;
    public static final int res_7f120026 = 2131886118;
    public static final int res_7f120027 = 2131886119;
    public static final int res_7f120028 = 2131886120;
    public static final int res_7f120029 = 2131886121;
    public static final int res_7f12002a = 2131886122;
    public static final int res_7f12002b = 2131886123;
    public static final int res_7f12002c = 2131886124;
    public static final int res_7f12002d = 2131886125;
    public static final int res_7f12002e = 2131886126;
    public static final int res_7f12002f = 2131886127;
    public static final int res_7f120030 = 2131886128;
    public static final int res_7f120031 = 2131886129;
    public static final int res_7f120032 = 2131886130;
    public static final int res_7f120033 = 2131886131;
    public static final int res_7f120034 = 2131886132;
    public static final int res_7f120035 = 2131886133;
    public static final int res_7f120036 = 2131886134;
    public static final int res_7f120037 = 2131886135;
    public static final int res_7f120038 = 2131886136;
    public static final int res_7f120039 = 2131886137;
    public static final int res_7f12003a = 2131886138;
    public static final int res_7f12003b = 2131886139;
    public static final int res_7f12003c = 2131886140;
    public static final int res_7f12003d = 2131886141;
    public static final int res_7f12003e = 2131886142;
    public static final int res_7f12003f = 2131886143;
    /**
     * 0x40 is 64, so 2131886080 + 64 = 2131886144.
     */
    public static final int res_7f120040 = 2131886144;
    public static final int res_7f120041 = 2131886145;
    public static final int res_7f120042 = 2131886146;
    public static final int res_7f120043 = 2131886147;
    public static final int res_7f120044 = 2131886148;
    public static final int res_7f120045 = 2131886149;
    public static final int res_7f120046 = 2131886150;
    public static final int res_7f120047 = 2131886151;
    public static final int res_7f120048 = 2131886152;
    public static final int res_7f120049 = 2131886153;
    public static final int res_7f12004a = 2131886154;
    public static final int res_7f12004b = 2131886155;
    public static final int res_7f12004c = 2131886156;
    public static final int res_7f12004d = 2131886157;
    /**
     * This is the last of the run that starts at 0x10: 0x4e is 78, giving 2131886158; suffixes 4f
     * through 5f are skipped.
     */
    public static final int res_7f12004e = 2131886158;
    /**
     * The next seven lines are declared from 0x66 down to 0x60. Each constant comes from its own
     * literal, so this order changes no value. 0x66 is 102, which gives 2131886182.
     */
    public static final int res_7f120066 = 2131886182;
    public static final int res_7f120065 = 2131886181;
    public static final int res_7f120064 = 2131886180;
    public static final int res_7f120063 = 2131886179;
    public static final int res_7f120062 = 2131886178;
    public static final int res_7f120061 = 2131886177;
    /**
     * 0x60 is 96, so 2131886080 + 96 = 2131886176, the lowest value of this falling group.
     */
    public static final int res_7f120060 = 2131886176;
    /**
     * Suffixes 67 to 71 are skipped, and this group is declared 77, 76, 74, 73, 72, 75; 0x77 is
     * 119, which gives 2131886199.
     */
    public static final int res_7f120077 = 2131886199;
    public static final int res_7f120076 = 2131886198;
    public static final int res_7f120074 = 2131886196;
    public static final int res_7f120073 = 2131886195;
    public static final int res_7f120072 = 2131886194;
    /**
     * 0x75 is 117, giving 2131886197; it is declared after 72 rather than between 74 and 76.
     */
    public static final int res_7f120075 = 2131886197;
    /**
     * Numeric order resumes at 0x78, which is 120 and gives 2131886200, and rises by one to 0x7d.
     */
    public static final int res_7f120078 = 2131886200;
    public static final int res_7f120079 = 2131886201;
    public static final int res_7f12007a = 2131886202;
    public static final int res_7f12007b = 2131886203;
    public static final int res_7f12007c = 2131886204;
    public static final int res_7f12007d = 2131886205;
    /**
     * After 0x7d the suffix jumps to 0x80 (128, value 2131886208), so 7e and 7f are unnamed.
     */
    public static final int res_7f120080 = 2131886208;
    public static final int res_7f120081 = 2131886209;
    /**
     * 0x88 (136, value 2131886216) is declared ahead of 82 to 87; the next line picks up again at
     * 82.
     */
    public static final int res_7f120088 = 2131886216;
    public static final int res_7f120082 = 2131886210;
    public static final int res_7f120083 = 2131886211;
    public static final int res_7f120084 = 2131886212;
    public static final int res_7f120085 = 2131886213;
    public static final int res_7f120086 = 2131886214;
    public static final int res_7f120087 = 2131886215;
    /**
     * From 0x89 to 0xbd the suffixes rise by one per line; 0x89 is 137, which gives 2131886217.
     */
    public static final int res_7f120089 = 2131886217;
    public static final int res_7f12008a = 2131886218;
    public static final int res_7f12008b = 2131886219;
    public static final int res_7f12008c = 2131886220;
    public static final int res_7f12008d = 2131886221;
    public static final int res_7f12008e = 2131886222;
    public static final int res_7f12008f = 2131886223;
    public static final int res_7f120090 = 2131886224;
    public static final int res_7f120091 = 2131886225;
    public static final int res_7f120092 = 2131886226;
    public static final int res_7f120093 = 2131886227;
    public static final int res_7f120094 = 2131886228;
    public static final int res_7f120095 = 2131886229;
    public static final int res_7f120096 = 2131886230;
    public static final int res_7f120097 = 2131886231;
    public static final int res_7f120098 = 2131886232;
    public static final int res_7f120099 = 2131886233;
    public static final int res_7f12009a = 2131886234;
    public static final int res_7f12009b = 2131886235;
    public static final int res_7f12009c = 2131886236;
    public static final int res_7f12009d = 2131886237;
    public static final int res_7f12009e = 2131886238;
    public static final int res_7f12009f = 2131886239;
    /**
     * 0xa0 is 160, so the value is 2131886080 + 160 = 2131886240.
     */
    public static final int res_7f1200a0 = 2131886240;
    public static final int res_7f1200a1 = 2131886241;
    public static final int res_7f1200a2 = 2131886242;
    public static final int res_7f1200a3 = 2131886243;
    public static final int res_7f1200a4 = 2131886244;
    public static final int res_7f1200a5 = 2131886245;
    public static final int res_7f1200a6 = 2131886246;
    public static final int res_7f1200a7 = 2131886247;
    public static final int res_7f1200a8 = 2131886248;
    public static final int res_7f1200a9 = 2131886249;
    public static final int res_7f1200aa = 2131886250;
    public static final int res_7f1200ab = 2131886251;
    public static final int res_7f1200ac = 2131886252;
    public static final int res_7f1200ad = 2131886253;
    public static final int res_7f1200ae = 2131886254;
    public static final int res_7f1200af = 2131886255;
    public static final int res_7f1200b0 = 2131886256;
    public static final int res_7f1200b1 = 2131886257;
    public static final int res_7f1200b2 = 2131886258;
    public static final int res_7f1200b3 = 2131886259;
    public static final int res_7f1200b4 = 2131886260;
    public static final int res_7f1200b5 = 2131886261;
    public static final int res_7f1200b6 = 2131886262;
    public static final int res_7f1200b7 = 2131886263;
    public static final int res_7f1200b8 = 2131886264;
    public static final int res_7f1200b9 = 2131886265;
    public static final int res_7f1200ba = 2131886266;
    public static final int res_7f1200bb = 2131886267;
    public static final int res_7f1200bc = 2131886268;
    public static final int res_7f1200bd = 2131886269;
    /**
     * The suffix goes from bd to bf, so 0xbe is unnamed; 0xbf is 191, which gives 2131886271.
     */
    public static final int res_7f1200bf = 2131886271;
    public static final int res_7f1200c0 = 2131886272;
    public static final int res_7f1200c1 = 2131886273;
    /**
     * After 0xc1 (2131886273) the suffix jumps to 0xdf, which is 223 and gives 2131886303; c2
     * through de have no constant here.
     */
    public static final int res_7f1200df = 2131886303;
    public static final int res_7f1200e0 = 2131886304;
    /**
     * 0xe6 is 230, giving 2131886310. It comes before ea, eb and ec, and e9, e8, e7 and e5 follow
     * in falling order; e1 to e4 are unnamed.
     */
    public static final int res_7f1200e6 = 2131886310;
    public static final int res_7f1200ea = 2131886314;
    public static final int res_7f1200eb = 2131886315;
    public static final int res_7f1200ec = 2131886316;
    public static final int res_7f1200e9 = 2131886313;
    public static final int res_7f1200e8 = 2131886312;
    public static final int res_7f1200e7 = 2131886311;
    /**
     * 0xe5 is 229, so its value 2131886309 is the lowest of the e-group even though it is declared
     * last.
     */
    public static final int res_7f1200e5 = 2131886309;
    /**
     * The suffix jumps to 0x10e, which is 270 and gives 2131886350; 10d is declared on the line
     * after 10f.
     */
    public static final int res_7f12010e = 2131886350;
    public static final int res_7f12010f = 2131886351;
    public static final int res_7f12010d = 2131886349;
    public static final int res_7f120110 = 2131886352;
    public static final int res_7f120111 = 2131886353;
    /**
     * 0x114 is 276, giving 2131886356; 112, 113 and 115 are not named.
     */
    public static final int res_7f120114 = 2131886356;
    /**
     * This group is listed 119, 118, 116, 117, 11b, 11a, 11c, 11d, out of numeric order; 0x119 is
     * 281, which gives 2131886361.
     */
    public static final int res_7f120119 = 2131886361;
    public static final int res_7f120118 = 2131886360;
    public static final int res_7f120116 = 2131886358;
    public static final int res_7f120117 = 2131886359;
    public static final int res_7f12011b = 2131886363;
    public static final int res_7f12011a = 2131886362;
    public static final int res_7f12011c = 2131886364;
    public static final int res_7f12011d = 2131886365;
    /**
     * Suffixes 11f to 128 appear in scattered order as 120, 11f, 124, 126, 123, 122, 127, 128,
     * 121, 125, and 0x11e is skipped; 0x120 is 288, which gives 2131886368.
     */
    public static final int res_7f120120 = 2131886368;
    public static final int res_7f12011f = 2131886367;
    public static final int res_7f120124 = 2131886372;
    public static final int res_7f120126 = 2131886374;
    public static final int res_7f120123 = 2131886371;
    public static final int res_7f120122 = 2131886370;
    public static final int res_7f120127 = 2131886375;
    public static final int res_7f120128 = 2131886376;
    public static final int res_7f120121 = 2131886369;
    public static final int res_7f120125 = 2131886373;
    /**
     * From 0x129 the suffixes rise by one, except that 12c and 12d come before 12b; 0x129 is 297,
     * which gives 2131886377.
     */
    public static final int res_7f120129 = 2131886377;
    public static final int res_7f12012a = 2131886378;
    public static final int res_7f12012c = 2131886380;
    public static final int res_7f12012d = 2131886381;
    public static final int res_7f12012b = 2131886379;
    /**
     * From 0x12e to 0x14c the suffixes rise by one per line; 0x12e is 302, which gives 2131886382.
     */
    public static final int res_7f12012e = 2131886382;
    public static final int res_7f12012f = 2131886383;
    public static final int res_7f120130 = 2131886384;
    public static final int res_7f120131 = 2131886385;
    public static final int res_7f120132 = 2131886386;
    public static final int res_7f120133 = 2131886387;
    public static final int res_7f120134 = 2131886388;
    public static final int res_7f120135 = 2131886389;
    public static final int res_7f120136 = 2131886390;
    public static final int res_7f120137 = 2131886391;
    public static final int res_7f120138 = 2131886392;
    public static final int res_7f120139 = 2131886393;
    public static final int res_7f12013a = 2131886394;
    public static final int res_7f12013b = 2131886395;
    public static final int res_7f12013c = 2131886396;
    public static final int res_7f12013d = 2131886397;
    public static final int res_7f12013e = 2131886398;
    public static final int res_7f12013f = 2131886399;
    /**
     * 0x140 is 320, so the value is 2131886400.
     */
    public static final int res_7f120140 = 2131886400;
    public static final int res_7f120141 = 2131886401;
    public static final int res_7f120142 = 2131886402;
    public static final int res_7f120143 = 2131886403;
    public static final int res_7f120144 = 2131886404;
    public static final int res_7f120145 = 2131886405;
    public static final int res_7f120146 = 2131886406;
    public static final int res_7f120147 = 2131886407;
    public static final int res_7f120148 = 2131886408;
    public static final int res_7f120149 = 2131886409;
    public static final int res_7f12014a = 2131886410;
    public static final int res_7f12014b = 2131886411;
    public static final int res_7f12014c = 2131886412;
    /**
     * Here 14e precedes 14d; 0x14e is 334, which gives 2131886414.
     */
    public static final int res_7f12014e = 2131886414;
    public static final int res_7f12014d = 2131886413;
    public static final int res_7f12014f = 2131886415;
    public static final int res_7f120150 = 2131886416;
    /**
     * Beyond 0x150 only 152, 155 and 157 are named before the suffix jumps to the 0x170 range.
     */
    public static final int res_7f120152 = 2131886418;
    public static final int res_7f120155 = 2131886421;
    public static final int res_7f120157 = 2131886423;
    /**
     * 0x172 is 370, giving 2131886450; it is declared before 170 and 171, and 173 is not named.
     */
    public static final int res_7f120172 = 2131886450;
    public static final int res_7f120170 = 2131886448;
    public static final int res_7f120171 = 2131886449;
    /**
     * From 0x174 the suffixes rise by one to 0x180, which is 384 and gives 2131886464.
     */
    public static final int res_7f120174 = 2131886452;
    public static final int res_7f120175 = 2131886453;
    public static final int res_7f120176 = 2131886454;
    public static final int res_7f120177 = 2131886455;
    public static final int res_7f120178 = 2131886456;
    public static final int res_7f120179 = 2131886457;
    public static final int res_7f12017a = 2131886458;
    public static final int res_7f12017b = 2131886459;
    public static final int res_7f12017c = 2131886460;
    public static final int res_7f12017d = 2131886461;
    public static final int res_7f12017e = 2131886462;
    public static final int res_7f12017f = 2131886463;
    public static final int res_7f120180 = 2131886464;
    /**
     * After 0x182 the suffixes run 184 to 189, and 183 (2131886467) is declared last; 181 is
     * unnamed.
     */
    public static final int res_7f120182 = 2131886466;
    public static final int res_7f120184 = 2131886468;
    public static final int res_7f120185 = 2131886469;
    public static final int res_7f120186 = 2131886470;
    public static final int res_7f120187 = 2131886471;
    public static final int res_7f120188 = 2131886472;
    public static final int res_7f120189 = 2131886473;
    public static final int res_7f120183 = 2131886467;
    /**
     * The 1a5 to 1ad group is declared ad, ab, ac, a8, a6, a7, a5, and 1a9 and 1aa are unnamed;
     * 0x1ad is 429, which gives 2131886509.
     */
    public static final int res_7f1201ad = 2131886509;
    public static final int res_7f1201ab = 2131886507;
    public static final int res_7f1201ac = 2131886508;
    public static final int res_7f1201a8 = 2131886504;
    public static final int res_7f1201a6 = 2131886502;
    public static final int res_7f1201a7 = 2131886503;
    public static final int res_7f1201a5 = 2131886501;
    /**
     * The suffix jumps to 0x1bb, which is 443 and gives 2131886523, then rises by one to 1c4.
     */
    public static final int res_7f1201bb = 2131886523;
    public static final int res_7f1201bc = 2131886524;
    public static final int res_7f1201bd = 2131886525;
    public static final int res_7f1201be = 2131886526;
    public static final int res_7f1201bf = 2131886527;
    public static final int res_7f1201c0 = 2131886528;
    public static final int res_7f1201c1 = 2131886529;
    public static final int res_7f1201c2 = 2131886530;
    public static final int res_7f1201c3 = 2131886531;
    public static final int res_7f1201c4 = 2131886532;
    /**
     * 1c6, 1c7, 1c5, 1c9 and 1c8 are declared out of order; 0x1c6 is 454, which gives 2131886534.
     */
    public static final int res_7f1201c6 = 2131886534;
    public static final int res_7f1201c7 = 2131886535;
    public static final int res_7f1201c5 = 2131886533;
    public static final int res_7f1201c9 = 2131886537;
    public static final int res_7f1201c8 = 2131886536;
    /**
     * From 0x1ca to 0x1d9 the suffixes rise by one per line; 0x1ca is 458, which gives 2131886538.
     */
    public static final int res_7f1201ca = 2131886538;
    public static final int res_7f1201cb = 2131886539;
    public static final int res_7f1201cc = 2131886540;
    public static final int res_7f1201cd = 2131886541;
    public static final int res_7f1201ce = 2131886542;
    public static final int res_7f1201cf = 2131886543;
    public static final int res_7f1201d0 = 2131886544;
    public static final int res_7f1201d1 = 2131886545;
    public static final int res_7f1201d2 = 2131886546;
    public static final int res_7f1201d3 = 2131886547;
    public static final int res_7f1201d4 = 2131886548;
    public static final int res_7f1201d5 = 2131886549;
    public static final int res_7f1201d6 = 2131886550;
    public static final int res_7f1201d7 = 2131886551;
    public static final int res_7f1201d8 = 2131886552;
    public static final int res_7f1201d9 = 2131886553;
    /**
     * 1dc comes before 1da and 1db; 0x1dc is 476, which gives 2131886556.
     */
    public static final int res_7f1201dc = 2131886556;
    public static final int res_7f1201da = 2131886554;
    public static final int res_7f1201db = 2131886555;
    /**
     * From 0x1dd to 0x1ff the suffixes rise by one per line, ending at 511 with the value
     * 2131886591.
     */
    public static final int res_7f1201dd = 2131886557;
    public static final int res_7f1201de = 2131886558;
    public static final int res_7f1201df = 2131886559;
    public static final int res_7f1201e0 = 2131886560;
    public static final int res_7f1201e1 = 2131886561;
    public static final int res_7f1201e2 = 2131886562;
    public static final int res_7f1201e3 = 2131886563;
    public static final int res_7f1201e4 = 2131886564;
    public static final int res_7f1201e5 = 2131886565;
    public static final int res_7f1201e6 = 2131886566;
    public static final int res_7f1201e7 = 2131886567;
    public static final int res_7f1201e8 = 2131886568;
    public static final int res_7f1201e9 = 2131886569;
    public static final int res_7f1201ea = 2131886570;
    public static final int res_7f1201eb = 2131886571;
    public static final int res_7f1201ec = 2131886572;
    public static final int res_7f1201ed = 2131886573;
    public static final int res_7f1201ee = 2131886574;
    public static final int res_7f1201ef = 2131886575;
    public static final int res_7f1201f0 = 2131886576;
    public static final int res_7f1201f1 = 2131886577;
    public static final int res_7f1201f2 = 2131886578;
    public static final int res_7f1201f3 = 2131886579;
    public static final int res_7f1201f4 = 2131886580;
    public static final int res_7f1201f5 = 2131886581;
    public static final int res_7f1201f6 = 2131886582;
    public static final int res_7f1201f7 = 2131886583;
    public static final int res_7f1201f8 = 2131886584;
    public static final int res_7f1201f9 = 2131886585;
    public static final int res_7f1201fa = 2131886586;
    public static final int res_7f1201fb = 2131886587;
    public static final int res_7f1201fc = 2131886588;
    public static final int res_7f1201fd = 2131886589;
    public static final int res_7f1201fe = 2131886590;
    public static final int res_7f1201ff = 2131886591;
    /**
     * 0x200 is skipped; 0x201 is 513, which gives 2131886593, and the run continues to 0x205.
     */
    public static final int res_7f120201 = 2131886593;
    public static final int res_7f120202 = 2131886594;
    public static final int res_7f120203 = 2131886595;
    public static final int res_7f120204 = 2131886596;
    public static final int res_7f120205 = 2131886597;
    /**
     * This is the largest value here: 0x234 is 564, so 2131886080 + 564 = 2131886644, and 206
     * through 233 are unnamed.
     */
    public static final int res_7f120234 = 2131886644;
}
