package unnamed;

import java.util.Map;

/** Stands for firebase-encoders' FieldDescriptor and its @Protobuf tag: a field's name and properties, or the tag alone. */
public final class FieldSpec {
    public final String name;
    public final Map properties;
    public final int tag;

    public FieldSpec(int tag) {
        this.name = null;
        this.properties = null;
        this.tag = tag;
    }

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
        this.tag = 0;
    }
}
