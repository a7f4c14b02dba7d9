/*
 * Handles the reply to a room data request. A failure shows a toast. A successful reply replaces
 * the activity's room data and then, in order: refreshes the UI, applies the active game, handles
 * the host's live reward, restores or requests PK state on the first refresh, fetches admins,
 * creates or rejoins the RTC engine, refreshes seats, schedules a one-time delayed task and loads
 * the unread chat count. Activity flags such as rewardClaimed, rewardExpired, joinedChannel and
 * showingRank keep several of these steps to one run across repeated refreshes. Any other reply is
 * logged.
 */
package unnamed;

import com.calbetro.probasilive.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.games.GameLauncher;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

// Applies refreshed room data to the voice room screen
public final class VoiceRoomCallback implements Callback {
   public final Voice_room_Activity activity;

   public VoiceRoomCallback(Voice_room_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call call, Throwable error) {
      Voice_room_Activity roomActivity = this.activity;
      // A finishing activity gets no toast; otherwise the failure is dropped without a retry.
      if (!roomActivity.isFinishing()) {
         Toast.makeText(roomActivity.activityContext, "Failed to load room data", Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public final void onResponse(Call call, retrofit2.Response response) {
      Voice_room_Activity roomActivity = this.activity;
      // Responses arriving after the activity starts finishing are ignored, errors included.
      if (roomActivity.isFinishing()) {
         return;
      }
      // isSuccessful on the raw OkHttp response checks for a 2xx status code.
      Response rawResponse = response.raw();
      Object body = response.body();
      // Without a successful HTTP call and a body, or without success, control falls through to the error log at
      // the end.
      if (rawResponse.isSuccessful() && body != null) {
         // The cast assumes the call was made for a VoiceRoomResponse body.
         VoiceRoomResponse roomResponse = (VoiceRoomResponse) body;
         if (roomResponse.success) {
            // Room data is replaced before refreshRoomUi so the UI reads the new values.
            roomActivity.roomData = roomResponse.data;
            roomActivity.refreshRoomUi();
            VoiceRoomResponse.VoiceRoomData data = roomActivity.roomData;
            // The marker string means no game was sent. A null activeGame is still passed on,
            // because equals returns false for null.
            if (data != null && !"__not_sent__".equals(data.activeGame)) {
               GameLauncher.applyRoomGame(roomActivity, roomActivity.chatCallback, roomActivity.roomData.activeGame);
            }

            VoiceRoomResponse.VoiceRoomData hostData = roomActivity.roomData;
            // Reward handling runs only for the host.
            if (hostData != null && hostData.imHost) {
               RoomModels.LiveReward liveReward = hostData.liveReward;
               long noEndTime = -1L;
               if (liveReward != null) {
                  // Example: nextInSeconds 90 at elapsedRealtime 1,000,000 gives 1,090,000. The
                  // long multiply avoids int overflow, and a null countdown stores -1 for no end.
                  roomActivity.rewardEndTime = liveReward.nextInSeconds != null
                        ? SystemClock.elapsedRealtime() + liveReward.nextInSeconds.intValue() * 1000L : noEndTime;
                  List<RoomModels.LiveReward.Grant> granted = liveReward.granted;
                  if (granted != null) {
                     for (RoomModels.LiveReward.Grant grant : granted) {
                        // A null or non-numeric amount is caught and stays 0, so that grant is
                        // skipped like any non-positive amount.
                        long amount = 0L;
                        try {
                           amount = Long.parseLong(grant.amount);
                        } catch (Exception e) {
                           // not a number, treated as no reward
                        }

                        if (amount <= 0L) {
                           continue;
                        }

                        String message;
                        // Bonus grants format only the amount, while other grants also show the
                        // minutes. Each message is toasted and, if chat is available, posted as a
                        // system message.
                        if ("MAX_BONUS".equals(grant.type)) {
                           message = roomActivity.getString(R.string.live_reward_bonus, grant.amount);
                        } else {
                           message = roomActivity.getString(R.string.live_reward_granted, grant.amount,
                                 Integer.valueOf(grant.minutes));
                        }

                        Toast.makeText(roomActivity, message, Toast.LENGTH_SHORT).show();
                        LiveChatController chatController = roomActivity.chatManager;
                        if (chatController != null) {
                           chatController.sendSystemMessage(message);
                        }
                     }
                  }

                  // The first refresh that carries a reward shows the chip at once; the room's
                  // one-second ticker keeps it counting.
                  if (!roomActivity.rewardClaimed) {
                     roomActivity.rewardClaimed = true;
                     roomActivity.updateRewardTimer();
                  }
               } else {
                  // Without a reward object, the end time is cleared and the timer refreshed on
                  // every refresh.
                  roomActivity.rewardEndTime = -1L;
                  roomActivity.updateRewardTimer();
               }

               // && binds tighter than ||, so either ended flag triggers this, and rewardExpired
               // limits the dialog to one showing. Any pending run of refreshRunnable is taken off
               // mainHandler.
               if ((hostData.liveRewardEnded || liveReward != null && liveReward.ended) && !roomActivity.rewardExpired) {
                  roomActivity.rewardExpired = true;
                  roomActivity.updateRewardTimer();
                  roomActivity.mainHandler.removeCallbacks(roomActivity.refreshRunnable);
                  String maxMessage;
                  if (liveReward != null) {
                     int messageId = R.string.live_reward_max_message;
                     Integer maxMinutes = liveReward.maxMinutes;
                     String earned = liveReward.earned;
                     // A missing earned value shows as "0".
                     maxMessage = roomActivity.getString(messageId, maxMinutes, earned == null ? "0" : earned);
                  } else {
                     maxMessage = roomActivity.getString(R.string.live_reward_max_message_plain);
                  }

                  DialogUtils.showAlert(roomActivity, roomActivity.getString(R.string.live_reward_max_title), maxMessage,
                        roomActivity.getString(R.string.ok), new VoiceRoomUpdateTask2(roomActivity, (byte) 25));
               }
            }

            // joinedChannel is set before the roomId check. PK restoration is therefore tried only
            // on the first successful refresh, even if roomId was missing then.
            if (!roomActivity.joinedChannel) {
               roomActivity.joinedChannel = true;
               VoiceRoomResponse.VoiceRoomData pkData = roomActivity.roomData;
               if (pkData != null && pkData.roomId != null) {
                  if (pkData.roomId != null) {
                     // 1v1 PK keys carry the room id as a suffix, so each room keeps its own saved
                     // state; the state match ignores case.
                     SharedPreferences oneOnOnePrefs = roomActivity.getSharedPreferences("miuw_pk_prefs", Context.MODE_PRIVATE);
                     if ("active".equalsIgnoreCase(oneOnOnePrefs.getString("1v1_pk_state_" + roomActivity.roomData.roomId, "none"))) {
                        roomActivity.pkStartTimeMillis = oneOnOnePrefs.getLong("1v1_pk_start_time_" + roomActivity.roomData.roomId, 0L);
                        // The saved duration defaults to 5 minutes when absent.
                        roomActivity.pkDurationMinutes = oneOnOnePrefs.getInt("1v1_pk_duration_" + roomActivity.roomData.roomId, 5);
                        roomActivity.initiatorId = oneOnOnePrefs.getString("1v1_pk_initiator_id_" + roomActivity.roomData.roomId, null);
                        roomActivity.initiatorName = oneOnOnePrefs.getString("1v1_pk_initiator_name_" + roomActivity.roomData.roomId, null);
                        roomActivity.initiatorImage = oneOnOnePrefs.getString("1v1_pk_initiator_image_" + roomActivity.roomData.roomId, null);
                        roomActivity.initiatorFrame = oneOnOnePrefs.getString("1v1_pk_initiator_frame_" + roomActivity.roomData.roomId, null);
                        roomActivity.opponentId = oneOnOnePrefs.getString("1v1_pk_opponent_id_" + roomActivity.roomData.roomId, null);
                        roomActivity.opponentName = oneOnOnePrefs.getString("1v1_pk_opponent_name_" + roomActivity.roomData.roomId, null);
                        roomActivity.opponentImage = oneOnOnePrefs.getString("1v1_pk_opponent_image_" + roomActivity.roomData.roomId, null);
                        roomActivity.opponentFrame = oneOnOnePrefs.getString("1v1_pk_opponent_frame_" + roomActivity.roomData.roomId, null);
                        roomActivity.initiatorScore = oneOnOnePrefs.getInt("1v1_pk_initiator_score_" + roomActivity.roomData.roomId, 0);
                        roomActivity.opponentScore = oneOnOnePrefs.getInt("1v1_pk_opponent_score_" + roomActivity.roomData.roomId, 0);
                        // Elapsed time uses the wall clock against the saved start. Example: a
                        // battle started 2 minutes ago with 5 minutes saved leaves 180000 ms to
                        // resume.
                        long elapsed = System.currentTimeMillis() - roomActivity.pkStartTimeMillis;
                        long duration = roomActivity.pkDurationMinutes * 60000L;
                        String opponentId = roomActivity.opponentId;
                        // With a saved opponent, the saved duration applies; without one, a fixed
                        // 300000 ms window applies instead. Expired state is cleared by
                        // clear1v1PkPrefs.
                        if (opponentId != null && !opponentId.isEmpty()) {
                           if (elapsed < duration) {
                              roomActivity.hostPanelVisible = true;
                              long remaining = duration - elapsed;
                              // resumePk runs on the UI thread with the remaining milliseconds.
                              roomActivity.runOnUiThread(() -> roomActivity.resumePk(remaining));
                           } else {
                              roomActivity.clear1v1PkPrefs();
                           }
                        } else if (elapsed < 300000L) {
                           roomActivity.hostPanelVisible = true;
                           roomActivity.runOnUiThread(new VoiceRoomUpdateTask2(roomActivity, (byte) 23));
                        } else {
                           roomActivity.clear1v1PkPrefs();
                        }
                     }
                  }

                  // Team PK state lives in the same prefs file under unprefixed keys and is
                  // checked whether or not a 1v1 battle was restored.
                  SharedPreferences teamPrefs = roomActivity.getSharedPreferences("miuw_pk_prefs", Context.MODE_PRIVATE);
                  String pkState = teamPrefs.getString("pk_state_" + roomActivity.roomData.roomId, "none");
                  long pkStartTime = teamPrefs.getLong("pk_start_time_" + roomActivity.roomData.roomId, 0L);
                  int pkDuration = teamPrefs.getInt("pk_duration_" + roomActivity.roomData.roomId, 5);
                  if (pkState.equals("pending")) {
                     long elapsed = System.currentTimeMillis() - pkStartTime;
                     long duration = pkDuration * 60000L;
                     if (elapsed < duration) {
                        // Whole minutes remaining, rounded down and at least 1. For example, 4 min
                        // 30 s left gives 4, and 30 s left gives 0, which is raised to 1.
                        int remainingMinutes = (int)((duration - elapsed) / 60000L);
                        roomActivity.startPending(remainingMinutes <= 0 ? 1 : remainingMinutes);
                     } else {
                        roomActivity.clearPkPrefs();
                     }
                  } else if (pkState.equals("active")) {
                     long elapsed = System.currentTimeMillis() - pkStartTime;
                     long duration = pkDuration * 60000L;
                     if (elapsed < duration) {
                        // Passes the full duration in minutes, the remaining milliseconds and the
                        // original start time.
                        roomActivity.activatePkState(pkDuration, duration - elapsed, pkStartTime);
                     } else {
                        roomActivity.clearPkPrefs();
                     }
                  } else {
                     // With no pending or active team PK saved, requests for both team and 1v1
                     // state are broadcast instead. JSONObject.put declares JSONException, hence
                     // the try.
                     try {
                        JSONObject teamRequest = new JSONObject();
                        teamRequest.put("type", "team_pk_state_request");
                        roomActivity.broadcastMessage(teamRequest.toString());
                        JSONObject oneOnOneRequest = new JSONObject();
                        oneOnOneRequest.put("type", "1v1_pk_state_request");
                        roomActivity.broadcastMessage(oneOnOneRequest.toString());
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               }
            }

            if (roomActivity.roomData != null && roomActivity.roomData.roomId != null) {
               // Admins are fetched on every successful refresh that has a room id.
               roomActivity.apiService.getRoomAdmins(roomActivity.roomData.roomId).enqueue(new VoiceRoomApiCallback(roomActivity, (byte) 1));
            }

            // An app id from the response is adopted only when none is set locally.
            if ((roomActivity.agoraAppId == null || roomActivity.agoraAppId.isEmpty()) && roomActivity.roomData != null && roomActivity.roomData.agoraAppId != null && !roomActivity.roomData.agoraAppId.isEmpty()) {
               roomActivity.agoraAppId = roomActivity.roomData.agoraAppId;
            }

            // An engine whose calbeTro flag no longer matches the room's isCalbeTro() is released
            // and dropped, so the next block builds a new one.
            if (roomActivity.agoraEngine != null && roomActivity.roomData != null && roomActivity.roomData.agoraToken != null && roomActivity.agoraEngine.calbeTro != roomActivity.roomData.isCalbeTro()) {
               roomActivity.agoraEngine.channel.release();
               roomActivity.agoraEngine = null;
               roomActivity.agoraConnected = false;
            }

            // A new engine needs both an app id and a token. Otherwise an existing, unconnected
            // engine rejoins, attaching the chat stream only for CalbeTroEngine channels.
            if (roomActivity.agoraEngine == null && roomActivity.agoraAppId != null && !roomActivity.agoraAppId.isEmpty() && roomActivity.roomData != null && roomActivity.roomData.agoraToken != null) {
               roomActivity.initRtc();
            } else if (roomActivity.agoraEngine != null && roomActivity.roomData != null && roomActivity.roomData.agoraToken != null && !roomActivity.agoraConnected) {
               if (roomActivity.chatManager != null) {
                  MediaChannel channel = roomActivity.agoraEngine.channel;
                  if (channel instanceof CalbeTroEngine) {
                     roomActivity.chatManager.attachStream((CalbeTroEngine)channel);
                  }
               }

               roomActivity.joinChannel();
            }

            // initRtm runs on each successful refresh while initDeferred stays true.
            if (roomActivity.initDeferred) {
               roomActivity.initRtm();
            }

            roomActivity.refreshSeats();
            // The 15-second delayed task is scheduled at most once. It is skipped during a gift
            // session, when the room is already followed, or while one is pending.
            if (!roomActivity.showingRank) {
               // showingRank is set before the other checks, so if they fail on the first refresh
               // the task is never posted later.
               roomActivity.showingRank = true;
               if (roomActivity.roomData != null && roomActivity.roomData.roomId != null && !roomActivity.giftSessionActive && !roomActivity.isRoomFollowed && !roomActivity.showingPk) {
                  roomActivity.showingPk = true;
                  (new Handler(Looper.getMainLooper())).postDelayed(new VoiceRoomUpdateTask2(roomActivity, (byte) 21), 15000L);
               }
            }

            roomActivity.loadUnreadChatCount();
            // Returning here keeps a handled success out of the error log.
            return;
         }
      }

      String errorMessage;
      if (body != null) {
         // The body's message may itself be null, and it is then logged as "null".
         errorMessage = ((VoiceRoomResponse) body).message;
      } else {
         errorMessage = "Unknown error";
      }

      Log.e("VoiceRoom", "Room data refresh failed: " + errorMessage);
   }
}
