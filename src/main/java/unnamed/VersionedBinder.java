/*
 * An abstract Binder base that implements InstallReferrerInterface and IInterface, with a VERSION
 * constant set to 0 in a static block.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class VersionedBinder extends Binder implements InstallReferrerInterface, IInterface {
    public static final int VERSION;

    static {
        VERSION = 0;
    }
}
