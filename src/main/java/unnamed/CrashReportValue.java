/*
 * Immutable report value holding twelve fields, with field-by-field equals, hashCode and a
 * readable toString. toBuilder copies every field into a CrashlyticsReportBuilder so a changed
 * copy can be made without touching this object. Six fields are treated as optional and compared
 * null-safely. The rest are dereferenced directly, so equals and hashCode need them non-null.
 */
package unnamed;

/**
 * 不可变的崩溃报告值对象
 */
public final class CrashReportValue extends CrashReportBase {
    /**
     * This field, plus gmpAppId, installationUuid, buildVersion and displayVersion, is compared
     * and hashed without a null check, so all five must be non-null for equals and hashCode to
     * work.
     */
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    /**
     * This field, the next two strings, and session, ndkPayload and appExitInfo may be null.
     * equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final ReportSession session;
    public final NdkPayload ndkPayload;
    public final AppExitInfo appExitInfo;

    public CrashReportValue(
            String sdkVersion,
            String gmpAppId,
            int platform,
            String installationUuid,
            String firebaseInstallationId,
            String firebaseAuthenticationToken,
            String appQualitySessionId,
            String buildVersion,
            String displayVersion,
            ReportSession session,
            NdkPayload ndkPayload,
            AppExitInfo appExitInfo
    ) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    /**
     * 创建构建器，用于修改构建
     * @return CrashlyticsReportBuilder
     */
    public final CrashlyticsReportBuilder toBuilder() {
        CrashlyticsReportBuilder builder = new CrashlyticsReportBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.gmpAppId = this.gmpAppId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.session = this.session;
        builder.ndkPayload = this.ndkPayload;
        builder.appExitInfo = this.appExitInfo;
        // This is the only builder field not taken from this object.
        builder.buildState = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof CrashReportBase) {
            // The cast targets CrashReportValue even though the instanceof test names
            // CrashReportBase.
            CrashReportValue other = (CrashReportValue) obj;
            String otherSdkVersion = other.sdkVersion;
            // Fields are compared in declaration order, and the first mismatch ends in false.
            if (this.sdkVersion.equals(otherSdkVersion)
                    && this.gmpAppId.equals(other.gmpAppId)
                    && this.platform == other.platform
                    && this.installationUuid.equals(other.installationUuid)) {
                String otherfid = other.firebaseInstallationId;
                boolean fidEquals = this.firebaseInstallationId == null
                        ? otherfid == null
                        : this.firebaseInstallationId.equals(otherfid);
                if (fidEquals) {
                    String otherftk = other.firebaseAuthenticationToken;
                    boolean ftkEquals = this.firebaseAuthenticationToken == null
                            ? otherftk == null
                            : this.firebaseAuthenticationToken.equals(otherftk);
                    if (ftkEquals) {
                        String otherassi = other.appQualitySessionId;
                        boolean assiEquals = this.appQualitySessionId == null
                                ? otherassi == null
                                : this.appQualitySessionId.equals(otherassi);
                        if (assiEquals
                                && this.buildVersion.equals(other.buildVersion)
                                && this.displayVersion.equals(other.displayVersion)) {
                            ReportSession ose = other.session;
                            boolean oseEquals = this.session == null
                                    ? ose == null
                                    : this.session.equals(ose);
                            if (oseEquals) {
                                NdkPayload onp = other.ndkPayload;
                                boolean npEquals = this.ndkPayload == null
                                        ? onp == null
                                        : this.ndkPayload.equals(onp);
                                if (npEquals) {
                                    AppExitInfo oaei = other.appExitInfo;
                                    return this.appExitInfo == null
                                            ? oaei == null
                                            : this.appExitInfo.equals(oaei);
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field hash, wrapping on int
        // overflow. The first step is sdkVersion.hashCode() ^ 1000003, and the order matches
        // equals. A null field and a field whose hash is 0 contribute the same value.
        int h = this.sdkVersion.hashCode() ^ 1000003;
        h = h * 1000003 ^ this.gmpAppId.hashCode();
        h = h * 1000003 ^ this.platform;
        h = h * 1000003 ^ this.installationUuid.hashCode();
        int mul = h * 1000003;
        int fidHash = this.firebaseInstallationId == null ? 0 : this.firebaseInstallationId.hashCode();
        h = mul ^ fidHash;
        mul = h * 1000003;
        int tokenHash = this.firebaseAuthenticationToken == null ? 0 : this.firebaseAuthenticationToken.hashCode();
        h = mul ^ tokenHash;
        mul = h * 1000003;
        int sessionIdHash = this.appQualitySessionId == null ? 0 : this.appQualitySessionId.hashCode();
        h = mul ^ sessionIdHash;
        h = h * 1000003 ^ this.buildVersion.hashCode();
        h = h * 1000003 ^ this.displayVersion.hashCode();
        mul = h * 1000003;
        int sessionHash = this.session == null ? 0 : this.session.hashCode();
        h = mul ^ sessionHash;
        mul = h * 1000003;
        int ndkHash = this.ndkPayload == null ? 0 : this.ndkPayload.hashCode();
        h = mul ^ ndkHash;
        mul = h * 1000003;
        int exitInfoHash = this.appExitInfo == null ? 0 : this.appExitInfo.hashCode();
        h = mul ^ exitInfoHash;
        return h;
    }

    @Override
    public final String toString() {
        // Optional fields that are null print as the text null.
        return "CrashlyticsReport{"
                + "sdkVersion=" + this.sdkVersion
                + ", gmpAppId=" + this.gmpAppId
                + ", platform=" + this.platform
                + ", installationUuid=" + this.installationUuid
                + ", firebaseInstallationId=" + this.firebaseInstallationId
                + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken
                + ", appQualitySessionId=" + this.appQualitySessionId
                + ", buildVersion=" + this.buildVersion
                + ", displayVersion=" + this.displayVersion
                + ", session=" + this.session
                + ", ndkPayload=" + this.ndkPayload
                + ", appExitInfo=" + this.appExitInfo
                + "}";
    }
}
