package unnamed;

/**
 * One input field of DialogUtils.showInputDialog: its hint (label), its first text (value, or
 * null) and whether it takes digits only (secure).
 */
public final class ModuleRegistry {
    public final Object label;
    public final Object value;
    public final boolean secure;
    /** The listeners that ListenerBroadcaster tells (the library role under this name); a dialog field leaves it empty. */
    public final java.util.HashSet listeners = new java.util.HashSet();

    public ModuleRegistry(Object label, Object value, boolean secure) {
        this.label = label;
        this.value = value;
        this.secure = secure;
    }
}
