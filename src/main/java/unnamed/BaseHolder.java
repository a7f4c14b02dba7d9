package unnamed;

/** Stands for the library base of SerializableHolder, built with its initial count. */
public abstract class BaseHolder {
    public final int initialCount;

    public BaseHolder(int initialCount) {
        this.initialCount = initialCount;
    }
}
