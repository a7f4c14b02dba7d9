package unnamed;

/** Stands for a logging library's printf options of one placeholder: its flags and width, and whether it prints in upper case. */
public final class FormatFlags {
    public final String flags;
    public final int width;
    public final boolean upperCase;

    public FormatFlags(String flags, int width, boolean upperCase) {
        this.flags = flags;
        this.width = width;
        this.upperCase = upperCase;
    }

    /** Appends the flags, then the width when one is set: "-" and 8 give "-8". */
    public void appendTo(StringBuilder out) {
        out.append(flags);
        if (width > 0) out.append(width);
    }

    public boolean isUpperCase() {
        return upperCase;
    }
}
