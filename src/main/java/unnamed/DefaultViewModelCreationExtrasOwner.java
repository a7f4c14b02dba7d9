package unnamed;

/**
 * Provides the default {@link ViewModelCreationExtras}.
 */
public interface DefaultViewModelCreationExtrasOwner {
    /**
     * Returns the extras this owner supplies by default.
     */
    ViewModelCreationExtras getDefaultViewModelCreationExtras();
}
