package unnamed;

/** Stands for kotlinx's Incomplete: a job state that is not final yet, active or new. */
public interface Activatable {
    boolean isActive();
}
