package unnamed;

// Stands in for a proto library's internals: the label of a proto field.
public enum FieldLabel {
    OPTIONAL
}
