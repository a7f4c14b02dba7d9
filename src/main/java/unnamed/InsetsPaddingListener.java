package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a layout's own padding and adds the system bars to it: kind 6 pads the bottom (the main
 * screen's navigation area), kind 7 the top (the live room's content).
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    /** The padding the layout had before any insets, so repeated passes do not add up. */
    public final int basePadding;
    public final byte kind;

    public InsetsPaddingListener(int basePadding, byte kind) {
        this.basePadding = basePadding;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        switch (kind) {
            case 6:
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), basePadding + bars.bottom);
                break;
            default:
                v.setPadding(v.getPaddingLeft(), basePadding + bars.top, v.getPaddingRight(), v.getPaddingBottom());
                break;
        }
        return insets;
    }
}
