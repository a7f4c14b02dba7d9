package com.twilio.audioswitch;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for com.twilio.audioswitch.AbstractAudioSwitch (not served): the host has a
 * loudspeaker and an earpiece and no headsets; the first of the preferred types that is
 * available is selected on start, and every change is reported to the listener.
 */
public abstract class AbstractAudioSwitch {
    private final List<Class<? extends AudioDevice>> preferred;
    private final List<AudioDevice> available = new ArrayList<>();
    private AudioDevice selected;
    private Function2<? super List<? extends AudioDevice>, ? super AudioDevice, Unit> listener;
    private int audioMode = AudioManager.MODE_IN_COMMUNICATION;
    private boolean active;

    protected AbstractAudioSwitch(Context context, boolean loggingEnabled,
            AudioManager.OnAudioFocusChangeListener focusListener,
            List<Class<? extends AudioDevice>> preferredDeviceList) {
        this.preferred = preferredDeviceList != null ? preferredDeviceList : Collections.emptyList();
        available.add(new AudioDevice.Speakerphone());
        available.add(new AudioDevice.Earpiece());
    }

    public void start(Function2<? super List<? extends AudioDevice>, ? super AudioDevice, Unit> listener) {
        this.listener = listener;
        AudioDevice first = null;
        for (Class<? extends AudioDevice> type : preferred) {
            for (AudioDevice d : available) if (first == null && type.isInstance(d)) first = d;
        }
        selected = first != null ? first : available.get(0);
        report();
    }

    public void stop() { active = false; selected = null; listener = null; }

    /**
     * Only sets the flag; the library's activate requests audio focus and switches the
     * AudioManager's mode and route.
     */
    public void activate() { active = true; }

    public void deactivate() { active = false; }

    public void selectDevice(AudioDevice device) {
        if (device != null && !available.contains(device)) return;
        selected = device;
        report();
    }

    public AudioDevice getSelectedAudioDevice() { return selected; }

    public List<AudioDevice> getAvailableAudioDevices() { return Collections.unmodifiableList(available); }

    public boolean isActive() { return active; }

    public int getAudioMode() { return audioMode; }

    public void setAudioMode(int mode) { audioMode = mode; }
    public void setFocusMode(int mode) { }
    public void setAudioStreamType(int type) { }
    public void setAudioAttributeUsageType(int usage) { }
    public void setAudioAttributeContentType(int contentType) { }
    public void setForceHandleAudioRouting(boolean force) { }
    public void setManageAudioFocus(boolean manage) { }

    private void report() {
        if (listener != null) listener.invoke(getAvailableAudioDevices(), selected);
    }
}
