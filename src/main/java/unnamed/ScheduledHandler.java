package unnamed;

import android.os.Handler;
import android.os.Looper;

// Stands for play-services' handler base: a Handler on the given looper, its users told apart by kind.
public class ScheduledHandler extends Handler {
    public final byte kind;

    public ScheduledHandler(Looper looper, byte kind) {
        super(looper);
        this.kind = kind;
    }
}
