package unnamed;

import com.google.protobuf.ByteString;

public abstract class StateHolderBase extends ResultSource {
    /**
     * Subclasses expose their current state as a ByteString.
     */
    public abstract ByteString getState();
}
