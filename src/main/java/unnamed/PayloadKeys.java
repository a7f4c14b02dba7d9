package unnamed;

public abstract class PayloadKeys {
    public static final GlideCallback KEYS;

    static {
        // Built once when the class loads and shared by all users of KEYS.
        KEYS = GlideCallback.of("nm", "hd", "it");
    }
}
