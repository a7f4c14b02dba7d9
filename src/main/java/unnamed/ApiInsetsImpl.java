package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ApiInsetsImpl extends WindowInsetsImpl {
    /**
     * Shared result for consumed insets. It wraps the platform's consumed instance and has no
     * owning view.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.fromPlatform(null, WindowInsets.CONSUMED);

    public ApiInsetsImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override // unnamed.WindowInsetsImpl
    public InsetsValues getInsets(int i) {
        // The type argument is turned into a platform mask before the lookup.
        return InsetsValues.of(this.platformInsets.getInsets(InsetsTypes.toMask(i)));
    }

    @Override // unnamed.WindowInsetsImpl
    public InsetsValues getInsetsIgnoringVisibility(int i) {
        return InsetsValues.of(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toMask(i)));
    }

    @Override // unnamed.WindowInsetsImpl
    public void onRootViewChanged(View view) {
    }
}
