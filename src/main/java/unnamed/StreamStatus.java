package unnamed;

// Stands for a camera library's stream state, whose waits FetchSettingsLambda filters: idle, active or ended.
public abstract class StreamStatus {
}
