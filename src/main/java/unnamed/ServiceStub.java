/*
 * Abstract Binder base for RemoteService, with first transaction code 0.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements RemoteService {
    public static final int FIRST_TRANSACTION;

    static {
        FIRST_TRANSACTION = 0;
    }
}
