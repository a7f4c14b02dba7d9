/*
 * Edit-profile screen that binds its views, attaches tap listeners and starts three repository
 * loads in onCreate: album, posts and the user's own profile. bindProfile, bindAlbum and bindPosts
 * copy server models into the views. The completion score is rebuilt by both profile and album
 * binds from two pieces of shared state: meResponse for the profile fields and albumUrls for the
 * photo count. onResume rebinds any cached profile. The saving flag blocks a second save or a new
 * post while one update is in flight.
 */
package com.calbetro.probasilive.activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ClickDispatcher2;
import unnamed.AlbumLoadCallback;
import unnamed.AppInit;
import unnamed.MultiTypeHolder2;
import unnamed.BaseActivity;
import unnamed.CheckedChangeDispatcher;
import unnamed.DesignIds;
import unnamed.DialogDismissClickListener;
import unnamed.DrawableIds;
import unnamed.EditProfileCallback;
import unnamed.EditProfileClickListener;
import unnamed.IndexedClickListener;
import unnamed.InsetsListener;
import androidx.core.view.ViewCompat;
import unnamed.MyProfileCallback;
import unnamed.PhotoPickerLauncher;
import unnamed.ThreadSafeDelegate;
import unnamed.ProfilePostsCallback;
import unnamed.ProfileEditor;
import unnamed.ProfilePostAdapter;
import unnamed.ProfileSaveCallback;
import unnamed.ResourceIds;
import unnamed.RowClickListener;
import unnamed.StringResources;
import unnamed.TextWatcherAdapter;
import unnamed.VerifyBadgeController;
import unnamed.VerifyOfferCallback;
import unnamed.ViewIds;

public class Edit_Profile_Activity extends BaseActivity {

    /** Read by the screen's callbacks (MultiTypeHolder2, ThreadSafeDelegate, EditProfileCallback...) before they act. */
    public static final int INITIAL_STATE = 0;

    // ---- View references -------------------------------------------------------------------

    public ImageView        backButton;
    public ImageView        profileImage;
    public ImageView        profileImageEdit;
    public EditText         nameInput;
    public TextView         nameCounter;
    public LinearLayout     updateButton;
    public TextView         updateText;
    public ProgressBar      updateProgress;
    public LinearLayout     verifyButton;
    public ImageView        cameraButton;
    @Nullable public ImageView avatarImage;

    /**
     * Row containers whose taps open the matching editor. Several are also referenced later in
     * onCreate, so the layout must contain each of them or the listener calls fail.
     */
    public RelativeLayout   nameRow, heightRow, weightRow, occupationRow,
                            nativeLanguageRow, bioRow, profilePhotoRow, birthdayRow;

    // ---- Album ----------------------------------------------------------------------------
    private static final int ALBUM_COUNT = 6;
    /**
     * The three parallel arrays share one index, 0 to ALBUM_COUNT - 1. A null entry in albumUrls
     * means the slot is empty.
     */
    public final View[]      albumSlots   = new View[ALBUM_COUNT];
    public final ImageView[] albumPhotos  = new ImageView[ALBUM_COUNT];
    public final String[]    albumUrls    = new String[ALBUM_COUNT];
    /**
     * Starts at -1, which is outside the valid slot range 0..5.
     */
    public int selectedSlot  = -1;

    // ---- Posts ----------------------------------------------------------------------------
    public ProfilePostAdapter  postAdapter;
    /**
     * Set to true by startNewPost just before the post picker opens. No method in this class
     * clears it.
     */
    public boolean          postRequested;
    /**
     * Default cap on posts. bindPosts replaces it only when the server sends a positive limit.
     */
    public int              postLimit    = 10;

    // ---- Profile info ---------------------------------------------------------------------
    public TextView         totalPercentageText;
    public ProgressBar      profileProgress;
    public CompoundButton   showStreakSwitch;
    /**
     * True only while bindProfile sets the switch in code. This lets a listener that checks the
     * flag tell that change apart from a user toggle.
     */
    public boolean          ignoreSwitchChanges;

    public TextView         nameValueView, genderValueView, birthdayValueView,
                            heightValueView, weightValueView, countryValueView,
                            cityValueView, occupationValueView, nativeLanguageValueView,
                            bioValueView, dateOfBirthView;

    public View             heightDot, weightDot;

    // ---- Services -------------------------------------------------------------------------
    public PhotoPickerLauncher imagePicker;
    public PhotoPickerLauncher postComposer;
    public ProfileEditor    photoPicker;
    public UserRepository userRepository;

