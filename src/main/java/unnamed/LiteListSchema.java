package unnamed;

/** Stands for protobuf-lite's package-private ListFieldSchemaLite: the list field access of lite messages, which keeps ListFieldAccessor's steps. */
public final class LiteListSchema extends ListFieldAccessor {
}
