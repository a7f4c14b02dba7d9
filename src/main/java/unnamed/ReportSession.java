package unnamed;

// Stands for firebase-crashlytics' CrashlyticsReport.Session: the session a report tells of; nothing reads a member of it here.
public abstract class ReportSession {
}
