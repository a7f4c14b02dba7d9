package unnamed;

/** Stands for the library view that owns a TouchState. */
public class ViewOwner {
}
