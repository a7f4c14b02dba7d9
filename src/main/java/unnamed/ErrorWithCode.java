package unnamed;

/**
 * An unchecked error whose code tells which failure raised it (7: internal error, 5: a value bad
 * at a path).
 */
public final class ErrorWithCode extends RuntimeException {
    public final byte code;

    public ErrorWithCode(byte code) {
        this.code = code;
    }

    public ErrorWithCode(String message, byte code) {
        super(message);
        this.code = code;
    }

    /**
     * A parse error's message with the part of the text around it, the bad span in brackets:
     * ("bad", 4, -1, "abc %") gives "bad: abc [%]" (an end below 0 means the end of the text).
     */
    public static String formatMessage(String error, int start, int end, String text) {
        if (end < 0) {
            end = text.length();
        }
        StringBuilder out = new StringBuilder(error).append(": ");
        if (start > 8) {
            out.append("...").append(text, start - 5, start);
        } else {
            out.append(text, 0, start);
        }
        out.append('[').append(text, start, end).append(']');
        if (text.length() - end > 8) {
            out.append(text, end, end + 5).append("...");
        } else {
            out.append(text, end, text.length());
        }
        return out.toString();
    }
}
