package unnamed;

/**
 * Stand-in for the beauty filter's person segmenter (ML Kit / mediapipe vision, not served, native
 * models). It returns no mask, so a background effect has nothing to cut out.
 */
public final class SegmentationRequest {
}
