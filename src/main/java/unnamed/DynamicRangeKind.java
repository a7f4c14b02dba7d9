package unnamed;

/** Stands for camera-pipe's OutputStream.DynamicRangeProfile (camera-pipe is not served): the dynamic ranges a camera output can take. */
public enum DynamicRangeKind {
    STANDARD,
    HLG10,
    HDR10,
    HDR10_PLUS,
    DOLBY_VISION_10_BIT,
    DOLBY_VISION_8_BIT
}