    // ---- State ----------------------------------------------------------------------------
    public ApiModels.MeResponse meResponse;
    /**
     * Default of 32 characters, replaced in onCreate by the configured value before the input
     * filter is built.
     */
    public int              nameMaxLength = 32;
    public String           pendingText   = "";
    public String           pendingValue;
    public String           pendingLabel;
    /**
     * While true, saveProfile and startNewPost return at once, so repeated taps are dropped
     * rather than queued. Within this class only setSaving changes it.
     */
    public boolean          saving        = false;

    // =========================================================================================
    //  Helpers
    // =========================================================================================

    public static boolean hasText(String value) {
        // Null, empty and whitespace-only strings all count as having no text.
        return value != null && !value.trim().isEmpty();
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A missing view is ignored. Values are shown trimmed, and a null or blank value shows the
     * "not set" string instead.
     */
    public final void setTextOrNotSet(@Nullable TextView view, @Nullable String value) {
        if (view == null) return;
        view.setText(value != null && !value.trim().isEmpty()
                ? value.trim() : getString(StringResources.not_set));
    }

    // =========================================================================================
    //  Lifecycle
    // =========================================================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInit.requireAuth(this);
        setContentView(ResourceIds.activity_edit_profile);

        // Applies the insets listener to the root view with id main.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 14));

        // ── Bind top-level views ───────────────────────────────────────────
        backButton       = findViewById(ViewIds.backButtonId);
        profileImage     = findViewById(ViewIds.userProfileImgId);
        profileImageEdit = findViewById(ViewIds.userProfileImgEditId);
        nameInput        = findViewById(ViewIds.userProfileNameETId);
        nameCounter      = findViewById(ViewIds.nameCounterTVId);
        updateButton     = findViewById(ViewIds.updateButtonId);
        updateText       = findViewById(ViewIds.updateTextId);
        updateProgress   = findViewById(ViewIds.updateProgressId);
        verifyButton     = findViewById(ViewIds.verifyButtonId);
        nameRow          = findViewById(ViewIds.nameId);
        heightRow        = findViewById(ViewIds.heightId);
        weightRow        = findViewById(ViewIds.weightId);
        occupationRow    = findViewById(ViewIds.occupationId);
        nativeLanguageRow = findViewById(ViewIds.nativeLanguageId);
        bioRow           = findViewById(ViewIds.bioId);
        cameraButton     = findViewById(ViewIds.openCameraId);
        avatarImage      = findViewById(ViewIds.circleImageView10); // may be absent from the layout
        profilePhotoRow  = findViewById(ViewIds.profilePhotoId);
        birthdayRow      = findViewById(ViewIds.birthdayId);

        cameraButton.setOnClickListener(new EditProfileClickListener(this, (byte) 13));
        if (avatarImage != null) avatarImage.setOnClickListener(new EditProfileClickListener(this, (byte) 14));
        profilePhotoRow.setOnClickListener(new EditProfileClickListener(this, (byte) 15));
        bioRow.setOnClickListener(new RowClickListener(this, (byte) 4));
        verifyButton.setOnClickListener(new EditProfileClickListener(this, (byte) 16));
        View verifiedArea = findViewById(ViewIds.verifiedBadgeAreaId);
        if (verifiedArea != null)
            verifiedArea.setOnClickListener(new EditProfileClickListener(this, (byte) 17));

        // The extra is removed before opening verification, so the flag on this intent is consumed
        // only once.
        if (getIntent().getBooleanExtra("open_verify", false)) {
            getIntent().removeExtra("open_verify");
            startVerification();
        }

        // ── Repositories & services ────────────────────────────────────────
        userRepository = new UserRepository(this);
        AppConfigManager appConfig = AppConfigManager.get(this);
        // Must be read before the LengthFilter below is created, or the filter would keep the
        // default of 32.
        nameMaxLength =  appConfig.nameMaxLength();

        // imagePicker and postComposer use the same launcher type and differ only in their
        // delegate and final flag. startNewPost uses postComposer.
        imagePicker = new PhotoPickerLauncher(this, this,
                new MultiTypeHolder2(this, (byte) 8), false);
        postComposer = new PhotoPickerLauncher(this, this,
                new ThreadSafeDelegate(this, (byte) 13), true);

        // LengthFilter caps both typed and pasted text at nameMaxLength characters.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nameMaxLength)});
        // Attaches a text watcher to the name input.
        nameInput.addTextChangedListener(new TextWatcherAdapter(this, (byte) 3));

        // ── Profile text views ─────────────────────────────────────────────
        nameValueView           = findViewById(ViewIds.nameValueId);
        genderValueView         = findViewById(ViewIds.genderValueId);
        birthdayValueView       = findViewById(ViewIds.birthdayValueId);
        heightValueView         = findViewById(ViewIds.heightValueId);
        weightValueView         = findViewById(ViewIds.weightValueId);
        countryValueView        = findViewById(ViewIds.countryValueId);
        cityValueView           = findViewById(ViewIds.cityValueId);
        occupationValueView     = findViewById(ViewIds.occupationValueId);
        nativeLanguageValueView = findViewById(ViewIds.nativeLanguageValueId);
        bioValueView            = findViewById(ViewIds.bioValueId);
        heightDot               = findViewById(ViewIds.heightDotId);
        totalPercentageText     = findViewById(ViewIds.total_percentageTVId);
        profileProgress         = findViewById(ViewIds.profileProgressId);

        // ── Show streak switch ─────────────────────────────────────────────
        showStreakSwitch = findViewById(ViewIds.showStreakSwitchId);
        if (showStreakSwitch != null) {
            showStreakSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 1));
        }

        weightDot = findViewById(ViewIds.weightDotId);

        // ── Photo editor ───────────────────────────────────────────────────
        photoPicker = new ProfileEditor(this, new EditProfileCallback(this, (byte) 1));

        // ── Profile row listeners ──────────────────────────────────────────
        nameRow.setOnClickListener(new EditProfileClickListener(this, (byte) 4));
        findViewById(ViewIds.genderId).setOnClickListener(new EditProfileClickListener(this, (byte) 5));
        birthdayRow.setOnClickListener(new EditProfileClickListener(this, (byte) 7));
        heightRow.setOnClickListener(new EditProfileClickListener(this, (byte) 8));
        weightRow.setOnClickListener(new EditProfileClickListener(this, (byte) 9));
        findViewById(ViewIds.countryId).setOnClickListener(new EditProfileClickListener(this, (byte) 10));
        findViewById(ViewIds.cityId).setOnClickListener(new EditProfileClickListener(this, (byte) 11));
        occupationRow.setOnClickListener(new EditProfileClickListener(this, (byte) 12));
        nativeLanguageRow.setOnClickListener(new EditProfileClickListener(this, (byte) 3));

        // ── Album ──────────────────────────────────────────────────────────
        int[] slotIds  = {ViewIds.albumSlot1Id, ViewIds.albumSlot2Id,
                ViewIds.albumSlot3Id, ViewIds.albumSlot4Id,
                ViewIds.albumSlot5Id, ViewIds.albumSlot6Id};
        int[] photoIds = {ViewIds.albumPhoto1Id, ViewIds.albumPhoto2Id,
                ViewIds.albumPhoto3Id, ViewIds.albumPhoto4Id,
                ViewIds.albumPhoto5Id, ViewIds.albumPhoto6Id};
        // Each slot listener receives its index i. A slot missing from the layout gets no
        // listener, and loadAlbumPhoto skips a missing photo view.
        for (int i = 0; i < ALBUM_COUNT; i++) {
            albumSlots[i]  = findViewById(slotIds[i]);
            albumPhotos[i] = findViewById(photoIds[i]);
            if (albumSlots[i] != null) albumSlots[i].setOnClickListener(
                    new IndexedClickListener(this, i, (byte) 5));
        }
        // The album, posts and profile loads are all started from onCreate. Their callbacks
        // receive this activity.
        userRepository.loadAlbum(new AlbumLoadCallback(this));

        // ── Posts ──────────────────────────────────────────────────────────
        RecyclerView postList = findViewById(ViewIds.postListId);
        // The post list scrolls horizontally, not reversed.
        postList.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        postAdapter = new ProfilePostAdapter(this);
        postList.setAdapter(postAdapter);
        findViewById(ViewIds.statusUpId).setOnClickListener(new EditProfileClickListener(this, (byte) 1));
        View tipsBtn = findViewById(ViewIds.profileTipsId);
        if (tipsBtn != null)
            tipsBtn.setOnClickListener(new EditProfileClickListener(this, (byte) 2));
        userRepository.loadPosts(new ProfilePostsCallback(this));

        // ── Bottom save bar ────────────────────────────────────────────────
        backButton.setOnClickListener(new EditProfileClickListener(this, (byte) 18));
        profileImageEdit.setOnClickListener(new EditProfileClickListener(this, (byte) 19));
        profileImage.setOnClickListener(new EditProfileClickListener(this, (byte) 20));
        updateButton.setOnClickListener(new EditProfileClickListener(this, (byte) 0));

        // ── Date of birth box ──────────────────────────────────────────────
        dateOfBirthView = findViewById(ViewIds.dobTVId);
        findViewById(ViewIds.dobBoxId).setOnClickListener(new EditProfileClickListener(this, (byte) 6));

        // ── Load profile ───────────────────────────────────────────────────
        userRepository.loadMyProfile(true, new EditProfileCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also runs right after onCreate on first start, when the cache may still be empty. In
        // that case nothing is rebound here.
        var cached = UserRepository.cached();
        if (cached != null) bindProfile(cached);
    }

    // =========================================================================================
    //  Verification
    // =========================================================================================

    public final void startVerification() {
        // The name passed to verification is null if no profile has been bound yet.
        String name = getProfile() != null ? getProfile().name : null;
        EditProfileCallback onVerified = new EditProfileCallback(this, (byte) 0);
        VerifyBadgeController verify = new VerifyBadgeController(this, name, onVerified);
        // The dialog is shown first. The offer request is then enqueued with a callback that holds
        // the controller.
        verify.dialog.show();
        verify.api.offer().enqueue(new VerifyOfferCallback(verify));
    }

    // =========================================================================================
    //  Post flow
    // =========================================================================================

    public final void startNewPost() {
        // Refuses while a save is in progress. With postLimit 10 and 10 posts already in the
        // adapter, it shows the limit toast and the picker never opens.
        if (saving) return;
        if (postAdapter.posts.size() >= postLimit) {
            showToast(getString(StringResources.post_limit_reached, postLimit));
            return;
        }
        postRequested = true;
        postComposer.launchPicker();
    }

    // =========================================================================================
    //  Save
    // =========================================================================================

    public final void saveProfile(ApiModels.UpdateProfileRequest request) {
        // A second call during a save returns at once. setSaving(true) runs before the request so
        // that the button is already disabled.
        if (saving) return;
        setSaving(true);
        userRepository.updateProfile(request, new ProfileSaveCallback(this, request));
    }

    // =========================================================================================
    //  Bind data
    // =========================================================================================

    /** Recompute and display the profile completion percentage. */
    public final void updateCompletion() {
        // Stays 0 when no profile is bound, so the screen shows 0% and the bar animates toward 0.
        int total = 0;
        ApiModels.ProfileResponse r = meResponse;
        if (r != null && r.profile != null) {
            ApiModels.Profile p = r.profile;
            int photos = 0;
            // Counts non-null album URLs, so the photo bonus depends on bindAlbum having filled
            // albumUrls.
            for (String url : albumUrls) if (url != null) photos++;

            boolean verified = r.account != null && r.account.verified;
            // The weights add up to exactly 100. Example: verified (40), an uploaded avatar (12),
            // two photos (0), a name (4) and gender MALE (4) give 60%.
            if (verified) total += 40;
            // Only an avatar URL containing "/uploads/" earns the 12 points.
            if (p.avatarUrl != null && p.avatarUrl.contains("/uploads/"))
                total += 12;
            if (photos >= 3) total += 8;
            if (hasText(p.name))        total += 4;
            // Only the exact strings MALE and FEMALE score. Other values or null score nothing.
            if ("MALE".equals(p.gender) || "FEMALE".equals(p.gender)) total += 4;
            if (hasText(p.dateOfBirth)) total += 5;
            if (p.heightCm != null && p.heightCm > 0) total += 3;
            if (p.weightKg != null && p.weightKg > 0) total += 3;
            if (hasText(p.country))    total += 4;
            if (hasText(p.address))    total += 4;
            if (hasText(p.occupation)) total += 4;
            if (hasText(p.nativeLanguage)) total += 3;
            if (hasText(p.bio))        total += 6;

            // With weights summing to 100 this cap never lowers the total. It only guards the 0 to
            // 100 range.
            total = Math.min(100, total);
        }

        if (totalPercentageText != null)
            totalPercentageText.setText(getString(StringResources.percent_fmt, total));

        if (profileProgress != null) {
            // Animates the bar from its current progress to the new total over 500 ms instead of
            // jumping.
            ObjectAnimator animator = ObjectAnimator.ofInt(profileProgress, "progress",
                    profileProgress.getProgress(), total);
            animator.setDuration(500);
            animator.start();
        }
    }

    public final void setSaving(boolean value) {
        saving = value;
        // Disables the update button and the avatar edit view, dims the button, and swaps its
        // label for a spinner while value is true.
        updateButton.setEnabled(!value);
        updateButton.setAlpha(value ? 0.7f : 1f);
        updateText.setVisibility(value     ? View.GONE    : View.VISIBLE);
        updateProgress.setVisibility(value ? View.VISIBLE : View.GONE);
        profileImageEdit.setEnabled(!value);
    }

    // =========================================================================================
    //  Typed helpers
    // =========================================================================================

    public final ApiModels.Profile getProfile() {
        ApiModels.ProfileResponse r = meResponse;
        return r == null ? null : r.profile;
    }

    public final void bindProfile(ApiModels.MeResponse r) {
        // A response without a profile is ignored and leaves the previous binding in place.
        if (r == null || r.profile == null) return;
        // Stored before updateCompletion, which reads meResponse.
        meResponse = r;
        ApiModels.Profile p = r.profile;

        updateCompletion();

        // Show streak switch
        if (showStreakSwitch != null) {
            // Brackets setChecked with the flag. A null showStreak is shown as on.
            ignoreSwitchChanges = true;
            showStreakSwitch.setChecked(p.showStreak == null || p.showStreak);
            ignoreSwitchChanges = false;
        }

        // ── Verified badge area ────────────────────────────────────────────
        View verifiedArea = findViewById(ViewIds.verifiedBadgeAreaId);
        if (verifiedArea != null) {
            boolean verified = r.account != null && r.account.verified;
            // The badge area is visible only for accounts that are not verified.
            verifiedArea.setVisibility(verified ? View.GONE : View.VISIBLE);
        }

        // ── Album reward area ──────────────────────────────────────────────
        View albumArea = findViewById(ViewIds.albumRewardAreaId);
        if (albumArea != null) {
            ApiModels.Completion completion = r.completion;
            // A missing completion block means 0 points, which hides the area. The reward text is
            // written only when points are positive.
            int albumPts = completion != null ? completion.albumReward : 0;
            albumArea.setVisibility(albumPts > 0 ? View.VISIBLE : View.GONE);
            TextView albumRewardTV = findViewById(ViewIds.albumRewardTVId);
            if (albumRewardTV != null && albumPts > 0) albumRewardTV.setText("+" + albumPts);
        }

        // ── Profile image reward area ──────────────────────────────────────
        View imgArea = findViewById(ViewIds.profileImgRewardAreaId);
        if (imgArea != null) {
            ApiModels.Completion completion = r.completion;
            int imgPts  = completion != null ? completion.avatarReward : 0;
            imgArea.setVisibility(imgPts > 0 ? View.VISIBLE : View.GONE);
            TextView imgRewardTV = findViewById(ViewIds.profileImgRewardTVId);
            if (imgRewardTV != null && imgPts > 0) imgRewardTV.setText("+" + imgPts);
        }

        setTextOrNotSet(nameValueView,    p.name);
        // Any gender other than MALE or FEMALE maps to null and shows as not set.
        setTextOrNotSet(genderValueView,
                "MALE".equals(p.gender)   ? getString(StringResources.male)
                        : "FEMALE".equals(p.gender) ? getString(StringResources.female) : null);

        // Keeps only the first ten characters. Shorter or null values show as not set.
        String birthday = p.dateOfBirth != null && p.dateOfBirth.length() >= 10
                ? p.dateOfBirth.substring(0, 10) : null;
        setTextOrNotSet(birthdayValueView, birthday);
        setTextOrNotSet(countryValueView,  p.country);
        setTextOrNotSet(cityValueView,     p.address);
        setTextOrNotSet(occupationValueView, p.occupation);
        setTextOrNotSet(nativeLanguageValueView, p.nativeLanguage);
        setTextOrNotSet(bioValueView,      p.bio);

        // Zero, a negative value or null counts as unset. In that case the "choose your height"
        // prompt and the dot are shown.
        boolean heightSet = p.heightCm  != null && p.heightCm  > 0;

        if (heightValueView != null)
            heightValueView.setText(heightSet
                    ? getString(StringResources.height_cm_fmt, p.heightCm)
                    : getString(StringResources.choose_your_height));
        if (heightDot != null)
            heightDot.setVisibility(heightSet ? View.GONE : View.VISIBLE);

        // Same rule as height: zero, a negative value or null counts as unset.
        boolean weightSet = p.weightKg  != null && p.weightKg  > 0;

        if (weightValueView != null)
            weightValueView.setText(weightSet
                    ? getString(StringResources.weight_kg_fmt, p.weightKg)
                    : getString(StringResources.choose_your_weight));
        if (weightDot != null)
            weightDot.setVisibility(weightSet ? View.GONE : View.VISIBLE);
    }

    public final void bindAlbum(List<ApiModels.AlbumPhoto> album) {
        // Cleared first so that slots missing from the new list become empty rather than keeping
        // old URLs.
        Arrays.fill(albumUrls, null);
        // Slots outside 0..5 are skipped. If two photos share a slot, the later one wins.
        for (ApiModels.AlbumPhoto p : album)
            if (p.slot >= 0 && p.slot < ALBUM_COUNT) albumUrls[p.slot] = p.url;
        // Every slot is reloaded, which also clears views whose slot is now empty.
        for (int i = 0; i < ALBUM_COUNT; i++) loadAlbumPhoto(i, albumUrls[i]);
        updateCompletion();

        // Example: photos in slots 0, 2 and 4 produce a count of 3, shown against ALBUM_COUNT 6.
        int count = 0;
        for (String u : albumUrls) if (u != null) count++;
        TextView albumCountTV = findViewById(ViewIds.albumCountTVId);
        if (albumCountTV != null)
            albumCountTV.setText(getString(StringResources.album_count_fmt, count, ALBUM_COUNT));
    }

    public final void loadAlbumPhoto(int slot, @Nullable String url) {
        ImageView iv = albumPhotos[slot];
        if (iv == null) return;
        // A null or empty URL cancels any pending Glide load on the view and hides it.
        if (url == null || url.isEmpty()) {
            Glide.with(this).clear(iv);
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .into(iv);
        }
    }

    /** Load avatar from the repository cache. */
    public final void loadAvatar() {
        // Reads the repository cache, not meResponse. Nothing is loaded if the cache has no
        // profile.
        ApiModels.ProfileResponse r = UserRepository.cached();
        if (r == null || r.profile == null) return;
        Glide.with(this)
                .load(r.profile.avatarUrl)
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img)
                .into(profileImage);
        // Also update the avatar circle, if present
        if (avatarImage != null) {
            Glide.with(this)
                    .load(r.profile.avatarUrl)
                    .placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img)
                    .into(avatarImage);
        }
    }

    // ── showPhotoSheet ─────────────────────────────────────────────────────

    public final void showPhotoSheet() {
        // Inflated with a null parent because the dialog sets it as its content view on the next
        // step.
        View sheetView = getLayoutInflater()
                .inflate(ResourceIds.bottom_sheet_profile_photo, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheetView);

        // Makes the dialog's own sheet container transparent, so only the inflated layout's
        // background shows.
        View ds = dialog.findViewById(DesignIds.design_bottom_sheet);
        if (ds != null) ds.setBackgroundColor(Color.TRANSPARENT);

        View closeBtn  = sheetView.findViewById(ViewIds.profilePhotoCloseId);
        View uploadBtn = sheetView.findViewById(ViewIds.profileUploadId);
        // Close only dismisses the dialog. The upload handler receives both this activity and the
        // dialog.
        if (closeBtn  != null) closeBtn .setOnClickListener(new DialogDismissClickListener(dialog, (byte) 9));
        if (uploadBtn != null) uploadBtn.setOnClickListener(new ClickDispatcher2(this, dialog, (byte) 17));
        dialog.show();
    }

    // ── bindPosts ──────────────────────────────────────────────────────────

    public final void bindPosts(ApiModels.PostsResponse response) {
        // A limit of zero, a negative limit or a null response keeps the current postLimit.
        if (response != null && response.limit > 0) postLimit = response.limit;
        // A null response or a null posts list both bind as an empty list.
        List<ApiModels.ProfilePost> items =
                response == null || response.posts == null
                        ? new ArrayList<>()
                        : response.posts;
        // The adapter's list is replaced in place and then refreshed as a whole.
        postAdapter.posts.clear();
        postAdapter.posts.addAll(items);
        postAdapter.notifyDataSetChanged();

        TextView totalPostCount = findViewById(ViewIds.totalPostCountTVId);
        if (totalPostCount != null)
            totalPostCount.setText(
                    getString(StringResources.post_count_fmt, items.size(), postLimit));
        // Example: with a limit of 10, ten posts hide the status-up button, and nine show it
        // again.
        findViewById(ViewIds.statusUpId)
                .setVisibility(items.size() >= postLimit ? View.GONE : View.VISIBLE);
    }
}
