/*
 * Packs one deferred call into a `Function0`. The `kind` byte picks which body `invoke` runs, and
 * `target`, `firstArg` and `secondArg` are cast to that body's types. Kinds 0 and 1 forward to
 * `AppEngine` helpers, and kind 2 works on a certificate pinner, handshake and address. Any other
 * kind opens a camera session with an operating mode derived from the settings.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.util.Log;

import com.calbetro.rtc.AppAudioRoute;
import com.calbetro.rtc.AppEngine;

import java.util.List;
import java.util.Map;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class SwitchedSupplier implements Function0 {

    public final Object target;
    /**
     * Selects the branch in `invoke`; any value other than 0, 1 or 2 falls through to the
     * camera-session branch.
     */
    public final byte kind;
    public final Object secondArg;
    public final Object firstArg;

    public SwitchedSupplier(Object target, Object firstArg, Object secondArg, byte kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default: {
                    CameraSessionSettings settings = (CameraSessionSettings) target;
                    SessionFactory factory = (SessionFactory) firstArg;
                    SessionCallback callback = (SessionCallback) secondArg;
                    SessionModeConfig modeConfig;
                    // The custom mode config is used only when mode availability reports custom
                    // modes as enabled. Otherwise it stays null and the mode defaults to 0.
                    if (((ModeAvailability) settings.modeAvailability.getValue()).isCustomModeEnabled()) {
                        modeConfig = (SessionModeConfig) settings.modeConfig.getValue();
                    } else {
                        modeConfig = null;
                    }
                    int mode;
                    // Requested 1 maps to 1 and 0 maps to 0; any other value passes through
                    // unchanged, so 3 gives mode 3.
                    if (modeConfig != null) {
                        int requested = modeConfig.operatingMode;
                        if (requested == 1) {
                            mode = 1;
                        } else if (requested == 0) {
                            mode = 0;
                        } else {
                            if (requested == 0 || requested == 1) {
                                Log.e("CXCP", "Custom operating mode " + requested +
                                    " conflicts with standard modes");
                                DebugOutput.print("kotlin.Unit");
                                return null;
                            }
                            mode = requested;
                        }
                    } else {
                        mode = 0;
                    }
                    // The factory receives the mode, the possibly null config, false, the
                    // callback, null, and both parameter maps read from the settings, and its
                    // session is the result.
                    CameraSession session = factory.create(mode, modeConfig, false, callback, null,
                        (Map) settings.sessionParameters.getValue(),
                        (Map) settings.streamParameters.getValue());
                    return session;
                }
            case 1: {
                    // Arguments are forwarded as given; the casts throw `ClassCastException` if
                    // the constructor received other types.
                    return AppEngine.configureAudioRouting2((AppEngine) target, (AppAudioRoute) firstArg, (List) secondArg);
                }
            case 0: {
                    return AppEngine.encoderFailureHandler((AppEngine) target, (String) firstArg, (String) secondArg);
                }
            case 2: {
                    // For this kind, the pinner, handshake and address arrive as `target`,
                    // `firstArg` and `secondArg` respectively.
                    CertificatePinner certificatePinner = (CertificatePinner) target;
                    Handshake handshake = (Handshake) firstArg;
                    Address address = (Address) secondArg;
                    int n = ConnectPlan.O0;
                    CertificateChainCleaner cleaner = certificatePinner.b;
                    // Calling `getClass` forces a `NullPointerException` here if the cleaner is
                    // null, before it is used.
                    cleaner.getClass();
                    List list = handshake.a();
                    return cleaner.a(address.h.d, list);
                }
        }
    }
}
