package unnamed;

import java.util.Locale;

/** Stands for the locale a logging library formats its messages in. */
public final class FormatLocale {
    public static final Locale locale = Locale.ROOT;

    private FormatLocale() {}
}
