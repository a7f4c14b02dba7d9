package unnamed;

import java.security.GeneralSecurityException;

// Stands for Tink's key manager checks: a key's variant must be set and its size options positive.
public final class ParameterValidator {
    private ParameterValidator() {
    }

    public static void validateVariant(KeyVariant variant) throws GeneralSecurityException {
        if (variant == null) {
            throw new GeneralSecurityException("variant is not set");
        }
    }

    public static void validatePrimaryOption(int option) throws GeneralSecurityException {
        if (option <= 0) {
            throw new GeneralSecurityException("invalid primary option: " + option);
        }
    }

    public static void validateSecondaryOption(int option) throws GeneralSecurityException {
        if (option <= 0) {
            throw new GeneralSecurityException("invalid secondary option: " + option);
        }
    }
}
