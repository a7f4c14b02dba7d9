package unnamed;

/** Told when a watched count reaches its threshold (active) and when it starts over (inactive). */
public interface IdleListener {
    void setActive(boolean active);
}
