package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The server's ISO-8601 UTC times: parsing, and the labels the lists show. */
public final class TimeFormatter {
    /** Day label for older chat rows, e.g. "Mar 07, 2026". */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

    private TimeFormatter() {}

    /** The time, or null when it is missing or unparsable. */
    public static Date parse(String iso) {
        if (iso == null || iso.isEmpty()) return null;
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return f.parse(iso);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date parseDate(String iso) { return parse(iso); }

    /** "Just now", "5m ago", "3h ago", "2d ago", then the date; "" for an unknown time. */
    public static String format(String iso) {
        Date d = parse(iso);
        if (d == null) return "";
        long ms = Math.max(0, System.currentTimeMillis() - d.getTime());
        if (ms < 60_000L) return "Just now";
        if (ms < 3_600_000L) return ms / 60_000L + "m ago";
        if (ms < 86_400_000L) return ms / 3_600_000L + "h ago";
        if (ms < 7 * 86_400_000L) return ms / 86_400_000L + "d ago";
        return dateFormat.format(d);
    }
}
