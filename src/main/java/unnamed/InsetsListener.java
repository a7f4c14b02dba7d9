package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener shared by screens; kind names the screen. Kind 3 (PeopleActivity) pads
 * the root by the system bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final byte kind;

    public InsetsListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces the padding, so repeated passes do not add up.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
