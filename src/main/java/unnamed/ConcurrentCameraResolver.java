/*
 * setSessionConfig stores the config under the lock, collects the ids of the repository's
 * available cameras and passes them to resolveConcurrentCameras. That method walks each concurrent
 * camera set and skips sets that name a camera outside the available list or hold fewer than two
 * cameras. It keeps a set only when its first two cameras are backward compatible, and records
 * each of those two cameras as a partner of the other. The finished set and map replace the fields
 * in one synchronized block, so a reader holding the lock sees both from the same pass.
 */
package unnamed;

import androidx.camera.core.InitializationException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds, from the repository's concurrent camera sets, a map from each camera id to the ids it
 * can run alongside, and keeps it and the usable sets under the lock.
 */
public final class ConcurrentCameraResolver implements CombinationSource {
    public CameraSessionConfig sessionConfig;
    public boolean closed;
    public boolean pending;
    /**
     * Sets from the last resolve whose first two cameras passed the compatibility check; written
     * only under lock.
     */
    public Set concurrentCameraIds;
    /**
     * Camera id to a list of partner ids, built both ways: if A lists B, then B lists A. Lists are
     * not deduplicated.
     */
    public Map concurrentCameraIdMap;

    public final CameraRepository repository;
    public final Object lock;
    public final ArrayList cameraIds;

    public ConcurrentCameraResolver(CameraDeviceHandle cameraDeviceHandle, CameraRepository cameraRepository) {
        this.repository = cameraRepository;
        this.lock = new Object();
        cameraIds = new ArrayList();

    }

    @Override
    public void resolveConcurrentCameras(List availableCameraIdList) {
        try {
            Set resolvedCameras = new LinkedHashSet<>();
            LinkedHashMap cameraMap = new LinkedHashMap<>();

            try {
                Set concurrentSets = CameraRepository.getConcurrentCameraSets(repository);
                // A null result from the repository is treated as having no concurrent sets.
                Iterator iterator = (concurrentSets == null ? EmptySet.INSTANCE : concurrentSets).iterator();

                while (iterator.hasNext()) {
                    Iterable cameraInfos = (Set) iterator.next();

                    // Collects this set's camera ids, presized to the set's size, or to 10 when
                    // the size is not known.
                    ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cameraInfos, 10));
                    for (CameraIdentifier info : (Iterable<CameraIdentifier>) cameraInfos) {
                        ids.add(info.cameraId);
                    }
                    Set cameraIdSet = kotlin.collections.CollectionsKt.toSet(ids);

                    // A set is usable only if every one of its ids is available. For example, ids
                    // {0, 2} with available [0, 1] are skipped.
                    if (!availableCameraIdList.containsAll(cameraIdSet)) {
                        if (DebugFlags.isDebugEnabled()) {
                            cameraIdSet.toString();
                            availableCameraIdList.toString();
                        }
                        continue;
                    }

                    List cameraIdCombos = kotlin.collections.CollectionsKt.toList(cameraInfos);

                    // Only the first two cameras of a set are paired, so a set needs at least two.
                    if (cameraIdCombos.size() < 2) {
                        continue;
                    }

                    // The pair comes from the set's iteration order; any ids after the second are
                    // not paired.
                    String cameraId1 = ((CameraIdentifier) cameraIdCombos.get(0)).cameraId;
                    String cameraId2 = ((CameraIdentifier) cameraIdCombos.get(1)).cameraId;

                    try {
                        // Both cameras must be backward compatible. An InitializationException
                        // while checking skips just this set, and the loop goes on.
                        if (CameraUtils.isBackwardCompatible(repository, cameraId1) && CameraUtils.isBackwardCompatible(repository, cameraId2)) {
                            resolvedCameras.add(cameraInfos);

                            // Each id gets its partner list the first time it is seen; later pairs
                            // append to the same list.
                            if (!cameraMap.containsKey(cameraId1)) {
                                cameraMap.put(cameraId1, new ArrayList());
                            }

                            List pairedCameras = (List) cameraMap.get(cameraId1);
                            pairedCameras.add(cameraId2);

                            if (!cameraMap.containsKey(cameraId2)) {
                                cameraMap.put(cameraId2, new ArrayList());
                            }

                            pairedCameras = (List) cameraMap.get(cameraId2);
                            pairedCameras.add(cameraId1);
                        }
                    } catch (InitializationException e) {
                        if (DebugFlags.isDebugEnabled()) {
                            Objects.toString(cameraInfos);

                            // Reason why unable to retrieve camera metadata for camera set
                            e.getMessage();
                        }
                    }
                }
            } catch (Exception exception) {
                // Any other failure during the walk is wrapped in CameraQueryException. The fields
                // then keep their previous values because the assignment below is never reached.
                throw new CameraQueryException(
                        "Failed to retrieve concurrent camera id info for camera-pipe.", exception);
            }
            // Both fields are replaced together, under the lock, only after the full pass.
            synchronized (lock) {
                concurrentCameraIds = resolvedCameras;
                concurrentCameraIdMap = cameraMap;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, including the CameraQueryException, without wrapping it
            // again.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The config is stored before the resolve runs, so it stays set even if the resolve then
     * throws.
     */
    public void setSessionConfig(CameraSessionConfig sessionConfig) {
        synchronized (lock) {
            this.sessionConfig = sessionConfig;
        }

        // A null from the repository yields an empty id list. Every set is then skipped, and both
        // fields end up empty.
        ArrayList allConcurrentIds = CameraRepository.getAvailableCameras(repository);
        List cameraIdList;
        if (allConcurrentIds != null) {
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allConcurrentIds, 10));
            for (Object info : allConcurrentIds) {
                ids.add(((CameraIdentifier) info).cameraId);
            }
            cameraIdList = ids;
        } else {
            cameraIdList = EmptyList.INSTANCE;
        }
        resolveConcurrentCameras(cameraIdList);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
