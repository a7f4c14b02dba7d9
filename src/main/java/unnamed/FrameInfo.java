package unnamed;

/** Stands for camera-pipe's FrameMetadata: the metadata of one captured frame; nothing calls a member of it. */
public interface FrameInfo {
}
