package unnamed;

/**
 * Tells a package grid (PackageAdapter) whose choice a tap is: onSelectionStateListener is the
 * screen that takes the chosen package; kind names it (20: Deposit_Diamond_Activity).
 */
public final class PackageSelectionCallback {
    public final Object onSelectionStateListener;
    public final byte kind;

    public PackageSelectionCallback(Object onSelectionStateListener, byte kind) {
        this.onSelectionStateListener = onSelectionStateListener;
        this.kind = kind;
    }
}
