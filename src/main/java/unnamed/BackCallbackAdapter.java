package unnamed;

// Stands in for androidx.activity's back dispatch internals: the platform callback that runs a back callback.
import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackCallbackBase factory;
    public final BackEvent callback;

    public BackCallbackAdapter(BackCallbackBase factory, BackEvent callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onBackInvoked() {
        this.callback.onBackInvoked();
    }
}
