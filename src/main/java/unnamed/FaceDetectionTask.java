/*
 * Runs face detection on one input under this object's lock, records the input in the history, and
 * takes a pair of result lists from DetectorManager. It returns whichever list is present, or
 * merges both by bounding-box overlap. Each run, success or failure, is reported through
 * EventReporter, a queued TimedReportTask and a metric log entry. load must run before run, since
 * it sets the thick/thin flag used by release and report. A static flag shared by all instances
 * marks detectors as freshly reset: release sets it, a successful run clears it, and every report
 * carries it.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import livekit.org.webrtc.EglBase.ConfigBuilder;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FaceDetectionTask extends DetectionTask {

    public final DetectorSettings settings;
    public final EventReporter reporter;
    public final DetectorManager detector;
    public final ImageHistory history;
    public final EventLogger metrics;
    /**
     * Holds the boolean returned by loadDetectors; it picks the model type of the close event and
     * the metric id of each report.
     */
    public boolean useThickModel;
    /**
     * Static, so shared by all instances; it starts true, and because run reports before clearing
     * it, the first successful detection after a release or class load is reported with true.
     */
    public static final AtomicBoolean resetPending = new AtomicBoolean(true);
    public static final DetectorOption defaultMode = DetectorOption.DEFAULT;

    public FaceDetectionTask(EventReporter reporter, DetectorSettings settings, DetectorManager detector) {
        this.history = new ImageHistory();
        this.settings = settings;
        this.reporter = reporter;
        this.detector = detector;
        Context context = ContextHolder.getInstance().getContext();
        this.metrics = new EventLogger(context, (byte) 0);
    }

    /**
     * Sets trackingId to -1 on every element; each element must be a DetectedFace or the cast
     * throws ClassCastException.
     */
    public static void resetTrackingIds(ArrayList detections) {
        int count = detections.size();
        int index = 0;
        while (index < count) {
            DetectedFace detection = (DetectedFace)detections.get(index++);
            detection.trackingId = -1;
        }
    }

    @Override
    public final synchronized void load() throws DetectionException {
        // Synchronized on the same monitor as run and release, so loading never overlaps a
        // detection or a release.
        useThickModel = this.detector.loadDetectors();
    }

    @Override
    public final synchronized void release() {
        // The flag is read before the detectors are released so the close event names the model
        // that was in use.
        boolean useThick = useThickModel;
        DetectorManager detector = this.detector;
        detector.release();
        // Marks detectors as reset so the next detection report carries true.
        resetPending.set(true);

        EventReporter reporter = this.reporter;
        ConfigBuilder builderEvent = new ConfigBuilder();
        ModelType modelType = useThick ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        builderEvent.modelType = modelType;
        ModuleRegistry payloadEvent = new ModuleRegistry(builderEvent, 0);
        ReportEvent reportedEvent = ReportEvent.ON_DEVICE_FACE_CLOSE;
        String modelPath = reporter.getModelPath();

        ReportTask task = new ReportTask(reporter, payloadEvent, reportedEvent, modelPath, (byte) 12, false);
        // The close event is queued with id 1, the same queue used for detection reports.
        CodecRegistry.execute(1, task);
    }

    @Override
    public final Object run(DetectorInput image) throws DetectionException {
        synchronized (this) {
            // Monotonic start time; report subtracts it to get the latency of detection plus
            // merging.
            long now = SystemClock.elapsedRealtime();
            // The input enters the history before detection, so it is kept even when detection
            // then throws.
            this.history.add(image);
            try {
                Pair result = this.detector.detect(image);
                List legacyDetections = (List)result.first;
                List mlDetections = (List)result.second;
                List finalDetections;
                // A null list means that detector is off; with both off the code 13 exception is
                // caught below, reported as UNKNOWN_ERROR because only 14 maps to a specific code,
                // and rethrown.
                if (legacyDetections == null && mlDetections == null) {
                    throw new DetectionException("No detector is enabled", 13);
                } else if (legacyDetections == null) {
                    Preconditions.checkNotNull(mlDetections);
                    finalDetections = mlDetections;
                } else if (mlDetections == null) {
                    finalDetections = legacyDetections;
                } else {
                    // Merge both results: a face overlapping a legacy face by more than 0.6 IoU
                    // hands its landmarks over instead of being added on its own
                    HashSet result_set = new HashSet();
                    // Every legacy face is added to the set again on each pass over an ML face;
                    // the HashSet keeps one entry per equal object, and its iteration order, not
                    // input order, fixes the order of the result.
                    Iterator mlIter = mlDetections.iterator();
                    while (mlIter.hasNext()) {
                        DetectedFace ml = (DetectedFace)mlIter.next();
                        boolean merged = false;
                        Iterator legacyIter = legacyDetections.iterator();
                        while (legacyIter.hasNext()) {
                            DetectedFace legacy = (DetectedFace)legacyIter.next();
                            // A face with no bounding box never merges, so such an ML face is
                            // always added on its own.
                            if (ml.boundingBox != null && legacy.boundingBox != null) {
                                Rect mlBox = ml.boundingBox;
                                Rect legacyBox = legacy.boundingBox;
                                if (Rect.intersects(mlBox, legacyBox)) {
                                    // Example: ML box (0,0,100,100) and legacy box (20,0,120,100)
                                    // overlap 80×100 = 8000; union 10000 + 10000 − 8000 = 12000;
                                    // IoU 0.667 > 0.6, so they merge. Shifted by 30 instead, IoU
                                    // is 7000/13000 = 0.538 and both faces are kept.
                                    int intersectionWidth = Math.min(mlBox.right, legacyBox.right) - Math.max(mlBox.left, legacyBox.left);
                                    int intersectionHeight = Math.min(mlBox.bottom, legacyBox.bottom) - Math.max(mlBox.top, legacyBox.top);
                                    double intersection = intersectionWidth * intersectionHeight;
                                    int mlWidth = mlBox.right - mlBox.left;
                                    int mlHeight = mlBox.bottom - mlBox.top;
                                    mlWidth *= mlHeight;
                                    int legacyWidth = legacyBox.right - legacyBox.left;
                                    int legacyHeight = legacyBox.bottom - legacyBox.top;
                                    legacyWidth *= legacyHeight;
                                    double denom = (double) mlWidth + legacyWidth - intersection;
                                    double iou = intersection / denom;
                                    if (iou > 0.6D) {
                                        SparseArray mlLandmarks = ml.landmarks;
                                        SparseArray legacyLandmarks = legacy.landmarks;
                                        // The legacy landmarks are replaced wholly, not combined;
                                        // the ML LandmarkGroup objects are stored by reference, so
                                        // both faces then share them.
                                        legacyLandmarks.clear();
                                        for (int i = 0; i < mlLandmarks.size(); i++) {
                                            int key = mlLandmarks.keyAt(i);
                                            LandmarkGroup value = (LandmarkGroup)mlLandmarks.valueAt(i);
                                            legacyLandmarks.put(key, value);
                                        }
                                        // merged stays true once any legacy face matches, and one
                                        // ML face can overwrite the landmarks of several legacy
                                        // faces.
                                        merged = true;
                                    }
                                }
                            }
                            result_set.add(legacy);
                        }
                        if (!merged) {
                            result_set.add(ml);
                        }
                    }
                    finalDetections = new ArrayList(result_set);
                }

                // The counts are raw list sizes taken before merging, second list first, so they
                // can exceed the size of the returned list.
                int mlSize = mlDetections == null ? 0 : mlDetections.size();
                int legacySize = legacyDetections == null ? 0 : legacyDetections.size();
                this.report(ErrorCode.NO_ERROR, now, image, mlSize, legacySize);
                // Cleared only after report has read it, so this detection's report still carries
                // the earlier value.
                resetPending.set(false);
                return finalDetections;
            } catch (DetectionException exception) {
                // Only DetectionException is reported, with zero counts; error code 14 becomes
                // MODEL_NOT_DOWNLOADED and any other code UNKNOWN_ERROR, and the exception is
                // still rethrown to the caller.
                this.report(exception.errorCode == 14 ? ErrorCode.MODEL_NOT_DOWNLOADED : ErrorCode.UNKNOWN_ERROR, now, image, 0, 0);
                throw exception;
            }
        }
    }

    /**
     * Synchronized, so when run calls it while holding the lock it re-enters the same monitor; it
     * sends one immediate report, one queued report and one metric entry.
     */
    public final synchronized void report(ErrorCode errorCode,
                                          long detectionStartTime,
                                          DetectorInput input,
                                          int faceCount,
                                          int legacyFaceCount) {

        long elapsedTime = SystemClock.elapsedRealtime() - detectionStartTime;

        DetectEventFactory imageCtx = new DetectEventFactory(this, elapsedTime, errorCode, faceCount, legacyFaceCount, input);

        this.reporter.report(imageCtx, ReportEvent.ON_DEVICE_FACE_DETECT);

        FieldBuilder eventMeta = new FieldBuilder((byte)15);

        eventMeta.first = errorCode;
        eventMeta.second = resetPending.get();
        // The mask clears the sign bit so the value is never negative, e.g. -1 would become
        // 2147483647; sizes from run are never negative, so they pass through unchanged.
        eventMeta.fourth = faceCount & 0x7FFFFFFF;
        eventMeta.fifth = legacyFaceCount & 0x7FFFFFFF;
        // The detector settings are converted into a form the event payload can carry.
        eventMeta.third = SettingsConverter.convert(this.settings);

        EventPayload wrapped = new EventPayload(eventMeta);
        ReportCallback callback = new ReportCallback(this, (byte)9);

        EventReporter reporterRef = this.reporter;
        TimedReportTask task = new TimedReportTask(reporterRef, wrapped, elapsedTime, callback);
        // Queued with id 1 like the close event; ReportCallback receives this task.
        CodecRegistry.execute(1, task);

        long now = System.currentTimeMillis();
        // 24304 is logged for the thick model, 24303 for the thin one
        int metric = this.useThickModel ? 24304 : 24303;

        // The start is rebuilt on the wall clock as now minus the measured latency, e.g. 40 ms
        // elapsed at time T logs the span T−40 to T, together with the metric id and error code
        // value.
        this.metrics.logEvent(
                metric,
                errorCode.value,
                now - elapsedTime,
                now
        );
    }
}
