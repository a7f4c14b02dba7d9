/*
 * Builds four AES-CMAC serialization objects once, at class load: a parameters writer and a key
 * writer keyed by class, and a parameters reader and a key reader keyed by the type URL. Two
 * static helpers map AesGcmSivVariant and PrefixType onto each other one-to-one over TINK,
 * CRUNCHY, RAW and LEGACY. Converting a value one way and then back therefore returns the value
 * you started with.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class CmacKeySerialization {

    public static final KeyReader keyTypeRegistration;

    public static final KeyWriter keyRegistration;

    public static final ParametersWriter keyManagerRegistration;
    public static final ParametersReader keyTypeSerializer;

    /**
     * Any value outside the four mapped variants, including null, throws GeneralSecurityException,
     * and a null argument gives a message ending in "null".
     */
    public static PrefixType toOutputPrefixType(AesGcmSivVariant aesGcmSivVariant) throws GeneralSecurityException {
        if (aesGcmSivVariant == AesGcmSivVariant.TINK) {
            return PrefixType.TINK;
        } else if (aesGcmSivVariant == AesGcmSivVariant.CRUNCHY) {
            return PrefixType.CRUNCHY;
        } else if (aesGcmSivVariant == AesGcmSivVariant.RAW) {
            return PrefixType.RAW;
        } else if (aesGcmSivVariant == AesGcmSivVariant.LEGACY) {
            return PrefixType.LEGACY;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(aesGcmSivVariant)));
        }
    }

    /**
     * The inverse of toOutputPrefixType; an unmapped prefix type, or null, throws rather than
     * falling back to a default.
     */
    public static AesGcmSivVariant fromOutputPrefixType(PrefixType prefixType) throws GeneralSecurityException {
        if (prefixType == PrefixType.TINK) {
            return AesGcmSivVariant.TINK;
        } else if (prefixType == PrefixType.CRUNCHY) {
            return AesGcmSivVariant.CRUNCHY;
        } else if (prefixType == PrefixType.RAW) {
            return AesGcmSivVariant.RAW;
        } else if (prefixType == PrefixType.LEGACY) {
            return AesGcmSivVariant.LEGACY;
        } else {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(prefixType)));
        }
    }

    static {
        // All four function objects get the same byte tag 23; both readers are keyed by the same
        // type URL string, while the writers are keyed by the class they serialize.
        RightValue serializerFunction = new RightValue((byte)23);
        keyManagerRegistration = new ParametersWriter(KeySpec.class, serializerFunction);

        ParsingFunctions serializationSupplier = new ParsingFunctions((byte)23);
        keyTypeSerializer = new ParametersReader("type.googleapis.com/google.crypto.tink.AesCmacKey", serializationSupplier);

        SerializingFunctions cmacParamsKeyTemplate = new SerializingFunctions((byte)23);
        keyRegistration = new KeyWriter(CmacKey.class, cmacParamsKeyTemplate);

        KeyParsingFunctions supplier = new KeyParsingFunctions((byte)23);
        keyTypeRegistration = new KeyReader("type.googleapis.com/google.crypto.tink.AesCmacKey", supplier);
    }
}
