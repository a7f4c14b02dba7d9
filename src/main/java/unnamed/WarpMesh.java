package unnamed;

/** Stands for the collector that ContinuationState keeps across a suspension of a library's perform; nothing is called on it. */
public interface WarpMesh {
}
