/*
 * Immutable value holding a capture width, height, maximum frame rate and output-adaptation flag,
 * with equality and hashing over all four fields.
 */
package unnamed;

public final class VideoCaptureParameter {
    public final short width;
    public final short height;
    public final boolean adaptOutputToDimensions;
    public final int maxFps;

    public VideoCaptureParameter(int width, int height, int maxFps, boolean adaptOutputToDimensions) {
        // Width and height are narrowed to short, so values above 32767 wrap; e.g. 40000 is stored
        // as -25536.
        this.width = (short) width;
        this.height = (short) height;
        this.maxFps = maxFps;
        this.adaptOutputToDimensions = adaptOutputToDimensions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoCaptureParameter)) return false;
        VideoCaptureParameter o = (VideoCaptureParameter) other;
        return this.width == o.width
                && this.height == o.height
                && this.maxFps == o.maxFps
                && this.adaptOutputToDimensions == o.adaptOutputToDimensions;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as a base-31 polynomial; e.g. width 2, height 3, maxFps 4 and false
        // give ((2*31+3)*31+4)*31+1237 = 63826.
        int h = Integer.hashCode(this.width);
        h = (h * 31) + this.height;
        h = (h * 31) + this.maxFps;
        return (h * 31) + Boolean.hashCode(this.adaptOutputToDimensions);
    }

    @Override
    public final String toString() {
        return "VideoCaptureParameter(width=" + this.width + ", height=" + this.height
                + ", maxFps=" + this.maxFps + ", adaptOutputToDimensions=" + this.adaptOutputToDimensions + ')';
    }
}
