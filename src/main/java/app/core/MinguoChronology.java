package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.threeten.bp.DateTimeException;

/**
 * The Minguo calendar system.
 * <p>
 * This chronology defines the rules of the Minguo calendar system.
 * Dates are aligned such that {@code 0001-01-01 (Minguo)} is {@code 1912-01-01 (ISO)}.
 * <p>
 * The fields are defined as follows:
 * <p><ul>
 * <li>era - The current era is {@link MinguoEra#ROC}; years of any other era count backwards from it.
 * <li>year-of-era - The year-of-era for the current era increases uniformly from the epoch at year one.
 *  For the previous era the year increases from one as time goes backwards.
 *  The value for the current era is equal to the ISO proleptic-year minus 1911.
 * <li>proleptic-year - The proleptic year is the same as the year-of-era for the
 *  current era. For the previous era, years have zero, then negative values.
 *  The value is equal to the ISO proleptic-year minus 1911.
 * <li>month-of-year - The Minguo month-of-year exactly matches ISO.
 * <li>day-of-month - The Minguo day-of-month exactly matches ISO.
 * <li>day-of-year - The Minguo day-of-year exactly matches ISO.
 * </ul><p>
 *
 * @implSpec
 * This class is immutable and thread-safe.
 */
public final class MinguoChronology extends AbstractChronology implements Serializable {

    /**
     * Singleton instance of the Minguo chronology.
     */
    public static final MinguoChronology INSTANCE;
    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 0L;
    static final int RESERVED_VALUE = 0;

    static {
        // Registers this class with StringTable before INSTANCE is built, so the lookups in getId,
        // getCalendarType and the error messages run after registration.
        StringTable.init(MinguoChronology.class, 1123);
        INSTANCE = new MinguoChronology();
    }

    /**
     * Restricted constructor.
     */
    private MinguoChronology() {
    }

