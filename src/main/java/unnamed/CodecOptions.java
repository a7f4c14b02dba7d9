package unnamed;

// Stands in for a library's codec internals: a codec's options.
public class CodecOptions {
}
