/*
 * Implements the ISO calendar as one serializable singleton whose date factories hand off to
 * IsoDate. resolveDate turns a map of parsed field values into a date. It first tries epoch-day,
 * then splits proleptic-month into year and month, then folds year-of-era and era into a year.
 * Finally it picks one resolveY* helper based on which fields remain. Each helper removes the
 * fields it uses from the map. In LENIENT mode a helper adds raw offsets to 1 January, while SMART
 * and STRICT check ranges first. The static block registers the class with StringTable before it
 * makes the lookups that fill three text tables.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.DateTimeException;

import static app.core.DateAdjusters.nextOrSame;
import static app.core.DateField.ALIGNED_DAY_OF_WEEK_IN_MONTH;
import static app.core.DateField.ALIGNED_DAY_OF_WEEK_IN_YEAR;
import static app.core.DateField.ALIGNED_WEEK_OF_MONTH;
import static app.core.DateField.ALIGNED_WEEK_OF_YEAR;
import static app.core.DateField.DAY_OF_MONTH;
import static app.core.DateField.DAY_OF_WEEK;
import static app.core.DateField.DAY_OF_YEAR;
import static app.core.DateField.EPOCH_DAY;
import static app.core.DateField.ERA;
import static app.core.DateField.MONTH_OF_YEAR;
import static app.core.DateField.PROLEPTIC_MONTH;
import static app.core.DateField.YEAR;
import static app.core.DateField.YEAR_OF_ERA;
import static app.core.Weekday.dayOfWeekOf;

/**
 * The ISO calendar system.
 * <p>
 * This class is immutable and thread-safe.
 */
