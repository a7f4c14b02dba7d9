package unnamed;

// Stands for firebase-crashlytics' CrashlyticsReport: the report that its AutoValue class (CrashReportValue) holds.
public abstract class CrashReportBase {
}
