package unnamed;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the beauty filter's render core (AppBeauty's BeautyRenderer), which no file of the
 * project holds: a GL pipeline drawing skin, makeup, background and mask passes, fed by the ML Kit
 * face and segmentation models (not served, and GPU work that can't run here). It keeps the state
 * AppBeauty sets and records the options of the last frame; it draws nothing and hands every frame
 * on unchanged (-1: no output texture).
 */
public final class BeautyRenderer {
    public volatile BackgroundOption backgroundSource = BackgroundOption.NONE;
    public volatile MaskItem maskItem;
    public boolean useExternalStorage = true;
    public final Set<Integer> inUseTargets = new HashSet<>();
    public Bitmap pendingBitmap;
    public boolean bitmapDirty;
    public Bitmap backgroundBitmap;
    public int backgroundVersion;
    public volatile Function1 pendingCallback;
    /** The options the last frame was given, as the real pipeline would draw them. */
    public volatile BeautyOptions lastOptions;

    public int processFrame(int textureId, boolean isOes, float[] transformMatrix, int width, int height, int rotation,
            BeautyOptions options, FaceTracker face, SegmentationRequest segmenter) {
        this.lastOptions = options;
        return -1;
    }

    public void releaseResources() {
        synchronized (this) {
            inUseTargets.clear();
        }
    }
}
