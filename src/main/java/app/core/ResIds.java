/*
 * Nineteen int constants with distinct fixed values. The private constructor leaves the class
 * usable only through these static fields.
 */
package app.core;

public final class ResIds {

    private ResIds() {
    }

    /**
     * Constants are not in numeric order of their names: RES_ID_3 has the smallest value and
     * RES_ID_9 the largest, so neighbours in this list need not be neighbours in value.
     */
    public static final int RES_ID_1 = 2131820566;
    public static final int RES_ID_2 = 2131820563;
    public static final int RES_ID_3 = 2131820544;
    public static final int RES_ID_4 = 2131820551;
    public static final int RES_ID_5 = 2131820550;
    public static final int RES_ID_6 = 2131820562;
    public static final int RES_ID_7 = 2131820549;
    public static final int RES_ID_8 = 2131820568;
    public static final int RES_ID_9 = 2131820786;
    public static final int RES_ID_10 = 2131820567;
    public static final int RES_ID_11 = 2131820546;
    public static final int RES_ID_12 = 2131820570;
    public static final int RES_ID_13 = 2131820545;
    public static final int RES_ID_14 = 2131820569;
    public static final int RES_ID_15 = 2131820781;
    public static final int RES_ID_16 = 2131820548;
    public static final int RES_ID_17 = 2131820564;
    public static final int RES_ID_18 = 2131820547;
    public static final int RES_ID_19 = 2131820565;
}
