package unnamed;

import android.os.PowerManager;

/**
 * Puts the Agora video room into reduced mode (lower frame rate and bitrate) while the device is
 * severely hot, and back out when it cools.
 */
public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final AgoraRoomEngine engine;

    public ThermalStatusListener(AgoraRoomEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onThermalStatusChanged(int status) {
        boolean low = status >= PowerManager.THERMAL_STATUS_SEVERE;
        if (engine.mLowBandwidth != low) {
            engine.mLowBandwidth = low;
            engine.applyVideoEncoder();
        }
    }
}
