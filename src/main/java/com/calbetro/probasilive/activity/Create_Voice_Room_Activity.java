/*
 * Builds the screen for creating a voice party room. onCreate inflates the layout and lets the
 * window draw behind transparent system bars. It then stores the seat-plan thumbnails, the five
 * seat rows, the host seat and the create button in fields and wires their click listeners.
 * selectSeatPlan applies a plan choice by reading and changing those shared view fields, so it has
 * to run after onCreate has looked them up; that is why the default plan 2 is applied near the end
 * of onCreate. The seat-plan request is queued last, with this activity handed to its callback.
 */
package com.calbetro.probasilive.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import unnamed.BaseActivity;
import unnamed.BottomSheetState;
import unnamed.ChatRelay;
import unnamed.ColorIds;
import unnamed.CreateRoomClickListener;
import unnamed.DecoderConfigHelper;
import unnamed.DimenResIds;
import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.HeaderClickListener;
import unnamed.MiscUtils;
import unnamed.PhotoPickerLauncher;
import unnamed.ResourceIds;
import unnamed.SeatPlansCallback;
import unnamed.StringResources;
import unnamed.ViewIds;

public class Create_Voice_Room_Activity extends BaseActivity {
    public static final int NONE = 0;
    public EditText titleInput;
    /**
     * Plan chosen on screen, 1 to 4. It starts at 2 to match the selectSeatPlan(2) call in
     * onCreate.
     */
    public int selectedLevel = 2;
    public TextView createPartyButton;
    public PhotoPickerLauncher seatPlanController;
    public ImageView coverImage;
    public String pendingTitle;
    
    // Party package level data
    public int level3Threshold = 5;
    /**
     * Minimum user level for plan 4, alongside level3Threshold for plan 3. Both are compared
     * against userLevel, which starts at NONE (0).
     */
    public int level4Threshold = 10;
    public int userLevel = NONE;
    /**
     * Thumbnails for plans 1 to 4 sit at indexes 0 to 3, and the five seat rows at indexes 0 to 4.
     * An entry stays null if the layout lacks that view, so each use checks for null.
     */
    public final ImageView[] seatPlanImages = new ImageView[4];
    public final LinearLayout[] seatAreas = new LinearLayout[5];

    public CardView hostSeatCard;
    public ImageView hostSeatImage;

    /**
     * Seat icon size per plan: 8, 12, 16 or 20 for plans 1 to 4. The starting value 12 matches the
     * default plan 2.
     */
    public byte seatIconSize = 12;

    public boolean isCreating = false;

