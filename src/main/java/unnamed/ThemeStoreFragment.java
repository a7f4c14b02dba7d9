/*
 * Store tab fragment for the theme category, supplying its category string and its layout
 * resource.
 */
package unnamed;

public class ThemeStoreFragment
extends StoreTabFragment {
    @Override
    public final String getCategory() {
        return "theme";
    }

    @Override
    public final int getLayoutId() {
        return ResourceIds.fragment_store__theme_;
    }
}
