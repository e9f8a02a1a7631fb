package app.core;

/**
 * Every constant here is 0, so combining them with OR adds no bits.
 */
class FlagConstants4 {
    static { StringTable.register(FlagConstants4.class, 272); }

    static final int zeroValue1 = 0;
    static final int zeroValue2 = 0;
    static final int zeroValue3 = 0;
    static final int zeroValue4 = 0;
    static final int zeroValue5 = 0;
    static final int zeroValue6 = 0;
    static final int zeroValue7 = 0;
    static final int zeroValue8 = 0;
    static final int zeroValue9 = 0;
    static final int zeroValue10 = 0;
    static final int zeroValue11 = 0;
}
