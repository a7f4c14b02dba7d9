/*
 * Builds fixed Tink MAC parameter sets once, when the class loads. There are five HMAC sets and
 * two AES-CMAC sets; three are kept in static fields and the rest are built and discarded. Each
 * build sits in its own try block. A failure goes to TinkBugs.throwWrapped, and if that returns,
 * the labeled block is left, so the fields from later builds stay null.
 */
package unnamed;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacParameters;

public abstract class CryptoSpecs {
    public static final HmacParameters shortSpec;
    public static final AesCmacParameters streamSpec;
    public static final HmacParameters wideSpec;

    static {
        HmacParameters.HashType algorithm = HmacParameters.HashType.SHA512;
        HmacParameters.HashType algorithm2 = HmacParameters.HashType.SHA256;
        HmacParameters.Variant bufferFactory = HmacParameters.Variant.TINK;
        // These start as null so the final fields can still each be assigned exactly once below
        // when the block is left early.
        HmacParameters shortValue = null;
        HmacParameters wideValue = null;
        AesCmacParameters streamValue = null;
        // The first failing build stops all later ones.
        build:
        {
            try {
                HmacParameters.Builder specBuilder = HmacParameters.builder();
                specBuilder.setKeySizeBytes(32);
                specBuilder.setTagSizeBytes(16);
                specBuilder.setVariant(bufferFactory);
                specBuilder.setHashType(algorithm2);
                // Key size 32, tag size 16, SHA-256 with the TINK variant; kept as shortSpec.
                shortValue = specBuilder.build();
            } catch (Exception e7) {
                TinkBugs.throwWrapped(e7);
                // The break runs only if throwWrapped returns normally. If it throws instead, the
                // exception leaves the static initializer and class initialization fails.
                break build;
            }
            try {
                HmacParameters.Builder specBuilder2 = HmacParameters.builder();
                specBuilder2.setKeySizeBytes(32);
                specBuilder2.setTagSizeBytes(16);
                specBuilder2.setVariant(HmacParameters.Variant.NO_PREFIX);
                specBuilder2.setHashType(algorithm2);
                // Same as shortSpec except for the NO_PREFIX variant, so tags carry no output
                // prefix; the result is discarded.
                specBuilder2.build();
            } catch (Exception e6) {
                TinkBugs.throwWrapped(e6);
                break build;
            }
            try {
                HmacParameters.Builder specBuilder3 = HmacParameters.builder();
                specBuilder3.setKeySizeBytes(32);
                specBuilder3.setTagSizeBytes(32);
                specBuilder3.setVariant(bufferFactory);
                specBuilder3.setHashType(algorithm2);
                // A 32-byte tag, the full SHA-256 output, with the TINK variant; discarded.
                specBuilder3.build();
            } catch (Exception e5) {
                TinkBugs.throwWrapped(e5);
                break build;
            }
            try {
                HmacParameters.Builder specBuilder4 = HmacParameters.builder();
                specBuilder4.setKeySizeBytes(64);
                specBuilder4.setTagSizeBytes(32);
                specBuilder4.setVariant(bufferFactory);
                specBuilder4.setHashType(algorithm);
                // A 64-byte key and 32-byte tag with SHA-512, the only sets besides wideSpec that
                // use SHA-512; discarded.
                specBuilder4.build();
            } catch (Exception e4) {
                TinkBugs.throwWrapped(e4);
                break build;
            }
            try {
                HmacParameters.Builder specBuilder5 = HmacParameters.builder();
                specBuilder5.setKeySizeBytes(64);
                specBuilder5.setTagSizeBytes(64);
                specBuilder5.setVariant(bufferFactory);
                specBuilder5.setHashType(algorithm);
                // Key size 64, tag size 64 with SHA-512; kept as wideSpec.
                wideValue = specBuilder5.build();
            } catch (Exception e3) {
                TinkBugs.throwWrapped(e3);
                break build;
            }
            try {
                AesCmacParameters.Builder streamSpecBuilder = AesCmacParameters.builder();
                streamSpecBuilder.setKeySizeBytes(32);
                streamSpecBuilder.setTagSizeBytes(16);
                streamSpecBuilder.setVariant(AesCmacParameters.Variant.TINK);
                // AES-CMAC with a 32-byte key and a 16-byte tag under the TINK variant; kept as
                // streamSpec.
                streamValue = streamSpecBuilder.build();
            } catch (Exception e2) {
                TinkBugs.throwWrapped(e2);
                break build;
            }
            try {
                AesCmacParameters.Builder streamSpecBuilder2 = AesCmacParameters.builder();
                streamSpecBuilder2.setKeySizeBytes(32);
                streamSpecBuilder2.setTagSizeBytes(16);
                streamSpecBuilder2.setVariant(AesCmacParameters.Variant.NO_PREFIX);
                streamSpecBuilder2.build();
            } catch (Exception e) {
                // The last build needs no break because nothing follows it inside the block.
                TinkBugs.throwWrapped(e);
            }
        }
        // Each field gets its built value, or null if its own build or an earlier one failed and
        // throwWrapped returned.
        shortSpec = shortValue;
        wideSpec = wideValue;
        streamSpec = streamValue;
    }
}
