package unnamed;

import java.text.NumberFormat;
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
}
