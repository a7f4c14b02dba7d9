package unnamed;

/** Base class: its subclasses add everything; callers use none of its members. */
public abstract class DefaultsBase {
}
