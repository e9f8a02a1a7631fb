package app.core;

import java.util.Locale;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;

/**
 * The provider that FormatProvider.create hands out: the locale's pattern for the two styles, from the
 * served threetenbp, made into a formatter for that locale.
 */
final class DefaultFormatProvider extends FormatProvider {

    @Override
    public DateTimeFormatter createFormat(FormatStyle style, FormatStyle mediumStyle, Chronology chrono, Locale locale) {
        String pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(style, mediumStyle, chrono, locale);
        return new DateTimeFormatterBuilder().appendPattern(pattern).toFormatter(locale);
    }
}
