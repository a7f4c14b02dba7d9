/*
 * Holds one GPU texture frame for AppTextureProcessor.process: texture id, whether it is an OES
 * texture, a transform matrix, width, height, rotation and a nanosecond timestamp, all set once in
 * the constructor.
 */
package com.calbetro.rtc;

public final class AppTextureFrame {
    private final int textureId;
    private final boolean isOes;
    /**
     * The array reference is stored and returned as given, so a change made through either side is
     * seen by the other.
     */
    private final float[] transformMatrix;
    private final int width;
    private final int height;
    private final int rotation;
    private final long timestampNs;

    public AppTextureFrame(int textureId, boolean isOes, float[] transformMatrix, int width, int height, int rotation, long timestampNs) {
        this.textureId = textureId;
        this.isOes = isOes;
        this.transformMatrix = transformMatrix;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public final int getTextureId() {
        return textureId;
    }

    public final boolean isOes() {
        return isOes;
    }

    public final float[] getTransformMatrix() {
        return transformMatrix;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getRotation() {
        return rotation;
    }

    public final long getTimestampNs() {
        return timestampNs;
    }
}
