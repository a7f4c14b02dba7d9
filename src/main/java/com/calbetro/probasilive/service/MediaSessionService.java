/*
 * Runs a live session as a foreground service. A start intent posts an ongoing notification, first
 * asking for camera and microphone foreground types where those permissions are granted and
 * retrying without them if that throws, and only after that acquires a partial wake lock and a
 * Wi-Fi lock. A stop intent, removal of the task, or destruction of the service releases both
 * locks. The notification's End action and task removal both send the same package-scoped
 * LIVE_END_REQUESTED broadcast, leaving the actual ending of the session to whatever receives it.
 */
package com.calbetro.probasilive.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import unnamed.DrawableResIds;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import unnamed.PlatformCalls;
import unnamed.StringResources;

/**
 * Foreground service that keeps a live session running.
 * It owns the foreground notification, a wake lock and a Wi-Fi lock.
 */
public class MediaSessionService extends Service {

    private static final String ACTION_START = "start";
    private static final String ACTION_STOP = "stop";
    private static final String CHANNEL_ID = "phm_live_session";
    /** The session notification's id; startForeground needs a non-zero one. */
    public static final int notificationId = 4210;

    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;

    /**
     * Before Android O, a plain startService is enough; from O onward the service must be started
     * as a foreground service so it can run while the app is in the background.
     */
    public static void startSession(com.calbetro.probasilive.activity.LiveStreaming ctx,
                                    String roomId, String title) {
        Intent i = new Intent(ctx, MediaSessionService.class)
                .setAction(ACTION_START)
                .putExtra("room_id", roomId)
                .putExtra("title", title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(ctx, i);
        } else {
            ctx.startService(i);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as a start, not a stop.
        if (ACTION_STOP.equals(intent == null ? null : intent.getAction())) {
            String title = getString(StringResources.app_name);
            try {
                // The notification is posted even on the stop path, so startForeground has been
                // called for this start before the service removes it and stops. This covers the
                // case where this command came through startForegroundService.
                showNotification(title, null, false);
            } catch (RuntimeException firstFailure) {
                try {
                    // The retry drops the camera and microphone types.
                    showNotification(title, null, true);
                } catch (RuntimeException ignored) {
                    // The service is already stopping; this path must never throw.
                }
            }
            releaseLocks();
            // STOP_FOREGROUND_REMOVE also takes the notification down, instead of leaving it
            // behind after the service stops.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }

        String title = intent == null ? null : intent.getStringExtra("title");
        String roomId = intent == null ? null : intent.getStringExtra("room_id");
        // A missing or empty title falls back to a default string resource.
        if (title == null || title.isEmpty()) title = getString(StringResources.live_notification_default_title);

        try {
            showNotification(title, roomId, false);
        } catch (RuntimeException firstFailure) {
            try {
                // If the first attempt throws, for instance because the system refuses the camera
                // or microphone type, this attempt asks only for the media playback type.
                showNotification(title, roomId, true);
            } catch (RuntimeException secondFailure) {
                // Foreground start failed: stop without taking any lock.
                stopSelf();
                return START_NOT_STICKY;
            }
        }

        // Each lock is created only when absent, so repeated start commands do not stack extra
        // acquisitions. The wake lock has no timeout and is held until releaseLocks runs.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ProbasiLive:MediaSession");
                wakeLock.acquire();
            }
        }
        if (wifiLock == null) {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                // On Android Q and later the low-latency Wi-Fi mode is used; older versions get
                // the high-performance mode.
                int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? WifiManager.WIFI_MODE_FULL_LOW_LATENCY
                        : WifiManager.WIFI_MODE_FULL_HIGH_PERF;
                wifiLock = wm.createWifiLock(mode, "ProbasiLive:MediaSession");
                wifiLock.acquire();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Swiping the app away sends the same broadcast as the End action. setPackage keeps it
        // inside this app.
        sendBroadcast(new Intent("com.calbetro.probasilive.LIVE_END_REQUESTED").setPackage(getPackageName()));
        releaseLocks();
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final void onDestroy() {
        releaseLocks();
        super.onDestroy();
    }

    public final void releaseLocks() {
        // Checking isHeld first avoids the exception that releasing an unheld reference-counted
        // lock throws. Clearing the fields lets a later start acquire fresh locks.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        wakeLock = null;
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        wifiLock = null;
    }

    public final void showNotification(String title, String roomId, boolean withoutCameraOrMic) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                // The channel is created on every call; creating one with an existing id only
                // updates its name, so this is harmless. Low importance keeps it silent.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        getString(StringResources.live_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
        }

        Intent open = new Intent(this, com.calbetro.probasilive.activity.LiveStreaming.class)
                .putExtra("room_id", roomId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Distinct request codes 1 and 2 keep the two PendingIntents apart. FLAG_UPDATE_CURRENT
        // replaces the extras, so tapping the notification opens the latest room_id.
        PendingIntent openIntent = PendingIntent.getActivity(this, 1, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent endIntent = PendingIntent.getBroadcast(this, 2,
                new Intent("com.calbetro.probasilive.LIVE_END_REQUESTED").setPackage(getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(DrawableResIds.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(getString(StringResources.live_notification_text, getString(StringResources.app_name)));
        builder.setOngoing(true);
        builder.setSilent(true);
        builder.setCategory("call");
        builder.setContentIntent(openIntent);
        builder.addAction(0, getString(StringResources.live_notification_end), endIntent);
        Notification notification = builder.build();
        int fallbackType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int type = 0;
            // Each type is added only when its runtime permission is granted and the retry flag is
            // off.
            if (!withoutCameraOrMic
                    && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                type |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
            }
            if (!withoutCameraOrMic
                    && checkSelfPermission(Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                type |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
            }
            // For example, if RECORD_AUDIO is granted and CAMERA is not, the type is microphone
            // only. If neither is granted, or on the retry, type stays 0 and becomes media
            // playback. Before Q no type is passed at all.
            if (type == 0) type = fallbackType;
            PlatformCalls.startForegroundNotification(this, notification, type);
        } else {
            startForeground(notificationId, notification);
        }
    }
}
