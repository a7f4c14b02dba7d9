package unnamed;

/** Stands for Firebase Crashlytics' report execution (threads, exception, signal), which ExecutionBuilder requires. */
public class ExecutionRecord {
}
