package unnamed;

/** Stands for the shared service that MapperFactory hands to every Mapper it makes (ML Kit's instance-map factories); nothing else is asked of it. */
public final class Gateway {
}
