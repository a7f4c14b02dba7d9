package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Kind 4: clips a beauty panel thumbnail to the inside of its frame, a rounded rectangle of 10 dp
 * (the frame's 12 dp corners less its 2 dp padding).
 */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final BeautyPanel panel;
    public final byte kind;

    public ClipOutlineProvider(BeautyPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), panel.dp(10));
    }
}
