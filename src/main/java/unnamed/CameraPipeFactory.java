/*
 * Builds the camera pipeline from a CameraConfig inside a named platform trace section, then wraps
 * it in a CameraDeviceHandle.
 */
package unnamed;

import android.os.Trace;

public abstract class CameraPipeFactory {
    public static final FrameScopeHolder DEFAULT_VALUE = FrameFlowFactory.create(0);

    public static final CameraDeviceHandle createCameraPipe(CameraConfig config) {
        CameraPipeline pipeline;
        try {
            // The finally block closes the trace section even when a constructor throws, so the
            // begin and end calls always stay paired.
            Trace.beginSection("CameraPipe");
            BottomSheetState stateHolder = new BottomSheetState(config, (byte) 8);
            DialogBuilder threadConfig = new DialogBuilder(config.threadConfig);
            pipeline = new CameraPipeline(stateHolder, threadConfig);
        } finally {
            Trace.endSection();
        }

        // The handle is created after the section ends, so only building the pipeline is counted
        // inside the trace.
        return new CameraDeviceHandle(pipeline);
    }
}
