package unnamed;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;

/** The server's ISO-8601 times. */
public abstract class DateFormatter {
    /** An ISO-8601 instant such as 2026-01-02T03:04:05Z or with milliseconds; null or bad text gives null. */
    public static Date parse(String iso) {
        if (iso == null || iso.isEmpty()) return null;
        try {
            return Date.from(Instant.parse(iso));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The same time as the rows show it, e.g. "Jan 2, 2026 03:04"; null or bad text gives "". */
    public static String format(String iso) {
        Date date = parse(iso);
        return date == null ? "" : new SimpleDateFormat("MMM d, yyyy HH:mm", Locale.US).format(date);
    }
}
