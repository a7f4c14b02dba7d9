/*
 * Line-formatting settings checked in the constructor: newline may hold only \r and \n, and indent
 * only spaces and tabs. Any other character is reported through ErrorLog and then thrown.
 */
package unnamed;

public final class LineFormat {
    public final String newline;

    public final String indent;

    public final boolean flag;

    public LineFormat(String newline, String indent, boolean flag) {
        // Empty strings pass both checks, since each pattern allows zero characters.
        if (!newline.matches("[\r\n]*")) {
            ErrorLog.error("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        this.newline = newline;
        if (indent.matches("[ \t]*")) {
            this.indent = indent;
            this.flag = flag;
            return;
        }
        ErrorLog.error("Only combinations of spaces and tabs are allowed in indent.");
        throw null;
    }

    public static final LineFormat EMPTY = new LineFormat("", "", false);

    static {
        new LineFormat("\n", "  ", true);
    }
}
