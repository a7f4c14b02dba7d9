package unnamed;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Diamond amounts as the screens show them. */
public abstract class PriceFormatter {
    /** Grouped digits, e.g. 1234567 gives "1,234,567". */
    public static String format(long amount) {
        return NumberFormat.getIntegerInstance(Locale.US).format(amount);
    }

    /** The server's decimal string as a whole amount; null, blank or bad text gives 0. */
    public static long parse(String amount) {
        if (amount == null) return 0;
        try {
            return (long) Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A count with a k/M/B suffix: 999 stays "999", 1500 gives "1.5k", 2000000 gives "2M". */
    public static String formatCount(long n) {
        if (n < 1000) return String.valueOf(n);
        int exp = Math.min(3, (int) (Math.log10(n) / 3));
        double val = n / Math.pow(1000, exp);
        char suffix = "kMB".charAt(exp - 1);
        // One decimal, cut (not rounded) so 1999 shows "1.9k"; a whole value drops it.
        double cut = Math.floor(val * 10) / 10;
        return cut == (long) cut ? String.format(Locale.US, "%d%c", (long) cut, suffix)
                : String.format(Locale.US, "%.1f%c", cut, suffix);
    }

    /**
     * Full years since a "yyyy-MM-dd" birth date (a longer ISO time after it is ignored), as of
     * today; null or unreadable text gives 0.
     */
    public static int ageFromBirthDate(String dateOfBirth) {
        if (dateOfBirth == null || dateOfBirth.length() < 10) return 0;
        Calendar born = Calendar.getInstance();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            born.setTime(f.parse(dateOfBirth.substring(0, 10)));
        } catch (ParseException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Not yet had this year's birthday.
        int nowMd = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH);
        if (nowMd < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) age--;
        return age;
    }
}
