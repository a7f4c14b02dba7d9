package unnamed;

import java.security.GeneralSecurityException;

// Stands for Tink's factory of the alternate construction, which takes a key's secrets without the size checks.
public final class AlternatePrimitiveFactory implements CryptoPrimitive {
    private AlternatePrimitiveFactory() {
    }

    public static CryptoPrimitive create(KeyMaterial key) throws GeneralSecurityException {
        if (key.primarySecret == null || key.secondarySecret == null) {
            throw new GeneralSecurityException("key has no secret");
        }
        return new AlternatePrimitiveFactory();
    }
}
