/*
 * Holds 36 int arrays of resource ids, each in strictly ascending order, and 401 int positions
 * into them. The 401 positions match the arrays' combined length, and for any value v the number
 * of INDEX_v constants equals the number of arrays with more than v entries, so there is one
 * constant per array slot. Each ATTRS name ends in its array's length, and arrays whose names
 * share the middle part start with the same value. Values form two groups, near 16.8 million and
 * near 2.13 billion, and in arrays that mix them the smaller group comes first.
 */
package app.core;

/**
 * Attribute resource id sets and the index positions of entries within them.
 */
public final class ResourceIds5 {
  /**
   * A private constructor keeps other classes from creating instances; every member is static.
   */
  private ResourceIds5() {
  }

  /**
   * Names are INDEX_ plus the value, with _N and a running number added when several constants
   * share that value. Six constants carry 16, one for each array of 17 or more entries.
   */
  public static final int INDEX_16_N1 = 16;

  /**
   * Eighteen constants carry 5, one per array with six or more entries.
   */
  public static final int INDEX_5_N1 = 5;

  /**
   * Value 1 has 32 constants, one per array of two or more entries; the four single-entry arrays
   * have no position 1.
   */
  public static final int INDEX_1_N1 = 1;

  /**
   * Only ATTRS_01010057_125 has more than 30 entries, so 51 is in range only there, where it reads
   * 2130968731.
   */
  public static final int INDEX_51 = 51;

  /**
   * Twenty constants carry 4, since the four-entry arrays end at position 3.
   */
  public static final int INDEX_4_N1 = 4;

  /**
   * In range only for ATTRS_01010057_125, where position 91 holds 2130969032.
   */
  public static final int INDEX_91 = 91;

  public static final int INDEX_4_N2 = 4;

  public static final int INDEX_1_N2 = 1;

  /**
   * Thirteen constants carry 7, matching the arrays of eight or more entries.
   */
  public static final int INDEX_7_N1 = 7;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969046.
   */
  public static final int INDEX_94 = 94;

  public static final int INDEX_18_N1 = 18;

  /**
   * Twenty-eight constants carry 2, because the four two-entry arrays have no third slot.
   */
  public static final int INDEX_2_N1 = 2;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969197.
   */
  public static final int INDEX_112 = 112;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968961.
   */
  public static final int INDEX_71 = 71;

  /**
   * Twenty-four constants carry 3, because four arrays stop at three entries.
   */
  public static final int INDEX_3_N1 = 3;

  public static final int INDEX_16_N2 = 16;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968612.
   */
  public static final int INDEX_34 = 34;

  /**
   * Values 11, 12 and 13 each have eight constants, since no array has 12 or 13 entries.
   */
  public static final int INDEX_11_N1 = 11;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969216.
   */
  public static final int INDEX_121 = 121;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968872.
   */
  public static final int INDEX_70 = 70;

  public static final int INDEX_1_N3 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968729.
   */
  public static final int INDEX_49 = 49;

  public static final int INDEX_20_N1 = 20;

  public static final int INDEX_1_N4 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968732.
   */
  public static final int INDEX_52 = 52;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968967.
   */
  public static final int INDEX_75 = 75;

  public static final int INDEX_12_N1 = 12;

  public static final int INDEX_13_N1 = 13;

  /**
   * Value 0 has 36 constants, one for each of the 36 arrays, since every array has a position 0.
   */
  public static final int INDEX_0_N1 = 0;

  /**
   * Eleven constants carry 8, because the two eight-entry arrays end at 7.
   */
  public static final int INDEX_8_N1 = 8;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968686.
   */
  public static final int INDEX_47 = 47;

  public static final int INDEX_1_N5 = 1;

  public static final int INDEX_2_N2 = 2;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968974.
   */
  public static final int INDEX_82 = 82;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969087.
   */
  public static final int INDEX_97 = 97;

  public static final int INDEX_1_N6 = 1;

  public static final int INDEX_4_N3 = 4;

  public static final int INDEX_5_N2 = 5;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968613.
   */
  public static final int INDEX_35 = 35;

  /**
   * Fifteen constants carry 6, because the three six-entry arrays have no position 6.
   */
  public static final int INDEX_6_N1 = 6;

  /**
   * Eight constants carry 10, since the ten-entry array ends at 9.
   */
  public static final int INDEX_10_N1 = 10;

  public static final int INDEX_1_N7 = 1;

  public static final int INDEX_1_N8 = 1;

  /**
   * Nine constants carry 9, one per array of ten or more entries.
   */
  public static final int INDEX_9_N1 = 9;

  public static final int INDEX_20_N2 = 20;

  public static final int INDEX_0_N2 = 0;

  public static final int INDEX_10_N2 = 10;

  public static final int INDEX_3_N2 = 3;

  public static final int INDEX_27_N1 = 27;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968614.
   */
  public static final int INDEX_36 = 36;

  public static final int INDEX_24_N1 = 24;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968611.
   */
  public static final int INDEX_33 = 33;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969158.
   */
  public static final int INDEX_102 = 102;

  public static final int INDEX_6_N2 = 6;

  public static final int INDEX_6_N3 = 6;

