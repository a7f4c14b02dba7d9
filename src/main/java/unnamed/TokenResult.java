package unnamed;

/** Stands for the result a library's TokenMapper gives for a token: the reader that reads it. */
public final class TokenResult {
    public final TokenReader reader;

    public TokenResult(TokenReader reader) {
        this.reader = reader;
    }
}
