package unnamed;

/** Stands for a logging library's format parameter: the options and argument index of one placeholder, printed by a subclass. */
public abstract class Conversion {
    public final Object flags;
    public final int index;

    public Conversion(FormatFlags flags, int index) {
        this.flags = flags;
        this.index = index;
    }

    public abstract void print(FormatterContext context, Object value);
}
