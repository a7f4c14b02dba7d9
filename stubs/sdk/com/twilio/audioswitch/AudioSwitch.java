package com.twilio.audioswitch;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;

/** Stand-in for com.twilio.audioswitch.AudioSwitch (not served); see AbstractAudioSwitch. */
public class AudioSwitch extends AbstractAudioSwitch {
    public AudioSwitch(Context context, boolean loggingEnabled,
            AudioManager.OnAudioFocusChangeListener focusListener,
            List<Class<? extends AudioDevice>> preferredDeviceList) {
        super(context, loggingEnabled, focusListener, preferredDeviceList);
    }
}
