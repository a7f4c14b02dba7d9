package unnamed;

/** Stands for a library's options type, which DefaultSettings implements and CacheKey keys on. */
public interface Kind {
}
