/*
 * Shows another user's public profile for a user id passed as an intent extra, which start puts on
 * the intent. onCreate checks the id, binds the many views, sets placeholder states until data
 * arrives, and sets up the horizontal album and top-supporter lists. It wires click listeners
 * chosen by selector byte, shows the video-call button from a feature flag and refreshes the
 * config. After installing an insets listener fed with the layout's starting margin and padding,
 * it queues the profile request with PublicProfileCallback. The profile data, friend status and
 * loaded flag are public, so the callback and listeners can read and fill them. The helpers map
 * the friend status to an icon, choose the id to show or copy, and pull a message out of a failed
 * response.
 */
package com.calbetro.probasilive.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.decoration.DecorationView;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.ApiModels;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import unnamed.MediaHolder;
import unnamed.ProfileClickListener;
import unnamed.ProfileInsetsListener;
import unnamed.PublicProfileCallback;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.SupporterAdapter;
import unnamed.ViewConfigCallback;
import unnamed.ViewIds;

public class Public_Profile_Activity extends BaseActivity {

    /**
     * Shared by start and onCreate, so the extra is written and read under the same key.
     */
    private static final String EXTRA_USER_ID = "user_id";
    /** Read by the shared listeners before they touch this screen. */
    public static int DEFAULT_CODE;

