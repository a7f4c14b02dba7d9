package unnamed;

/** Stands for a generated protobuf-lite message's OrBuilder interface: the builders that implement it use no members. */
public interface ProtoMessageAccessor {
}
