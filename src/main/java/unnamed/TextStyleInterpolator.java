/*
 * Animates a text document by loading the reusable outStyle parameters with the text of the two
 * keyframes and letting startConverter interpolate the string. It then copies every style
 * attribute from one keyframe into the shared endStyle. Both outStyle and endStyle are reused on
 * each call, so the object returned is overwritten by the next interpolate call.
 */
package unnamed;

import android.graphics.PointF;

public final class TextStyleInterpolator extends ValueCallback {
    public final TextDocument endStyle;
    public final ValueCallback startConverter;
    public final TouchState2 outStyle;

    public TextStyleInterpolator(TouchState2 outStyle, ValueCallback startConverter, TextDocument endStyle) {
        super((byte) 0);
        this.outStyle = outStyle;
        this.startConverter = startConverter;
        this.endStyle = endStyle;
    }

    @Override
    public final Object interpolate(TouchState2 interpolationParams) {
        // outStyle is mutated in place rather than copied.
        TouchState2 copy = this.outStyle;
        copy.startX = interpolationParams.startX;
        copy.startY = interpolationParams.startY;
        // target and data must be TextDocument instances; only their text goes to startConverter,
        // so the converter works on plain string endpoints.
        copy.target = ((TextDocument)interpolationParams.target).text;
        copy.data = ((TextDocument)interpolationParams.data).text;
        copy.velocityX = interpolationParams.velocityX;
        copy.velocityY = interpolationParams.velocityY;
        copy.scale = interpolationParams.scale;
        String mutableString = (String) this.startConverter.interpolate(copy);
        // Style does not blend but snaps: the data document is used only when velocityY is exactly
        // 1.0, and the target document otherwise, so 0.99 still takes target's font, size and
        // colors.
        TextDocument mutableStyle = interpolationParams.velocityY == 1.0f ? (TextDocument)interpolationParams.data : (TextDocument)interpolationParams.target;
        String fontName = mutableStyle.fontName;
        float size = mutableStyle.size;
        int justification = mutableStyle.justification;
        int tracking = mutableStyle.tracking;
        float lineHeight = mutableStyle.lineHeight;
        float baselineShift = mutableStyle.baselineShift;
        int color = mutableStyle.color;
        int strokeColor = mutableStyle.strokeColor;
        float strokeWidth = mutableStyle.strokeWidth;
        boolean strokeOverFill = mutableStyle.strokeOverFill;
        PointF boxPosition = mutableStyle.boxPosition;
        PointF boxSize = mutableStyle.boxSize;
        // boxPosition and boxSize are assigned by reference, so endStyle shares those PointF
        // objects with the chosen keyframe.
        this.endStyle.text = mutableString;
        this.endStyle.fontName = fontName;
        this.endStyle.size = size;
        this.endStyle.justification = justification;
        this.endStyle.tracking = tracking;
        this.endStyle.lineHeight = lineHeight;
        this.endStyle.baselineShift = baselineShift;
        this.endStyle.color = color;
        this.endStyle.strokeColor = strokeColor;
        this.endStyle.strokeWidth = strokeWidth;
        this.endStyle.strokeOverFill = strokeOverFill;
        this.endStyle.boxPosition = boxPosition;
        this.endStyle.boxSize = boxSize;
        return this.endStyle;
    }
}
