/*
 * Mapping function that builds a TokenReader from the shared context and schema and wraps it in a
 * TokenResult. It sets invoked[0] on each call, so a caller holding the same array can tell the
 * function ran.
 */
package unnamed;

import java.util.function.Function;

public final class TokenMapper implements Function {
    public final ParseContext context;
    public final TokenSchema schema;
    public final boolean[] invoked;

    public TokenMapper(ParseContext context, TokenSchema schema, boolean[] invoked) {
        this.context = context;
        this.schema = schema;
        this.invoked = invoked;
    }

    @Override
    public final Object apply(Object obj) {
        String token = (String) obj;
        TokenReader reader = new TokenReader(this.context, this.schema);
        TokenResult result = new TokenResult(reader);
        this.invoked[0] = true;
        return result;
    }
}
