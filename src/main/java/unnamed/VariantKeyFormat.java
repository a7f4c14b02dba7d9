/*
 * Pairs key parameters with an output prefix and an optional id requirement, and returns those
 * three from cf7's a, b and c. createVariantKey derives the prefix from parameters.a. y8.G0 needs
 * a null id and takes b69.a, y8.F0 needs a non-null id and takes b69.b(idRequirement), and any
 * other variant throws GeneralSecurityException. If the id rule is broken it calls f32.t and
 * returns null should that call return.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class VariantKeyFormat extends cf7 {
  public final nv7 keyParameters;
  public final tm6 outputPrefix;
  public final Integer idRequirement;

  public VariantKeyFormat(
      nv7 keyParameters, tm6 outputPrefix, Integer idRequirement) {
    this.keyParameters = keyParameters;
    this.outputPrefix = outputPrefix;
    this.idRequirement = idRequirement;
  }

  public static VariantKeyFormat createVariantKey(
      nv7 parameters, Integer idRequirement)
      throws GeneralSecurityException {
    y8 variant = parameters.a;
    tm6 outputPrefix;
    if (variant == y8.G0) {
      if (idRequirement != null) {
        f32.t(
            "For given Variant NO_PREFIX the value of idRequirement must be null");
        return null;
      }
      outputPrefix = b69.a;
    } else if (variant == y8.F0) {
      if (idRequirement == null) {
        f32.t(
            "For given Variant TINK the value of idRequirement must be non-null");
        return null;
      }
      outputPrefix = b69.b(idRequirement);
    } else {
      throw new GeneralSecurityException("Unknown Variant: " + variant);
    }
    // The caller's idRequirement is stored unchanged: null for G0 and non-null for F0.
    return new VariantKeyFormat(parameters, outputPrefix, idRequirement);
  }

  @Override
  public g37 a() {
    return keyParameters;
  }

  @Override
  public Integer b() {
    return idRequirement;
  }

  @Override
  public tm6 c() {
    return outputPrefix;
  }
}