    /**
     * Applies plan level (1 to 4) to the whole form: highlights its thumbnail, sets seatIconSize,
     * gates the create button by user level, shows the matching seat rows and resizes the seats.
     * Any level outside 1 to 4 fails at the array index below, after all thumbnails have already
     * been dimmed.
     */
    public final void selectSeatPlan(int level) {
        selectedLevel = level;

        int deselectedColor = getColor(ColorIds.party_seat_deselected_color);
        int selectedColor = getColor(ColorIds.white);

        // Dims every thumbnail first, so only the one picked below ends up at full opacity with
        // the white tint.
        for (ImageView iv : seatPlanImages) {
            if (iv != null) {
                iv.setAlpha(0.5f);
                iv.setImageTintList(android.content.res.ColorStateList.valueOf(deselectedColor));
            }
        }

        ImageView selected = seatPlanImages[level - 1];
        if (selected != null) {
            selected.setAlpha(1f);
            selected.setImageTintList(android.content.res.ColorStateList.valueOf(selectedColor));
        }

        switch (level) {
            case 1: seatIconSize = 8; break;
            case 2: seatIconSize = 12; break;
            case 3: seatIconSize = 16; break;
            case 4: seatIconSize = 20; break;
            default: seatIconSize = 12; break;
        }
        
        // Seat plans 3 and 4 require a minimum user level
        int levelThreshold = 0;
        // Only plans 3 and 4 have a threshold. Plans 1 and 2 keep 0 and take the plain-label
        // branch, which always enables the button.
        if (level == 3) {
            levelThreshold = level3Threshold;
        } else if (level == 4) {
            levelThreshold = level4Threshold;
        }
        
        if (createPartyButton != null) {
            if (levelThreshold > NONE) {
                String buttonText = getString(StringResources.create_party_level, levelThreshold);
                createPartyButton.setText(buttonText);
                // Enable/disable button based on user level
                boolean canCreate = userLevel >= levelThreshold;
                // Example: plan 3 with threshold 5 and userLevel 0 gives 0 >= 5, which is false.
                // The button is then disabled and drawn at 0.6 alpha under the level label.
                createPartyButton.setEnabled(canCreate);
                createPartyButton.setAlpha(canCreate ? 1.0f : 0.6f);
            } else {
                createPartyButton.setText(getString(StringResources.create_party));
                createPartyButton.setEnabled(true);
                createPartyButton.setAlpha(1.0f);
            }
        }

        // Rows 1 and 2 are always shown and each higher plan adds one row. Plan 2 therefore shows
        // rows 1 to 3, and plan 4 shows all five.
        if (seatAreas[0] != null) seatAreas[0].setVisibility(View.VISIBLE);
        if (seatAreas[1] != null) seatAreas[1].setVisibility(View.VISIBLE);
        if (seatAreas[2] != null) seatAreas[2].setVisibility(level >= 2 ? View.VISIBLE : View.GONE);
        if (seatAreas[3] != null) seatAreas[3].setVisibility(level >= 3 ? View.VISIBLE : View.GONE);
        if (seatAreas[4] != null) seatAreas[4].setVisibility(level >= 4 ? View.VISIBLE : View.GONE);

        // Plan 4 switches to the smaller 47, 23 and 16 sdp sizes for seat, host image and row
        // margin. Every other plan uses 50, 25 and 19.
        boolean is4 = level == 4;
        int seatSizeRes = is4 ? DimenResIds._47sdp : DimenResIds._50sdp;
        int centerSizeRes = is4 ? DimenResIds._23sdp : DimenResIds._25sdp;
        int marginRes = is4 ? DimenResIds._16sdp : DimenResIds._19sdp;

        int avatarSizePx = getResources().getDimensionPixelSize(seatSizeRes);
        int hostAvatarSizePx = getResources().getDimensionPixelSize(centerSizeRes);
        int marginPx = getResources().getDimensionPixelSize(marginRes);

        if (hostSeatCard != null) {
            ViewGroup.LayoutParams lp = hostSeatCard.getLayoutParams();
            // The host card takes the ordinary seat size, while the image inside it takes the
            // smaller center size.
            lp.width = avatarSizePx;
            lp.height = avatarSizePx;
            hostSeatCard.setLayoutParams(lp);
        }
        if (hostSeatImage != null) {
            ViewGroup.LayoutParams lp = hostSeatImage.getLayoutParams();
            lp.width = hostAvatarSizePx;
            lp.height = hostAvatarSizePx;
            hostSeatImage.setLayoutParams(lp);
        }

        for (LinearLayout areaLayout : seatAreas) {
            if (areaLayout != null) {
                // The cast requires each seat row to sit inside a LinearLayout parent; any other
                // parent throws ClassCastException here.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) areaLayout.getLayoutParams();
                lp.topMargin = marginPx;
                areaLayout.setLayoutParams(lp);

                // Only direct children that are groups whose first child is a CardView count as
                // seats and get resized. Other children keep their layout sizes.
                for (int i = 0; i < areaLayout.getChildCount(); i++) {
                    View v = areaLayout.getChildAt(i);
                    if (v instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) v;
                        if (vg.getChildCount() > 0 && vg.getChildAt(0) instanceof CardView) {
                            View child = vg.getChildAt(0);
                            ViewGroup.LayoutParams clp = child.getLayoutParams();
                            clp.width = avatarSizePx;
                            clp.height = avatarSizePx;
                            child.setLayoutParams(clp);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_create_voice_room);

        Window window = getWindow();
        // Content now draws under the status and navigation bars, which are made transparent
        // below. The cutout call runs only on API 28 and newer.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DecoderConfigHelper.allowCutoutShortEdges(window.getAttributes());
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Light content on both bars.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(false);

        
        // Index i holds the thumbnail for plan i+1, and selectSeatPlan relies on this order when
        // it highlights level - 1.
        seatPlanImages[0] = findViewById(ViewIds.partySeatPlan_1);
        seatPlanImages[1] = findViewById(ViewIds.partySeatPlan_2);
        seatPlanImages[2] = findViewById(ViewIds.partySeatPlan_3);
        seatPlanImages[3] = findViewById(ViewIds.partySeatPlan_4);

        seatAreas[0] = findViewById(ViewIds.seatArea_1Id);
        seatAreas[1] = findViewById(ViewIds.seatArea_2Id);
        seatAreas[2] = findViewById(ViewIds.seatArea_3Id);
        seatAreas[3] = findViewById(ViewIds.seatArea_4Id);
        seatAreas[4] = findViewById(ViewIds.seatArea_5Id);

        hostSeatCard = findViewById(ViewIds.hostSeatCardId);
        hostSeatImage = findViewById(ViewIds.hostSeatImgId);

        createPartyButton = findViewById(ViewIds.createPartyBtnId);
        titleInput = findViewById(ViewIds.titleId);
        coverImage = findViewById(ViewIds.coverImgId);

        if (titleInput != null) {
            // At this point defaultRoomTitle sees whatever text the layout gave the field. If that
            // text is blank, the title falls back to the cached profile name or the fixed default.
            titleInput.setText(defaultRoomTitle());
        }

        seatPlanController = new PhotoPickerLauncher(this, this, new BottomSheetState(this, (byte) 12), false);

        View coverImgArea = findViewById(ViewIds.coverImgAreaId);
        if (coverImgArea != null) {
            coverImgArea.setOnClickListener(new CreateRoomClickListener(this, (byte) 0));
        }

        for (int i = 0; i < seatPlanImages.length; i++) {
            // The plan number is the index plus one, so the first thumbnail selects plan 1.
            final int level = i + 1;
            if (seatPlanImages[i] != null) {
                seatPlanImages[i].setOnClickListener(new HeaderClickListener((java.util.function.IntConsumer) this::selectSeatPlan, level, (byte) 10));
            }
        }

        // Create party button click listener
        if (createPartyButton != null) {
            createPartyButton.setOnClickListener(new CreateRoomClickListener(this, (byte) 1));
        }

        // Default selection: level 2
        selectSeatPlan(2);
        
        // Fetch voice seat plans
        fetchPartyPackageLevels();
    }

    /**
     * Returns the trimmed typed title if there is one, otherwise the cached profile's name plus
     * "'s Room", otherwise a fixed default. For example, the name "Sam" gives "Sam's Room", and a
     * null or empty name is treated like no profile.
     */
    public final String defaultRoomTitle() {
        String typed = titleInput != null ? MiscUtils.getTrimmedText(titleInput) : "";
        if (!typed.isEmpty()) {
            return typed;
        }
        ApiModels.ProfileResponse me = UserRepository.cached();
        if (me != null && me.profile != null && me.profile.name != null && !me.profile.name.isEmpty()) {
            return me.profile.name + "'s Room";
        }
        return "Acme Room";
    }
    
    /**
     * Requests the voice seat plans from the server.
     */
    private void fetchPartyPackageLevels() {
        // The request is queued rather than awaited. Its result goes to SeatPlansCallback, which
        // is given this activity.
        ChatRelay androidParty = new ChatRelay(this);
        
        SeatPlansCallback levelCallback = new SeatPlansCallback(this);

        androidParty.enqueue(androidParty.service.voiceSeatPlans(), levelCallback);
    }
}
