/*
 * Immutable value object for an AES-CMAC PRF key size in bytes. Instances are meant to come from
 * fromKeySize, which accepts only 16 or 32. Equality and hashing depend on the key size alone, and
 * rejected sizes surface as a checked exception thrown without a throws clause.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends FeatureGate {
    public final int keySize;

    public AesCmacPrfParameters(int keySize) {
        this.keySize = keySize;
    }

    public static AesCmacPrfParameters fromKeySize(int i2) {
        if (i2 == 16 || i2 == 32) {
            return new AesCmacPrfParameters(i2);
        }
        // The byte count is multiplied by 8 for the message. For example, fromKeySize(24) throws
        // InvalidAlgorithmParameterException reading "Invalid key size 192; ...". The leading
        // throw lets the compiler treat the line as ending the method, although sneakyThrow throws
        // before returning.
        throw sneakyThrow(new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", Integer.valueOf(i2 * 8))));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AesCmacPrfParameters)) {
            return false;
        }
        return ((AesCmacPrfParameters) obj).keySize == keySize;
    }

    @Override
    public int hashCode() {
        // Including the class object in the hash keeps it apart from a hash of the bare int.
        return Objects.hash(AesCmacPrfParameters.class, Integer.valueOf(keySize));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AesCmac PRF Parameters (");
        return ClassMapper.joinDuration(sb, keySize, "-byte key)");
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