  public static final int INDEX_5_N3 = 5;

  /**
   * Seven constants carry 14, because the 14-entry array ends at 13.
   */
  public static final int INDEX_14_N1 = 14;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968730.
   */
  public static final int INDEX_50 = 50;

  public static final int INDEX_0_N3 = 0;

  public static final int INDEX_8_N2 = 8;

  public static final int INDEX_11_N2 = 11;

  public static final int INDEX_8_N3 = 8;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969215.
   */
  public static final int INDEX_120 = 120;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968733.
   */
  public static final int INDEX_53 = 53;

  public static final int INDEX_1_N9 = 1;

  public static final int INDEX_0_N4 = 0;

  public static final int INDEX_3_N3 = 3;

  public static final int INDEX_14_N2 = 14;

  public static final int INDEX_2_N3 = 2;

  /**
   * Seven constants carry 15, from the same arrays that reach 14.
   */
  public static final int INDEX_15_N1 = 15;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969030.
   */
  public static final int INDEX_89 = 89;

  public static final int INDEX_3_N4 = 3;

  public static final int INDEX_20_N3 = 20;

  public static final int INDEX_13_N2 = 13;

  public static final int INDEX_3_N5 = 3;

  /**
   * Values 21 and 22 each have four constants, because the 21-entry array ends at 20.
   */
  public static final int INDEX_21_N1 = 21;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968795.
   */
  public static final int INDEX_66 = 66;

  public static final int INDEX_2_N4 = 2;

  public static final int INDEX_6_N4 = 6;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968644.
   */
  public static final int INDEX_38 = 38;

  public static final int INDEX_16_N3 = 16;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969002, the first entry of the 2130969xxx run there.
   */
  public static final int INDEX_84 = 84;

  public static final int INDEX_4_N4 = 4;

  public static final int INDEX_4_N5 = 4;

  public static final int INDEX_11_N3 = 11;

  public static final int INDEX_2_N5 = 2;

  public static final int INDEX_5_N4 = 5;

  public static final int INDEX_1_N10 = 1;

  public static final int INDEX_0_N5 = 0;

  public static final int INDEX_1_N11 = 1;

  public static final int INDEX_4_N6 = 4;

  public static final int INDEX_7_N2 = 7;

  public static final int INDEX_18_N2 = 18;

  public static final int INDEX_7_N3 = 7;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968623.
   */
  public static final int INDEX_37 = 37;

  public static final int INDEX_9_N2 = 9;

  public static final int INDEX_4_N7 = 4;

  public static final int INDEX_2_N6 = 2;

  public static final int INDEX_15_N2 = 15;

  public static final int INDEX_4_N8 = 4;

  public static final int INDEX_14_N3 = 14;

  public static final int INDEX_24_N2 = 24;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968968.
   */
  public static final int INDEX_76 = 76;

  public static final int INDEX_2_N7 = 2;

  public static final int INDEX_0_N6 = 0;

  public static final int INDEX_8_N4 = 8;

  public static final int INDEX_7_N4 = 7;

  public static final int INDEX_4_N9 = 4;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969004.
   */
  public static final int INDEX_86 = 86;

  public static final int INDEX_3_N6 = 3;

  public static final int INDEX_0_N7 = 0;

  public static final int INDEX_0_N8 = 0;

  public static final int INDEX_2_N8 = 2;

  public static final int INDEX_9_N3 = 9;

  public static final int INDEX_1_N12 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968779.
   */
  public static final int INDEX_62 = 62;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969164.
   */
  public static final int INDEX_107 = 107;

  public static final int INDEX_15_N3 = 15;

  public static final int INDEX_18_N3 = 18;

  public static final int INDEX_3_N7 = 3;

  public static final int INDEX_24_N3 = 24;

  public static final int INDEX_9_N4 = 9;

  /**
   * Two constants carry 29, for the 30-entry and 125-entry arrays, the only ones that reach that
   * position.
   */
  public static final int INDEX_29_N1 = 29;

  public static final int INDEX_2_N9 = 2;

  public static final int INDEX_28_N1 = 28;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969162.
   */
  public static final int INDEX_105 = 105;

  public static final int INDEX_25_N1 = 25;

  public static final int INDEX_0_N9 = 0;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968658.
   */
  public static final int INDEX_39 = 39;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969003.
   */
  public static final int INDEX_85 = 85;

  public static final int INDEX_0_N10 = 0;

  /**
   * Values 17 to 20 each have five constants, since only the arrays of 21, 23, 29, 30 and 125
   * entries reach them.
   */
  public static final int INDEX_17_N1 = 17;

  public static final int INDEX_3_N8 = 3;

  public static final int INDEX_20_N4 = 20;

  public static final int INDEX_22_N1 = 22;

  public static final int INDEX_0_N11 = 0;

  public static final int INDEX_11_N4 = 11;

  public static final int INDEX_1_N13 = 1;

  public static final int INDEX_19_N1 = 19;

  public static final int INDEX_19_N2 = 19;

  public static final int INDEX_1_N14 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968606.
   */
  public static final int INDEX_31 = 31;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969207.
   */
  public static final int INDEX_114 = 114;

