// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer, not served): a parsed
// animation, reduced to what the stand-in player needs: its frame rate, frame count and view box.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int fps;
    final int frames;
    final float width;
    final float height;

    SVGAVideoEntity(int fps, int frames, float width, float height) {
        this.fps = fps;
        this.frames = frames;
        this.width = width;
        this.height = height;
    }

    public int getFPS() { return fps; }

    public int getFrames() { return frames; }
}
