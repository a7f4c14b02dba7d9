/*
 * Acts as a pass-through screen for incoming links. It reads the ls, vr and ref query values; for
 * an invite link it saves the trimmed ref and a numeric template to the "invite_pending"
 * preferences and reports the open to the link's host. It then checks login: a logged-out user
 * goes to Login_Activity, and otherwise MainActivity is launched with the chosen target stacked on
 * top. The activity finishes itself in every case.
 */
package com.calbetro.probasilive.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calbetro.probasilive.network.AuthRepository;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.BaseActivity;
import unnamed.EasingBase;

/**
 * Handles all app links:
 *
 *   1. Referral invite links (ref parameter with an "invite" host or an /invite path)
 *      → stores the ref → routes to Invitation_Bonus_Activity
 *
 *   2. Room links:
 *        ?vr=ROOM_ID  → Voice_room_Activity
 *        ?ls=ROOM_ID  → LiveStreaming
 */
public class DeepLinkActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ── Extract all params from the Intent URI ──────────────────────
        Uri uri = getIntent() != null ? getIntent().getData() : null;

        // Each value is null when there is no URI or when the parameter is absent.
        String liveRoomId  = uri != null ? uri.getQueryParameter("ls") : null;
        String voiceRoomId = uri != null ? uri.getQueryParameter("vr") : null;
        String referralCode = uri != null ? uri.getQueryParameter("ref") : null;

        // ── Detect invite-link format (ref + /invite path or invite host) ────
        // Only treat as a referral deep link when BOTH "ref" is present AND the
        // link path/host explicitly contains "invite".
        boolean isInviteLink = false;
        if (referralCode != null && !referralCode.trim().isEmpty()) {
            // uri is non-null here because referralCode can only be set when a URI exists. A blank
            // ref never counts as an invite link.
            String path = uri.getPath();
            String host = uri.getHost();
            isInviteLink = "invite".equalsIgnoreCase(host)
                    || (path != null && path.startsWith("/invite"));
        }

        if (isInviteLink) {
            // The template defaults to 0. A t of " 3 " becomes 3 after trimming, while a missing
            // or non-numeric t leaves 0.
            int template = 0;
            try {
                String tParam = uri.getQueryParameter("t");
                if (tParam != null) template = Integer.parseInt(tParam.trim());
            } catch (NumberFormatException ignored) {}

            // Store ref immediately
            String cleanRef = referralCode.trim();
            // Written before the login check, so the pending ref and template are kept even when
            // the user is sent to log in below. apply() saves without blocking this thread.
            getApplicationContext()
                    .getSharedPreferences("invite_pending", android.content.Context.MODE_PRIVATE)
                    .edit()
                    .putString("ref",       cleanRef)
                    .putInt(   "template",  template)
                    .apply();

            // Tell the backend the link was opened (fire-and-forget)
            String ref    = uri.getQueryParameter("ref");
            String t      = uri.getQueryParameter("t");
            String domain = uri.getHost();
            if ("https".equalsIgnoreCase(uri.getScheme()) && domain != null
                    && ref != null && t != null) {
                Uri hitUrl = new Uri.Builder()
                        .scheme("https")
                        .authority(domain)
                        .path("/invite/hit")
                        .appendQueryParameter("ref", ref)
                        .appendQueryParameter("t",   t)
                        .build();
                // enqueue returns at once and the response goes to EasingBase, so navigation never
                // waits on this request.
                new OkHttpClient()
                        .newCall(new Request.Builder().url(hitUrl.toString()).build())
                        .enqueue(new EasingBase((byte) 8));
            }
        }

        // ── Auth check ──────────────────────────────────────────────────
        AuthRepository auth = new AuthRepository(this);
        // A logged-out user goes to login on a cleared task. Room ids from the link are not passed
        // on; only the invite data saved above persists.
        if (!auth.isLoggedIn()) {
            startActivity(new Intent(this, Login_Activity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
            return;
        }

        // ── Build navigation stack ──────────────────────────────────────
        Intent mainIntent = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        // Targets are checked in the order invite, voice room, live room, so a link carrying both
        // vr and ls opens the voice room. startActivities puts MainActivity below the target, so
        // Back returns to it.
        if (isInviteLink) {
            startActivities(new Intent[]{
                mainIntent,
                new Intent(this, Invitation_Bonus_Activity.class)
                        .putExtra("ref", referralCode.trim())
            });
        } else if (voiceRoomId != null && !voiceRoomId.isEmpty()) {
            startActivities(new Intent[]{
                mainIntent,
                new Intent(this, Voice_room_Activity.class)
                        .putExtra("ROOM_ID", voiceRoomId)
            });
        } else if (liveRoomId != null && !liveRoomId.isEmpty()) {
            startActivities(new Intent[]{
                mainIntent,
                new Intent(this, LiveStreaming.class)
                        .putExtra("room_id", liveRoomId)
            });
        } else {
            startActivity(mainIntent);
        }

        // Finishing here keeps this screen out of the back stack on every non-login path.
        finish();
    }
}