  public static final int INDEX_14_N4 = 14;

  public static final int INDEX_9_N5 = 9;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969011.
   */
  public static final int INDEX_87 = 87;

  public static final int INDEX_10_N3 = 10;

  public static final int INDEX_4_N10 = 4;

  public static final int INDEX_0_N12 = 0;

  public static final int INDEX_7_N5 = 7;

  public static final int INDEX_3_N9 = 3;

  public static final int INDEX_2_N10 = 2;

  public static final int INDEX_2_N11 = 2;

  public static final int INDEX_13_N3 = 13;

  public static final int INDEX_5_N5 = 5;

  public static final int INDEX_5_N6 = 5;

  public static final int INDEX_0_N13 = 0;

  public static final int INDEX_1_N15 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968962.
   */
  public static final int INDEX_72 = 72;

  public static final int INDEX_25_N2 = 25;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969196.
   */
  public static final int INDEX_111 = 111;

  public static final int INDEX_3_N10 = 3;

  public static final int INDEX_0_N14 = 0;

  public static final int INDEX_4_N11 = 4;

  public static final int INDEX_0_N15 = 0;

  public static final int INDEX_13_N4 = 13;

  public static final int INDEX_12_N2 = 12;

  public static final int INDEX_1_N16 = 1;

  public static final int INDEX_10_N4 = 10;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968796.
   */
  public static final int INDEX_67 = 67;

  public static final int INDEX_29_N2 = 29;

  public static final int INDEX_0_N16 = 0;

  public static final int INDEX_5_N7 = 5;

  public static final int INDEX_18_N4 = 18;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969168.
   */
  public static final int INDEX_109 = 109;

  public static final int INDEX_1_N17 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968659.
   */
  public static final int INDEX_40 = 40;

  public static final int INDEX_17_N2 = 17;

  public static final int INDEX_0_N17 = 0;

  public static final int INDEX_5_N8 = 5;

  public static final int INDEX_14_N5 = 14;

  public static final int INDEX_6_N5 = 6;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968969.
   */
  public static final int INDEX_77 = 77;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968668.
   */
  public static final int INDEX_44 = 44;

  public static final int INDEX_1_N18 = 1;

  public static final int INDEX_6_N6 = 6;

  public static final int INDEX_4_N12 = 4;

  public static final int INDEX_2_N12 = 2;

  public static final int INDEX_13_N5 = 13;

  public static final int INDEX_4_N13 = 4;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968757.
   */
  public static final int INDEX_58 = 58;

  public static final int INDEX_15_N4 = 15;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969213.
   */
  public static final int INDEX_118 = 118;

  public static final int INDEX_7_N6 = 7;

  public static final int INDEX_0_N18 = 0;

  public static final int INDEX_12_N3 = 12;

  public static final int INDEX_13_N6 = 13;

  public static final int INDEX_9_N6 = 9;

  public static final int INDEX_0_N19 = 0;

  public static final int INDEX_8_N5 = 8;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969198.
   */
  public static final int INDEX_113 = 113;

  public static final int INDEX_17_N3 = 17;

  public static final int INDEX_8_N6 = 8;

  public static final int INDEX_28_N2 = 28;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968964.
   */
  public static final int INDEX_74 = 74;

  public static final int INDEX_6_N7 = 6;

  /**
   * The highest position of all: only ATTRS_01010057_125 reaches it, and it reads that array's
   * last value, 2130969219.
   */
  public static final int INDEX_124 = 124;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969195.
   */
  public static final int INDEX_110 = 110;

  public static final int INDEX_2_N13 = 2;

  public static final int INDEX_5_N9 = 5;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969043.
   */
  public static final int INDEX_93 = 93;

  public static final int INDEX_0_N20 = 0;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968681.
   */
  public static final int INDEX_46 = 46;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969088.
   */
  public static final int INDEX_98 = 98;

  public static final int INDEX_5_N10 = 5;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969214.
   */
  public static final int INDEX_119 = 119;

  /**
   * Values 23 through 28 each have three constants, for the arrays of 29, 30 and 125 entries.
   */
  public static final int INDEX_23_N1 = 23;

  public static final int INDEX_22_N2 = 22;

  public static final int INDEX_0_N21 = 0;

  public static final int INDEX_8_N7 = 8;

  public static final int INDEX_19_N3 = 19;

  public static final int INDEX_9_N7 = 9;

  public static final int INDEX_2_N14 = 2;

  public static final int INDEX_4_N14 = 4;

  public static final int INDEX_13_N7 = 13;

  public static final int INDEX_1_N19 = 1;

  public static final int INDEX_3_N11 = 3;

  public static final int INDEX_0_N22 = 0;

  public static final int INDEX_7_N7 = 7;

  public static final int INDEX_3_N12 = 3;

  public static final int INDEX_23_N2 = 23;

  public static final int INDEX_7_N8 = 7;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969157.
   */
  public static final int INDEX_101 = 101;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968798.
   */
  public static final int INDEX_68 = 68;

  public static final int INDEX_11_N5 = 11;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968781.
   */
  public static final int INDEX_63 = 63;

  public static final int INDEX_21_N2 = 21;

  public static final int INDEX_18_N5 = 18;

