package unnamed;

// Stands in for a library's codec internals: a codec built on its options.
public abstract class CodecBase {
    public final CodecOptions options;

    public CodecBase(CodecOptions options) {
        this.options = options;
    }
}
