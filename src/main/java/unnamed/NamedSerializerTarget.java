package unnamed;

// Stands for a later Tink's legacy proto parameters: the parameters class SerializerRegistry registers a serializer for.
public final class NamedSerializerTarget {
}
