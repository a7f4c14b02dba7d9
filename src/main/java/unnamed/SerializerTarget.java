package unnamed;

// Stands for a later Tink's legacy proto key: the key class SerializerRegistry registers a serializer for.
public final class SerializerTarget {
}
