package unnamed;

public final class ArgsHolder {
    public static final TaggedHolder emptyKey;
    public static final TaggedHolder emptyPair;

    public ArgsConfig config;

    public ArgValue first;
    public ArgValue second;
    public ArgValue third;
    public ArgValue fourth;

    static {
        emptyKey = TaggedHolder.fromJsonStrings("");
        emptyPair = TaggedHolder.fromJsonStrings("", "");
    }

    public ArgsHolder() {}
}
