package unnamed;

// Stands for firebase-crashlytics' AutoValue_CrashlyticsReport.Builder: a report's fields, to be changed and built again.
public final class CrashlyticsReportBuilder {
    public String sdkVersion;
    public String gmpAppId;
    public int platform;
    public String installationUuid;
    public String firebaseInstallationId;
    public String firebaseAuthenticationToken;
    public String appQualitySessionId;
    public String buildVersion;
    public String displayVersion;
    public ReportSession session;
    public NdkPayload ndkPayload;
    public AppExitInfo appExitInfo;
    public byte buildState;
}
