package unnamed;

// Stands for firebase-encoders' FieldDescriptor.of(name): a field known by its name.
public final class EncodedField {
    public final String name;

    private EncodedField(String name) {
        this.name = name;
    }

    public static EncodedField of(String name) {
        return new EncodedField(name);
    }
}
