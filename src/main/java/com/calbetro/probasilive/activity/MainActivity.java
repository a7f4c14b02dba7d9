package com.calbetro.probasilive.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.ReferralApi;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.ActivityResultHandler;
import unnamed.BackgroundTask2;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.DispatchHandler;
import unnamed.DrawableIds;
import unnamed.DimenResIds;
import androidx.activity.EdgeToEdge;
import unnamed.FeatureFlags;
import unnamed.GenderPromptCallback;
import unnamed.HomeFragment;
import unnamed.HomeRoomsFragment;
import unnamed.ImageLoaderConfig;
import unnamed.InboxFragment;
import unnamed.InsetsPaddingListener;
import unnamed.InviteApplyCallback;
import unnamed.MainNavClickListener;
import unnamed.ResourceIds;
import unnamed.ResumeTask;
import unnamed.UserInfoCallback;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

/**
 * Host screen with bottom navigation. Tab numbers are 0 home, 1 rooms, 2 inbox and 3 profile, and
 * the icon arrays, tabImages and tabTexts all follow this order.
 */
public class MainActivity extends BaseActivity {

    // =====================================================
    // ================= BOTTOM NAV IMAGES ==================
    // =====================================================

    public ImageView homeImage;
    public ImageView audioImage;
    public ImageView chatImage;
    public ImageView profileImage;

    // =====================================================
    // ===================== LABELS ========================
    // =====================================================

    public TextView homeText;
    public TextView audioText;
    public TextView chatText;

    // =====================================================
    // ================= ICON SETS ==========================
    // =====================================================

    public static final int[] SELECTED_ICONS = {
            DrawableIds.home_image_selected,
            DrawableIds.party_tab_selected,
            DrawableIds.message_tab_selected,
            DrawableIds.profile_image_selected
    };

    public static final int[] DESELECTED_ICONS = {
            DrawableIds.home_image_deselected,
            DrawableIds.party_tab_deselected,
            DrawableIds.message_tab_deselected,
            DrawableIds.profile_image_deselected
    };

    // =====================================================
    // ================= PERFORMANCE CACHE ==================
    // =====================================================

    public ImageView[] tabImages;
    public TextView[] tabTexts;

    // =====================================================
    // ================= STATE ==============================
    // =====================================================

    public int currentTab = -1;
    public Dialog genderDialog;
    public int chatUnreadCount;
    public int lastChatUnreadCount;

    // =====================================================
    // ================= BOTTOM NAV =========================
    // =====================================================

    public LinearLayout navHome;
    public LinearLayout navParty;
    public LinearLayout navCamera;
    public LinearLayout navChat;
    public LinearLayout navProfile;

