/*
 * Holds an AudioAttributes with a stream type and a byte flag, and the no-argument form supplies
 * fixed defaults.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesHolder {
    public final AudioAttributes attributes;
    public final byte contentFlags;
    public final int streamType;

    public AudioAttributesHolder() {
        this(3, new AudioAttributes.Builder().setUsage(2).setContentType(1).build(), 0);
    }

    public AudioAttributesHolder(int streamType, AudioAttributes audioAttributes, int i) {
        this.streamType = streamType;
        this.attributes = audioAttributes;
        // The cast keeps only the low eight bits, so 300 is stored as 44.
        this.contentFlags = (byte) i;
    }
}
