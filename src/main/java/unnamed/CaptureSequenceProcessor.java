package unnamed;

/** Stands for camera-pipe's CaptureSequenceProcessor, which a configured capture session hands its requests to. */
public interface CaptureSequenceProcessor {
}
