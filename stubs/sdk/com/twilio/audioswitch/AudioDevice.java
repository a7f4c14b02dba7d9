package com.twilio.audioswitch;

/**
 * Stand-in for com.twilio.audioswitch (AudioSwitch 1.x, not served by a registry): the audio
 * outputs that LiveKit's AudioSwitchHandler and the app's SharedAudio route between.
 */
public abstract class AudioDevice {
    /**
     * Equality is by identity here; the library's data-class devices are equal when their names
     * match.
     */
    private final String name;

    AudioDevice(String name) { this.name = name; }

    public String getName() { return name; }

    @Override public String toString() { return getClass().getSimpleName() + "(" + name + ")"; }

    public static final class BluetoothHeadset extends AudioDevice {
        public BluetoothHeadset(String name) { super(name); }
        public BluetoothHeadset() { this("Bluetooth"); }
    }

    public static final class WiredHeadset extends AudioDevice {
        public WiredHeadset(String name) { super(name); }
        public WiredHeadset() { this("Wired Headset"); }
    }

    public static final class Earpiece extends AudioDevice {
        public Earpiece(String name) { super(name); }
        public Earpiece() { this("Earpiece"); }
    }

    public static final class Speakerphone extends AudioDevice {
        public Speakerphone(String name) { super(name); }
        public Speakerphone() { this("Speakerphone"); }
    }
}
