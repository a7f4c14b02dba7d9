package unnamed;

/** Stands for the listener a library's list tells when a scroll comes to rest (ScrollStopNotifier). */
public interface ScrollCallback {
    void onScrollStopped();
}
