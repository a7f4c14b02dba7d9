/*
 * Fills this frame with the SVIP tier detail layout: a loading shimmer, a content area and nine
 * privilege rows. Each row click calls showPrivileges with an index from 0 to 8. That method walks
 * the context chain for a hosting Voice_room_Activity; if one is found it shows the privileges in
 * a bottom sheet and requests the SVIP list, handing the sheet's views and the index to an
 * IndicatorHost callback. Otherwise it starts SVIP_Previlege with the index as an extra.
 * setLoading switches between shimmer and content.
 */
package com.calbetro.probasilive.custom;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.SVIP_Previlege;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.ApiClient;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;

import unnamed.DrawableIds;
import unnamed.IndicatorHost;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class SvipDetailView extends FrameLayout {

    public ShimmerFrameLayout shimmer;
    public View content;
    public ImageView svipBadge;


    public LinearLayout welcomeLayout, medalLayout, specialIconLayout,
            exclusiveFrameLayout, profilePageLayout, mountsLayout,
            specialBadgeLayout, personalDecorationLayout, roomFrameLayout;

    /**
     * All three constructors call initViews, so every view field is filled as soon as construction
     * ends, before setLoading or any click can use it.
     */
    public SvipDetailView(Context context) {
        super(context);
        initViews(context);
    }

    public SvipDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SvipDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SVGAImageView svipBadgeSvga;

    public final void initViews(Context context) {

        // Passing this as root with attachToRoot true adds the inflated layout as a child of this
        // frame, so the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(ResourceIds.layout_svip_tier_detail, this, true);

        shimmer = findViewById(ViewIds.detailShimmerId);
        content = findViewById(ViewIds.detailContentId);

        svipBadge = findViewById(ViewIds.svipBadgeId);
        svipBadgeSvga = findViewById(ViewIds.svipBadgeSvgaId);

        welcomeLayout = findViewById(ViewIds.SpecialRoomWelcomeId);
        medalLayout = findViewById(ViewIds.specialMedalId);
        specialIconLayout = findViewById(ViewIds.specialIconId);
        exclusiveFrameLayout = findViewById(ViewIds.exclusiveFrameId);
        profilePageLayout = findViewById(ViewIds.profilePageId);
        mountsLayout = findViewById(ViewIds.exclusiveMountsId);
        specialBadgeLayout = findViewById(ViewIds.specialBadgeId);
        personalDecorationLayout = findViewById(ViewIds.personalDecorationId);
        roomFrameLayout = findViewById(ViewIds.roomFrameId);

        ImageView ivWelcome = findViewById(ViewIds.welcomeImgId);
        ImageView ivMedal = findViewById(ViewIds.medalImgId);
        ImageView ivIcon = findViewById(ViewIds.specialIconImgId);
        ImageView ivFrame = findViewById(ViewIds.frameImgId);
        ImageView ivPage = findViewById(ViewIds.profilePageImgId);
        ImageView ivMounts = findViewById(ViewIds.mountsImgId);
        ImageView ivBadge = findViewById(ViewIds.badgeImgId);
        ImageView ivDecor = findViewById(ViewIds.decorImgId);
        ImageView ivRoom = findViewById(ViewIds.roomFrameImgId);

        // Each row opens the privileges at its own index.
        welcomeLayout.setOnClickListener(v -> showPrivileges(0));
        medalLayout.setOnClickListener(v -> showPrivileges(1));
        specialIconLayout.setOnClickListener(v -> showPrivileges(2));
        exclusiveFrameLayout.setOnClickListener(v -> showPrivileges(3));
        profilePageLayout.setOnClickListener(v -> showPrivileges(4));
        mountsLayout.setOnClickListener(v -> showPrivileges(5));
        specialBadgeLayout.setOnClickListener(v -> showPrivileges(6));
        personalDecorationLayout.setOnClickListener(v -> showPrivileges(7));
        // The nine indices 0 to 8 line up one to one with the nine entries of the icons array in
        // showPrivileges.
        roomFrameLayout.setOnClickListener(v -> showPrivileges(8));
    }

    public static final int DEFAULT_SELECTED = 0;

    /**
     * selectedIndex is not range-checked here; it is passed unchanged to the callback or the
     * intent extra.
     */
    public final void showPrivileges(int selectedIndex) {

        Context ctx = getContext();

        /* ================= FIND VOICE ROOM ACTIVITY ================= */
        Voice_room_Activity activity = null;
        // An Activity is itself a ContextWrapper, so the type test comes before unwrapping. With a
        // themed wrapper around the activity, the first pass unwraps and the second matches; when
        // the chain ends at a non-wrapper base, activity stays null.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Voice_room_Activity) {
                activity = (Voice_room_Activity) ctx;
                break;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }

        /* ================= BOTTOM SHEET IN VOICE ROOM ================= */
        if (activity != null) {

            // Inflated with no parent because the dialog supplies the container; layout params on
            // the sheet's root are not applied here.
            View sheetView = LayoutInflater.from(activity)
                    .inflate(ResourceIds.bottom_sheet_svip_privileges, null);

            HorizontalScrollView scroll =
                    sheetView.findViewById(ViewIds.horizontalScrollViewId);
            LinearLayout tabContainer =
                    sheetView.findViewById(ViewIds.tabContainerId);
            ViewPager2 viewPager =
                    sheetView.findViewById(ViewIds.privilegeViewPagerId);
            ImageView backBtn =
                    sheetView.findViewById(ViewIds.backButtonId);

            BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
            bottomSheet.setContentView(sheetView);

            // The back button is optional in the sheet layout, so a missing one leaves the sheet
            // closable only by the dialog's own gestures.
            if (backBtn != null) {
                backBtn.setOnClickListener(v -> bottomSheet.dismiss());
            }

            int[] icons = {
                    DrawableIds.privileges_icon_1,
                    DrawableIds.privileges_icon_2,
                    DrawableIds.privileges_icon_3,
                    DrawableIds.privileges_icon_4,
                    DrawableIds.privileges_icon_5,
                    DrawableIds.privileges_icon_6,
                    DrawableIds.privileges_icon_7,
                    DrawableIds.privileges_icon_8,
                    DrawableIds.privileges_icon_9
            };

            // Both lists start empty and are handed to the callback together with the tab
            // container and scroll view.
            ArrayList<TextView> tabs = new ArrayList<>();
            ArrayList<View> indicators = new ArrayList<>();

            // enqueue runs the request asynchronously, so the sheet below is shown before the
            // response arrives.
            ApiClient.getInstance(activity)
                    .getApiService()
                    .getAllSvip()
                    .enqueue(new IndicatorHost(
                            activity,
                            viewPager,
                            icons,
                            tabContainer,
                            tabs,
                            indicators,
                            scroll,
                            selectedIndex
                    ));

            bottomSheet.show();
            // Returning here keeps the fallback activity from also being started.
            return;
        }

        /* ================= FALLBACK: ACTIVITY ================= */
        Context appContext = getContext();
        // Uses getContext() again, because ctx was advanced through the wrapper chain by the loop.
        Intent intent = new Intent(appContext, SVIP_Previlege.class);
        intent.putExtra("selected_privilege_index", selectedIndex);
        appContext.startActivity(intent);
    }

    /**
     * The shimmer runs only while shown and is stopped before it is hidden; after any call exactly
     * one of shimmer and content is visible.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            content.setVisibility(GONE);
            shimmer.setVisibility(VISIBLE);
            shimmer.startShimmer();
        } else {
            shimmer.stopShimmer();
            shimmer.setVisibility(GONE);
            content.setVisibility(VISIBLE);
        }
    }

}
