package unnamed;

/** Stands for protobuf-lite's package-private PrimitiveNonBoxingCollection: marks a list of unboxed values. */
public interface ImmutableMarker {
}
