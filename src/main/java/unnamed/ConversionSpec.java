package unnamed;

/** Stands for a logging library's date/time format: the printf suffix character after %t. */
public final class ConversionSpec {
    public final char symbol;

    public ConversionSpec(char symbol) {
        this.symbol = symbol;
    }
}
