package unnamed;

/** Marker supertype: the types that implement it and the casts to it use no members. */
public interface ProtoBase2 {
}
