package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** Stands for the measurement SDK's IEventHandlerProxy binder interface (not served). */
public interface EventHandler {
    void sendEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    int getEventCount() throws RemoteException;
}
