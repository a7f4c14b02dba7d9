/*
 * Routes three kinds of voice-room Retrofit answers through one callback, and reads owner, extra
 * and payload differently for each kind. Kind 15 takes an RTM token, creates the room's RtmClient
 * if none exists yet, attaches the room's event listener and logs in; its failures go to
 * DispatchTask3 kind 21 on the UI thread. Kind 16 reports a VIP purchase and re-enables the buy
 * button when the purchase failed. Every other kind caches a looked-up user's details and binds
 * them into an invite row, and it ignores failures.
 */
package unnamed;

import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.RtmTokenResponse;
import com.calbetro.probasilive.network.room.model.UserDetailResponse;
import com.calbetro.probasilive.network.room.model.VipActionResponse;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The voice room's replies that carry their caller along: kind 15 the RTM token (owner the room,
 * extra the user id, payload the signed-in user's prefs), kind 16 a VIP purchase (extra the buy
 * button), kind 17 an invite row's user details (owner the adapter, extra the user id, payload
 * the row).
 */
public final class ResultBundle implements Callback {
    public final Object owner;
    public final Object extra;
    public final Object payload;
    public final byte kind;

    public ResultBundle(Object owner, Object extra, Object payload, byte kind) {
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A non-2xx answer is treated like a missing body, so each kind sees null and takes its
        // failure path.
        Object body = response.isSuccessful() ? response.body() : null;
        switch (kind) {
            case 15: {
                Voice_room_Activity activity = (Voice_room_Activity) owner;
                RtmTokenResponse token = (RtmTokenResponse) body;
                if (token == null || !token.isSuccess() || token.getRtmToken() == null) {
                    // Without a body, the error text falls back to the HTTP status, for example
                    // "HTTP 401".
                    activity.runOnUiThread(new DispatchTask3(token != null ? token.getMessage() : "HTTP " + response.code(), this, (byte) 21));
                    return;
                }
                RtmSession session = activity.rtmManager;
                try {
                    // An existing client is reused, so a second token answer only logs in again. A
                    // new client is built from the token's app id and the user id held in extra.
                    if (session.client == null) {
                        session.client = RtmClient.create(new RtmConfig.Builder(token.getAppId(), (String) extra).build());
                    }
                } catch (Exception e) {
                    activity.runOnUiThread(new DispatchTask3(String.valueOf(e.getMessage()), this, (byte) 21));
                    return;
                }
                // The event listener is attached only when the room has one; the login runs either
                // way.
                if (activity.rtmEventListener != null) {
                    session.client.addEventListener(activity.rtmEventListener);
                }
                // The login result goes to RtmResultCallback together with this bundle and the
                // user id.
                session.client.login(token.getRtmToken(), new RtmResultCallback(this, (String) extra));
                return;
            }
            case 16: {
                Voice_room_Activity activity = (Voice_room_Activity) owner;
                VipActionResponse result = (VipActionResponse) body;
                boolean bought = result != null && result.isSuccess();
                // The button is re-enabled only when the purchase fails, so after a successful
                // purchase it stays disabled.
                if (!bought && extra != null) {
                    ((TextView) extra).setEnabled(true);
                }
                // The server's message is shown when there is one; otherwise the text depends on
                // whether the purchase went through.
                String message = result != null && result.getMessage() != null ? result.getMessage() : bought ? "VIP activated" : "Purchase failed";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                UserDetailResponse details = (UserDetailResponse) body;
                // When the details are missing, nothing is cached and the row keeps what it
                // showed.
                if (details == null || details.getData() == null) return;
                InviteUserToMicAdapter adapter = (InviteUserToMicAdapter) owner;
                // The details are stored under the user id from extra before the row in payload is
                // bound with them.
                adapter.searchUserCache.put((String) extra, details.getData());
                adapter.bindUser((ImageViewHolder) payload, details.getData());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            // A network failure goes down the same error path as a rejected token.
            case 15:
                ((Voice_room_Activity) owner).runOnUiThread(new DispatchTask3(String.valueOf(t.getMessage()), this, (byte) 21));
                return;
            case 16:
                if (extra != null) ((TextView) extra).setEnabled(true);
                Toast.makeText((Voice_room_Activity) owner, "Network error", Toast.LENGTH_SHORT).show();
                return;
            // Other kinds ignore network failures, so the invite row keeps whatever it showed.
            default:
        }
    }
}
