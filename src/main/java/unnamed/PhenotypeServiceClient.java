package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client for the bound service whose interface descriptor and start action are returned below.
 */
public final class PhenotypeServiceClient extends BaseServiceClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface rather than a wrapper around nothing.
        if (iBinder == null) {
            return null;
        }
        // An in-process binder that already is a BinderTokenHolder is reused. Any other binder is
        // wrapped under the same descriptor that getServiceDescriptor returns, so the two strings
        // must stay equal.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (queryLocalInterface instanceof BinderTokenHolder) {
            return (BinderTokenHolder) queryLocalInterface;
        } else {
            return new BinderTokenHolder(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService", (byte) 5);
        }
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return ServiceFeatures.PHENOTYPE_FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 9410000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    public PhenotypeServiceClient(Context context, Looper looper, int i, com.google.android.gms.common.internal.ClientSettings viewStateHolder, Delegate delegate, ConnectionCallbacks connectionCallbacks) {
        super(context, looper, i, viewStateHolder, delegate, connectionCallbacks);
    }
}
