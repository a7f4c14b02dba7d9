package unnamed;

/** What RefreshObserver refreshes on every notification. */
public interface RefreshTarget {
    void refresh();
}