    /**
     * Resolve singleton.
     *
     * @return the singleton instance, not null
     */
    private Object readResolve() {
        // Deserialization returns the shared singleton, so a stream never yields a second
        // MinguoChronology instance.
        return INSTANCE;
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the ID of the chronology.
     *
     * @return the chronology ID
     * @see #getCalendarType()
     */
    @Override
    public String getId() {
        return StringTable.get(15142);
    }

    /**
     * Gets the calendar type of the underlying calendar system.
     *
     * @return the calendar system type
     * @see #getId()
     */
    @Override
    public String getCalendarType() {
        return StringTable.get(15143);
    }

    //-----------------------------------------------------------------------
    /**
     * Obtains an Minguo date from the era, year-of-era, month-of-year
     * and day-of-month fields.
     *
     * @param era  the Minguo era, not null
     * @param yearOfEra  the year-of-era
     * @param month  the month-of-year
     * @param dayOfMonth  the day-of-month
     * @return the Minguo date, not null
     * @throws DateTimeException if unable to create the date
     * @throws ClassCastException if the {@code era} is not a {@code MinguoEra}
     */
    @Override  // override with covariant return type
    public MinguoDate date(EraType era, int yearOfEra, int month, int dayOfMonth) {
        return (MinguoDate) super.date(era, yearOfEra, month, dayOfMonth);
    }

    /**
     * Obtains an Minguo date from the proleptic-year, month-of-year and day-of-month fields.
     *
     * @param prolepticYear  the proleptic-year
     * @param month  the month-of-year
     * @param dayOfMonth  the day-of-month
     * @return the Minguo date, not null
     * @throws DateTimeException if unable to create the date
     */
    @Override  // override with covariant return type
    public MinguoDate date(int prolepticYear, int month, int dayOfMonth) {
        // Minguo proleptic years are ISO years minus 1911. For example, Minguo 113 is ISO 2024,
        // Minguo 1 is ISO 1912 and Minguo 0 is ISO 1911.
        return new MinguoDate(IsoDateFactory.of(prolepticYear + 1911, month, dayOfMonth));
    }

    /**
     * Obtains an Minguo date from the era, year-of-era and day-of-year fields.
     *
     * @param era  the Minguo era, not null
     * @param yearOfEra  the year-of-era
     * @param dayOfYear  the day-of-year
     * @return the Minguo date, not null
     * @throws DateTimeException if unable to create the date
     * @throws ClassCastException if the {@code era} is not a {@code MinguoEra}
     */
    @Override  // override with covariant return type
    public MinguoDate dateYearDay(EraType era, int yearOfEra, int dayOfYear) {
        return (MinguoDate) super.dateYearDay(era, yearOfEra, dayOfYear);
    }

    /**
     * Obtains an Minguo date from the proleptic-year and day-of-year fields.
     *
     * @param prolepticYear  the proleptic-year
     * @param dayOfYear  the day-of-year
     * @return the Minguo date, not null
     * @throws DateTimeException if unable to create the date
     */
    @Override  // override with covariant return type
    public MinguoDate dateYearDay(int prolepticYear, int dayOfYear) {
        // Uses the same 1911 offset as date(int, int, int). The day-of-year is then checked
        // against the ISO year.
        return new MinguoDate(IsoDateFactory.ofYearDay(prolepticYear + 1911, dayOfYear));
    }

    /**
     * Obtains an Minguo date from the epoch-day.
     *
     * @param epochDay  the epoch day
     * @return the Minguo date, not null
     * @throws DateTimeException if unable to create the date
     */
    @Override  // override with covariant return type
    public MinguoDate dateEpochDay(long epochDay) {
        // Epoch days are shared with ISO, so no offset is applied here.
        return new MinguoDate(IsoDateFactory.ofEpochDay(epochDay));
    }

    @Override
    public MinguoDate dateNow() {
        return (MinguoDate) super.dateNow();
    }

    @Override
    public MinguoDate dateNow(SaltProvider zone) {
        return (MinguoDate) super.dateNow(zone);
    }

    @Override
    public MinguoDate dateNow(CharsetProvider clock) {
        // Rejects a null clock here, before the superclass sees it.
        Comparisons.requireNonNull(clock, StringTable.get(15141));
        return (MinguoDate) super.dateNow(clock);
    }

    @Override
    public MinguoDate date(TemporalInput temporal) {
        // A MinguoDate is returned as it is; any other temporal goes through the ISO date factory.
        if (temporal instanceof MinguoDate) {
            return (MinguoDate) temporal;
        }
        return new MinguoDate(IsoDateFactory.from(temporal));
    }

    @Override
    @SuppressWarnings("unchecked")
    public ChronoLocalDateTime<MinguoDate> localDateTime(TemporalInput temporal) {
        return (ChronoLocalDateTime<MinguoDate>) super.localDateTime(temporal);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ChronoZonedDateTime<MinguoDate> zonedDateTime(TemporalInput temporal) {
        return (ChronoZonedDateTime<MinguoDate>) super.zonedDateTime(temporal);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ChronoZonedDateTime<MinguoDate> zonedDateTime(InstantValue instant, SaltProvider zone) {
        return (ChronoZonedDateTime<MinguoDate>) super.zonedDateTime(instant, zone);
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if the specified year is a leap year.
     * <p>
     * Minguo leap years occur exactly in line with ISO leap years.
     * This method does not validate the year passed in, and only has a
     * well-defined result for years in the supported range.
     *
     * @param prolepticYear  the proleptic-year to check, not validated for range
     * @return true if the year is a leap year
     */
    @Override
    public boolean isLeapYear(long prolepticYear) {
        // The year is shifted to ISO before the ISO leap rule is applied. For example, Minguo 113
        // becomes ISO 2024, which is a leap year.
        return LeapYearRules.DEFAULT.isLeapYear(prolepticYear + 1911);
    }

    @Override
    public int prolepticYear(EraType era, int yearOfEra) {
        if (!(era instanceof MinguoEra)) {
            throw new ClassCastException(StringTable.get(15144));
        }
        // Any era other than ROC counts backwards. Year-of-era 1 is proleptic 0 and year-of-era 2
        // is proleptic -1.
        return (era != MinguoEra.ROC ? 1 - yearOfEra : yearOfEra);
    }

    @Override
    public MinguoEra eraOf(int eraValue) {
        return MinguoEra.of(eraValue);
    }

    @Override
    public List<EraType> eras() {
        return Arrays.<EraType>asList(MinguoEra.values());
    }

    //-----------------------------------------------------------------------
    @Override
    public ValueRange range(DateField field) {
        switch (field) {
            case PROLEPTIC_MONTH: {
                ValueRange range = DateField.PROLEPTIC_MONTH.range();
                // Shifts the ISO month count by 1911 years of 12 months: 1911 * 12 = 22932.
                return ValueRange.of(range.getMinimum() - 22932, range.getMaximum() - 22932);
            }
            case YEAR_OF_ERA: {
                ValueRange range = DateField.YEAR.range();
                // The smallest maximum is the last ROC year. The largest maximum is the earliest
                // ISO year expressed in the earlier era: 1 - (isoMin - 1911) = isoMin negated + 1
                // + 1911.
                return ValueRange.of(1, range.getMaximum() - 1911, -range.getMinimum() + 1 + 1911);
            }
            case YEAR: {
                ValueRange range = DateField.YEAR.range();
                // The proleptic-year range is the ISO range moved down by 1911.
                return ValueRange.of(range.getMinimum() - 1911, range.getMaximum() - 1911);
            }
        }
        return field.range();
    }

    //-------------------------------------------------------------------------
    @Override
    public MinguoDate resolveDate(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        // check epoch-day before inventing era
        if (fieldValues.containsKey(DateField.EPOCH_DAY)) {
            // An epoch day fixes the date on its own. It wins over every other field, and only
            // EPOCH_DAY is removed from the map.
            return dateEpochDay(fieldValues.remove(DateField.EPOCH_DAY));
        }

        // fix proleptic month before inventing era
        resolveProlepticMonth(fieldValues, resolverStyle);
        
        // invent era if necessary to resolve year-of-era
        resolveYearOfEra(fieldValues, resolverStyle);

        // build date
        if (fieldValues.containsKey(DateField.YEAR)) {
            // Checked in order: year-month-day first, then the week-of-month forms, then
            // day-of-year, then the week-of-year forms.
            if (fieldValues.containsKey(DateField.MONTH_OF_YEAR)) {
                if (fieldValues.containsKey(DateField.DAY_OF_MONTH)) {
                    return resolveYMD(fieldValues, resolverStyle);
                    
                } else if (fieldValues.containsKey(DateField.ALIGNED_WEEK_OF_MONTH)) {
                    if (fieldValues.containsKey(DateField.DAY_OF_WEEK)) {
                        return resolveYMAA(fieldValues, resolverStyle);
                        
                    } else if (fieldValues.containsKey(DateField.ALIGNED_DAY_OF_WEEK_IN_MONTH)) {
                        return resolveYMAA2(fieldValues, resolverStyle);
                    }
                }
            }
            if (fieldValues.containsKey(DateField.DAY_OF_YEAR)) {
                return resolveYD(fieldValues, resolverStyle);
                
            } else if (fieldValues.containsKey(DateField.ALIGNED_WEEK_OF_YEAR)) {
                if (fieldValues.containsKey(DateField.ALIGNED_DAY_OF_WEEK_IN_YEAR)) {
                    return resolveYAA(fieldValues, resolverStyle);
                    
                } else if (fieldValues.containsKey(DateField.DAY_OF_WEEK)) {
                    return resolveYAA2(fieldValues, resolverStyle);
                }
            }
        }
        // Returns null when the fields do not name a date. Fields that were not consumed stay in
        // the map.
        return null;
    }

    private void resolveProlepticMonth(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        Long pMonth = fieldValues.remove(DateField.PROLEPTIC_MONTH);
        if (pMonth != null) {
            if (resolverStyle != ResolverMode.LENIENT) {
                DateField.PROLEPTIC_MONTH.checkValidValue(pMonth);
            }
            // floorMod and floorDiv keep negative counts correct. Month 13 gives year 1 February,
            // and -1 gives year -1 December.
            addFieldValue(fieldValues, DateField.MONTH_OF_YEAR, Comparisons.floorMod(pMonth, 12) + 1);
            addFieldValue(fieldValues, DateField.YEAR, Comparisons.floorDiv(pMonth, 12));
        }
    }

    private void resolveYearOfEra(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        Long yoeLong = fieldValues.remove(DateField.YEAR_OF_ERA);
        if (yoeLong != null) {
            if (resolverStyle != ResolverMode.LENIENT) {
                DateField.YEAR_OF_ERA.checkValidValue(yoeLong);
            }
            Long era = fieldValues.remove(DateField.ERA);
            if (era == null) {
                // The era is not given. STRICT keeps year-of-era unless a YEAR field shows the
                // sign; the other modes assume ROC when no year is known.
                Long year = fieldValues.get(DateField.YEAR);
                if (resolverStyle == ResolverMode.STRICT) {
                    if (year == null) {
                        // year unknown, keep year-of-era for later
                        fieldValues.put(DateField.YEAR_OF_ERA, yoeLong);
                    } else {
                        // did not know the era, so derive it from the sign of the year
                        addFieldValue(fieldValues, DateField.YEAR, (year > 0 ? yoeLong : Comparisons.safeSubtract(1, yoeLong)));
                    }
                } else {
                    addFieldValue(fieldValues, DateField.YEAR, (year == null || year > 0 ? yoeLong : Comparisons.safeSubtract(1, yoeLong)));
                }
            } else if (era == 1L) {
                // Era value 1 is ROC, where year-of-era equals the proleptic year.
                addFieldValue(fieldValues, DateField.YEAR, yoeLong);
            } else if (era == 0L) {
                // Era value 0 counts backwards: year-of-era 1 becomes proleptic 0.
                addFieldValue(fieldValues, DateField.YEAR, Comparisons.safeSubtract(1, yoeLong));
            } else {
                // Only era values 0 and 1 are accepted when year-of-era is present.
                throw new DateTimeException(StringTable.get(15145) + era);
            }
        } else if (fieldValues.containsKey(DateField.ERA)) {
            // ERA alone is still checked, even though nothing here converts it into a year.
            DateField.ERA.checkValidValue(fieldValues.get(DateField.ERA));  // always validated
        }
    }

    private MinguoDate resolveYMD(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = DateField.YEAR.checkValidIntValue(fieldValues.remove(DateField.YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long months = Comparisons.safeSubtract(fieldValues.remove(DateField.MONTH_OF_YEAR), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(DateField.DAY_OF_MONTH), 1);
            // LENIENT adds overflow onto January 1. For example, month 13 day 1 becomes January 1
            // of the next year.
            return date(y, 1, 1).plusMonths(months).plusDays(days);
        }
        int moy = range(DateField.MONTH_OF_YEAR).checkValidIntValue(fieldValues.remove(DateField.MONTH_OF_YEAR), DateField.MONTH_OF_YEAR);
        int dom = range(DateField.DAY_OF_MONTH).checkValidIntValue(fieldValues.remove(DateField.DAY_OF_MONTH), DateField.DAY_OF_MONTH);
        // SMART clamps the day to the month length, so February 30 of 113 becomes February 29.
        // Days up to 28 exist in every month, so the length is only computed above 28.
        if (resolverStyle == ResolverMode.SMART && dom > 28) {
            dom = Math.min(dom, date(y, moy, 1).lengthOfMonth());
        }
        return date(y, moy, dom);
    }

    private MinguoDate resolveYD(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = DateField.YEAR.checkValidIntValue(fieldValues.remove(DateField.YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long days = Comparisons.safeSubtract(fieldValues.remove(DateField.DAY_OF_YEAR), 1);
            return dateYearDay(y, 1).plusDays(days);
        }
        int doy = DateField.DAY_OF_YEAR.checkValidIntValue(fieldValues.remove(DateField.DAY_OF_YEAR));
        return dateYearDay(y, doy);
    }

    private MinguoDate resolveYMAA(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = DateField.YEAR.checkValidIntValue(fieldValues.remove(DateField.YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long months = Comparisons.safeSubtract(fieldValues.remove(DateField.MONTH_OF_YEAR), 1);
            long weeks = Comparisons.safeSubtract(fieldValues.remove(DateField.ALIGNED_WEEK_OF_MONTH), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(DateField.DAY_OF_WEEK), 1);
            return date(y, 1, 1).plus(months, EventKind.MONTHS).plus(weeks, EventKind.WEEKS).plus(days, EventKind.DAYS);
        }
        int moy = DateField.MONTH_OF_YEAR.checkValidIntValue(fieldValues.remove(DateField.MONTH_OF_YEAR));
        int aw = DateField.ALIGNED_WEEK_OF_MONTH.checkValidIntValue(fieldValues.remove(DateField.ALIGNED_WEEK_OF_MONTH));
        int ad = DateField.DAY_OF_WEEK.checkValidIntValue(fieldValues.remove(DateField.DAY_OF_WEEK));
        
        // Moves whole weeks from the 1st, then applies the day-of-week adjuster. STRICT still
        // requires the same month.
        MinguoDate date = date(y, moy, 1).plus(aw - 1, EventKind.WEEKS).with(PatternFactory.adjusterOf(DayOfWeekUtil.toDayOfWeek(ad)));
        if (resolverStyle == ResolverMode.STRICT && date.get(DateField.MONTH_OF_YEAR) != moy) {
            throw new DateTimeException(StringTable.get(15146));
        }
        return date;
    }

    private MinguoDate resolveYMAA2(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = DateField.YEAR.checkValidIntValue(fieldValues.remove(DateField.YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long months = Comparisons.safeSubtract(fieldValues.remove(DateField.MONTH_OF_YEAR), 1);
            long weeks = Comparisons.safeSubtract(fieldValues.remove(DateField.ALIGNED_WEEK_OF_MONTH), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(DateField.ALIGNED_DAY_OF_WEEK_IN_MONTH), 1);
            return date(y, 1, 1).plus(months, EventKind.MONTHS).plus(weeks, EventKind.WEEKS).plus(days, EventKind.DAYS);
        }
        int moy = DateField.MONTH_OF_YEAR.checkValidIntValue(fieldValues.remove(DateField.MONTH_OF_YEAR));
        int aw = DateField.ALIGNED_WEEK_OF_MONTH.checkValidIntValue(fieldValues.remove(DateField.ALIGNED_WEEK_OF_MONTH));
        int ad = DateField.ALIGNED_DAY_OF_WEEK_IN_MONTH.checkValidIntValue(fieldValues.remove(DateField.ALIGNED_DAY_OF_WEEK_IN_MONTH));
        
        // Week 5, day 7 is (5-1)*7 + 6 = 34 days after the 1st. STRICT rejects a result that
        // spills into the next month.
        MinguoDate date = date(y, moy, 1).plus((aw - 1) * 7 + (ad - 1), EventKind.DAYS);
        if (resolverStyle == ResolverMode.STRICT && date.get(DateField.MONTH_OF_YEAR) != moy) {
            throw new DateTimeException(StringTable.get(15146));
        }
        return date;
    }

    private MinguoDate resolveYAA(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = DateField.YEAR.checkValidIntValue(fieldValues.remove(DateField.YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long weeks = Comparisons.safeSubtract(fieldValues.remove(DateField.ALIGNED_WEEK_OF_YEAR), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(DateField.ALIGNED_DAY_OF_WEEK_IN_YEAR), 1);
            return date(y, 1, 1).plus(weeks, EventKind.WEEKS).plus(days, EventKind.DAYS);
        }
        int aw = DateField.ALIGNED_WEEK_OF_YEAR.checkValidIntValue(fieldValues.remove(DateField.ALIGNED_WEEK_OF_YEAR));
        int ad = DateField.ALIGNED_DAY_OF_WEEK_IN_YEAR.checkValidIntValue(fieldValues.remove(DateField.ALIGNED_DAY_OF_WEEK_IN_YEAR));
        
        // Week 53, day 2 is 52*7 + 1 = 365 days after January 1. That leaves a non-leap year, and
        // STRICT rejects it.
        MinguoDate date = date(y, 1, 1).plusDays((aw - 1) * 7 + (ad - 1));
        if (resolverStyle == ResolverMode.STRICT && date.get(DateField.YEAR) != y) {
            throw new DateTimeException(StringTable.get(15147));
        }
        return date;
    }

    private MinguoDate resolveYAA2(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = DateField.YEAR.checkValidIntValue(fieldValues.remove(DateField.YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long weeks = Comparisons.safeSubtract(fieldValues.remove(DateField.ALIGNED_WEEK_OF_YEAR), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(DateField.DAY_OF_WEEK), 1);
            return date(y, 1, 1).plus(weeks, EventKind.WEEKS).plus(days, EventKind.DAYS);
        }
        int aw = DateField.ALIGNED_WEEK_OF_YEAR.checkValidIntValue(fieldValues.remove(DateField.ALIGNED_WEEK_OF_YEAR));
        int ad = DateField.DAY_OF_WEEK.checkValidIntValue(fieldValues.remove(DateField.DAY_OF_WEEK));
        
        // Same as resolveYMAA, but counting weeks from January 1 and requiring the same year.
        MinguoDate date = date(y, 1, 1).plus(aw - 1, EventKind.WEEKS).with(PatternFactory.adjusterOf(DayOfWeekUtil.toDayOfWeek(ad)));
        if (resolverStyle == ResolverMode.STRICT && date.get(DateField.YEAR) != y) {
            throw new DateTimeException(StringTable.get(15146));
        }
        return date;
    }

}
