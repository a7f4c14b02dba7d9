package unnamed;

public interface MultiWindowModeListeners {
    void addOnMultiWindowModeChangedListener(TrimMemoryListener trimMemoryListener);

    void removeOnMultiWindowModeChangedListener(TrimMemoryListener trimMemoryListener);
}
