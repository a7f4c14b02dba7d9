package unnamed;

/** Stands for Tink's ParametersParser: the type URL it reads and the function that parses it. */
public final class ParametersReader {
    public final String typeUrl;
    public final ParsingFunctions function;

    public ParametersReader(String typeUrl, ParsingFunctions function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