    /**
     * A non-Activity context such as the application cannot start an activity without
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, Public_Profile_Activity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public CircleImageView profileImage;
    public DecorationView profileFrame;
    public View badgeBox;
    public BadgeView profileBadge;
    public TextView userNameText;
    public ImageView badgeIcon;
    public TextView userIdText;
    public ImageView onlineSign;
    public TextView onlineStatusText;
    public TextView locationText;
    public View genderBox;
    public ImageView genderIcon;
    public TextView ageText;
    public ImageView levelIcon;
    public ImageView ruleBadgeIcon;
    public TextView friendCountText;
    public TextView followingCountText;
    public TextView followersCountText;
    public TextView agencyText;
    public View audioPartyBox;
    public View topSupporterBox;
    public TextView videoCallRateText;
    public View videoCallRateBox;
    public View scrollView;
    public View bottomBar;
    public ImageView friendStatusIcon;
    public RecyclerView albumList;

    public String userId;
    public ApiModels.PublicProfileResponse profileData;
    /**
     * Starts as "NONE"; updateFriendIcon knows only "FRIENDS" and "SENT", so "NONE" and any other
     * value show the add-friend icon.
     */
    public String friendStatus = "NONE";
    public MediaHolder albumAdapter;
    public int initialTopOffset = -1;
    public int initialBottomOffset = -1;
    public boolean isLoaded;
    public SupporterAdapter topSupportersAdapter;
    public ImageView coverImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_public_profile);
        Window window = getWindow();
        // light status-bar icons over the dark header
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // A null or empty id closes the screen before views are bound, which is why onDestroy
        // checks its fields for null.
        if (userId == null || userId.isEmpty()) {
            finish();
            return;
        }

        coverImage = findViewById(ViewIds.publicCoverImg);
        profileImage = findViewById(ViewIds.userProfileImgId);
        profileFrame = findViewById(ViewIds.userProfileFrameId);
        badgeBox = findViewById(ViewIds.userProfileBadgeBoxId);
        profileBadge = findViewById(ViewIds.userProfileBadgeId);
        userNameText = findViewById(ViewIds.userNameTVId);
        badgeIcon = findViewById(ViewIds.userBadgeId);
        userIdText = findViewById(ViewIds.userIDTVId);
        onlineSign = findViewById(ViewIds.onlineStatusBlueSign);
        onlineStatusText = findViewById(ViewIds.onlineStatusText);
        locationText = findViewById(ViewIds.userLocationId);
        genderBox = findViewById(ViewIds.userGenderBoxId);
        genderIcon = findViewById(ViewIds.userGenderIcon);
        ageText = findViewById(ViewIds.userAgeTVId);
        levelIcon = findViewById(ViewIds.userLevelIconId);
        ruleBadgeIcon = findViewById(ViewIds.userRuleBadgeId);
        friendCountText = findViewById(ViewIds.firendCountNumber);
        followingCountText = findViewById(ViewIds.followingCountNumber);
        followersCountText = findViewById(ViewIds.followersCountNumber);
        agencyText = findViewById(ViewIds.whoMyAgencyId);
        audioPartyBox = findViewById(ViewIds.isAudioPartyJoiend);
        topSupporterBox = findViewById(ViewIds.topSupporterBoxId);
        scrollView = findViewById(ViewIds.profileScrollId);
        bottomBar = findViewById(ViewIds.profileBottomBarId);
        friendStatusIcon = findViewById(ViewIds.userFriendShipStatusIcon);
        videoCallRateBox = findViewById(ViewIds.videoCallRateBoxId);
        videoCallRateText = findViewById(ViewIds.videoCallRateId);

        // Placeholder states until the profile arrives: the online sign is hidden but keeps its
        // space, the status is blank and the id shows the loading text.
        onlineSign.setVisibility(View.INVISIBLE);
        onlineStatusText.setText("");
        ((View) locationText.getParent()).setVisibility(View.GONE);
        userIdText.setText(StringResources.loading);

        albumList = findViewById(ViewIds.albumRVId);
        albumList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albumAdapter = new MediaHolder(this);
        albumList.setAdapter(albumAdapter);

        RecyclerView topSupportersList = findViewById(ViewIds.topSupportersRV);
        topSupportersList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topSupportersAdapter = new SupporterAdapter(this);
        topSupportersList.setAdapter(topSupportersAdapter);

        findViewById(ViewIds.backButtonId).setOnClickListener(new ProfileClickListener(this, (byte) 0));
        findViewById(ViewIds.userIdCopyId).setOnClickListener(new ProfileClickListener(this, (byte) 1));
        userIdText.setOnClickListener(new ProfileClickListener(this, (byte) 2));
        friendStatusIcon.setOnClickListener(new ProfileClickListener(this, (byte) 3));
        findViewById(ViewIds.chatWithMe).setOnClickListener(new ProfileClickListener(this, (byte) 4));
        View videoCallButton = findViewById(ViewIds.videoCallId);
        videoCallButton.setOnClickListener(new ProfileClickListener(this, (byte) 5));
        // The starting visibility comes from the "personalCall" flag in the config as currently
        // held; the following refresh gets the same button.
        videoCallButton.setVisibility(AppConfigManager.get(this).isFeatureOn("personalCall") ? View.VISIBLE : View.GONE);
        AppConfigManager.get(this).refresh(new ViewConfigCallback(this, videoCallButton, (byte) 3));
        findViewById(ViewIds.topSupporterListId).setOnClickListener(new ProfileClickListener(this, (byte) 6));

        View topBar = findViewById(ViewIds.profileTopBarId);
        ViewGroup.MarginLayoutParams topBarParams = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        // The top margin and bottom padding are read once, before any insets are applied, and
        // passed to the listener with the top bar's own params.
        int initialTopMargin = topBarParams.topMargin;
        int initialBottomPadding = bottomBar.getPaddingBottom();
        ((ViewGroup) scrollView).setClipToPadding(false);
        View root = findViewById(ViewIds.main);
        ProfileInsetsListener insetsListener =
                new ProfileInsetsListener(this, topBarParams, initialTopMargin, topBar, initialBottomPadding);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        // The request is queued last, after every view, adapter and listener is in place.
        ApiClient.get(this).auth().getUserProfile(userId).enqueue(new PublicProfileCallback(this));
    }

    @Override
    public final void onDestroy() {
        // Each step is null-checked because onDestroy also runs after onCreate finished early on a
        // missing id, when none of these was set.
        if (profileFrame != null) profileFrame.clearContent();
        if (profileBadge != null) profileBadge.clear();
        if (topSupportersAdapter != null) {
            // Empties the supporter list and tells the adapter, so its rows are cleared when the
            // screen goes away.
            topSupportersAdapter.supporters.clear();
            topSupportersAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    public final void updateFriendIcon() {
        int icon = "FRIENDS".equals(friendStatus)
                ? DrawableIds.friends_from_public_profile
                : "SENT".equals(friendStatus)
                ? DrawableIds.add_friend_send_req_from_public_profile
                : DrawableIds.add_friend_from_public_profile;
        friendStatusIcon.setImageResource(icon);
    }

    /**
     * Before the profile loads this returns the id from the intent. Afterwards it prefers a
     * non-empty shortId and falls back to the account id; e.g. shortId "" gives account.id.
     */
    public final String getDisplayUserId() {
        if (profileData == null) return userId;
        return profileData.account.shortId != null && !profileData.account.shortId.isEmpty()
                ? profileData.account.shortId
                : profileData.account.id;
    }

    public final void copyUserId() {
        // Copying does nothing until the profile has loaded; without a clipboard service it also
        // skips the toast.
        if (profileData == null) return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("user id", getDisplayUserId()));
            showToast(getString(StringResources.id_copied));
        }
    }

    /**
     * Parses the error body as JSON and reads "message": a non-empty array gives its first item,
     * and a non-empty string is returned as it is. Anything else, including an empty array, a
     * missing body or a parse or IO failure, gives the generic error text. Example:
     * {"message":["Blocked","x"]} gives "Blocked". OkHttp bodies can be read only once, so the
     * body is used up after this call.
     */
    public final String extractErrorMessage(Response response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                Object message = new JSONObject(errorBody.string()).opt("message");
                if (message instanceof JSONArray && ((JSONArray) message).length() > 0) return ((JSONArray) message).getString(0);
                if (message instanceof String && !((String) message).isEmpty()) return (String) message;
            } catch (Exception ignored) { }
        }
        return getString(StringResources.something_went_wrong);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
