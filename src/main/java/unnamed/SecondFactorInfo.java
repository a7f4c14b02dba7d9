/*
 * One object answers either a Retrofit call or an SVGA animation, and kind picks the branch.
 * target holds what the branch acts on: a follow-up Runnable for kind 19, the MicSeat for kind 20,
 * a button View for the default branch, or the SVGA view. Network answers are dropped once the
 * activity is finishing or destroyed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.model.SocialActionResponse;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The voice room's small replies: kind 9 an SVGA view's end (tells the caller's callback), kind
 * 19 the app settings (the follow-up runs either way), kind 20 a seat unlock, kind 21 a friend
 * request.
 */
public final class SecondFactorInfo implements Callback, SVGACallback {
    public final byte kind;
    public final Voice_room_Activity activity;
    public final Object target;
    public final Object callback;

    /**
     * SVGA form: no activity is kept, and the listener in callback hears onFinished.
     */
    public SecondFactorInfo(SVGAImageView view, SvgaLoadListener callback, byte kind) {
        this.kind = kind;
        this.activity = null;
        this.target = view;
        this.callback = callback;
    }

    /**
     * Network form: the last argument is not read.
     */
    public SecondFactorInfo(byte kind, Voice_room_Activity activity, Object target, boolean unused) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
        this.callback = null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        switch (kind) {
            case 19:
                // The follow-up runs whatever the answer's status, and onFailure does the same, so
                // it runs on success, error code or failure alike.
                if (target != null) activity.runOnUiThread((Runnable) target);
                return;
            case 20: {
                // A refused unlock leaves the seat locked and sends nothing to the room.
                if (!response.isSuccessful()) return;
                MicSeat seat = (MicSeat) target;
                seat.setLocked(false);
                if (activity.seatAdapter != null) activity.seatAdapter.notifyDataSetChanged();
                try {
                    JSONObject msg = new JSONObject();
                    msg.put("type", "seat_lock_state");
                    // Zero-based index: mic 1 is sent as seat_index 0.
                    msg.put("seat_index", seat.getMicNumber() - 1);
                    msg.put("isLocked", false);
                    activity.broadcastMessage(msg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                SocialActionResponse body = (SocialActionResponse) response.body();
                boolean sent = response.isSuccessful() && body != null && body.success;
                // The button is disabled only after a successful request, so the same button
                // cannot send the request again.
                if (sent && target != null) ((View) target).setEnabled(false);
                // The server's message wins; without one the text follows whether the request went
                // through.
                String message = body != null && body.message != null ? body.message : sent ? "Friend request sent" : "Request failed";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 19 runs its follow-up even when the call fails, with no toast.
        if (kind == 19) {
            if (target != null) activity.runOnUiThread((Runnable) target);
            return;
        }
        // Other kinds only show a toast, skipped while the activity is finishing.
        if (!activity.isFinishing()) Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
        // Passes the animation's end to the SvgaLoadListener; pause, repeat and step are ignored.
        if (callback != null) ((SvgaLoadListener) callback).onFinished();
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
