/*
 * Handles incoming Firebase pushes and token changes. onMessageReceived first lets handleCall
 * consume typed data messages (account disabled, incoming call, call accepted or ended, room
 * ended); these never produce a banner. For other messages it skips chat pushes from the user
 * whose chat is open, which it learns from the static Chat_Activity.currentChatUserId. It then
 * takes the title and body from the notification payload, falling back to the data map, and passes
 * them to show. show makes sure the channel exists and posts a banner that opens MainActivity.
 * Token rotation is handed straight to PushRegistrar.
 */
package com.calbetro.probasilive.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.IncomingCallActivity;
import com.calbetro.probasilive.activity.MainActivity;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.ActionRunnable2;
import unnamed.CallEvents;
import unnamed.CallEventListener;
import unnamed.DrawableRes;
import unnamed.EventBus;
import unnamed.RoomEndedEvent;
import unnamed.StringResources;

public class PhmMessagingService extends FirebaseMessagingService {

    /**
     * Used both to create the channel and to build each notification, so the two always refer to
     * the same channel.
     */
    private static final String CHANNEL_ID = "phm_general";

    /**
     * @return true if the message was an account, call or room event and was handled
     *         without a notification.
     */
    private boolean handleCall(RemoteMessage message) {
        String type = message.getData().get("type");
        // A message with no "type" key is not consumed here, so it continues to the chat check and
        // the notification path.
        if (type == null) return false;
        if ("account_disabled".equals(type)) {
            // A logged-out device still consumes the push, so no banner is shown and no server
            // call is made.
            if (!TokenStore.get(this).isLoggedIn()) return true;
            ApiClient.get(this).accountDisabled(
                    message.getData().get("status"),
                    message.getData().get("reason"));
            return true;
        }
        if ("call_incoming".equals(type)) {
            String callId = message.getData().get("callId");
            // A missing or empty callId still returns true: the push is swallowed without opening
            // the call screen.
            if (callId == null || callId.isEmpty()) return true;
            try {
                String callerName = message.getData().get("callerName");
                String callerAvatar = message.getData().get("callerAvatar");
                Intent it = new Intent(this, IncomingCallActivity.class);
                it.putExtra("callId", callId);
                it.putExtra("name", callerName);
                it.putExtra("avatar", callerAvatar);
                // NEW_TASK is required because startActivity is called from a Service context
                // rather than an Activity; CLEAR_TOP reuses an existing call screen instead of
                // stacking another.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            } catch (Exception e) {
                // The call screen could not be started; the push still counts as handled.
            }
            // Returns true whether or not startActivity succeeded, so a failed start never falls
            // back to a banner.
            return true;
        }
        if ("call_accepted".equals(type) || "call_ended".equals(type)) {
            // Forward to the in-app call listener, if one is registered.
            String callId = message.getData().get("callId");
            // Reads the static listener once into a local, so it can be cleared between the null
            // check and the post without effect. With no listener registered, the event is dropped
            // but still counted as handled.
            CallEventListener l = CallEvents.listener;
            if (l != null) CallEvents.mainHandler.post(
                    new ActionRunnable2(l, type, callId, (byte) 5));
            return true;
        }
        if ("room_ended".equals(type)) {
            String roomId = message.getData().get("roomId");
            if (roomId == null || roomId.isEmpty()) return true;
            String reason = message.getData().get("reason");
            // Posted to the main handler without checking for a listener; only a non-empty roomId
            // gets this far, and reason may be null.
            EventBus.mainHandler.post(new RoomEndedEvent(roomId, reason, (byte) 0));
            return true;
        }
        // Any other type, including "chat", returns false and falls through to onMessageReceived's
        // banner logic.
        return false;
    }

    /** Builds and shows a notification on the general channel. */
    public static void show(Context ctx, String title, String body) {
        NotificationManager nm = (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no NotificationManager there is nothing to post to, so the call quietly does
        // nothing.
        if (nm == null) return;
        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // reset the user's settings for it, so running this on every call does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = ctx.getString(StringResources.app_name);
            NotificationChannel ch = new NotificationChannel(CHANNEL_ID, name,
                    NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(ch);
        }
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every banner share one PendingIntent to
        // MainActivity. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pi = PendingIntent.getActivity(ctx, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, CHANNEL_ID);
        b.setSmallIcon(DrawableRes.ic_launcher);
        b.setContentTitle(title);
        b.setContentText(body);
        // BigTextStyle lets a long body expand beyond the single collapsed line set by
        // setContentText.
        b.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        b.setAutoCancel(true);
        b.setPriority(NotificationCompat.PRIORITY_HIGH);
        b.setContentIntent(pi);
        // The id changes with the clock, so each banner is added rather than replacing the
        // previous one. Example: at 2,147,483,650 ms the id is 2,147,483,650 % 2,147,483,647 = 3,
        // which keeps it a non-negative int.
        nm.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), b.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Account, call and room events are handled without a notification.
        if (handleCall(message)) return;

        // Suppress the banner when the chat with this sender is already open.
        String type = message.getData().get("type");
        // Matched without regard to case, so "Chat" and "CHAT" are also checked for suppression.
        if (type != null && type.equalsIgnoreCase("chat")) {
            String senderUserId = message.getData().get("userId");
            String openChatTarget = Chat_Activity.currentChatUserId;
            // A null sender never matches, and when no chat is open the static target is null, so
            // the banner is shown in both cases.
            if (senderUserId != null && senderUserId.equals(openChatTarget)) {
                return; // chat is open — no banner
            }
        }

        // The app name is the default title, replaced only when the notification payload has a
        // non-null title.
        String title = getString(StringResources.app_name);
        String body = null;
        if (message.getNotification() != null) {
            if (message.getNotification().getTitle() != null) title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
        }
        // Data-only pushes have no notification payload, so their text comes from the "body" data
        // key.
        if (body == null) body = message.getData().get("body");
        // A null, empty or whitespace-only body shows nothing, even when a title is present.
        if (body == null || body.trim().isEmpty()) return;
        show(this, title, body);
    }

    @Override
    public void onNewToken(String token) {
        // Passed on unconditionally; PushRegistrar.onNewToken sends it with force set, which skips
        // the cached-token comparison.
        PushRegistrar.onNewToken(this, token);
    }
}
