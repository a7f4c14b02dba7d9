/*
 * Binder interface that delivers a Bundle result, where a call may fail with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback5 extends IInterface {
   void onResult(Bundle bundle) throws RemoteException;
}