  public static final int INDEX_3_N13 = 3;

  public static final int INDEX_6_N8 = 6;

  public static final int INDEX_15_N5 = 15;

  public static final int INDEX_12_N4 = 12;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968662.
   */
  public static final int INDEX_43 = 43;

  public static final int INDEX_16_N4 = 16;

  public static final int INDEX_7_N9 = 7;

  public static final int INDEX_19_N4 = 19;

  public static final int INDEX_3_N14 = 3;

  public static final int INDEX_16_N5 = 16;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968736.
   */
  public static final int INDEX_56 = 56;

  public static final int INDEX_1_N20 = 1;

  public static final int INDEX_10_N5 = 10;

  public static final int INDEX_3_N15 = 3;

  public static final int INDEX_9_N8 = 9;

  public static final int INDEX_7_N10 = 7;

  public static final int INDEX_3_N16 = 3;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968660.
   */
  public static final int INDEX_41 = 41;

  public static final int INDEX_14_N6 = 14;

  public static final int INDEX_4_N15 = 4;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968773.
   */
  public static final int INDEX_60 = 60;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969167.
   */
  public static final int INDEX_108 = 108;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968768.
   */
  public static final int INDEX_59 = 59;

  public static final int INDEX_7_N11 = 7;

  public static final int INDEX_11_N6 = 11;

  public static final int INDEX_11_N7 = 11;

  public static final int INDEX_1_N21 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968669.
   */
  public static final int INDEX_45 = 45;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969210.
   */
  public static final int INDEX_115 = 115;

  public static final int INDEX_14_N7 = 14;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968728.
   */
  public static final int INDEX_48 = 48;

  public static final int INDEX_28_N3 = 28;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968735.
   */
  public static final int INDEX_55 = 55;

  public static final int INDEX_0_N23 = 0;

  public static final int INDEX_3_N17 = 3;

  public static final int INDEX_10_N6 = 10;

  public static final int INDEX_5_N11 = 5;

  public static final int INDEX_23_N3 = 23;

  public static final int INDEX_1_N22 = 1;

  public static final int INDEX_0_N24 = 0;

  public static final int INDEX_8_N8 = 8;

  public static final int INDEX_1_N23 = 1;

  public static final int INDEX_0_N25 = 0;

  public static final int INDEX_3_N18 = 3;

  public static final int INDEX_4_N16 = 4;

  public static final int INDEX_3_N19 = 3;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968971.
   */
  public static final int INDEX_79 = 79;

  public static final int INDEX_2_N15 = 2;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969156.
   */
  public static final int INDEX_100 = 100;

  public static final int INDEX_0_N26 = 0;

  public static final int INDEX_2_N16 = 2;

  public static final int INDEX_12_N5 = 12;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968793.
   */
  public static final int INDEX_65 = 65;

  public static final int INDEX_3_N20 = 3;

  public static final int INDEX_0_N27 = 0;

  public static final int INDEX_5_N12 = 5;

  public static final int INDEX_10_N7 = 10;

  public static final int INDEX_5_N13 = 5;

  public static final int INDEX_6_N9 = 6;

  public static final int INDEX_5_N14 = 5;

  public static final int INDEX_3_N21 = 3;

  public static final int INDEX_0_N28 = 0;

  public static final int INDEX_6_N10 = 6;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969211.
   */
  public static final int INDEX_116 = 116;

  public static final int INDEX_16_N6 = 16;

  public static final int INDEX_2_N17 = 2;

  public static final int INDEX_1_N24 = 1;

  public static final int INDEX_0_N29 = 0;

  public static final int INDEX_15_N6 = 15;

  public static final int INDEX_5_N15 = 5;

  public static final int INDEX_2_N18 = 2;

  public static final int INDEX_1_N25 = 1;

  public static final int INDEX_8_N9 = 8;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968975, the last of its 2130968xxx values.
   */
  public static final int INDEX_83 = 83;

  public static final int INDEX_7_N12 = 7;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969049.
   */
  public static final int INDEX_96 = 96;

  public static final int INDEX_20_N5 = 20;

  public static final int INDEX_5_N16 = 5;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968609.
   */
  public static final int INDEX_32 = 32;

  public static final int INDEX_2_N19 = 2;

  public static final int INDEX_2_N20 = 2;

  public static final int INDEX_15_N7 = 15;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969217.
   */
  public static final int INDEX_122 = 122;

  public static final int INDEX_2_N21 = 2;

  public static final int INDEX_4_N17 = 4;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968963.
   */
  public static final int INDEX_73 = 73;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969159.
   */
  public static final int INDEX_103 = 103;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969048.
   */
  public static final int INDEX_95 = 95;

  public static final int INDEX_12_N6 = 12;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969013.
   */
  public static final int INDEX_88 = 88;

  public static final int INDEX_2_N22 = 2;

  /**
   * The smallest single-use value: ATTRS_010100AF_30 ends at 29, so 30 fits only
   * ATTRS_01010057_125, giving 2130968605.
   */
  public static final int INDEX_30 = 30;

  public static final int INDEX_11_N8 = 11;

  public static final int INDEX_1_N26 = 1;

  public static final int INDEX_6_N11 = 6;

