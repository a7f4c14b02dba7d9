package unnamed;

/** Stands for a generated protobuf-lite message that ProtoMessage7 holds; no file gives its fields, and nothing constrains the type. */
public final class RequestOptions {
}
