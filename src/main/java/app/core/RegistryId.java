/*
 * An Identifier built either from one int code, which IdentifierCodes splits into high and low
 * parts, or from the high and low parts of another Identifier. A static initializer passes this
 * class and 93 to StringTable.initFields when the class is initialized. Forty-two int constants,
 * CODE_1 to CODE_42, are declared with the value 0.
 */
package app.core;

public class RegistryId extends Identifier {
    static {
        StringTable.initFields(RegistryId.class, 93);
    }

    public static final int CODE_1 = 0;
    public static final int CODE_2 = 0;
    public static final int CODE_3 = 0;
    public static final int CODE_4 = 0;
    public static final int CODE_5 = 0;
    public static final int CODE_6 = 0;
    public static final int CODE_7 = 0;
    public static final int CODE_8 = 0;
    public static final int CODE_9 = 0;
    public static final int CODE_10 = 0;
    public static final int CODE_11 = 0;
    public static final int CODE_12 = 0;
    public static final int CODE_13 = 0;
    public static final int CODE_14 = 0;
    public static final int CODE_15 = 0;
    public static final int CODE_16 = 0;
    public static final int CODE_17 = 0;
    public static final int CODE_18 = 0;
    public static final int CODE_19 = 0;
    public static final int CODE_20 = 0;
    public static final int CODE_21 = 0;
    public static final int CODE_22 = 0;
    public static final int CODE_23 = 0;
    public static final int CODE_24 = 0;
    public static final int CODE_25 = 0;
    public static final int CODE_26 = 0;
    public static final int CODE_27 = 0;
    public static final int CODE_28 = 0;
    public static final int CODE_29 = 0;
    public static final int CODE_30 = 0;
    public static final int CODE_31 = 0;
    public static final int CODE_32 = 0;
    public static final int CODE_33 = 0;
    public static final int CODE_34 = 0;
    public static final int CODE_35 = 0;
    public static final int CODE_36 = 0;
    public static final int CODE_37 = 0;
    public static final int CODE_38 = 0;
    public static final int CODE_39 = 0;
    public static final int CODE_40 = 0;
    public static final int CODE_41 = 0;
    public static final int CODE_42 = 0;

    public RegistryId(int inCode) {
        super(IdentifierCodes.high(inCode), IdentifierCodes.low(inCode));
    }

    /**
     * Rewraps any Identifier as a RegistryId using its high and low parts; existingId must be
     * non-null.
     */
    public RegistryId(Identifier existingId) {
        super(existingId.getHigh(), existingId.getLow());
    }

    @Override
    public String toString() {
        // Appends the code in hexadecimal to a StringTable prefix: a code of 255 gives ff, and
        // because Integer.toHexString reads negatives as unsigned, -1 gives ffffffff.
        return StringTable.get(4552) + Integer.toHexString(this.getCode());
    }
}
