package unnamed;

/** Stands for protobuf-lite's PrimitiveNonBoxingCollection marker (package-private there). */
public interface ProtoCollection {
}
