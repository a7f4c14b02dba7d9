/*
 * Immutable value object for three install identifiers, with hand-written equality.
 * crashlyticsInstallId is required, while the installation id and the auth token may be null and
 * are compared and hashed in a null-safe way.
 */
package unnamed;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // equals and hashCode call methods on this field without null checks, so rejecting null
        // here keeps them from failing.
        if (crashlyticsInstallId == null) {
            DispatchHandler.throwNullPointer("Null crashlyticsInstallId");
            throw null;
        }
        this.crashlyticsInstallId = crashlyticsInstallId;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof InstallIds) {
            InstallIds other2 = (InstallIds) other;
            // The first two fields must match, and two null installation ids count as equal; the
            // token is then compared the same way.
            if (!this.crashlyticsInstallId.equals(other2.crashlyticsInstallId) || (this.firebaseInstallationId == null ? other2.firebaseInstallationId != null : !this.firebaseInstallationId.equals(other2.firebaseInstallationId))) {
                return false;
            }
            String str = this.firebaseAuthenticationToken;
            String str2 = other2.firebaseAuthenticationToken;
            if (str == null) {
                if (str2 == null) {
                    return true;
                }
            } else if (str.equals(str2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = this.crashlyticsInstallId.hashCode();
        int hashCode2 = this.firebaseInstallationId == null ? 0 : this.firebaseInstallationId.hashCode();
        if (this.firebaseAuthenticationToken != null) {
            i = this.firebaseAuthenticationToken.hashCode();
        }
        // Each step multiplies the previous value by 1000003 and XORs in the next field hash, with
        // nulls counting as 0. With both optional fields null, the result is ((c ^ 1000003) *
        // 1000003) * 1000003, where c is the id hash.
        return ((hashCode2 = (hashCode ^ 1000003) * 1000003 ^ hashCode2) * 1000003) ^ i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InstallIds{crashlyticsInstallId=").append(this.crashlyticsInstallId)
                .append(", firebaseInstallationId=").append(this.firebaseInstallationId).append(", firebaseAuthenticationToken=");
        return StringHelper.appendAndBuild(this.firebaseAuthenticationToken, "}", builder);
    }
}
