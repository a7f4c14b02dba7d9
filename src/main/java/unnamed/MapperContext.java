package unnamed;

/** The context each Mapper gets when MapperFactory makes it; nothing else is asked of it. */
public final class MapperContext {
}
