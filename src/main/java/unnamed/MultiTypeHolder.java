/*
 * Routes the results of several unrelated Retrofit calls back into screen objects: claiming an
 * invite reward (tag 2), buying a store frame (22), loading one category's templates (8) and, for
 * any other tag, locking a mic seat. Each callback picks its branch from tag, casts primary and
 * secondary for that role, and checks both the HTTP status and the body before treating a call as
 * a success. The store and template branches hide their loading indicators before looking at the
 * outcome, so success and failure leave the same controls usable.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.invite.InviteTemplateListResponse;
import com.calbetro.probasilive.network.invite.InviteTemplateModel;
import com.calbetro.probasilive.network.invite.SimpleResponse;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.PurchaseResponse;

import java.util.HashSet;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One holder for many unrelated roles. tag picks the role and so the runtime types of primary and
 * secondary. Every method casts them for one role, so calling it on a holder built for another
 * role throws ClassCastException. The callbacks dispatch on tag; the library roles are
 * LibraryMultiTypeHolder's.
 */
public final class MultiTypeHolder implements Callback {

    /**
     * Values 2, 22 and 8 have their own branches in both callbacks; every other value falls to the
     * seat-lock branch.
     */
    public final byte tag;
    /**
     * Per role: tag 2 holds the String passed to loadReferralSummary, 22 a FrameViewHolder, 8 the
     * category name, and the default a MicSeat.
     */
    public Object primary;
    /**
     * Per role: tag 2 holds an Invitation_Bonus_Activity, 22 an ItemAdapter, 8 a
     * MyMaterialSubFragment, and the default a Voice_room_Activity.
     */
    public Object secondary;

    /**
     * The parameter order is secondary, primary, tag, not the order the fields are declared in.
     */
    public MultiTypeHolder(Object secondary, Object primary, byte tag) { this.tag = tag; this.secondary = secondary; this.primary = primary; }

