/*
 * Builds a CryptoPrimitive from key material. The ALTERNATE variant is handed to
 * AlternatePrimitiveFactory. Any other variant has its variant and both options validated before a
 * new PrimitiveFactory is returned.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory implements CryptoPrimitive {

  public static CryptoPrimitive create(KeyMaterial dp) throws GeneralSecurityException {
    KeyParameters params = dp.parameters;
    if (params.variant == KeyVariant.ALTERNATE) {
      return AlternatePrimitiveFactory.create(dp);
    }
    SecretData key = dp.primarySecret;
    SecretData aad = dp.secondarySecret;

    ParameterValidator.validateVariant(params.variant);
    ParameterValidator.validatePrimaryOption(params.primaryOption);
    ParameterValidator.validateSecondaryOption(params.secondaryOption);

    PrimitiveFactory factory = new PrimitiveFactory();
    key.getBytes();
    aad.getBytes();
    return factory;
  }
}
