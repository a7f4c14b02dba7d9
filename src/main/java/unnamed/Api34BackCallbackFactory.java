/*
 * Builds the back-navigation callback by wrapping the given BackEvent, together with this factory,
 * in a new BackCallbackAdapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class Api34BackCallbackFactory extends BackCallbackBase {
    @Override
    public final OnBackInvokedCallback createCallback(BackEvent callback) {
        return new BackCallbackAdapter(this, callback);
    }
}
