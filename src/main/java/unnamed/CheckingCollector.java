/*
 * Receives flow emissions for a CameraStateController and, depending on kind, either forwards
 * camera states that match the configured camera or resets the controller. Kind 0 accepts only
 * CameraAvailable and CameraUnavailable states and drops anything else. Returning Unit marks the
 * emission as handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class CheckingCollector implements FlowCollector {
    public final byte kind;
    public final CameraStateController owner;

    public CheckingCollector(CameraStateController p, byte _b) {
        this.kind = _b;
        this.owner = p;
    }
    
    @Override
    public final Object emit(Object payload, Continuation continuation) {
        Unit unit0 = Unit.INSTANCE;
        CameraStateController cm = this.owner;
        switch (this.kind) {
            case 0:
                {
                    CameraState state = (CameraState) payload;
                    CameraConfig4 configOptions = cm.config;
                    // A state for another camera goes to ErrorLog.fail instead of updateState.
                    // Example: config cameraId "0" with CameraAvailable for "1" fails the check.
                    if (state instanceof CameraAvailable) {
                        if (((CameraAvailable) state).camera.equals(configOptions.cameraId)) {
                            cm.updateState(state);
                            return unit0;
                        }
                        ErrorLog.fail("Check failed.");
                    } else {
                        if (!(state instanceof CameraUnavailable)) {
                            return unit0;
                        }
                        // Intrinsics.areEqual tolerates null on either side, unlike the equals
                        // call above.
                        if (Intrinsics.areEqual(((CameraUnavailable) state).cameraId, configOptions.cameraId)) {
                            cm.updateState(state);
                            return unit0;
                        }
                        ErrorLog.fail("Check failed.");
                    }
                    return null;
                }
            default:
                // Every kind other than 0 ignores the payload and resets the state.
                cm.updateState(CameraStateReset.INSTANCE);
                return unit0;
        }
    }
}
