package unnamed;

// Stands for camera-core's ImagePipeline spec that TakePictureManager (FrameQueueController) is made with; the queue keeps nothing of it.
public final class SessionSpec {
}
