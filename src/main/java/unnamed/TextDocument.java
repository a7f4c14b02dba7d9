package unnamed;

import android.graphics.PointF;

/** Stands for lottie's DocumentData as an older lottie has it (justification a number): the text of a text layer and how it is set. */
public final class TextDocument {
    public String text;
    public String fontName;
    public float size;
    public int justification;
    public int tracking;
    public float lineHeight;
    public float baselineShift;
    public int color;
    public int strokeColor;
    public float strokeWidth;
    public boolean strokeOverFill;
    public PointF boxPosition;
    public PointF boxSize;
}