  public static final int INDEX_6_N12 = 6;

  public static final int INDEX_5_N17 = 5;

  public static final int INDEX_2_N23 = 2;

  public static final int INDEX_0_N30 = 0;

  public static final int INDEX_12_N7 = 12;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968857, a value that also occurs in
   * ATTRS_7F030035_29.
   */
  public static final int INDEX_69 = 69;

  public static final int INDEX_26_N1 = 26;

  public static final int INDEX_2_N24 = 2;

  public static final int INDEX_8_N10 = 8;

  public static final int INDEX_19_N5 = 19;

  public static final int INDEX_3_N22 = 3;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968774.
   */
  public static final int INDEX_61 = 61;

  public static final int INDEX_2_N25 = 2;

  public static final int INDEX_0_N31 = 0;

  public static final int INDEX_27_N2 = 27;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968739.
   */
  public static final int INDEX_57 = 57;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968661.
   */
  public static final int INDEX_42 = 42;

  public static final int INDEX_0_N32 = 0;

  public static final int INDEX_4_N18 = 4;

  public static final int INDEX_13_N8 = 13;

  public static final int INDEX_22_N3 = 22;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969115.
   */
  public static final int INDEX_99 = 99;

  public static final int INDEX_1_N27 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969033.
   */
  public static final int INDEX_92 = 92;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969031.
   */
  public static final int INDEX_90 = 90;

  public static final int INDEX_1_N28 = 1;

  public static final int INDEX_6_N13 = 6;

  public static final int INDEX_1_N29 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969163.
   */
  public static final int INDEX_106 = 106;

  public static final int INDEX_1_N30 = 1;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968970.
   */
  public static final int INDEX_78 = 78;

  public static final int INDEX_6_N14 = 6;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969212.
   */
  public static final int INDEX_117 = 117;

  public static final int INDEX_2_N26 = 2;

  public static final int INDEX_0_N33 = 0;

  public static final int INDEX_2_N27 = 2;

  public static final int INDEX_0_N34 = 0;

  public static final int INDEX_7_N13 = 7;

  public static final int INDEX_21_N3 = 21;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969218.
   */
  public static final int INDEX_123 = 123;

  public static final int INDEX_26_N2 = 26;

  public static final int INDEX_5_N18 = 5;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968792.
   */
  public static final int INDEX_64 = 64;

  public static final int INDEX_17_N4 = 17;

  public static final int INDEX_26_N3 = 26;

  public static final int INDEX_6_N15 = 6;

  public static final int INDEX_17_N5 = 17;

  public static final int INDEX_25_N3 = 25;

  public static final int INDEX_10_N8 = 10;

  public static final int INDEX_12_N8 = 12;

  public static final int INDEX_0_N35 = 0;

  public static final int INDEX_27_N3 = 27;

  public static final int INDEX_3_N23 = 3;

  public static final int INDEX_4_N19 = 4;

  public static final int INDEX_22_N4 = 22;

  public static final int INDEX_21_N4 = 21;

  public static final int INDEX_2_N28 = 2;

  public static final int INDEX_4_N20 = 4;

  public static final int INDEX_1_N31 = 1;

  public static final int INDEX_0_N36 = 0;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968734.
   */
  public static final int INDEX_54 = 54;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968973.
   */
  public static final int INDEX_81 = 81;

  /**
   * Fits only ATTRS_01010057_125, giving 2130968972.
   */
  public static final int INDEX_80 = 80;

  /**
   * Fits only ATTRS_01010057_125, giving 2130969161.
   */
  public static final int INDEX_104 = 104;

  public static final int INDEX_9_N9 = 9;

  public static final int INDEX_8_N11 = 8;

  public static final int INDEX_3_N24 = 3;

  public static final int INDEX_1_N32 = 1;

  /**
   * Twenty-nine entries at positions 0 to 28. Every entry of ATTRS_7F030035_6 except 2130968722
   * also occurs here, and the six consecutive values 2130968745 to 2130968750 are shared with
   * ATTRS_010100AF_30.
   */
  public static final int[] ATTRS_7F030035_29 = new int[]{2130968629,
                                                          2130968630,
                                                          2130968631,
                                                          2130968745,
                                                          2130968746,
                                                          2130968747,
                                                          2130968748,
                                                          2130968749,
                                                          2130968750,
                                                          2130968764,
                                                          2130968777,
                                                          2130968778,
                                                          2130968799,
                                                          2130968847,
                                                          2130968852,
                                                          2130968857,
                                                          2130968858,
                                                          2130968860,
                                                          2130968874,
                                                          2130968886,
                                                          2130968976,
                                                          2130968991,
                                                          2130969012,
                                                          2130969026,
                                                          2130969027,
                                                          2130969103,
                                                          2130969106,
                                                          2130969183,
                                                          2130969193};

  /**
   * A single entry, so only position 0 is in range; 16842931 is also the first entry of
   * ATTRS_010100B3_7 and ATTRS_010100B3_4.
   */
  public static final int[] ATTRS_010100B3_1 = new int[]{16842931};

  /**
   * A single entry, 16843071, which occurs in no other array here; index 0 is its only valid
   * position.
   */
  public static final int[] ATTRS_0101013F_1 = new int[]{16843071};

