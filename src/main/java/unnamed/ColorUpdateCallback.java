package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** Receives the colours of a colour animation: kind 0 tints the icon, kind 1 its background. */
public final class ColorUpdateCallback {
    public final ImageView icon;
    public final byte kind;

    public ColorUpdateCallback(ImageView icon, byte kind) {
        this.icon = icon;
        this.kind = kind;
    }

    public void onColor(int color) {
        if (kind == 0) icon.setImageTintList(ColorStateList.valueOf(color));
        else icon.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
