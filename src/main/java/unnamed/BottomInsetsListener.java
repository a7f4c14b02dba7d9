/*
 * Sets the target view's bottom margin to its layout margin plus the system bars' bottom inset: a
 * 16 px margin with a 48 px bar gives 64 px.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps a view's bottom margin as the layout gives it, above the system bars. */
public final class BottomInsetsListener implements OnApplyWindowInsetsListener {
    public final int margin;
    public final View target;

    public BottomInsetsListener(int margin, View target) {
        this.margin = margin;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        // Adding to the stored base margin, not the current one, keeps repeated inset passes from
        // stacking.
        params.bottomMargin = margin + bars.bottom;
        target.setLayoutParams(params);
        // The insets are returned as they came, so other views still get them.
        return insets;
    }
}