  /**
   * Six entries, beginning with the same two values as ATTRS_7F030035_29; its last value,
   * 2130969193 at index 5, is also that array's last.
   */
  public static final int[] ATTRS_7F030035_6 = new int[]{2130968629,
                                                         2130968630,
                                                         2130968722,
                                                         2130968847,
                                                         2130969106,
                                                         2130969193};

  /**
   * Two entries, so only positions 0 and 1 are valid; indexing at 2 or above throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ATTRS_7F0300E9_2 = new int[]{2130968809, 2130968875};

  /**
   * Eight entries, one from the lower group followed by seven from the upper, as ascending order
   * requires; 16842994 also sits at index 1 of ATTRS_010100D0_3.
   */
  public static final int[] ATTRS_010100F2_8 = new int[]{16842994,
                                                         2130968665,
                                                         2130968666,
                                                         2130968965,
                                                         2130968966,
                                                         2130968988,
                                                         2130969077,
                                                         2130969078};

  /**
   * Four entries: 16843033 at index 0, then 2130969090, 2130969181 and 2130969182 at indices 1 to
   * 3.
   */
  public static final int[] ATTRS_01010119_4 = new int[]{16843033, 2130969090, 2130969181, 2130969182};

  /**
   * Four entries; the first, 16843074, is also index 2 of ATTRS_01010124_14, and the other three,
   * 2130969178 to 2130969180, are consecutive.
   */
  public static final int[] ATTRS_01010142_4 = new int[]{16843074, 2130969178, 2130969179, 2130969180};

  /**
   * Seven lower-group entries. It shares only its first value, 16842804, with ATTRS_01010034_21,
   * so a shared name part does not mean shared contents.
   */
  public static final int[] ATTRS_01010034_7 = new int[]{16842804,
                                                         16843117,
                                                         16843118,
                                                         16843119,
                                                         16843120,
                                                         16843666,
                                                         16843667};

  /**
   * Twenty-one entries at positions 0 to 20; its last four values, 2130968832, 2130968840,
   * 2130969145 and 2130969171, are also the last four of ATTRS_01010095_16.
   */
  public static final int[] ATTRS_01010034_21 = new int[]{16842804,
                                                          2130968624,
                                                          2130968625,
                                                          2130968626,
                                                          2130968627,
                                                          2130968628,
                                                          2130968782,
                                                          2130968783,
                                                          2130968784,
                                                          2130968785,
                                                          2130968787,
                                                          2130968788,
                                                          2130968789,
                                                          2130968790,
                                                          2130968829,
                                                          2130968832,
                                                          2130968840,
                                                          2130968895,
                                                          2130968959,
                                                          2130969145,
                                                          2130969171};

  /**
   * The largest set at 125 entries, and the only one longer than 30, so every index constant from
   * 30 to 124 can address only this array. For example, position 2 holds 2130968576 and position
   * 124 holds 2130969219.
   */
  public static final int[] ATTRS_01010057_125 = new int[]{16842839,
                                                           16842926,
                                                           2130968576,
                                                           2130968577,
                                                           2130968578,
                                                           2130968579,
                                                           2130968580,
                                                           2130968581,
                                                           2130968582,
                                                           2130968583,
                                                           2130968584,
                                                           2130968585,
                                                           2130968586,
                                                           2130968587,
                                                           2130968588,
                                                           2130968590,
                                                           2130968591,
                                                           2130968592,
                                                           2130968593,
                                                           2130968594,
                                                           2130968595,
                                                           2130968596,
                                                           2130968597,
                                                           2130968598,
                                                           2130968599,
                                                           2130968600,
                                                           2130968601,
                                                           2130968602,
                                                           2130968603,
                                                           2130968604,
                                                           2130968605,
                                                           2130968606,
                                                           2130968609,
                                                           2130968611,
                                                           2130968612,
                                                           2130968613,
                                                           2130968614,
                                                           2130968623,
                                                           2130968644,
                                                           2130968658,
                                                           2130968659,
                                                           2130968660,
                                                           2130968661,
                                                           2130968662,
                                                           2130968668,
                                                           2130968669,
                                                           2130968681,
                                                           2130968686,
                                                           2130968728,
                                                           2130968729,
                                                           2130968730,
                                                           2130968731,
                                                           2130968732,
                                                           2130968733,
                                                           2130968734,
                                                           2130968735,
                                                           2130968736,
                                                           2130968739,
                                                           2130968757,
                                                           2130968768,
                                                           2130968773,
                                                           2130968774,
                                                           2130968779,
                                                           2130968781,
                                                           2130968792,
                                                           2130968793,
                                                           2130968795,
                                                           2130968796,
                                                           2130968798,
                                                           2130968857,
                                                           2130968872,
                                                           2130968961,
                                                           2130968962,
                                                           2130968963,
                                                           2130968964,
                                                           2130968967,
                                                           2130968968,
                                                           2130968969,
                                                           2130968970,
                                                           2130968971,
                                                           2130968972,
                                                           2130968973,
                                                           2130968974,
                                                           2130968975,
                                                           2130969002,
                                                           2130969003,
                                                           2130969004,
                                                           2130969011,
                                                           2130969013,
                                                           2130969030,
                                                           2130969031,
                                                           2130969032,
                                                           2130969033,
                                                           2130969043,
                                                           2130969046,
                                                           2130969048,
                                                           2130969049,
                                                           2130969087,
                                                           2130969088,
                                                           2130969115,
                                                           2130969156,
                                                           2130969157,
                                                           2130969158,
                                                           2130969159,
                                                           2130969161,
                                                           2130969162,
                                                           2130969163,
                                                           2130969164,
                                                           2130969167,
                                                           2130969168,
                                                           2130969195,
                                                           2130969196,
                                                           2130969197,
                                                           2130969198,
                                                           2130969207,
                                                           2130969210,
                                                           2130969211,
                                                           2130969212,
                                                           2130969213,
                                                           2130969214,
                                                           2130969215,
                                                           2130969216,
                                                           2130969217,
                                                           2130969218,
                                                           2130969219};

