/*
 * Immutable pairing of a zzhv value with a Long timestamp; neither is null-checked.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv;

public final class TimedResult {
    public final zzhv value;
    public final Long timestamp;

    public TimedResult(zzhv value, Long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
