/*
 * A broadcast receiver whose behaviour is chosen by kind. Only kind 7 acts, and every other kind
 * ignores what it receives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbetro.probasilive.activity.LiveStreaming;

/** Kind 7: the media notification's end action (LIVE_END_REQUESTED) leaves or ends the live room. */
public final class LiveEndReceiver extends BroadcastReceiver {
    public final Object target;
    public final byte kind;

    public LiveEndReceiver(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 7: {
                // For kind 7, target must be the LiveStreaming screen.
                LiveStreaming streaming = (LiveStreaming) target;
                // A screen that is already finishing is not asked to leave again.
                if (!streaming.isFinishing()) streaming.leaveRoom();
                return;
            }
        }
    }
}
