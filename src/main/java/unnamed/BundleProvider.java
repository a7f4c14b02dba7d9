/*
 * Returns a Bundle from a stored source object, reading it by the kind byte fixed at construction.
 */
package unnamed;

import android.os.Bundle;

public final class BundleProvider implements BundleSource {
    public final byte kind; // selects which source type getBundle() reads from
    public final Object source;

    public BundleProvider(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Bundle getBundle() {
        switch (kind) {
            case 0: return FragmentBundles.fragmentArguments((androidx.fragment.app.p) source);
            case 1: return ((androidx.fragment.app.s) source).U();
            // Every kind other than 0 and 1 lands here, so the source must then be a BundleHelper
            // or the cast throws.
            default: return BundleHelper.extractBundle((BundleHelper) source);
        }
    }
}
