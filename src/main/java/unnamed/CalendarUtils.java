package unnamed;

// Stands in for material's date picker internals: calendars in UTC.
import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    // A UTC calendar at the time of the given one, or cleared when none is given.
    public static Calendar calendarOf(Calendar source) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }
}
