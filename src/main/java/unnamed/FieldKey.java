package unnamed;

// Stands for firebase-encoders' FieldDescriptor.of(name): a field known by its name.
public final class FieldKey {
    public final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }
}
