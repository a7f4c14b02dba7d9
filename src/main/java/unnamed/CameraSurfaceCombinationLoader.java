/*
 * Builds and caches the supported surface combinations for each camera id, from that camera's
 * characteristics and stream configuration map. The constructor loads the given ids once and turns
 * a query failure into a CameraSetupException. Later calls to loadCombinations query only ids not
 * yet cached, then rebuild the cache in the order of the requested ids. The lock guards only
 * reading and swapping the combinations map, and camera queries run outside it.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraInfo;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CameraSurfaceCombinationLoader implements CombinationSource {
    public final CameraProvider provider;
    /**
     * Replaced as a whole under the lock and never edited in place, so a map already read stays a
     * consistent snapshot.
     */
    public Map<String, CameraSurfaceCombination> combinations;
    public final Object lock;
    public final Context context;

    public CameraSurfaceCombinationLoader(Context context, CameraProvider provider, Set<String> cameraIds) throws CameraSetupException {
        Map<String, CameraSurfaceCombination> emptyMap;
        this.context = context;
        this.provider = provider;
        this.lock = new Object();
        emptyMap = EmptyMaps.EMPTY;
        this.combinations = emptyMap;
        try {
            loadCombinations(CollectionUtils.toList(cameraIds));
        } catch (CameraQueryException e) {
            throw new CameraSetupException(e);
        }
    }

    @Override
    public final void loadCombinations(List<String> cameraIds) throws CameraQueryException {
        List<String> list;
        synchronized (this.lock) {
            Collection<String> loadedIds = this.combinations.keySet();
            // With nothing cached, every requested id is queried; otherwise only ids missing from
            // the cache are. For example, requesting [B, C] with {A, B} cached queries only C.
            if (loadedIds.isEmpty()) {
                list = CollectionUtils.toList(cameraIds);
            } else {
                List<String> arrayList = new ArrayList<String>();
                Iterator<String> iterator = cameraIds.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (!loadedIds.contains(next)) {
                        arrayList.add(next);
                    }
                }
                list = arrayList;
            }
        }
        if (!list.isEmpty() && DebugFlags.isEnabled("")) {
            list.toString();
        }
        CameraProvider cameraProvider = this.provider;
        Map<String, CameraSurfaceCombination> combinationsMap = new LinkedHashMap<String, CameraSurfaceCombination>();
        // Camera manager calls run outside the lock, so slow metadata queries do not block other
        // code waiting on it.
        if (!list.isEmpty()) {
            try {
                for (String cameraId : list) {
                    CameraManagerCompat manager = cameraProvider.getManager();
                    CameraIdChecks.check(cameraId);
                    CameraInfo cameraInfo = CameraManagerCompat.getCameraInfo(manager, cameraId);
                    StreamConfigurationMap configMap = (StreamConfigurationMap) ((CameraCharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    CharacteristicsAdapter characteristics = new CharacteristicsAdapter(cameraInfo);
                    StreamConfigMapCompat streamConfigMap = new StreamConfigMapCompat(configMap, characteristics);
                    StreamResolver resolver = new StreamResolver(cameraInfo, streamConfigMap);
                    ContextHolder streamSpecQuirksProxy = resolver.resolve();
                    CameraStreamInfo streamInfo = new CameraStreamInfo(cameraId, streamSpecQuirksProxy);
                    SurfaceConfigPolicy surfaceConfigProvider;
                    // From API 35 each camera gets an ExtendedSurfaceConfig built on the
                    // provider's device handle, which must be non-null there; older releases share
                    // SurfaceConfigPolicy.DEFAULT.
                    if (Build.VERSION.SDK_INT >= 35) {
                        CameraDeviceHandle cameraDeviceCompat = (CameraDeviceHandle) cameraProvider.holder.handle;
                        Objects2.requireNonNull(cameraDeviceCompat);
                        surfaceConfigProvider = new ExtendedSurfaceConfig(cameraInfo, cameraDeviceCompat, resolver, (byte)6);
                    } else {
                        surfaceConfigProvider = SurfaceConfigPolicy.DEFAULT;
                    }
                    combinationsMap.put(cameraId, new CameraSurfaceCombination(this.context, cameraInfo, streamInfo, surfaceConfigProvider));
                }
            } catch (CameraStateException cameraAccessException) {
                throw new CameraQueryException("Failed to query camera metadata", cameraAccessException);
            } catch (Exception exception) {
                throw new CameraQueryException("Failed to build surface combinations", exception);
            }
        }
        synchronized (this.lock) {
            Map<String, CameraSurfaceCombination> sortedCombinations = new LinkedHashMap<String, CameraSurfaceCombination>();
            // Requested ids that are already cached keep their old entries, in request order, and
            // cached ids not requested this time are dropped. In the example above, the new map
            // holds B (old entry) then C (new entry), and A is gone.
            for (String cameraId : cameraIds) {
                if (this.combinations.containsKey(cameraId)) {
                    CameraSurfaceCombination combination = this.combinations.get(cameraId);
                    sortedCombinations.put(cameraId, combination);
                }
            }
            // New entries go after the kept ones, so requesting [C, B] with B cached still yields
            // B before C.
            sortedCombinations.putAll(combinationsMap);
            this.combinations = sortedCombinations;
            if (DebugFlags.isEnabled("")) {
                this.combinations.size();
            }
        }
    }
}
