package unnamed;

// Stands in for viewpager2's internals: follows a pager's scroll state.
public class PageScrollTracker {
}
