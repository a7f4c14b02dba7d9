/*
 * Value object pairing a PrivacyContext with the fixed ProductOrigin.EVENT_OVERRIDE origin. Since
 * the origin is the same for every instance, equality, hash and text vary only with
 * privacyContext.
 */
package unnamed;

public final class ComplianceData extends ValueBase {

    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {

        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ValueBase) {
            ComplianceData complianceData = (ComplianceData) o;
            if (this.privacyContext.equals(complianceData.privacyContext) && ProductOrigin.EVENT_OVERRIDE.equals(ProductOrigin.EVENT_OVERRIDE)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes privacyContext's hash with the constant origin's hash, so instances with equal
        // contexts hash alike.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ ProductOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductOrigin.EVENT_OVERRIDE + "}";
    }
}
