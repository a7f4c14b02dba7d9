package com.twilio.audioswitch;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;

/** Stand-in for com.twilio.audioswitch.LegacyAudioSwitch (not served, the pre-API-31 switch); see AbstractAudioSwitch. */
public class LegacyAudioSwitch extends AbstractAudioSwitch {
    public LegacyAudioSwitch(Context context, boolean loggingEnabled,
            AudioManager.OnAudioFocusChangeListener focusListener,
            List<Class<? extends AudioDevice>> preferredDeviceList) {
        super(context, loggingEnabled, focusListener, preferredDeviceList);
    }
}
