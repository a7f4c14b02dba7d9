package unnamed;

// Stands in for a library's layout internals: told when a visible view has been laid out.
import android.view.View;

public interface LayoutVisibilityHandler {
    void onViewLaidOut(View view);
}
