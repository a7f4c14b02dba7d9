package unnamed;

/** Stands for a library's factory registered for one key type (TypedFactoryEntry). */
public interface TypedFactory {
}
