/*
 * Empty FragmentManager subclass that adds and overrides nothing.
 */
package unnamed;

public final class PlaceholderFragment extends androidx.fragment.app.FragmentManager {
}
