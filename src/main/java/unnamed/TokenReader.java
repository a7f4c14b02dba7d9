package unnamed;

/** Stands for a library's token reader: a parse context with the schema to read against. */
public final class TokenReader {
    public final ParseContext context;
    public final TokenSchema schema;

    public TokenReader(ParseContext context, TokenSchema schema) {
        this.context = context;
        this.schema = schema;
    }
}
