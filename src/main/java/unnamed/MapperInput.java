package unnamed;

/** The key (options) that MapperFactory makes one Mapper for; nothing else is asked of it. */
public final class MapperInput {
}
