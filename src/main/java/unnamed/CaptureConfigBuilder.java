/*
 * Fills a request builder from an options source. populate reads an optional CaptureSnapshot; when
 * one is present it copies the snapshot's mode, tags, field map, payload entries and surfaces into
 * the builder. An explicit type key can then replace the mode, and an optional camera2 capture
 * callback is wrapped and added. Last, each option passes through a field sink, and the values it
 * gathers become one added target. Without a snapshot the settings come from an empty field map
 * and the mode defaults to -1.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.internal.TargetConfig;
import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaptureConfigBuilder {
    public static final CaptureConfigBuilder INSTANCE = new CaptureConfigBuilder();

    public void populate(OptionsReader optionsReader, RequestBuilder requestBuilder) {
        CaptureSnapshot captureSnapshot = (CaptureSnapshot) optionsReader.get(TargetConfig.SNAPSHOT_KEY, null);
        // Stays EMPTY when there is no snapshot, so the request settings are then built from an
        // empty map.
        FieldMapView fieldMapView = FieldMapView.EMPTY;
        fieldMapView.getClass();
        ConfigKey configKey = CaptureSnapshot.DEFAULT_KEY;
        HashSet surfaceSet = new HashSet<>();
        ConfigOptions configOptions = ConfigOptions.create();
        ArrayList callbacks = new ArrayList<>();
        Payload mutablePayload = MutablePayload.create();
        ArrayList surfaceList = new ArrayList<>(surfaceSet);
        FieldMapView optionsView = FieldMapView.of(configOptions);
        ArrayList callbackList = new ArrayList<>(callbacks);
        Payload emptyPayload = Payload.EMPTY;
        ArrayMap entriesCopy = new ArrayMap<>();
        ArrayMap entries = mutablePayload.entries;
        for (String key : (Set<String>) entries.keySet()) {
            entriesCopy.put(key, entries.get(key));
        }
        Payload payloadCopy = new Payload(entriesCopy);
        new CaptureSnapshot(surfaceList, optionsView, -1, callbackList, payloadCopy);
        int mode;
        // Every copy from the snapshot happens in this branch, so a missing snapshot adds no tags,
        // payload entries or surfaces.
        if (captureSnapshot != null) {
            mode = captureSnapshot.mode;
            requestBuilder.addAllImplementationOptions((Collection) captureSnapshot.tags);
            fieldMapView = captureSnapshot.map;
            Payload payload = captureSnapshot.payload;
            ((MutablePayload) requestBuilder.options).entries.putAll((Map) payload.entries);
            List surfaces = Collections.unmodifiableList(captureSnapshot.surfaces);
            surfaces.getClass();
            // The builder keeps surfaces in a HashSet, so a surface that is already present is not
            // added a second time.
            for (DeferrableSurface deferrableSurface : (List<DeferrableSurface>) surfaces) {
                ((HashSet) requestBuilder.surfaces).add(deferrableSurface);
            }
        } else {
            mode = -1;
        }
        requestBuilder.settings = ConfigOptions.of(fieldMapView);
        Object typeKey = SessionConfigSnapshot.TYPE_KEY;
        // The type key's value wins when it is set. Otherwise the snapshot's mode is the default,
        // or -1 when there is no snapshot.
        Object obj = optionsReader.get(SessionConfigSnapshot.TYPE_KEY, mode);
        obj.getClass();
        requestBuilder.mode = ((Number) obj).intValue();
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) optionsReader.get(SessionConfigSnapshot.CALLBACK_KEY, null);
        // The camera2 callback is optional; when it is absent, no callback holder is added.
        if (captureCallback != null) {
            requestBuilder.addCameraCaptureCallback(new CallbackHolder(captureCallback));
        }
        // The sink sees every option from the reader and fills the collector. Its values are then
        // wrapped and added as one target of the builder.
        TargetCollector targetCollector = new TargetCollector((byte) 0);
        optionsReader.forEach(new LibraryFieldSink(targetCollector, optionsReader, (byte) 7));
        FieldMapView collected = FieldMapView.of(targetCollector.values);
        requestBuilder.addTarget(new LibraryThreadSafeDelegate(collected, (byte) 7));
    }
}
