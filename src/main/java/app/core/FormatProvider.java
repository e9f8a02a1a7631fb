/*
 * Abstract source of threeten DateTimeFormatter objects built from two FormatStyle values, a
 * Chronology and a Locale; create returns a DefaultFormatProvider, and getAvailableLocales throws
 * unless overridden.
 */
package app.core;

import java.util.Locale;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public abstract class FormatProvider {

    static FormatProvider create() {
        return new DefaultFormatProvider();
    }

    public abstract DateTimeFormatter createFormat(FormatStyle style, FormatStyle mediumStyle, Chronology chrono, Locale locale);

    public Locale[] getAvailableLocales() {
        throw new UnsupportedOperationException();
    }

}
