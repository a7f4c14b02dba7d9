package unnamed;

// Stands in for Crashlytics' report internals: a file in a report's payload.
public abstract class FileBase {
}
