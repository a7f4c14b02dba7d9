/*
 * Drives the sign-in screen. onCreate builds the auth repository and the Google and Facebook
 * helpers; if the repository reports a session, it jumps to MainActivity before binding any view.
 * Otherwise it binds the buttons, ticks and spinners, and marks the last-used provider from the
 * local store, or from a server fetch when that returns null. It then prepares both sign-in
 * helpers and wires click listeners of one class told apart by a kind byte (0 Google, 1 Facebook,
 * 2 privacy, 3 terms). Feature flags are applied from cached config and again after a refresh,
 * while a bundled raw video plays behind the buttons and follows the activity's pause and resume.
 */
package com.calbetro.probasilive.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.adaptar.FullScreenVideoView;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.AppLinkManager;
import com.calbetro.probasilive.network.AuthRepository;
import com.calbetro.probasilive.network.FacebookSignInHelper;
import com.calbetro.probasilive.network.GoogleSignInHelper;
import com.calbetro.probasilive.network.LastLoginStore;

import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import androidx.activity.EdgeToEdge;
import unnamed.LastProviderCallback;
import unnamed.LoginClickListener;
import unnamed.RawResources;
import unnamed.ResourceIds;
import unnamed.VideoPreparedListener;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class Login_Activity extends BaseActivity {
    /** FieldSink and ActionClickListener read it first, as the compiled code does. */
    public static int REQUEST_CODE;

    /* ---------- HELPERS ---------- */
    public AuthRepository authRepository;
    public GoogleSignInHelper googleSignInHelper;
    public FacebookSignInHelper facebookSignInHelper;

    /* ---------- VIDEO ---------- */
    public FullScreenVideoView videoView;

    /* ---------- UI ---------- */
    public LinearLayout googleLoginButton;
    /**
     * The Facebook and TikTok buttons are null-checked wherever they are used, but
     * googleLoginButton is used directly, so the layout must contain the Google button.
     */
    public LinearLayout facebookLoginButton;
    public LinearLayout tiktokLoginButton;

    public TextView privacyPolicyText;
    public TextView termsText;
    public TextView googleText;
    public TextView facebookText;

    public ImageView googleIcon;
    public ImageView facebookIcon;

    public ProgressBar googleProgress;
    public ProgressBar facebookProgress;

    /**
     * These ticks are switched between VISIBLE and INVISIBLE, so a hidden tick still keeps its
     * space in the row.
     */
    public ImageView googleLastUsedIcon;
    public ImageView facebookLastUsedIcon;
    public ImageView tiktokLastUsedIcon;

    /* ===================== Lifecycle ===================== */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_login);

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(ViewIds.main), new DispatchHandler((byte) 2));

        // Fullscreen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // === AUTH HELPERS ===
        authRepository = new AuthRepository(this);
        googleSignInHelper = new GoogleSignInHelper(this);
        facebookSignInHelper = new FacebookSignInHelper(this);
        // Already logged in: go straight to the main screen.
        if (authRepository.isLoggedIn()) {
            // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot return to this
            // login screen. The finish and return that follow skip all view binding, which leaves
            // videoView and every button field null.
            Intent home = new Intent(this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home);
            finish();
            return;
        }

        // === VIDEO BACKGROUND ===
        videoView = findViewById(ViewIds.videoView);

        // === BUTTONS ===
        googleLoginButton = findViewById(ViewIds.continueWithGoogleId);
        facebookLoginButton = findViewById(ViewIds.continueWithFacebookId);
        tiktokLoginButton = findViewById(ViewIds.continueWIthTikTokId);

        privacyPolicyText = findViewById(ViewIds.privacyPolicyID);
        termsText = findViewById(ViewIds.termsConditionID);

        googleText = findViewById(ViewIds.googleTextId);
        googleIcon = findViewById(ViewIds.googleIconId);
        googleProgress = findViewById(ViewIds.googleProgressId);

        facebookText = findViewById(ViewIds.facebookTextId);
        facebookIcon = findViewById(ViewIds.facebookIconId);
        facebookProgress = findViewById(ViewIds.facebookProgressId);

        // === "Last used" checkmark icons ===
        googleLastUsedIcon = findViewById(ViewIds.googleLastUsedIcon);
        facebookLastUsedIcon = findViewById(ViewIds.facebookLastUsedIcon);
        tiktokLastUsedIcon = findViewById(ViewIds.tiktokLastUsedIcon);

        // === SHOW LAST USED ICON ===
        // Read the last-used provider from local storage first; fall back to the server when empty.
        String lastLocal = LastLoginStore.get(this);
        // A non-null local value is shown at once and no server call is made; only a null result
        // from LastLoginStore triggers fetchLastProvider.
        if (lastLocal != null) {
            updateLastUsedIcon(lastLocal);
        } else {
            authRepository.fetchLastProvider(new LastProviderCallback(this));
        }
        // Refresh the app links.
        AppLinkManager.get(this).refresh();

        // === INIT GOOGLE & FACEBOOK ===
        googleSignInHelper.prepare();
        facebookSignInHelper.prepare();
        // === GOOGLE LOGIN ===
        googleLoginButton.setOnClickListener(new LoginClickListener(this, (byte) 0));
        // === FACEBOOK LOGIN ===
        if (facebookLoginButton != null) {
            facebookLoginButton.setOnClickListener(new LoginClickListener(this, (byte) 1));
        }
        // === FEATURE FLAGS — apply cached first, then refresh when stale ===
        AppConfigManager acm = AppConfigManager.get(this);
        // Applying the cached flags first sets the button visibility before any network reply. The
        // refresh callback ignores its cfg argument and re-reads the same acm instance instead.
        applyFeatureFlags(acm);
        acm.refreshIfStale(30000L, cfg -> applyFeatureFlags(acm));
        // === PRIVACY POLICY ===
        privacyPolicyText.setOnClickListener(new LoginClickListener(this, (byte) 2));
        // === TERMS & CONDITIONS ===
        termsText.setOnClickListener(new LoginClickListener(this, (byte) 3));

        // === FULL-SCREEN VIDEO ===
        Uri videoUri = Uri.parse(
                "android.resource://" + getPackageName() + "/" + RawResources.va_live
        );

        // The URI names the raw video inside this app's own package. Playback is started by
        // onResume, which runs after onCreate, and is stopped again in onPause.
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

    }
    @Override
    public final void onDestroy() {
        // The null checks are needed because the logged-in path finishes before videoView is
        // assigned, yet onDestroy still runs for that activity.
        super.onDestroy(); if (videoView != null) videoView.stopPlayback();
    }
    @Override
    public final void onPause() {
        super.onPause(); if (videoView != null) videoView.pause();
    }
    @Override
    public final void onResume() {
        super.onResume(); if (videoView != null) videoView.start();
    }
    public final void applyFeatureFlags(AppConfigManager acm) {
        // Buttons for disabled providers are set to GONE, which frees their space. Ticks are only
        // ever hidden here, never shown, so if a flag turns on later its tick stays as
        // updateLastUsedIcon last set it.
        boolean fbOn = acm.isFeatureOn("facebookLogin");
        boolean ttOn = acm.isFeatureOn("tiktokLogin");
        if (facebookLoginButton != null)
            facebookLoginButton.setVisibility(fbOn ? View.VISIBLE : View.GONE);
        if (tiktokLoginButton != null)
            tiktokLoginButton.setVisibility(ttOn ? View.VISIBLE : View.GONE);
        // Hide "last used" ticks for providers that are switched off.
        if (!fbOn) setIconVisible(facebookLastUsedIcon, false);
        if (!ttOn) setIconVisible(tiktokLastUsedIcon, false);
    }
    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    /** Shows/hides a tick icon (null-safe). */
    public static void setIconVisible(ImageView icon, boolean visible) {
        if (icon != null) icon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Updates the "last used" tick beside each login option from the provider key. */
    public final void updateLastUsedIcon(String provider) {
        // At most one tick stays visible because the key is compared with three distinct
        // constants. For example, "FACEBOOK" shows only the Facebook tick, while null or an
        // unknown key hides all three.
        setIconVisible(googleLastUsedIcon, "GOOGLE".equals(provider));
        setIconVisible(facebookLastUsedIcon, "FACEBOOK".equals(provider));
        setIconVisible(tiktokLastUsedIcon, "TIKTOK".equals(provider));
    }

    /** Shows a spinner instead of the icon and text while the provider is loading. */
    public static void setProviderLoading(ImageView icon, TextView text, ProgressBar progress,
                                           boolean loading) {
        // These views use GONE, unlike the INVISIBLE in setIconVisible, so the spinner and the
        // icon and text swap places without leaving a gap. Each of the three views may be null.
        if (progress != null) progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (icon != null) icon.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (text != null) text.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
    /** Enables/disables every login button (and dims them) while any one is in flight. */
    public final void setLoginButtonsEnabled(String loadingProvider) {
        // A null key means no login is running, so every button is enabled at full alpha and both
        // spinners are hidden. With "GOOGLE", every button is disabled at 0.7 alpha and only the
        // Google spinner shows. "TIKTOK" disables the buttons but shows no spinner, since TikTok
        // has no icon, text or progress views here. Because googleLoginButton is dereferenced,
        // call this only after onCreate has taken the not-logged-in path.
        boolean loading = loadingProvider != null;
        googleLoginButton.setEnabled(!loading);
        googleLoginButton.setAlpha(loading ? 0.7f : 1f);
        if (facebookLoginButton != null) {
            facebookLoginButton.setEnabled(!loading);
            facebookLoginButton.setAlpha(loading ? 0.7f : 1f);
        }
        if (tiktokLoginButton != null) {
            tiktokLoginButton.setEnabled(!loading);
            tiktokLoginButton.setAlpha(loading ? 0.7f : 1f);
        }
        // Spinner replaces the icon+text on the active provider only.
        setProviderLoading(googleIcon, googleText, googleProgress, "GOOGLE".equals(loadingProvider));
        setProviderLoading(facebookIcon, facebookText, facebookProgress, "FACEBOOK".equals(loadingProvider));
    }
}
