package unnamed;

/** Stands for the schema a library's TokenReader reads a token against. */
public class TokenSchema {
}
