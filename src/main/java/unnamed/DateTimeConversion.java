/*
 * Prints a date or time value for a parsed %t or %T conversion by rebuilding the equivalent format
 * string and delegating to String.format. Date, Calendar and Long arguments are formatted;
 * anything else is written out by the formatter context as invalid.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends Conversion {
    public final ConversionSpec conversion;

    public DateTimeConversion(FormatFlags formatFlags, int index, ConversionSpec conversionSpec) {
        super(formatFlags, index);
        this.conversion = conversionSpec;
        StringBuilder pattern = new StringBuilder("%");
        formatFlags.appendTo(pattern);
        pattern.append(formatFlags.isUpperCase() ? 'T' : 't').append(conversionSpec.symbol);
    }

    @Override
    public final void print(FormatterContext formatterContext, Object obj) {
        char symbol = this.conversion.symbol;
        FormatFlags formatFlags = (FormatFlags) this.flags;
        StringBuilder out = (StringBuilder) formatterContext.out;
        if ((obj instanceof Date) || (obj instanceof Calendar) || (obj instanceof Long)) {
            StringBuilder pattern = new StringBuilder("%");
            formatFlags.appendTo(pattern);
            // Flags come first, then T or t depending on case, then the conversion symbol. For
            // example, upper-case with no other flags and symbol 'Y' gives "%TY", which prints a
            // four-digit year.
            String format = pattern.append(formatFlags.isUpperCase() ? 'T' : 't').append(symbol).toString();
            out.append(String.format(FormatLocale.locale, format, obj));
        } else {
            // Other types, and null (which fails every instanceof test), take this path with the
            // symbol as text.
            FormatterContext.appendInvalid(out, obj, "" + symbol);
        }
    }
}
