package unnamed;

/** Stands for Tink's key-parameter Variant (AesCmacParameters.Variant and its kin): the output prefix a key is made with, compared by identity. */
public final class AesGcmSivVariant {
    public static final AesGcmSivVariant TINK = new AesGcmSivVariant("TINK");
    public static final AesGcmSivVariant CRUNCHY = new AesGcmSivVariant("CRUNCHY");
    public static final AesGcmSivVariant LEGACY = new AesGcmSivVariant("LEGACY");
    public static final AesGcmSivVariant RAW = new AesGcmSivVariant("RAW");
    public static final AesGcmSivVariant NO_PREFIX = new AesGcmSivVariant("NO_PREFIX");
    public static final AesGcmSivVariant APPEND_ZERO = new AesGcmSivVariant("APPEND_ZERO");
    public final String name;

    private AesGcmSivVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
