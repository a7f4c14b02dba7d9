package unnamed;

public abstract class IntegerFieldOptions {
    public static final FieldOptions defaultOptions = new FieldOptions(FieldType.INT32, 0, FieldType.UINT32, 0);
}
