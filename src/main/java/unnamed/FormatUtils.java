/*
 * Expands printf-style escapes in part of a string and finds unsupported '%' sequences.
 * appendFormatted copies a slice, rewriting "%%" as "%" and "%n" as LINE_SEPARATOR.
 * findInvalidPercent scans for the first '%' followed by anything else, and throws ErrorWithCode
 * with code 13 for a '%' at the very end.
 */
package unnamed;

public abstract class FormatUtils {
    public static final String LINE_SEPARATOR;

    static {
        String str;
        try {
            str = System.getProperty("line.separator");
            if (!str.matches("")) {
                str = "\n";
            }
        } catch (SecurityException e) {
            str = "\n";
        }
        LINE_SEPARATOR = str;
    }

    // Copies str[i, i2) into sb, turning "%%" into "%" and "%n" into the line separator.
    public static void appendFormatted(int i, int i2, String str, StringBuilder sb) {
        int i3 = i;
        while (i < i2) {
            int i4 = i + 1;
            if (str.charAt(i) == '%') {
                // A '%' at the last position ends the scan; the flush after the loop still copies
                // it through literally.
                if (i4 == i2) {
                    break;
                }
                char charAt = str.charAt(i4);
                if (charAt == '%') {
                    // Appends through the first '%' and skips the second, so "a%%b" becomes "a%b".
                    sb.append(str, i3, i4);
                    i3 = i + 2;
                    i = i3;
                    continue;
                }
                if (charAt == 'n') {
                    sb.append(str, i3, i);
                    sb.append(LINE_SEPARATOR);
                    i3 = i + 2;
                    i = i3;
                    continue;
                }
            }
            // Any other character, including a '%' before an unrecognized letter, stays in the
            // pending run and is copied later unchanged.
            i = i4;
        }
        if (i3 < i2) {
            sb.append(str, i3, i2);
        }
    }

    // Returns the index of the first '%' that is not "%%" or "%n", or -1 if there is none.
    public static int findInvalidPercent(int i, String str) {
        while (i < str.length()) {
            int i2 = i + 1;
            if (str.charAt(i) != '%') {
                i = i2;
                continue;
            }
            if (i2 >= str.length()) {
                // A '%' with no character after it is an error, not a result.
                throw new ErrorWithCode(ErrorWithCode.formatMessage("trailing unquoted '%' character", i, -1, str), (byte) 13);
            }
            char charAt = str.charAt(i2);
            if (charAt != '%' && charAt != 'n') {
                // For "50%%x%d" starting at 0, the pair at index 2 is skipped and 5 is returned.
                return i;
            }
            i += 2;
        }
        return -1;
    }
}
