package unnamed;

/** Stands for a library's parse context that TokenMapper hands to each TokenReader. */
public class ParseContext {
}
