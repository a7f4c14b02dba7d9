package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Provides the default {@link CreationExtras}.
 */
public interface DefaultViewModelCreationExtrasOwner {
    /**
     * Returns the extras this owner supplies by default.
     */
    CreationExtras getDefaultViewModelCreationExtras();
}
