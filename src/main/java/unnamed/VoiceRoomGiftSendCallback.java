/*
 * Handles the server's answer to a gift sent to one or more people in the voice room, and carries
 * the gift and names needed to announce it. On a confirmed success it shows a toast, updates the
 * room contribution on the UI thread and credits the receivers' revenue on the activity. It also
 * adds that revenue to the 1v1 PK scores when the host panel is showing, broadcasts a "gift"
 * message and reloads the profile. Any other answer shows the server's message or the HTTP code,
 * and a network failure is logged and toasted.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.GiftSendResponse;

import java.util.ArrayList;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

    public final class VoiceRoomGiftSendCallback implements Callback {
        
        public final Voice_room_Activity activity;

        /**
         * Number of gifts sent; it multiplies the price in the revenue fallback and is sent out as
         * "count".
         */
        public final int count;
        
         public final GiftItem gift;
         public final String senderName;
        /**
         * String user ids. Each is matched against the PK sides, and the whole list goes into the
         * gift message as a JSON array.
         */
        public final ArrayList receiverUserIds;
        public final String receiverNames;
        public final String giftIcon;

        public VoiceRoomGiftSendCallback(Voice_room_Activity voice_room_Activity, int count, ArrayList receiverUserIds, GiftItem gift, String senderName, String receiverNames, String giftIcon) {
            activity = voice_room_Activity;
            this.count = count;
            this.receiverUserIds = receiverUserIds;
            this.gift = gift;
            this.senderName = senderName;
            this.receiverNames = receiverNames;
            this.giftIcon = giftIcon;
        }

        @Override
        public final void onFailure(Call call, Throwable t) {
                        // Only reports the failure; contribution, revenue and PK scores on the
                        // activity stay as they were.
                        Log.e("GiftSend", "Network Error: " + t.getMessage(), t);
                        Toast.makeText(activity.activityContext, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onResponse(Call apicall, retrofit2.Response apiResponse) {
            // The raw OkHttp response supplies the status code for the success check and for the
            // "Server error" text below; isSuccessful means a 2xx code.
            Response response = apiResponse.raw();
            Object obj = apiResponse.body();
                    if (response.isSuccessful() && obj != null) {
                        GiftSendResponse sendResp2 = (GiftSendResponse) obj;
                        // A 2xx answer with a body can still be a refusal; isSuccess false falls
                        // through to the server's message below.
                        if (sendResp2.isSuccess()) {
                            sendResp2.getMessage();
                            Toast.makeText(activity.activityContext, "Gift sent successfully!", Toast.LENGTH_SHORT).show();

                                Integer roomContribution    = sendResp2.getRoomContribution();
                                Integer receiverRevenue     = sendResp2.getReceiverRevenue();
                                Integer hostRevenue         = sendResp2.getHostRevenue();
                                String  hostUserId          = sendResp2.getHostUserId();
                                // Without a receiver revenue from the server, fall back to gift price × count
                                if (receiverRevenue == null || receiverRevenue == 0) {
                                    // Example: no receiver revenue, gift price 50 and count 3 give
                                    // 150. A missing gift object in the answer makes it 0.
                                    receiverRevenue = (sendResp2.getGift() != null ? sendResp2.getGift().getPrice() : 0) * (int)count;
                                }

                                // ── Update room contribution on the UI thread ────
                                if (roomContribution != null) {
                                    final long contribution = roomContribution;
                                    // Widened to long for ContributionUiRunnable; the room total
                                    // is only touched when the server sent one.
                                    activity.runOnUiThread(new ContributionUiRunnable(activity, contribution));
                                }


                                // hostRevenue and hostUserId are passed as received and may be
                                // null.
                                activity.addGiftContribution(receiverUserIds, receiverRevenue, hostRevenue, hostUserId);

                                // ── 1v1 PK: add the revenue to the receiving side's score ─────
                                if (activity.hostPanelVisible) {
                                    int rev = receiverRevenue;
                                    // Each receiver id equal to a PK side adds the full revenue to
                                    // that side, so a gift to both sides raises both, and ids
                                    // matching neither side are skipped. Example: revenue 150 sent
                                    // to the initiator alone moves initiatorScore from 300 to 450.
                                    for (int k = 0; k < receiverUserIds.size(); k++) {
                                        String rid = (String) receiverUserIds.get(k);
                                        if (rid != null && rid.equals(activity.initiatorId)) {
                                            activity.initiatorScore += rev;
                                        } else if (rid != null && rid.equals(activity.opponentId)) {
                                            activity.opponentScore += rev;
                                        }
                                    }
                                    // Scores are redrawn and saved before the broadcast, so a JSON
                                    // failure below still leaves them updated locally.
                                    activity.refreshPkScores();
                                    activity.savePkState();

                                    // Send the updated scores to the room
                                    try {
                                        JSONObject msg1v1PK = new JSONObject();
                                        msg1v1PK.put("type", "1v1_pk_score_update");
                                        msg1v1PK.put("initiator_score", activity.initiatorScore);
                                        msg1v1PK.put("opponent_score",  activity.opponentScore);
                                        activity.broadcastMessage(msg1v1PK.toString());
                                    } catch (Exception e) { e.printStackTrace(); }
                                }


                                try {
                                    JSONObject giftMsg = new JSONObject();
                                    giftMsg.put("type", "gift");
                                    giftMsg.put("gift_id", gift.getId());
                                    giftMsg.put("gift_url", gift.getAbsoluteImageUrl());
                                    giftMsg.put("gift_name", gift.getName());
                                    giftMsg.put("gift_price", gift.getPrice());
                                    giftMsg.put("count", (int) count);
                                    giftMsg.put("sender_name", senderName);
                                    giftMsg.put("receiver_names", receiverNames);
                                    giftMsg.put("gift_icon", giftIcon);
                                    // Optional keys are added only when the server returned them,
                                    // so other clients see them absent rather than null.
                                    if (roomContribution != null) giftMsg.put("room_contribution", roomContribution);
                                    giftMsg.put("receiver_user_ids", new JSONArray(receiverUserIds));
                                    giftMsg.put("receiver_revenue", receiverRevenue);
                                    if (hostRevenue != null) giftMsg.put("host_revenue", hostRevenue);
                                    if (hostUserId  != null) giftMsg.put("host_user_id",  hostUserId);
                                    activity.broadcastMessage(giftMsg.toString());
                                } catch (Exception e) { e.printStackTrace(); }

                                // Refresh the profile after a successful gift
                                if (activity.activityContext != null) {
                                    // Fetches the profile through the API with a
                                    // ProfileRefreshCallback, in addition to the activity's own
                                    // loadProfile on the next line.
                                    ApiClient.getInstance(activity.activityContext).getApiService().getProfile().enqueue(new ProfileRefreshCallback(activity.activityContext));
                                }
                                activity.loadProfile();
                                // Returning here keeps the success path out of the error reporting
                                // below.
                                return;
                            }
                    }

                    // Fallback to backend message or generic error
                    String fallbackMsg;
                    if (obj != null) {
                        fallbackMsg = ((GiftSendResponse) obj).getMessage();
                    } else {
                        // Reached for a non-2xx code with no body, or for an empty 2xx body; the
                        // latter reads, for example, "Server error 200".
                        fallbackMsg = "Server error " + response.code();
                    }
                    Log.e("GiftSend", "Failed: " + fallbackMsg);
                    Toast.makeText(activity.activityContext, fallbackMsg, Toast.LENGTH_SHORT).show();
        }
    }
