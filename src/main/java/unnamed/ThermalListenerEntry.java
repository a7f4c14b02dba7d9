package unnamed;

/**
 * One listener of ThermalStateManager: the object to tell and its kind (0 a video engine, 1 a
 * DecorationView), which picks what notifyThermalListeners does with it.
 */
public final class ThermalListenerEntry {
    public final Object target;
    public final byte type;

    public ThermalListenerEntry(Object target, byte type) {
        this.target = target;
        this.type = type;
    }
}
