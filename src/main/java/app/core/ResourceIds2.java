/*
 * Fixed integer identifiers whose names give each value in hexadecimal, e.g. 2131886415 is
 * 0x7F12014F. The list is not in numeric order: 7F120234 comes before 7F120204 and 7F120205.
 */
package app.core;

public final class ResourceIds2 {
    private ResourceIds2() {
    }

    public static final int resId7F12014F = 2131886415;
    public static final int resId7F120150 = 2131886416;
    public static final int resId7F120151 = 2131886417;
    public static final int resId7F120152 = 2131886418;
    public static final int resId7F120153 = 2131886419;
    public static final int resId7F120154 = 2131886420;
    public static final int resId7F120155 = 2131886421;
    public static final int resId7F120156 = 2131886422;
    public static final int resId7F120157 = 2131886423;
    public static final int resId7F120158 = 2131886424;
    public static final int resId7F120234 = 2131886644;
    public static final int resId7F120204 = 2131886596;
    public static final int resId7F120205 = 2131886597;
}
