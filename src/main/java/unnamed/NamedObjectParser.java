package unnamed;

// Stands for a later Tink's parameters parser: registered in SerializerRegistry under the type URL (typeName) it parses.
public class NamedObjectParser {
    public final String typeName;

    public NamedObjectParser(String typeName) {
        this.typeName = typeName;
    }
}
