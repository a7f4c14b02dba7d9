/*
 * Service client for the Google Play services client notification telemetry service. It supplies
 * ServiceClientBase with the service descriptor and start action strings, a minimum APK version,
 * the feature list and telemetry support, and it wraps the bound binder in a stub.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class NotificationTelemetryClient extends ServiceClientBase {
    @Override
    public final int getMinApkVersion() {
        return 253600000;
    }

    @Override
    public final ServiceFeature[] getApiFeatures() {
        return Features.telemetryFeatures;
    }

    @Override
    public final boolean supportsClientTelemetry() {
        return true;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        // A same-process binder's local interface is reused when it is already a
        // NotificationTelemetryStub; otherwise the binder is wrapped in a new stub with the same
        // descriptor.
        if (queryLocalInterface instanceof NotificationTelemetryStub) {
            return (NotificationTelemetryStub) queryLocalInterface;
        }
        return new NotificationTelemetryStub(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", (byte) 1);
    }

    public NotificationTelemetryClient(Context context, Looper looper, int i, ViewStateHolder viewStateHolder, Delegate delegate, Listener listener) {
        super(context, looper, i, viewStateHolder, delegate, listener);
    }
}
