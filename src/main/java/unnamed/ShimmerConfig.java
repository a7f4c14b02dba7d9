package unnamed;

/** Stands for shimmer's Shimmer: the effect's settings, at their defaults, that ShimmerParamsBuilder fills (shimmer keeps its own fields package-private). */
public final class ShimmerConfig {
    public final float[] positions = new float[4];
    public final int[] colors = new int[4];
    public int direction = 0;
    public int highlightColor = -1;
    public int baseColor = 0x4cffffff;
    public boolean radial = false;
    public int fixedWidth = 0;
    public int fixedHeight = 0;
    public float widthRatio = 1f;
    public float heightRatio = 1f;
    public float intensity = 0f;
    public float dropoff = 0.5f;
    public float tilt = 20f;
    public boolean clipToChildren = true;
    public boolean autoStart = true;
    public int repeatCount = -1;
    public int repeatMode = 1;
    public long animationDuration = 1000L;
    public long repeatDelay;
}
