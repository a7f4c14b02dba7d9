package unnamed;

/** Stands for the library pair that a ComponentPair is read from: its first and second values. */
public final class ComponentPayload {
    public final Object firstValue;
    public final Object secondValue;

    public ComponentPayload(Object firstValue, Object secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
