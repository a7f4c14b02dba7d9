/*
 * Applies beauty adjustments, makeup, background replacement and masks to camera texture frames by
 * driving one shared renderer. Setters store each request in a volatile field and push it into the
 * renderer, either at once when the assets are cached or later from a load callback that applies
 * the result only if it still matches the latest request. process reads the current options once
 * per frame, returns -1 early when nothing would change the image, eases a face-dependent weight
 * over time and hands the frame to the renderer. Any exception in processing sets a sticky failure
 * flag, so every later call returns -1. Makeup changes reach the renderer as a pending bitmap
 * written under the renderer's monitor.
 */
package com.calbetro.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.calbetro.rtc.AppTextureFrame;
import com.calbetro.rtc.AppTextureProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.SegmentationRequest;
import unnamed.MultiTypeHelper;
import unnamed.FaceTracker;
import unnamed.MaskItem;
import unnamed.Sticker;
import unnamed.BeautyRenderer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.ranges.RangesKt;
import unnamed.BackgroundCallback;
import unnamed.PresetType;
import unnamed.AppBeautyCompanion;
import unnamed.BackgroundOption;
import unnamed.MakeupPreset;
import unnamed.ColorMapper;
import unnamed.TaskRunnable2;
import unnamed.BackgroundLoader;
import unnamed.AdjustmentType;
import unnamed.MakeupOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.BeautyOptions;

public final class AppBeauty implements AppTextureProcessor {
    public static final String VERSION = "0.1.3";
    public static final AppBeautyCompanion Companion = new AppBeautyCompanion();
    public static final BeautyOptions DEFAULT = PresetType.SMART.options;
    public static final BeautyOptions OFF = MultiTypeHelper.APPLY(
        new Pair[0], null, 0.0f, 30);
    public final BeautyRenderer beautyRenderer;
    /**
     * Lazily builds the segmentation helper on first use; if construction throws, the cached value
     * is null and construction is not retried.
     */
    public final Lazy segmenter;
    public volatile BackgroundOption background;
    public volatile BeautyOptions options;
    public volatile MaskItem mask;
    public PresetType preset;
    public MakeupPreset currentMakeup;
    public volatile FaceTracker faceState;
    /**
     * Zero means no frame has been processed yet, so the first frame gets a time step of 0.
     */
    public long lastFrameTimeMs;
    public long frameCount;
    public long totalProcessNs;
    public long failedFrames;
    /**
     * Starts at 0 and is eased toward 1.0 or 0.5 by process, so effects fade in over the first
     * frames rather than appearing at full strength.
     */
    public float faceWeight;
    /**
     * Set on the first exception thrown while processing; nothing here clears it.
     */
    public volatile boolean failed;
    public volatile long releasedTextures;

    public AppBeauty() {
        this.beautyRenderer = new BeautyRenderer();
        this.segmenter = LazyKt.lazy(AppBeauty::createSegmenter$lambda$1);
        this.background = BackgroundOption.NONE;
        this.options = DEFAULT;
    }

