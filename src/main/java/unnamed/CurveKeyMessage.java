/*
 * Stores an elliptic curve, a hash type and a byte string as a protobuf-lite message, keeping both
 * enums as raw ints and mapping them back to constants when read. The static setters write into
 * the instance they are given. The default instance built in the static block backs newBuilder,
 * getDefaultInstance and dynamicMethod, so that block runs before any of them.
 */
package unnamed;

import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.Objects;

/**
 * Lite message holding a curve, a key kind and a byte value.
 */
public final class CurveKeyMessage extends GeneratedMessageLite {

    private static final CurveKeyMessage DEFAULT_INSTANCE;

    /**
     * The stored byte value.
     */
    private ByteString keyBytes;
    /**
     * The raw {@link EllipticCurveType} value.
     */
    private int curve;
    /**
     * The raw {@link HashType} value.
     */
    private int kind;

    public CurveKeyMessage() {
        // Starting from the empty ByteString keeps getKeyBytes from returning null, and
        // setKeyBytes rejects null to keep it that way.
        keyBytes = ByteString.EMPTY;
    }

    public static void setHashType(CurveKeyMessage message, HashType kind) {
        // getNumber cannot give a stored number for UNRECOGNIZED, so that value is caught first;
        // with it the method never returns normally and the stored kind stays as it was.
        if (kind == HashType.UNRECOGNIZED) {
            EnumChecks.unrecognizedValue();
            throw null;
        }
        message.kind = kind.getNumber();
    }

    /**
     * Replaces the stored bytes.
     *
     * @param keyBytes the new bytes
     */
    public static void setKeyBytes(CurveKeyMessage message, ByteString keyBytes) {
        Objects.requireNonNull(keyBytes);
        message.keyBytes = keyBytes;
    }

    /**
     * Returns a new builder for {@code CurveKeyMessage}.
     *
     * @return a new builder
     */
    public static CurveKeyMessageBuilder newBuilder() {
        return (CurveKeyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the default instance of {@code CurveKeyMessage}.
     */
    public static CurveKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCurve(CurveKeyMessage message, EllipticCurveType curve) {
        // Same guard as setHashType: UNRECOGNIZED leaves the stored curve unchanged and the call
        // does not return normally.
        if (curve == EllipticCurveType.UNRECOGNIZED) {
            EnumChecks.unrecognizedValue();
            throw null;
        }
        message.curve = curve.getNumber();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns 1, so the message always counts as initialized; 2 builds the message
        // info from the default instance; 3 to 6 return a new message, a new builder, the default
        // instance and a parser; anything else returns null.
        switch (method.ordinal()) {
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                return newMessageInfo(
                        DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CurveKeyMessage();
            case 4:
                return new CurveKeyMessageBuilder(DEFAULT_INSTANCE);
            case 0:
                return (byte) 1;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /**
     * Maps the stored curve value to a {@link EllipticCurveType}, or {@code UNRECOGNIZED}.
     */
    public final EllipticCurveType getCurve() {
        int storedCurve = this.curve;
        EllipticCurveType curve;
        // 0 maps to UNKNOWN_CURVE and 2 to 5 map to NIST_P256, NIST_P384, NIST_P521 and
        // CURVE25519. Any other number, 1 included, ends as null and becomes UNRECOGNIZED below,
        // so this getter never returns null.
        if (storedCurve != 0) {
            if (storedCurve != 2) {
                if (storedCurve != 3) {
                    if (storedCurve != 4) {
                        if (storedCurve != 5) {
                            curve = null;
                        } else {
                            curve = EllipticCurveType.CURVE25519;
                        }
                    } else {
                        curve = EllipticCurveType.NIST_P521;
                    }
                } else {
                    curve = EllipticCurveType.NIST_P384;
                }
            } else {
                curve = EllipticCurveType.NIST_P256;
            }
        } else {
            curve = EllipticCurveType.UNKNOWN_CURVE;
        }
        if (curve == null) {
            curve = EllipticCurveType.UNRECOGNIZED;
        }
        return curve;
    }

    public final HashType getHashType() {
        // forNumber gives null for a number with no constant, and that is turned into
        // UNRECOGNIZED.
        HashType kind = HashType.forNumber(this.kind);
        if (kind == null) {
            kind = HashType.UNRECOGNIZED;
        }
        return kind;
    }

    /**
     * Returns the stored bytes.
     */
    public final ByteString getKeyBytes() {
        return keyBytes;
    }

    static {
        CurveKeyMessage message = new CurveKeyMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(CurveKeyMessage.class, message);
    }
}
