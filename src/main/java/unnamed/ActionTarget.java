package unnamed;

/** Stands for the target of a library's posted action (ActionRunnable): it is switched off or refreshed. */
public interface ActionTarget {
    void setActive(boolean active);

    void refresh();
}