public final class IsoChronology
    extends AbstractChronology
    implements Serializable {

    /** Singleton instance for the ISO chronology. */
    public static final IsoChronology INSTANCE = new IsoChronology();
    /**
     * These three tables are filled only in the static block, each under the same looked-up key
     * and each with a two-element array.
     */
    private static final HashMap<String, String[]> firstTextTable = new HashMap<>();
    private static final HashMap<String, String[]> secondTextTable = new HashMap<>();
    private static final HashMap<String, String[]> thirdTextTable = new HashMap<>();



    /**
     * Restricted constructor.
     */
    private IsoChronology() {
    }

    /**
     * Resolve singleton.
     *
     * @return the singleton instance, not null
     */
    private Object readResolve() {
        // Java serialization calls this hook, so a deserialized copy is replaced by the shared
        // INSTANCE.
        return INSTANCE;
    }
    static {
        StringTable.register(IsoChronology.class, 407);
        firstTextTable.put(StringTable.lookup(1311), new String[] {StringTable.lookup(1309), StringTable.lookup(1310)});
        secondTextTable.put(StringTable.lookup(1311), new String[] {StringTable.lookup(1312), StringTable.lookup(1313)});
        thirdTextTable.put(StringTable.lookup(1311), new String[] {StringTable.lookup(1314), StringTable.lookup(1315)});
    }

    @Override
    public IsoDate dateOf(int prolepticYear, int month, int dayOfMonth) {
        // Any range check on the three values is left to IsoDate.of.
        return IsoDate.of(prolepticYear, month, dayOfMonth);
    }

    @Override
    public String getId() {
        return StringTable.lookup(1318);
    }

    @Override
    public IsoEra eraOf(int eraValue) {
        // Only 0 and 1 are accepted; every other value throws DateTimeException.
        switch (eraValue) {
        case 0:
            return IsoEra.BCE;
        case 1:
            return IsoEra.CE;
        default:
            throw new DateTimeException(StringTable.lookup(1317));
        }
    }

    @Override
    public IsoDate date(TemporalAccessor temporal) {
        // An IsoDate is returned unchanged. Any other temporal is rebuilt from its EPOCH_DAY
        // value, so it must be able to supply that field.
        if (temporal instanceof IsoDate) {
            return (IsoDate) temporal;
        }
        return IsoDate.from(temporal.getLong(EPOCH_DAY));
    }

    @Override
    public IsoDate dateNow(TemporalQueryInput zoneSource) {
        // The zone source is checked for null here, before the superclass uses it.
        Comparisons.requireNonNull(zoneSource, StringTable.lookup(1316));
        return (IsoDate) super.dateNow(zoneSource);
    }

    @Override
    public IsoDate dateYearDay(int prolepticYear, int dayOfYear) {
        // Day-of-year is added as an offset from 1 January and must land inside the given year,
        // so dayOfYear 0, or 366 in a non-leap year, throws DateTimeException.
        IsoDate date = IsoDate.of(prolepticYear, 1, 1).plusDays(dayOfYear - 1);
        // For example, in 2024 a dayOfYear of 366 lands on 31 December 2024 and is accepted, while
        // 60 gives 29 February.
        if (dayOfYear < 1 || date.get(YEAR) != prolepticYear) {
            throw new DateTimeException("Invalid day-of-year " + dayOfYear + " for year " + prolepticYear);
        }
        return date;
    }

    @Override
    public IsoDate dateEpochDay(long epochDay) {
        return IsoDate.ofEpochDay(EpochDays.convert(epochDay));
    }

    @Override
    public boolean isLeapYear(long prolepticYear) {
        return IsoDate.isLeapYear(prolepticYear);
    }

    @Override
    public ValueRange range(DateField field) {
        // The range is whatever the field itself reports and does not depend on any particular
        // year or month.
        return field.range();
    }

    @Override
    public LocalDateTimeValue<IsoDate> localDateTime(TemporalAccessor temporal) {
        // This override and the ones like it add no logic of their own; they only narrow the
        // superclass result to its ISO-specific type.
        return (LocalDateTimeValue<IsoDate>) super.localDateTime(temporal);
    }

    @Override
    public ZonedDateTimeValue<IsoDate> zonedDateTime(SaltProvider instant, CharsetProvider zone) {
        return (ZonedDateTimeValue<IsoDate>) super.zonedDateTime(instant, zone);
    }

    @Override
    public ZonedDateTimeValue<IsoDate> zonedDateTimeOf(TemporalAccessor temporal) {
        return (ZonedDateTimeValue<IsoDate>) super.zonedDateTimeOf(temporal);
    }

    @Override
    public String getCalendarType() {
        return StringTable.lookup(1319);
    }

    @Override
    public IsoDate dateNowDefault() {
        return (IsoDate) super.dateNowDefault();
    }

    @Override
    public IsoDate dateNowInZone(CharsetProvider zone) {
        return (IsoDate) super.dateNowInZone(zone);
    }

    @Override
    public IsoDate date(EraType era, int yearOfEra, int month, int dayOfMonth) {
        return (IsoDate) super.date(era, yearOfEra, month, dayOfMonth);
    }

    @Override
    public IsoDate dateYearDay(EraType era, int yearOfEra, int dayOfYear) {
        return (IsoDate) super.dateYearDay(era, yearOfEra, dayOfYear);
    }

    @Override
    public int prolepticYear(EraType era, int yearOfEra) {
        // A non-ISO era is rejected with an explicit ClassCastException.
        if (era instanceof IsoEra == false) {
            throw new ClassCastException(StringTable.lookup(1320));
        }
        // BCE years count back from proleptic year 0: BCE 1 maps to 0, and BCE 2 maps to -1.
        return (era != IsoEra.CE ? 1 - yearOfEra : yearOfEra);
    }
    @Override
    public List<EraType> eras() {
        // The list follows the declaration order of IsoEra.values().
        return Arrays.<EraType>asList(IsoEra.values());
    }

    @Override
    public IsoDate resolveDate(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        // check epoch-day before inventing era
        if (fieldValues.containsKey(EPOCH_DAY)) {
            // An epoch-day value decides the date by itself; it is removed from the map, and the
            // other fields are left there.
            return dateEpochDay(fieldValues.remove(EPOCH_DAY));
        }

        // fix proleptic month before inventing era
        resolveProlepticMonth(fieldValues, resolverStyle);

        // invent era if necessary to resolve year-of-era
        resolveYearOfEra(fieldValues, resolverStyle);

        // build date
        if (fieldValues.containsKey(YEAR)) {
            // The order of these checks sets the priority. Year-month-day comes first, then
            // aligned week of month with an aligned day or a day-of-week, then day-of-year, then
            // aligned week of year.
            if (fieldValues.containsKey(MONTH_OF_YEAR)) {
                if (fieldValues.containsKey(DAY_OF_MONTH)) {
                    return resolveYMD(fieldValues, resolverStyle);
                }
                if (fieldValues.containsKey(ALIGNED_WEEK_OF_MONTH)) {
                    if (fieldValues.containsKey(ALIGNED_DAY_OF_WEEK_IN_MONTH)) {
                        return resolveYMAA(fieldValues, resolverStyle);
                    }
                    if (fieldValues.containsKey(DAY_OF_WEEK)) {
                        return resolveYMAD(fieldValues, resolverStyle);
                    }
                }
            }
            if (fieldValues.containsKey(DAY_OF_YEAR)) {
                return resolveYD(fieldValues, resolverStyle);
            }
            if (fieldValues.containsKey(ALIGNED_WEEK_OF_YEAR)) {
                if (fieldValues.containsKey(ALIGNED_DAY_OF_WEEK_IN_YEAR)) {
                    return resolveYAA(fieldValues, resolverStyle);
                }
                if (fieldValues.containsKey(DAY_OF_WEEK)) {
                    return resolveYAD(fieldValues, resolverStyle);
                }
            }
        }
        // Null means the fields present do not make a full date; the fields that were not used
        // stay in the map.
        return null;
    }

    void resolveProlepticMonth(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        Long pMonth = fieldValues.remove(PROLEPTIC_MONTH);
        if (pMonth != null) {
            if (resolverStyle != ResolverMode.LENIENT) {
                PROLEPTIC_MONTH.checkValidValue(pMonth);
            }
            // Proleptic month counts months from January of year 0. For example, 24301 gives
            // floorMod 1, so month 2 (February), and floorDiv 2025. A value of -1 gives December
            // of year -1.
            putResolvedField(fieldValues, MONTH_OF_YEAR, Comparisons.floorMod(pMonth, 12) + 1);
            putResolvedField(fieldValues, YEAR, Comparisons.floorDiv(pMonth, 12L));
        }
    }

    void resolveYearOfEra(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        Long yoeLong = fieldValues.remove(YEAR_OF_ERA);
        if (yoeLong != null) {
            if (resolverStyle != ResolverMode.LENIENT) {
                YEAR_OF_ERA.checkValidValue(yoeLong);
            }
            Long era = fieldValues.remove(ERA);
            // With no era, STRICT puts YEAR_OF_ERA back into the map when there is no YEAR to
            // infer the era from. SMART and LENIENT assume CE in that case.
            if (era == null) {
                Long year = fieldValues.get(YEAR);
                if (resolverStyle == ResolverMode.STRICT) {
                    // do not invent era if strict and no existing year
                    if (year == null) {
                        fieldValues.put(YEAR_OF_ERA, yoeLong);
                    } else {
                        // An existing positive year means CE; otherwise the year is BCE. For
                        // example, year -5 with year-of-era 6 gives 1 - 6 = -5.
                        putResolvedField(fieldValues, YEAR, (year > 0 ? yoeLong: Comparisons.safeSubtract(1, yoeLong)));
                    }
                } else {
                    // invent era
                    putResolvedField(fieldValues, YEAR, (year == null || year > 0 ? yoeLong: Comparisons.safeSubtract(1, yoeLong)));
                }
            } else if (era == 1L) {
                putResolvedField(fieldValues, YEAR, yoeLong);
            } else if (era == 0L) {
                putResolvedField(fieldValues, YEAR, Comparisons.safeSubtract(1, yoeLong));
            } else {
                // Only eras 0 and 1 exist, so any other value is reported with that value appended
                // to the message.
                throw new DateTimeException(StringTable.lookup(1321) + era);
            }
        } else if (fieldValues.containsKey(ERA)) {
            // An era given without a year-of-era is range-checked in every mode and left in the
            // map.
            ERA.checkValidValue(fieldValues.get(ERA));  // always validated
        }
    }

    IsoDate resolveYMD(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        // The year is range-checked in every mode, including LENIENT.
        int y = YEAR.checkValidIntValue(fieldValues.remove(YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long months = Comparisons.safeSubtract(fieldValues.remove(MONTH_OF_YEAR), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(DAY_OF_MONTH), 1);
            // Months and days are added as offsets, so out-of-range values roll over. For example,
            // 2023 with month 13 and day 32 moves 12 months to 1 January 2024, then 31 days to 1
            // February 2024.
            return dateOf(y, 1, 1).plusMonths(months).plusDays(days);
        }
        int moy = range(MONTH_OF_YEAR).checkValidIntValue(fieldValues.remove(MONTH_OF_YEAR), MONTH_OF_YEAR);
        int dom = range(DAY_OF_MONTH).checkValidIntValue(fieldValues.remove(DAY_OF_MONTH), DAY_OF_MONTH);
        // Only days 29 to 31 can overflow a month. SMART clamps them, so 31 February gives 28 in
        // 2023 and 29 in 2024. STRICT passes the day to dateOf unchanged.
        if (resolverStyle == ResolverMode.SMART) {  // previous valid
            if (dom > 28) {
                dom = Math.min(dom, dateOf(y, moy, 1).lengthOfMonth());
            }
        }
        return dateOf(y, moy, dom);
    }

    IsoDate resolveYD(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = YEAR.checkValidIntValue(fieldValues.remove(YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long days = Comparisons.safeSubtract(fieldValues.remove(DAY_OF_YEAR), 1);
            // For example, day 400 of 2023 is 1 January plus 399 days, which is 4 February 2024.
            return dateYearDay(y, 1).plusDays(days);
        }
        int doy = DAY_OF_YEAR.checkValidIntValue(fieldValues.remove(DAY_OF_YEAR));
        return dateYearDay(y, doy);  // smart is same as strict
    }

    IsoDate resolveYMAA(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = YEAR.checkValidIntValue(fieldValues.remove(YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long months = Comparisons.safeSubtract(fieldValues.remove(MONTH_OF_YEAR), 1);
            long weeks = Comparisons.safeSubtract(fieldValues.remove(ALIGNED_WEEK_OF_MONTH), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(ALIGNED_DAY_OF_WEEK_IN_MONTH), 1);
            // Months are added first, then weeks, then days, all counted from 1 January.
            return dateOf(y, 1, 1).plus(months, DateUnit.MONTHS).plus(weeks, DateUnit.WEEKS).plus(days, DateUnit.DAYS);
        }
        int moy = MONTH_OF_YEAR.checkValidIntValue(fieldValues.remove(MONTH_OF_YEAR));
        int aw = ALIGNED_WEEK_OF_MONTH.checkValidIntValue(fieldValues.remove(ALIGNED_WEEK_OF_MONTH));
        int ad = ALIGNED_DAY_OF_WEEK_IN_MONTH.checkValidIntValue(fieldValues.remove(ALIGNED_DAY_OF_WEEK_IN_MONTH));
        // Aligned week 1 covers days 1 to 7 of the month. For example, week 2, day 3 is 9 days
        // after the 1st, so the 10th.
        IsoDate date = dateOf(y, moy, 1).plus((aw - 1) * 7 + (ad - 1), DateUnit.DAYS);
        // Out-of-range combinations can run into the next month. Week 5, day 7 of February 2023
        // lands on 7 March; SMART keeps it and STRICT throws.
        if (resolverStyle == ResolverMode.STRICT && date.get(MONTH_OF_YEAR) != moy) {
            throw new DateTimeException(StringTable.lookup(1322));
        }
        return date;
    }

    IsoDate resolveYMAD(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = YEAR.checkValidIntValue(fieldValues.remove(YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long months = Comparisons.safeSubtract(fieldValues.remove(MONTH_OF_YEAR), 1);
            long weeks = Comparisons.safeSubtract(fieldValues.remove(ALIGNED_WEEK_OF_MONTH), 1);
            // In LENIENT mode the day-of-week is added as a plain day count, not matched to a
            // weekday.
            long days = Comparisons.safeSubtract(fieldValues.remove(DAY_OF_WEEK), 1);
            return dateOf(y, 1, 1).plus(months, DateUnit.MONTHS).plus(weeks, DateUnit.WEEKS).plus(days, DateUnit.DAYS);
        }
        int moy = MONTH_OF_YEAR.checkValidIntValue(fieldValues.remove(MONTH_OF_YEAR));
        int aw = ALIGNED_WEEK_OF_MONTH.checkValidIntValue(fieldValues.remove(ALIGNED_WEEK_OF_MONTH));
        int dow = DAY_OF_WEEK.checkValidIntValue(fieldValues.remove(DAY_OF_WEEK));
        // After moving to the start of the aligned week, the date moves forward 0 to 6 days to the
        // requested weekday. That step can cross into the next month, which STRICT rejects.
        IsoDate date = dateOf(y, moy, 1).plus(aw - 1, DateUnit.WEEKS).with(nextOrSame(dayOfWeekOf(dow)));
        if (resolverStyle == ResolverMode.STRICT && date.get(MONTH_OF_YEAR) != moy) {
            throw new DateTimeException(StringTable.lookup(1322));
        }
        return date;
    }

    IsoDate resolveYAA(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = YEAR.checkValidIntValue(fieldValues.remove(YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long weeks = Comparisons.safeSubtract(fieldValues.remove(ALIGNED_WEEK_OF_YEAR), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(ALIGNED_DAY_OF_WEEK_IN_YEAR), 1);
            return dateOf(y, 1, 1).plus(weeks, DateUnit.WEEKS).plus(days, DateUnit.DAYS);
        }
        int aw = ALIGNED_WEEK_OF_YEAR.checkValidIntValue(fieldValues.remove(ALIGNED_WEEK_OF_YEAR));
        int ad = ALIGNED_DAY_OF_WEEK_IN_YEAR.checkValidIntValue(fieldValues.remove(ALIGNED_DAY_OF_WEEK_IN_YEAR));
        // For example, week 10, day 1 is 63 days after 1 January, which is 5 March in a non-leap
        // year.
        IsoDate date = dateOf(y, 1, 1).plusDays((aw - 1) * 7 + (ad - 1));
        // Week 53, day 2 in 2023 is 365 days after 1 January, so 1 January 2024; STRICT throws
        // when this happens.
        if (resolverStyle == ResolverMode.STRICT && date.get(YEAR) != y) {
            throw new DateTimeException(StringTable.lookup(1323));
        }
        return date;
    }

    IsoDate resolveYAD(Map<TemporalFieldKey, Long> fieldValues, ResolverMode resolverStyle) {
        int y = YEAR.checkValidIntValue(fieldValues.remove(YEAR));
        if (resolverStyle == ResolverMode.LENIENT) {
            long weeks = Comparisons.safeSubtract(fieldValues.remove(ALIGNED_WEEK_OF_YEAR), 1);
            long days = Comparisons.safeSubtract(fieldValues.remove(DAY_OF_WEEK), 1);
            return dateOf(y, 1, 1).plus(weeks, DateUnit.WEEKS).plus(days, DateUnit.DAYS);
        }
        int aw = ALIGNED_WEEK_OF_YEAR.checkValidIntValue(fieldValues.remove(ALIGNED_WEEK_OF_YEAR));
        int dow = DAY_OF_WEEK.checkValidIntValue(fieldValues.remove(DAY_OF_WEEK));
        // This works like resolveYMAD, but the aligned weeks are counted from 1 January.
        IsoDate date = dateOf(y, 1, 1).plus(aw - 1, DateUnit.WEEKS).with(nextOrSame(dayOfWeekOf(dow)));
        if (resolverStyle == ResolverMode.STRICT && date.get(YEAR) != y) {
            throw new DateTimeException(StringTable.lookup(1322));
        }
        return date;
    }

}
