package app.core;

import java.util.Locale;

public abstract class FormatProvider {

    static FormatProvider create() {
        return new DefaultFormatProvider();
    }

    public abstract DateFormatter createFormat(FormatStyle style, FormatStyle mediumStyle, AbstractChronology chrono, Locale locale);

    /**
     * Subclasses that do not override this throw UnsupportedOperationException.
     */
    public Locale[] getAvailableLocales() {
        throw new UnsupportedOperationException();
    }

}