  /**
   * A single entry, 2130968618; only position 0 is valid.
   */
  public static final int[] ATTRS_7F03002A_1 = new int[]{2130968618};

  /**
   * Three entries at positions 0 to 2: two lower-group values followed by one upper-group value.
   */
  public static final int[] ATTRS_010101A5_3 = new int[]{16843173, 16843551, 2130968619};

  /**
   * Four entries; indices 1 to 3 hold 2130968663, 2130968670 and 2130968671.
   */
  public static final int[] ATTRS_01010107_4 = new int[]{16843015,
                                                         2130968663,
                                                         2130968670,
                                                         2130968671};

  /**
   * Two upper-group entries, 2130968893 at index 0 and 2130969097 at index 1.
   */
  public static final int[] ATTRS_7F03013D_2 = new int[]{2130968893, 2130969097};

  /**
   * Seven entries: the single value of ATTRS_010100B3_1 followed by six upper-group values, the
   * first three of which (2130968898 to 2130968900) are consecutive.
   */
  public static final int[] ATTRS_010100B3_7 = new int[]{16842931,
                                                         2130968898,
                                                         2130968899,
                                                         2130968900,
                                                         2130968944,
                                                         2130968953,
                                                         2130968954};

  /**
   * Eight upper-group entries at positions 0 to 7, with 2130969174 last.
   */
  public static final int[] ATTRS_7F03002D_8 = new int[]{2130968621,
                                                         2130968622,
                                                         2130968634,
                                                         2130968727,
                                                         2130968786,
                                                         2130968844,
                                                         2130969086,
                                                         2130969174};

  /**
   * Six consecutive values, so entry i equals 2130968833 plus i; index 4, for example, is
   * 2130968837.
   */
  public static final int[] ATTRS_7F030101_6 = new int[]{2130968833,
                                                         2130968834,
                                                         2130968835,
                                                         2130968836,
                                                         2130968837,
                                                         2130968838};

  /**
   * Ten entries, five lower-group then five upper-group; 2130968840 at index 7 also occurs in
   * ATTRS_01010034_21 and ATTRS_01010095_16.
   */
  public static final int[] ATTRS_01010532_10 = new int[]{16844082,
                                                          16844083,
                                                          16844095,
                                                          16844143,
                                                          16844144,
                                                          2130968831,
                                                          2130968839,
                                                          2130968840,
                                                          2130968841,
                                                          2130969203};

  /**
   * Nine entries that share only the first value, 16842927, with ATTRS_010100AF_30; the last
   * position, 8, holds 2130969073.
   */
  public static final int[] ATTRS_010100AF_9 = new int[]{16842927,
                                                         16842948,
                                                         16843046,
                                                         16843047,
                                                         16843048,
                                                         2130968778,
                                                         2130968780,
                                                         2130968985,
                                                         2130969073};

  /**
   * Four lower-group entries starting with 16842931, the same first value as ATTRS_010100B3_1 and
   * ATTRS_010100B3_7.
   */
  public static final int[] ATTRS_010100B3_4 = new int[]{16842931,
                                                         16842996,
                                                         16842997,
                                                         16843137};

  /**
   * Two consecutive lower-group values, 16843436 and 16843437.
   */
  public static final int[] ATTRS_010102AC_2 = new int[]{16843436, 16843437};

  /**
   * Six lower-group entries. Every one except the last, 16843232, also appears in
   * ATTRS_01010002_23, which skips from 16843231 to 16843233.
   */
  public static final int[] ATTRS_0101000E_6 = new int[]{16842766,
                                                         16842960,
                                                         16843156,
                                                         16843230,
                                                         16843231,
                                                         16843232};

  /**
   * Twenty-three entries: thirteen lower-group values at positions 0 to 12, then ten upper-group
   * values at 13 to 22.
   */
  public static final int[] ATTRS_01010002_23 = new int[]{16842754,
                                                          16842766,
                                                          16842960,
                                                          16843014,
                                                          16843156,
                                                          16843230,
                                                          16843231,
                                                          16843233,
                                                          16843234,
                                                          16843235,
                                                          16843236,
                                                          16843237,
                                                          16843375,
                                                          2130968589,
                                                          2130968607,
                                                          2130968608,
                                                          2130968620,
                                                          2130968744,
                                                          2130968867,
                                                          2130968868,
                                                          2130968994,
                                                          2130969072,
                                                          2130969199};

