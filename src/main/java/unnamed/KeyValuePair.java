package unnamed;

// Stands for firebase-crashlytics' CrashlyticsReport.CustomAttribute: one key and its value in a report.
public abstract class KeyValuePair {
}
