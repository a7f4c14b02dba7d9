package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Stands for the main-thread Handler.Callback of a library's frame loader (kind 0) and record
 * manager (kind 1). The record manager (AccessibilityCollectionHelper) sends it no messages, so
 * none is handled.
 */
public final class FrameHandlerCallback implements Handler.Callback {
    public final Object owner;
    public final byte kind;

    public FrameHandlerCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
