package unnamed;

public abstract class HeaderKeys {
    /**
     * A fixed key set built once at class load. Their order is kept as given.
     */
    public static final TaggedHolder keys = TaggedHolder.of("nm", "r", "hd");
}
