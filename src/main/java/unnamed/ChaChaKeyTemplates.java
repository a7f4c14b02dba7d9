/*
 * Builds the four registration objects for the ChaCha20Poly1305 key type once, at class load. The
 * two that need the type URL share the same converted bytes.
 */
package unnamed;

public abstract class ChaChaKeyTemplates {
    public static final ParametersCodec keyTypeFactory;
    public static final Holder keyParser;
    public static final KeyCodec primitiveFactory;
    public static final KeyParserEntry keyCreator;

    static {
        ByteArrayWrapper b = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        keyTypeFactory = new ParametersCodec(ChaChaParameters.class);
        keyParser = new Holder(b);
        primitiveFactory = new KeyCodec(ChaChaKey.class);
        keyCreator = new KeyParserEntry(b, new KeyFunction((byte) 14));
    }
}
