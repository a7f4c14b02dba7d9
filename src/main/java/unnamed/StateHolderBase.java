package unnamed;

public abstract class StateHolderBase extends ResultSource {
    /**
     * Subclasses expose their current state as a ByteString2.
     */
    public abstract ByteString2 getState();
}
