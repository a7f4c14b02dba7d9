package unnamed;

import java.util.Objects;

/**
 * Lite message holding a curve, a key kind and a byte value.
 */
public final class CurveKeyMessage extends DelegateSource {

    private static final CurveKeyMessage DEFAULT_INSTANCE;

    /**
     * The stored byte value.
     */
    private ByteStringValue keyBytes;
    /**
     * The raw {@link CurveType} value.
     */
    private int curve;
    /**
     * The raw {@link KeyKind} value.
     */
    private int kind;

    public CurveKeyMessage() {
        keyBytes = ByteStringValue.EMPTY;
    }

    public static void A(CurveKeyMessage message, KeyKind kind) {
        if (kind == KeyKind.UNRECOGNIZED) {
            EnumChecks.unrecognizedValue();
            throw null;
        }
        message.kind = kind.value;
    }

    /**
     * Replaces the stored bytes.
     *
     * @param keyBytes the new bytes
     */
    public static void B(CurveKeyMessage message, ByteStringValue keyBytes) {
        Objects.requireNonNull(keyBytes);
        message.keyBytes = keyBytes;
    }

    /**
     * Returns a new builder for {@code CurveKeyMessage}.
     *
     * @return a new builder
     */
    public static CurveKeyMessageBuilder u() {
        return (CurveKeyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the default instance of {@code CurveKeyMessage}.
     */
    public static CurveKeyMessage v() {
        return DEFAULT_INSTANCE;
    }

    public static void z(CurveKeyMessage message, CurveType curve) {
        if (curve == CurveType.UNRECOGNIZED) {
            EnumChecks.unrecognizedValue();
            throw null;
        }
        message.curve = curve.value;
    }

    @Override
    public final Object invokeMethod(int operation) {
        switch (operation - 1) {
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CurveKeyMessage();
            case 4:
                return new CurveKeyMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /**
     * Maps the stored curve value to a {@link CurveType}, or {@code UNRECOGNIZED}.
     */
    public final CurveType w() {
        int storedCurve = this.curve;
        CurveType curve;
        if (storedCurve != 0) {
            if (storedCurve != 2) {
                if (storedCurve != 3) {
                    if (storedCurve != 4) {
                        if (storedCurve != 5) {
                            curve = null;
                        } else {
                            curve = CurveType.CURVE25519;
                        }
                    } else {
                        curve = CurveType.NIST_P521;
                    }
                } else {
                    curve = CurveType.NIST_P384;
                }
            } else {
                curve = CurveType.NIST_P256;
            }
        } else {
            curve = CurveType.UNKNOWN_CURVE;
        }
        if (curve == null) {
            curve = CurveType.UNRECOGNIZED;
        }
        return curve;
    }

    public final KeyKind x() {
        KeyKind kind = KeyKind.fromValue(this.kind);
        if (kind == null) {
            kind = KeyKind.UNRECOGNIZED;
        }
        return kind;
    }

    /**
     * Returns the stored bytes.
     */
    public final ByteStringValue y() {
        return keyBytes;
    }

    static {
        CurveKeyMessage message = new CurveKeyMessage();
        DEFAULT_INSTANCE = message;
        DelegateSource.registerDefaultInstance(CurveKeyMessage.class, message);
    }
}
