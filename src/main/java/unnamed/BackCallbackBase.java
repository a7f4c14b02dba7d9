package unnamed;

// Stands in for androidx.activity's back dispatch internals: builds the platform callback for a back callback.
import android.window.OnBackInvokedCallback;

public abstract class BackCallbackBase {
    public abstract OnBackInvokedCallback createCallback(BackEvent callback);
}
