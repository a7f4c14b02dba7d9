package unnamed;

/** A list that reloads itself when asked. */
public interface ListPresenter {
    void refresh();
}
