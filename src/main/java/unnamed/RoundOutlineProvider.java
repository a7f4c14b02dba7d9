/*
 * Supplies the rounded-rectangle outline for a button, sized from the button itself rather than
 * the view argument; the type byte picks between a fixed corner radius and one scaled to the
 * button.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final byte type;
    public final ImageFilterButton button;

    public RoundOutlineProvider(ImageFilterButton button, byte type) {
        this.type = type;
        this.button = button;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        byte type = this.type;
        ImageFilterButton button = this.button;
        switch (type) {
            default: {
                // Fixed corner radius
                outline.setRoundRect(0, 0, button.getWidth(), button.getHeight(), button.mRound);
                break;
            }
            case 0: {
                // Corner radius as a share of the shorter side
                int width = button.getWidth();
                int height = button.getHeight();
                // Example: a 100×60 button with mRoundPercent 0.5 gets radius 60 · 0.5 / 2 = 15; a
                // value of 1 gives half the shorter side and fully rounded ends.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * button.mRoundPercent / 2.0f);
                break;
            }
        }
    }
}
