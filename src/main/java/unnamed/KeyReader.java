package unnamed;

/** Stands for Tink's KeyParser: the type URL it reads and the function that parses it. */
public final class KeyReader {
    public final String typeUrl;
    public final KeyParsingFunctions function;

    public KeyReader(String typeUrl, KeyParsingFunctions function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
