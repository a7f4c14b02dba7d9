/*
 * Builds the default use-case configuration for a stream-sharing mode: a session configuration and
 * a capture configuration, each with a request template picked from the mode, the unpackers that
 * read them, the preview resolution when the mode is PREVIEW, and the current display rotation.
 * The collections, option sets and tag maps are created empty and copied as they are, so only the
 * templates, the session unpacker and the resolution depend on the mode. Everything goes into one
 * mutable ConfigOptions, which is returned as a FieldMapView copy. An ordinal outside 0 to 5
 * raises an internal error and yields null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewUnderExposureQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraCaptureConfigProvider implements CaptureConfigProvider {
    public final DisplayInfoProvider cameraInfo;

    public CameraCaptureConfigProvider(Context context) {
        // Fails fast with a NullPointerException on a null context, before the display info
        // lookup.
        context.getClass();
        this.cameraInfo = DisplayInfoProvider.holder.getInstance(context);
        if (context instanceof Application && DebugFlags.isDebugEnabled()) {
            context.toString();
        }
        DebugFlags.isLoggable("CXCP");
    }

    @Override // unnamed.CaptureConfigProvider
    public final ConfigBundle getCaptureConfig(StreamSharingMode captureType, int captureMode) {
        captureType.getClass();
        if (DebugFlags.isLoggable("CXCP")) {
            captureType.toString();
        }
        ConfigOptions options = ConfigOptions.create();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        HashSet hashSet = new HashSet();
        ConfigOptions sessionOptions = ConfigOptions.create();
        ArrayList arrayList = new ArrayList();
        TagMap tagMap = MutableTagMap.create();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        // Session template: ordinals 0 to 2, 4 and 5 keep 1; ordinal 3 uses 3 unless the device
        // reports PreviewUnderExposureQuirk, in which case it stays 1.
        int ordinal = captureType.ordinal();
        int template = 1;
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            template = 1;
        } else if (ordinal == 3) {
            if (!(AppContext.getInstance().getQuirk(PreviewUnderExposureQuirk.class) != null)) {
                template = 3;
            }
        } else if (ordinal != 4 && ordinal != 5) {
            DispatchingHandler.throwInternalError();
            return null;
        }
        // Copy the collected tags into a fresh map for the session's capture settings
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap tags = tagMap.tags;
        for (String key : (Set<String>) tags.keySet()) {
            arrayMap.put(key, tags.get(key));
        }
        CaptureSettings sessionCapture = new CaptureSettings(new ArrayList(hashSet), FieldMapView.copyOf(sessionOptions), template, new ArrayList(arrayList), new TagMap(arrayMap));
        options.insert(UseCaseOptions.SESSION_CONFIG, new SessionSettings(new ArrayList(linkedHashSet), new ArrayList(arrayList2), new ArrayList(arrayList3), new ArrayList(arrayList4), sessionCapture, null, null, 0, null));
        HashSet hashSet2 = new HashSet();
        ConfigOptions captureOptions = ConfigOptions.create();
        ArrayList arrayList5 = new ArrayList();
        ArrayMap tags2 = MutableTagMap.create().tags;
        // Capture template differs from the session rule only for ordinal 0: captureMode 2 gives 5
        // and any other captureMode gives 2; for example, ordinal 0 with captureMode 1 yields
        // template 2.
        int ordinal2 = captureType.ordinal();
        int template2;
        if (ordinal2 == 0) {
            template2 = captureMode == 2 ? 5 : 2;
        } else if (ordinal2 == 1 || ordinal2 == 2) {
            template2 = 1;
        } else if (ordinal2 == 3) {
            template2 = AppContext.getInstance().getQuirk(PreviewUnderExposureQuirk.class) != null ? 1 : 3;
        } else {
            if (ordinal2 != 4 && ordinal2 != 5) {
                DispatchingHandler.throwInternalError();
                return null;
            }
            template2 = 1;
        }
        ArrayMap arrayMap2 = new ArrayMap();
        for (String key : (Set<String>) tags2.keySet()) {
            arrayMap2.put(key, tags2.get(key));
        }
        options.insert(UseCaseOptions.CAPTURE_CONFIG, new CaptureSettings(new ArrayList(hashSet2), FieldMapView.copyOf(captureOptions), template2, new ArrayList(arrayList5), new TagMap(arrayMap2)));
        // IMAGE_CAPTURE gets its own session unpacker; every other mode uses CaptureConfigBuilder.
        options.insert(UseCaseOptions.SESSION_UNPACKER, captureType == StreamSharingMode.IMAGE_CAPTURE ? ImageCaptureSessionUnpacker.INSTANCE : CaptureConfigBuilder.INSTANCE);
        options.insert(UseCaseOptions.CAPTURE_UNPACKER, DefaultCaptureUnpacker.INSTANCE);
        StreamSharingMode streamSharingMode = StreamSharingMode.PREVIEW;
        DisplayInfoProvider displayInfoProvider = this.cameraInfo;
        if (captureType == streamSharingMode) {
            Size size = displayInfoProvider.getPreviewSize();
            options.insert(ImageOutputOptions.RESOLUTION, size);
        }
        // Rotation is read from the display when the config is built, so a later rotation change
        // is not reflected in the returned config.
        options.insert(ImageOutputOptions.TARGET_ROTATION, displayInfoProvider.getDisplay(true).getRotation());
        return FieldMapView.copyOf(options);
    }
}
