// Stand-in for SVGAPlayer's SVGADrawable (com.opensource.svgaplayer, not served): holds the entity
// and the frame shown; it renders no artwork.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) { this.videoItem = videoItem; }

    public SVGAVideoEntity getVideoItem() { return videoItem; }

    public int getCurrentFrame() { return currentFrame; }

    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override public int getIntrinsicWidth() { return (int) videoItem.width; }
    @Override public int getIntrinsicHeight() { return (int) videoItem.height; }
    /**
     * Draws nothing, whereas SVGAPlayer's SVGADrawable paints the video item's current frame onto
     * the canvas.
     */
    @Override public void draw(Canvas canvas) {}
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(ColorFilter filter) {}
    @Override public int getOpacity() { return PixelFormat.TRANSPARENT; }
}
