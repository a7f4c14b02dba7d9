package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A view's padding and height as the layout gave them, applied again on each insets pass with the
 * status bar added on top: the padding grows by the bar's height, and so does a fixed height.
 */
public final class PaddingSnapshot implements OnApplyWindowInsetsListener {
    public final int left, right, bottom, height;

    public PaddingSnapshot(int left, int right, int bottom, int height) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.height = height;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        v.setPadding(left, bars.top, right, bottom);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT (negative) stay as they are.
        if (lp != null && height > 0) {
            lp.height = height + bars.top;
            v.setLayoutParams(lp);
        }
        return insets;
    }
}
