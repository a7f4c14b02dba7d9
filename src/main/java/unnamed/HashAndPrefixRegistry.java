/*
 * Converts key-format enums to algorithm values and builds the static writer and reader objects
 * tied to the HMAC key type URL. Both converters switch on the enum's ordinal. Ordinal 0 and any
 * value outside the mapped range raise GeneralSecurityException with the enum's label.
 */
package unnamed;

import com.google.crypto.tink.proto.HmacParams;

import java.security.GeneralSecurityException;

public abstract class HashAndPrefixRegistry {
    public static final ParametersWriter hmacKeyType;
    public static final Holder hmacKeyManager;
    public static final KeyWriter aesKeyType;
    public static final KeyReader keyTemplate;

    static {
        // The same typeUrl bytes feed both hmacKeyManager and keyTemplate, so the two refer to one
        // key type.
        ByteArrayWrapper typeUrl = AsciiBytes.fromString("type.googleapis.com/google.crypto.tink.HmacKey");
        hmacKeyType = new ParametersWriter(HmacParams.class);
        hmacKeyManager = new Holder(typeUrl);
        aesKeyType = new KeyWriter(HmacKeyData.class);
        LibraryDispatchingHandler handler = new LibraryDispatchingHandler((byte) 2);
        keyTemplate = new KeyReader(typeUrl, handler);
    }

    public static HashAlgorithm toHashAlgorithm(HashTypeProto hashType) throws GeneralSecurityException {
        // Mapping by ordinal: 1→SHA1, 2→SHA384, 3→SHA256, 4→SHA512, 5→SHA224. For example, an
        // ordinal of 3 returns SHA256. Reordering the constants of HashTypeProto would silently
        // change these results.
        int ordinal = hashType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            return HashAlgorithm.SHA224;
                        }
                        throw new GeneralSecurityException("Unable to parse HashType: " + hashType.label());
                    }
                    return HashAlgorithm.SHA512;
                }
                return HashAlgorithm.SHA256;
            }
            return HashAlgorithm.SHA384;
        }
        return HashAlgorithm.SHA1;
    }

    public static PrefixVariant toOutputPrefix(OutputPrefixType2 outputPrefixType2) throws GeneralSecurityException {
        // Mapping by ordinal: 1→TINK_1, 2→LEGACY_1, 3→NO_PREFIX_1, 4→CRUNCHY_1. Anything else,
        // including 0, throws.
        int ordinal = outputPrefixType2.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        return PrefixVariant.CRUNCHY_1;
                    }
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType2.label());
                }
                return PrefixVariant.NO_PREFIX_1;
            }
            return PrefixVariant.LEGACY_1;
        }
        return PrefixVariant.TINK_1;
    }
}
