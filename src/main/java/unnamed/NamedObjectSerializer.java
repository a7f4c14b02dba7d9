package unnamed;

// Stands for a later Tink's key and parameters serializers: registered in SerializerRegistry under the class (objectClass) whose objects its function serializes.
public final class NamedObjectSerializer {
    public final Class objectClass;
    public final Object function;

    public NamedObjectSerializer(Class objectClass, Object function) {
        this.objectClass = objectClass;
        this.function = function;
    }
}
