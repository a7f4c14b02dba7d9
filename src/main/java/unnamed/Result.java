package unnamed;

/** Stands for kotlinx's NodeList, the handler list an incomplete job state may hold; EmptyState holds none. */
public interface Result {
}
