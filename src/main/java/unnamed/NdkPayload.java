package unnamed;

// Stands for firebase-crashlytics' CrashlyticsReport.FilesPayload: the native crash files a report carries; nothing reads a member of it here.
public abstract class NdkPayload {
}
