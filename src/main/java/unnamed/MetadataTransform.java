package unnamed;

// Stands in for camera-pipe's internals: how a graph's capture metadata is transformed (none by default).
public final class MetadataTransform {
}
