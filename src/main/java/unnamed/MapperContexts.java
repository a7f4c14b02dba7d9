package unnamed;

/** Makes the context for a new Mapper. */
public final class MapperContexts {
    private MapperContexts() {}

    public static MapperContext create() {
        return new MapperContext();
    }
}
