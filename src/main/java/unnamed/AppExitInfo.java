package unnamed;

// Stands for firebase-crashlytics' CrashlyticsReport.ApplicationExitInfo: how the app last exited; nothing reads a member of it here.
public abstract class AppExitInfo {
}
