package unnamed;

// Stands for a later Tink's key parser: registered in SerializerRegistry under the type URL (typeName) it parses.
public class ObjectParser {
    public final String typeName;

    public ObjectParser(String typeName) {
        this.typeName = typeName;
    }
}