    /**
     * Applies a finished background download only if it succeeded and no other background was
     * chosen meanwhile. For example, if A is selected and then B before A finishes, A's callback
     * finds background == B and is ignored.
     */
    public static final Unit onBackgroundLoaded(AppBeauty appBeauty, BackgroundOption backgroundOption, boolean loaded) {
        if (loaded && appBeauty.background == backgroundOption) {
            appBeauty.beautyRenderer.backgroundSource = backgroundOption;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same rule as for backgrounds, comparing the requested mask by identity so a stale download
     * cannot overwrite a newer choice.
     */
    public static final Unit onMaskLoaded(AppBeauty appBeauty, MaskItem maskItem, boolean loaded) {
        if (loaded && appBeauty.mask == maskItem) {
            appBeauty.beautyRenderer.maskItem = maskItem;
        }
        return Unit.INSTANCE;
    }

    public static final AppBeauty create(Context context) {
        Companion.getClass();
        Context context2 = context;
        AppBeauty appBeauty = new AppBeauty();
        // The loader's context must be set before setOptions and any later setBackground or
        // setMask call reaches the loader.
        BackgroundLoader.appContext = context2.getApplicationContext();
        // Runs the full sanitizing path, which also computes the matching preset and queues the
        // first makeup bitmap because currentMakeup is still null.
        appBeauty.setOptions(DEFAULT);
        BeautyRenderer beautyRenderer = appBeauty.beautyRenderer;
        // The external files directory is passed only when the renderer is configured for external
        // storage, otherwise null.
        File externalFilesDir = beautyRenderer.useExternalStorage ? context2.getExternalFilesDir(null) : null;
        TaskRunnable2 taskRunnable2 = new TaskRunnable2(appBeauty, externalFilesDir, (byte) 4);
        Thread thread = new Thread(taskRunnable2, "VendorBeautyInit");
        // A daemon thread does not keep the process alive if initialization is still running at
        // exit.
        thread.setDaemon(true);
        thread.start();
        return appBeauty;
    }

    /**
     * Any Throwable, including errors from native loading, is swallowed and turned into a null
     * segmenter.
     */
    public static final SegmentationRequest createSegmenter$lambda$1() {
        try {
            return new SegmentationRequest();
        } catch (Throwable th) {
            th.toString();
            return null;
        }
    }

    public static final void deliverSnapshot(Function1 encoderSelfTestRunner, Bitmap bitmap) {
        encoderSelfTestRunner.invoke(bitmap);
    }

    /**
     * Posts delivery of the bitmap to the given handler so the caller's function runs on that
     * handler's thread rather than the render thread.
     */
    public static final Unit postSnapshot$lambda$3(Handler handler, Function1 encoderSelfTestRunner, Bitmap bitmap) {
        bitmap.getClass();
        handler.post(new TaskRunnable2(encoderSelfTestRunner, bitmap, (byte) 3));
        return Unit.INSTANCE;
    }

    public final BackgroundOption getBackground() {
        return this.background;
    }

    public final Bitmap getCustomBackground() {
        return this.beautyRenderer.backgroundBitmap;
    }

    public final MaskItem getMask() {
        return this.mask;
    }

    public final BeautyOptions getOptions() {
        return this.options;
    }

    public final PresetType getPreset() {
        return this.preset;
    }

    @Override
    public void onTextureReleased(int textureId) {
        // Removal from the renderer's in-use set is done under the renderer's monitor, the same
        // lock used when queuing makeup bitmaps.
        this.releasedTextures++;
        BeautyRenderer beautyRenderer = this.beautyRenderer;
        synchronized (beautyRenderer) {
            beautyRenderer.inUseTargets.remove(textureId);
        }
    }

    @Override
    public int process(AppTextureFrame frame) {
        AppTextureFrame appTextureFrame = frame;
        // Reads the volatile options once, so a concurrent setOptions cannot mix old and new
        // values within one frame.
        BeautyOptions beautyOptions2 = this.options;
        if (this.failed) {
            return -1;
        }
        // Pass the frame through untouched when no effect is active.
        boolean hasAdjustment = false;
        // Scans for a nonzero value because options set directly in the constructor never went
        // through setOptions, which is where zero entries are dropped.
        if (beautyOptions2.adjustmentsEnabled) {
            Collection<?> values = beautyOptions2.adjustments.values();
            for (Object value : values) {
                if (((Number) value).floatValue() != 0.0f) {
                    hasAdjustment = true;
                    break;
                }
            }
        }
        // Checks the renderer's applied background and mask, not the requested ones, so a
        // background still downloading does not yet trigger processing.
        if (!hasAdjustment && (beautyOptions2.makeupPreset == MakeupPreset.NONE || beautyOptions2.makeupStrength <= 0.0f) && (beautyOptions2.makeupOption == MakeupOption.NONE || beautyOptions2.makeupOptionStrength <= 0.0f) && this.beautyRenderer.backgroundSource == BackgroundOption.NONE && this.beautyRenderer.maskItem == null) {
            return -1;
        }
        try {
            long frameStartNs = System.nanoTime();
            long nowMs = System.currentTimeMillis();
            float dtSec = 0.0f;
            if (this.lastFrameTimeMs != 0) {
                float elapsedSec = ((float) (nowMs - this.lastFrameTimeMs)) / 1000.0f;
                // Caps the time step at 0.2 s, so after a long stall, for example 1.5 s, the
                // weight moves by at most half the remaining distance.
                if (elapsedSec > 0.2f) {
                    elapsedSec = 0.2f;
                }
                dtSec = elapsedSec;
            }
            this.lastFrameTimeMs = nowMs;
            FaceTracker faceTracker = this.faceState;
            // Ease the effect weight toward 0.5 while no recent face detection is available.
            boolean faceVisible = faceTracker == null || (faceTracker.lastDetection != null && nowMs - faceTracker.lastDetectionTimeMs < 600);
            float targetWeight = faceVisible ? 1.0f : 0.5f;
            // Moves the weight by a fraction min(1, dt × 2.5) of the gap to the target. For
            // example, at weight 1.0 with the face lost and dt = 0.1 s, the factor is 0.25 and the
            // weight becomes 1.0 + (0.5 − 1.0) × 0.25 = 0.875.
            this.faceWeight += (targetWeight - this.faceWeight) * (dtSec * 2.5f > 1.0f ? 1.0f : dtSec * 2.5f);
            BeautyOptions weighted = beautyOptions2.withWeight(this.faceWeight);
            int textureId = appTextureFrame.getTextureId();
            boolean isOes = appTextureFrame.isOes();
            float[] transformMatrix = appTextureFrame.getTransformMatrix();
            int width = appTextureFrame.getWidth();
            int height = appTextureFrame.getHeight();
            int rotation = appTextureFrame.getRotation();
            // The segmenter is created only once a background is active, so its first construction
            // happens on the processing thread.
            SegmentationRequest segmentationRequest = this.beautyRenderer.backgroundSource != BackgroundOption.NONE ? (SegmentationRequest) this.segmenter.getValue() : null;
            int result = this.beautyRenderer.processFrame(textureId, isOes, transformMatrix, width, height, rotation, weighted, faceTracker, segmentationRequest);
            this.totalProcessNs += System.nanoTime() - frameStartNs;
            if (result < 0) {
                // Negative renderer results are counted as failures but do not set the sticky
                // failed flag; only exceptions do.
                this.failedFrames++;
            }
            long count = this.frameCount + 1;
            this.frameCount = count;
            if (count % 300 == 0 || count == 30) {
                appTextureFrame.getWidth();
                appTextureFrame.getHeight();
                long averageNs = this.totalProcessNs / this.frameCount;
                appTextureFrame.isOes();
            }
            return result;
        } catch (Throwable th) {
            // From here on process returns -1 immediately for every frame.
            this.failed = true;
            th.toString();
            return -1;
        }
    }

    @Override
    public void release() {
        try {
            // Errors while freeing renderer resources are ignored so the makeup step below still
            // runs.
            this.beautyRenderer.releaseResources();
        } catch (Throwable unused) {
        }
        MakeupPreset makeupPreset = this.currentMakeup;
        // Queues the bitmap for the current makeup again and marks it dirty under the renderer's
        // monitor.
        if (makeupPreset != null) {
            BeautyRenderer beautyRenderer = this.beautyRenderer;
            Bitmap bitmap = ColorMapper.INSTANCE.toBitmap(makeupPreset);
            synchronized (beautyRenderer) {
                beautyRenderer.pendingBitmap = bitmap;
                beautyRenderer.bitmapDirty = true;
            }
        }
    }

    public final void setBackground(BackgroundOption backgroundOption) {
        backgroundOption.getClass();
        // Stores the request before loading so onBackgroundLoaded can tell whether its result is
        // still wanted.
        this.background = backgroundOption;
        if (BackgroundLoader.isItemCached(backgroundOption)) {
            this.beautyRenderer.backgroundSource = backgroundOption;
            return;
        }
        BackgroundCallback backgroundCallback = new BackgroundCallback(this, backgroundOption, (byte) 1);
        // The base location can be overridden through the beauty.bgBase system property;
        // listOfNotNull drops a missing secondary file.
        BackgroundLoader.loadAsync(System.getProperty("beauty.bgBase", "https://cdn.vendor.example/beauty/v1/bg/"), CollectionsKt.listOfNotNull(new String[]{backgroundOption.primaryFile, backgroundOption.secondaryFile}), backgroundCallback);
    }

    public final void setCustomBackground(Bitmap bitmap) {
        BeautyRenderer beautyRenderer = this.beautyRenderer;
        beautyRenderer.backgroundBitmap = bitmap;
        // The version is incremented on every call, even when the same bitmap is set again.
        beautyRenderer.backgroundVersion++;
    }

    public final void setMask(MaskItem maskItem) {
        this.mask = maskItem;
        // A null mask clears the renderer's mask immediately without any loading.
        if (maskItem == null || BackgroundLoader.isLayerCached(maskItem)) {
            this.beautyRenderer.maskItem = maskItem;
            return;
        }
        BackgroundCallback backgroundCallback = new BackgroundCallback(this, maskItem, (byte) 2);
        ArrayList<Sticker> arrayList = maskItem.stickers;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Sticker sticker : arrayList) {
            arrayList2.add(sticker.fileName);
        }
        // Duplicate sticker file names are removed, so three stickers sharing two files lead to
        // two names being requested.
        BackgroundLoader.loadAsync(System.getProperty("beauty.maskBase", "https://cdn.vendor.example/beauty/v2/mask/"), CollectionsKt.toList(CollectionsKt.distinct(arrayList2)), backgroundCallback);
    }

    public final void setOptions(BeautyOptions beautyOptions) {
        beautyOptions.getClass();
        Map adjustments = beautyOptions.adjustments;
        Map clamped = new LinkedHashMap(MapsKt.mapCapacity(adjustments.size()));
        for (Object entryObject : adjustments.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            Object key = entry.getKey();
            AdjustmentType adjustmentType = (AdjustmentType) entry.getKey();
            // Adjustments that allow negative values are clamped to [-1, 1], the others to [0, 1].
            clamped.put(key, Float.valueOf(RangesKt.coerceIn(((Number) entry.getValue()).floatValue(), adjustmentType.bipolar ? -1.0f : 0.0f, 1.0f)));
        }
        Map nonZero = new LinkedHashMap();
        for (Object entryObject : clamped.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            if (((Number) entry.getValue()).floatValue() != 0.0f) {
                nonZero.put(entry.getKey(), entry.getValue());
            }
        }
        // Copies the options with the filtered adjustments and both makeup strengths clamped to
        // [0, 1], leaving the remaining fields from the input.
        BeautyOptions sanitized = BeautyOptions.copy$default(beautyOptions, nonZero, null, null, RangesKt.coerceIn(beautyOptions.makeupStrength, 0.0f, 1.0f), null, RangesKt.coerceIn(beautyOptions.makeupOptionStrength, 0.0f, 1.0f), false, 86);
        this.options = sanitized;
        EnumEntries presets = PresetType.getEntries();
        presets.getClass();
        Object obj = null;
        Iterator it2 = presets.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object element = it2.next();
            // Picks the first preset whose options equal the sanitized ones, or null when none
            // match, so a hand-tuned set reports no preset.
            if (((PresetType) element).options.equals(sanitized)) {
                obj = element;
                break;
            }
        }
        this.preset = (PresetType) obj;
        MakeupPreset makeupPreset = sanitized.makeupPreset;
        // A new makeup bitmap is built and queued only when the makeup preset actually changes,
        // avoiding repeated uploads for slider-only changes.
        if (makeupPreset != this.currentMakeup) {
            this.currentMakeup = makeupPreset;
            BeautyRenderer beautyRenderer = this.beautyRenderer;
            Bitmap bitmap = ColorMapper.INSTANCE.toBitmap(makeupPreset);
            synchronized (beautyRenderer) {
                beautyRenderer.pendingBitmap = bitmap;
                beautyRenderer.bitmapDirty = true;
            }
        }
    }

    public final void setPreset(PresetType presetType) {
        presetType.getClass();
        setOptions(presetType.options);
        // Overrides the lookup result, so the preset is still reported even if sanitizing changed
        // its options and the equality search found no match.
        this.preset = presetType;
    }

    public final void snapshot(Function1 encoderSelfTestRunner) {
        Function1 encoderSelfTestRunner2 = encoderSelfTestRunner;
        encoderSelfTestRunner2.getClass();
        // Builds a handler on the main looper and stores it with the caller's function as the
        // renderer's pending callback, replacing any earlier one still stored there.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.beautyRenderer.pendingCallback = new BackgroundCallback(mainHandler, encoderSelfTestRunner2, (byte) 0);
    }
}