    /**
     * Runs when no HTTP response arrived, so each branch only resets UI and reports the failure.
     */
    @Override public void onFailure(Call call, Throwable t) {
        switch (this.tag) {
            case 2: {
                Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity) this.secondary;
                Toast.makeText(activity, StringResources.invite_network_error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 22: {
                FrameViewHolder item = (FrameViewHolder) this.primary;
                item.buyNowText.setVisibility(View.VISIBLE);
                item.progressBar.setVisibility(View.GONE);
                Log.e("StoreFrameAdapter", "Purchase Network Failure", t);
                Toast.makeText(((ItemAdapter) this.secondary).context, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                Log.e("MyMaterialSubFragment", "Failed to load server my materials", t);
                MyMaterialSubFragment frag = (MyMaterialSubFragment) this.secondary;
                if (frag.swipeRefresh != null) frag.swipeRefresh.setRefreshing(false);
                if (frag.loadingView != null) frag.loadingView.setVisibility(View.GONE);
                // The category name lets the fragment report which category failed to load.
                frag.onLoadFailed((String) this.primary);
                break;
            }
            default: {
                Voice_room_Activity voice = (Voice_room_Activity) this.secondary;
                // Skips the toast when the room screen is closing or already destroyed.
                if (voice.isFinishing() || voice.isDestroyed()) return;
                Toast.makeText(voice.activityContext, "Network error", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Non-2xx replies also land here, which is why each branch checks raw().isSuccessful() itself.
     */
    @Override public void onResponse(Call call, retrofit2.Response onResponse) {
        switch (this.tag) {
            case 2: {
                Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity) this.secondary;
                Response httpResp = onResponse.raw();
                Object bodyObj = onResponse.body();
                // A claim succeeds only with a 2xx status, a non-null body and success set; the
                // break then skips the error toast below.
                if (httpResp.isSuccessful() && bodyObj != null) {
                    SimpleResponse resp = (SimpleResponse) bodyObj;
                    if (resp.success) {
                        Toast.makeText(activity, resp.message, Toast.LENGTH_SHORT).show();
                        activity.loadReferralSummary((String) this.primary);
                        break;
                    }
                }
                Object obj = onResponse.body();
                // The body's message is preferred; a null body or null message falls back to
                // invite_no_reward, e.g. a 500 with no parsed body.
                String errMsg = obj != null && ((SimpleResponse) obj).message != null ? ((SimpleResponse) obj).message : activity.getString(StringResources.invite_no_reward);
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                break;
            }
            case 22: {
                FrameViewHolder item = (FrameViewHolder) this.primary;
                ItemAdapter adapter = (ItemAdapter) this.secondary;
                Context ctx = adapter.context;
                // The buy button comes back and the spinner goes before the outcome is checked, so
                // both paths end in the same state.
                item.buyNowText.setVisibility(View.VISIBLE);
                item.progressBar.setVisibility(View.GONE);
                Response httpResp = onResponse.raw();
                Object bodyObj = onResponse.body();
                if (httpResp.isSuccessful() && bodyObj != null && ((PurchaseResponse) bodyObj).isSuccess()) {
                    Toast.makeText(ctx, "Purchase Successful!", Toast.LENGTH_SHORT).show();
                    if (ctx != null) {
                        // On success the profile is fetched again through ProfileRefreshCallback,
                        // but only when a context exists.
                        ApiClient.getInstance(ctx).getApiService().getProfile().enqueue(new ProfileRefreshCallback(ctx));
                    }
                    Object listener = adapter.frameUrls;
                    if (listener != null) {
                        Voice_room_Activity voice = (Voice_room_Activity) listener;
                        voice.loadVoiceRoomDetails();
                        voice.loadProfile();
                    }
                    break;
                }
                Log.e("StoreFrameAdapter", "Purchase Response Code: " + httpResp.code());
                String errMsg = "Purchase Failed";
                // The message comes from the parsed body first, then from a "message" field in the
                // JSON error body; if reading or parsing fails it stays "Purchase Failed".
                if (bodyObj != null && ((PurchaseResponse) bodyObj).getMessage() != null) {
                    errMsg = ((PurchaseResponse) bodyObj).getMessage();
                } else if (onResponse.errorBody() != null) {
                    try {
                        // string() reads the error body once, so the same text is used for both
                        // the log line and the JSON parse.
                        String errBody = onResponse.errorBody().string();
                        Log.e("StoreFrameAdapter", "Error Body: " + errBody);
                        JSONObject json = new JSONObject(errBody);
                        if (json.has("message")) errMsg = json.getString("message");
                    } catch (Exception ex) {
                        Log.e("StoreFrameAdapter", "Error parsing error body", ex);
                    }
                }
                Log.e("StoreFrameAdapter", "Purchase Error Message: " + errMsg);
                // The check is case-insensitive: "Frame Already Exists" lowercases to contain
                // "exist" and becomes "Item exists".
                if (errMsg != null && (errMsg.toLowerCase().contains("exist") || errMsg.toLowerCase().contains("already buy"))) {
                    errMsg = "Item exists";
                }
                Toast.makeText(ctx, errMsg, Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                String catName = (String) this.primary;
                MyMaterialSubFragment frag = (MyMaterialSubFragment) this.secondary;
                if (frag.swipeRefresh != null) frag.swipeRefresh.setRefreshing(false);
                if (frag.loadingView != null) frag.loadingView.setVisibility(View.GONE);
                Response httpResp = onResponse.raw();
                Object bodyObj = onResponse.body();
                // The list is used only if the status is 2xx, the body is non-null, isSuccess() is
                // true and getData() is non-null; otherwise the fragment's failure path runs.
                if (httpResp.isSuccessful() && bodyObj != null && ((InviteTemplateListResponse) bodyObj).isSuccess() && ((InviteTemplateListResponse) bodyObj).getData() != null) {
                    Context ctx = frag.getContext();
                    List<InviteTemplateModel> items = ((InviteTemplateListResponse) bodyObj).getData();
                    if (ctx != null) {
                        // With catName "birthday" the key is "shared_template_ids_birthday"; the
                        // id set saved under it replaces any earlier set for that category.
                        String key = "shared_template_ids_".concat(catName);
                        HashSet invMap = new HashSet();
                        if (items != null) {
                            for (InviteTemplateModel item : items) {
                                // Ids are saved as strings because SharedPreferences stores string
                                // sets.
                                String idStr = String.valueOf(item.getId());
                                invMap.add(idStr);
                            }
                        }
                        // apply() writes in the background, so this does not block the callback.
                        ctx.getSharedPreferences("shared_templates_prefs", Context.MODE_PRIVATE)
                                .edit().putStringSet(key, invMap).apply();
                    }
                    // The adapter gets the list even when the context is null and nothing was
                    // saved.
                    frag.templateAdapter.updateItems(((InviteTemplateListResponse) bodyObj).getData());
                    }
                    else {
                    frag.onLoadFailed(catName);
                }
                break;
            }
            default: {
                MicSeat seat = (MicSeat) this.primary;
                Voice_room_Activity voice = (Voice_room_Activity) this.secondary;
                if (voice.isFinishing() || voice.isDestroyed()) {
                    return;
                }
                // Only the HTTP status is checked here; the response body is not read.
                if (onResponse.raw().isSuccessful()) {
                    // The seat is marked locked and the grid redrawn before the lock is sent to
                    // others, so this device updates even if the broadcast fails.
                    seat.setLocked(true);
                    if (voice.seatAdapter != null) voice.seatAdapter.notifyDataSetChanged();
                    try {
                        JSONObject lockMsg = new JSONObject();
                        lockMsg.put("type", "seat_lock_state");
                        // Mic numbers start at 1 and seat indexes at 0: mic 3 is sent as
                        // seat_index 2.
                        lockMsg.put("seat_index", seat.getMicNumber() - 1);
                        lockMsg.put("isLocked", true);
                        voice.broadcastMessage(lockMsg.toString());
                    } catch (Exception ex) {
                        // A JSON failure is only printed, and the seat stays locked on this
                        // device.
                        ex.printStackTrace();
                    }
                } else {
                    Toast.makeText(voice.activityContext, "Failed to lock seat", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
