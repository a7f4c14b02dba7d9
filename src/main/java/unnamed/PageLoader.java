package unnamed;

/** A page that loads its content again when asked. */
public interface PageLoader {
    void reload();
}