    public TextView chatBadge;
    public ChatRepository chatRepository;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Result launchers are created as field initializers because they must be registered before
     * the activity is started.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new DispatchHandler((byte) 3));
    public final ActivityResultLauncher<String[]> locationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultHandler(this, (byte) 9));
    public final ResumeTask resumeTask = new ResumeTask(this);

    // =====================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_main);

        // Apply a pending invite code once, when the user is logged in.
        {
            Context ctx = getApplicationContext();
            String code = ImageLoaderConfig.getPendingInviteCode(ctx);
            // ImageLoaderConfig.applied is static and is set before the request is sent, so a
            // recreated screen sends no second request while one is in flight; InviteApplyCallback
            // clears it when the reply comes.
            if (code != null && !ImageLoaderConfig.applied
                    && TokenStore.get(ctx).isLoggedIn()) {
                ImageLoaderConfig.applied = true;
                int templateId = ctx.getApplicationContext()
                        .getSharedPreferences("invite_pending", MODE_PRIVATE).getInt("template", 0);
                ApiClient.get(ctx)
                        .create(ReferralApi.class)
                        .apply(new ReferralApi.ApplyBody(code, templateId))
                        .enqueue(new InviteApplyCallback(ctx));
            }
        }

        // Transparent status bar; the bottom area is padded by the insets listener instead.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        final View bottomArea = findViewById(ViewIds.bottomAreaId);
        // The layout's own bottom padding is read before any insets are applied and is passed to
        // the listener as its base value.
        final int defaultBottom = bottomArea.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(bottomArea, new InsetsPaddingListener(defaultBottom, (byte) 6));
        // Requests an insets pass now that the listener is attached.
        bottomArea.requestApplyInsets();

        chatBadge = findViewById(ViewIds.chatBadgeId);
        chatRepository = new ChatRepository(this);

        // Android 13+: ask for POST_NOTIFICATIONS when not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        // Location: ask when neither permission is granted, otherwise start the
        // location setup once in the background.
        if (!FeatureFlags.enabled) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                locationPermissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION});
            } else {
                Context appContext = getApplicationContext();
                FeatureFlags.enabled = true;
                // A new single-thread executor is created here, but only on the one pass the flag
                // allows.
                Executor executor = Executors.newSingleThreadExecutor();
                executor.execute(new BackgroundTask2(appContext, (byte) 2));
            }
        }

        new UserRepository(this).loadMyProfile(true, new GenderPromptCallback(this));

        homeImage = findViewById(ViewIds.homeImg);
        audioImage = findViewById(ViewIds.audioImg);
        chatImage = findViewById(ViewIds.chatImg);
        profileImage = findViewById(ViewIds.profileImg);

        homeText = findViewById(ViewIds.homeTxt);
        audioText = findViewById(ViewIds.audioTxt);
        chatText = findViewById(ViewIds.chatTxt);
        TextView profileText = findViewById(ViewIds.profileTxt);

        // Cache arrays
        tabImages = new ImageView[]{homeImage, audioImage, chatImage, profileImage};
        tabTexts = new TextView[]{homeText, audioText, chatText, profileText};

        // ================= BOTTOM NAV =================

        navHome = findViewById(ViewIds.nav_home);
        navParty = findViewById(ViewIds.nav_party);
        navCamera = findViewById(ViewIds.nav_camera);
        navChat = findViewById(ViewIds.nav_chat);
        navProfile = findViewById(ViewIds.nav_profile);

        navHome.setOnClickListener(new MainNavClickListener(this, (byte) 0));
        navParty.setOnClickListener(new MainNavClickListener(this, (byte) 1));

        // The "Go Live" label may be missing from the layout.
        View goLive = findViewById(ViewIds.goLiveTxt);
        if (goLive != null) goLive.setOnClickListener(new MainNavClickListener(this, (byte) 2));
        navCamera.setOnClickListener(new MainNavClickListener(this, (byte) 3));
        navChat.setOnClickListener(new MainNavClickListener(this, (byte) 4));
        navProfile.setOnClickListener(new MainNavClickListener(this, (byte) 5));

        // ================= INITIAL FRAGMENT =================
        if (savedInstanceState == null) {
            showTab(0, 0);
            // Runs after the default home tab so that a "tab" extra can override it.
            handleTabIntent(getIntent());
        }

        // ================= BACK PRESS =================
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, (byte) 4));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent. Because start uses SINGLE_TOP |
        // CLEAR_TOP, an existing instance receives its tab request here.
        setIntent(intent);
        handleTabIntent(intent);
    }

    // ================= POLL CHAT UNREAD COUNT =================

    @Override
    public final void onPause() {
        // Unread polling stops while the screen is not visible. onResume posts the task again.
        handler.removeCallbacks(resumeTask);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        handler.post(resumeTask);
    }

    /** Launches the host at a specific tab (e.g. "profile") and optional home page. */
    public static void start(int homePage, Context ctx, String tab) {
        ctx.startActivity(new Intent(ctx, MainActivity.class)
                .putExtra("tab", tab).putExtra("home_page", homePage)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Selects the bottom-nav tab named by the "tab" intent extra (profile, chat, audio, else
     * home). No extra = no-op. Clears the extra so config changes keep the user's current tab
     * instead of re-selecting it.
     */
    public final void handleTabIntent(Intent intent) {
        String tab = intent != null ? intent.getStringExtra("tab") : null;
        if (tab == null) return;
        // home_page is used only by the default (home) branch. It defaults to 0.
        int idx = intent.getIntExtra("home_page", 0);
        switch (tab) {
            case "profile": showTab(3, 0); break;
            case "chat": showTab(2, 0); break;
            case "audio": showTab(1, 0); break;
            default: showTab(0, idx); break;
        }
        intent.removeExtra("tab");
    }

    /** Disables both gender buttons and saves the chosen gender to the profile. */
    public final void updateGender(Dialog dialog, String gender) {
        // Both buttons are disabled before the request so a second tap cannot send another update.
        // This method does not re-enable them.
        dialog.findViewById(ViewIds.genderMaleBtnId).setEnabled(false);
        dialog.findViewById(ViewIds.genderFemaleBtnId).setEnabled(false);
        ApiModels.UpdateProfileRequest body = new ApiModels.UpdateProfileRequest();
        body.gender = gender;
        new UserRepository(this).updateProfile(body, new UserInfoCallback(this, dialog));
    }

    /** Shows the fragment of the given tab and highlights its nav item. Home may open at a page. */
    public final void showTab(int tab, int homePage) {
        // Reselecting the same tab is ignored unless home is asked to open at a page.
        if (tab == currentTab && (tab != 0 || homePage <= 0)) return;
        Fragment fragment;
        if (tab == 1) {
            fragment = new HomeRoomsFragment();
        } else if (tab == 2) {
            fragment = new InboxFragment();
        } else if (tab == 3) {
            fragment = new Profile_Fragment();
        } else {
            fragment = new HomeFragment();
            Bundle args = new Bundle();
            args.putInt("page", homePage);
            fragment.setArguments(args);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.fragment_container, fragment);
        transaction.commit();
        int selectedColor = getColor(ColorIds.navSelectedColor);
        int deselectedColor = getColor(ColorIds.navDeSelectedColor);
        // A tab outside 0 to 3 shows home with no nav item highlighted, yet currentTab still takes
        // that number.
        for (int i = 0; i < tabImages.length; i++) {
            boolean selected = i == tab;
            tabImages[i].setImageResource(selected ? SELECTED_ICONS[i] : DESELECTED_ICONS[i]);
            tabTexts[i].setTextColor(selected ? selectedColor : deselectedColor);
        }
        currentTab = tab;
    }

    /** Shows the unread chat count on the badge (capped at 99), hides it when zero. */
    public final void updateChatBadge(int count) {
        // The badge may be missing from the layout.
        if (chatBadge == null) return;
        if (count <= 0) {
            chatBadge.setVisibility(View.GONE);
            return;
        }
        // Example: 150 shows "99". Counts 1 to 9 use the larger _8sdp text and 10 to 99 use the
        // smaller _6sdp.
        int shown = Math.min(count, 99);
        chatBadge.setVisibility(View.VISIBLE);
        chatBadge.setText(String.valueOf(shown));
        // getDimension returns pixels, so the size is set in PX units to avoid scaling it twice.
        chatBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(shown > 9 ? DimenResIds._6sdp : DimenResIds._8sdp));
    }

}
