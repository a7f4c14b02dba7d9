package unnamed;

// Stands for firebase-crashlytics' CrashlyticsReport.Session.Event: one event of a crash report's session.
public abstract class Event {
}
