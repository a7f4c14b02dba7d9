package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/** Stands for material's ShadowRenderer: the paints and shadow colours the shadow parts draw with. */
public class ShadowPaints {
    /** Gradient colours and stops, shared by the parts and rewritten on each draw. */
    public static final int[] colors = new int[4];
    public static final float[] positions = {0f, 0f, 0.5f, 1f};

    public final Paint paint = new Paint(Paint.DITHER_FLAG);
    public final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final int startColor;
    public final int midColor;
    public final int endColor;

    /** The shadow fades from a quarter of the colour's strength at its start to nothing at its end. */
    public ShadowPaints(int color) {
        this.startColor = ColorUtils.setAlphaComponent(color, 0x44);
        this.midColor = ColorUtils.setAlphaComponent(color, 0x14);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        paint.setStyle(Paint.Style.FILL);
        edgePaint.setColor(Color.TRANSPARENT);
    }
}
