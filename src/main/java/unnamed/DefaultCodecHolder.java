/*
 * Codec subclass that hands its options to CodecBase and exposes one shared RightValue built at
 * class load.
 */
package unnamed;

public final class DefaultCodecHolder extends CodecBase {
    public static final RightValue DEFAULT_BYTE_CODEC = new RightValue((byte) 11);

    public DefaultCodecHolder(CodecOptions codecOptions) {
        super(codecOptions);
    }
}
