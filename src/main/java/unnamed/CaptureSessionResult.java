package unnamed;

import java.util.Map;

// Stands for camera-pipe's result of a capture session creation: the deferred outputs and the outputs, by stream.
public final class CaptureSessionResult {
    public final Map deferredOutputs;
    public final Map outputs;

    public CaptureSessionResult(Map deferredOutputs, Map outputs) {
        this.deferredOutputs = deferredOutputs;
        this.outputs = outputs;
    }
}
