package unnamed;

/** Stands for the library base class of ScopedHolder; it adds nothing the copies use. */
public abstract class ScopedBase {
}