  /**
   * Nine entries; the first, 16842926, is also position 1 of ATTRS_01010057_125, and positions 1
   * to 6 hold the consecutive run 16843052 to 16843057.
   */
  public static final int[] ATTRS_010100AE_9 = new int[]{16842926,
                                                         16843052,
                                                         16843053,
                                                         16843054,
                                                         16843055,
                                                         16843056,
                                                         16843057,
                                                         2130969024,
                                                         2130969101};

  /**
   * Three entries; 16843126 at position 0 is also position 1 of ATTRS_010100B2_5.
   */
  public static final int[] ATTRS_01010176_3 = new int[]{16843126, 16843465, 2130968997};

  /**
   * A single upper-group entry, 2130969092; only position 0 is valid.
   */
  public static final int[] ATTRS_7F030204_1 = new int[]{2130969092};

  /**
   * Two upper-group entries, 2130968998 and 2130969001, at positions 0 and 1.
   */
  public static final int[] ATTRS_7F0301A6_2 = new int[]{2130968998, 2130969001};

  /**
   * Seventeen entries, four lower-group then thirteen upper-group; the first, 16842970, is also
   * position 1 of ATTRS_01010000_5.
   */
  public static final int[] ATTRS_010100DA_17 = new int[]{16842970,
                                                          16843039,
                                                          16843296,
                                                          16843364,
                                                          2130968715,
                                                          2130968740,
                                                          2130968765,
                                                          2130968845,
                                                          2130968869,
                                                          2130968896,
                                                          2130969028,
                                                          2130969029,
                                                          2130969041,
                                                          2130969042,
                                                          2130969102,
                                                          2130969107,
                                                          2130969208};

  /**
   * Five entries; the last, 2130969012, also occurs in ATTRS_7F030035_29 and ATTRS_010100AF_30.
   */
  public static final int[] ATTRS_010100B2_5 = new int[]{16842930,
                                                         16843126,
                                                         16843131,
                                                         16843362,
                                                         2130969012};

  /**
   * Fourteen entries at positions 0 to 13, three lower-group then eleven upper-group, with
   * 2130969202 last.
   */
  public static final int[] ATTRS_01010124_14 = new int[]{16843044,
                                                          16843045,
                                                          16843074,
                                                          2130969076,
                                                          2130969089,
                                                          2130969111,
                                                          2130969112,
                                                          2130969116,
                                                          2130969175,
                                                          2130969176,
                                                          2130969177,
                                                          2130969200,
                                                          2130969201,
                                                          2130969202};

  /**
   * Sixteen entries, twelve lower-group then four upper-group; position 11 holds 16844165, the
   * largest lower-group value in any array here.
   */
  public static final int[] ATTRS_01010095_16 = new int[]{16842901,
                                                          16842902,
                                                          16842903,
                                                          16842904,
                                                          16842906,
                                                          16842907,
                                                          16843105,
                                                          16843106,
                                                          16843107,
                                                          16843108,
                                                          16843692,
                                                          16844165,
                                                          2130968832,
                                                          2130968840,
                                                          2130969145,
                                                          2130969171};

  /**
   * Thirty entries at positions 0 to 29, the second longest set; value 29 fits only this array and
   * ATTRS_01010057_125, hence two INDEX_29 constants. Positions 22 to 29 hold the consecutive run
   * 2130969185 to 2130969192.
   */
  public static final int[] ATTRS_010100AF_30 = new int[]{16842927,
                                                          16843072,
                                                          2130968664,
                                                          2130968723,
                                                          2130968724,
                                                          2130968745,
                                                          2130968746,
                                                          2130968747,
                                                          2130968748,
                                                          2130968749,
                                                          2130968750,
                                                          2130968976,
                                                          2130968977,
                                                          2130968981,
                                                          2130968986,
                                                          2130968989,
                                                          2130968990,
                                                          2130969012,
                                                          2130969103,
                                                          2130969104,
                                                          2130969105,
                                                          2130969183,
                                                          2130969185,
                                                          2130969186,
                                                          2130969187,
                                                          2130969188,
                                                          2130969189,
                                                          2130969190,
                                                          2130969191,
                                                          2130969192};

  /**
   * Five entries; position 0 holds 16842752, the smallest value in any array here.
   */
  public static final int[] ATTRS_01010000_5 = new int[]{16842752,
                                                         16842970,
                                                         2130968999,
                                                         2130969000,
                                                         2130969173};

  /**
   * Three entries: 16842964, then the consecutive upper-group values 2130968632 and 2130968633.
   */
  public static final int[] ATTRS_010100D4_3 = new int[]{16842964, 2130968632, 2130968633};

  /**
   * Three lower-group entries; 16842960 at position 0 is also position 1 of ATTRS_0101000E_6, and
   * positions 1 and 2 are the consecutive 16842994 and 16842995.
   */
  public static final int[] ATTRS_010100D0_3 = new int[]{16842960, 16842994, 16842995};
}
