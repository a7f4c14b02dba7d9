package unnamed;

/** Stands for the context that an event hook receives with the event (library internals); the default hooks read nothing from it. */
public interface EventContext {
}
