package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps a view's top margin as the layout gives it, below the system bars. Kind 5: the go-live close button. */
public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
    public final int margin;
    public final byte kind;

    public MarginInsetsListener(int margin, byte kind) {
        this.margin = margin;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin + bars.top;
        view.setLayoutParams(params);
        return insets;
    }
}
