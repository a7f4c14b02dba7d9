/*
 * Renders one SVIP privilege section inside a fragment, chosen by an integer argument, from a
 * serialized list of tier models. onCreate copies the arguments into two fields, and onViewCreated
 * must run after it. onViewCreated switches on the type: it keeps only tiers whose status flag for
 * that privilege equals 1, then groups them into rows of one to four cells. The per-cell helpers
 * load a remote image through Glide, or through the SVGA loader for animations. When a tier has no
 * image path, they fall back to local sample drawables picked by list position modulo the sample
 * count. addEmptyMessage covers the loading and none-active states.
 */
package unnamed;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.SvipTierModel;
import com.google.android.material.card.MaterialCardView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

public class SvipPrivilegeFragment extends Fragment {

    /**
     * Selects which section onViewCreated builds: 0 through 8 each have a branch, and any other
     * value gets a centered text label. It stays 0 when the fragment has no arguments, so the
     * welcome-message section is the default.
     */
    public int privilegeType = 0;
    /**
     * Tier list that each branch filters by its own status flag. It starts empty rather than null,
     * so without arguments every data-driven branch shows the loading message.
     */
    public List<SvipTierModel> svipTiers = new ArrayList<>();

    // Sample frame drawable for the given position, cycling through four images
    public static int getExclusiveFrameImageRes(int index) {
        // Maps an index onto 1 to 4. For example, index 5 gives 5 % 4 + 1 = 2 and image 2, and
        // index 8 gives 1. A negative index can produce a value below 1, which the default case
        // turns into image 1.
        int val = (index % 4) + 1;
        switch (val) {
            case 1: return DrawableIds.exclusive_frame_image_1;
            case 2: return DrawableIds.exclusive_frame_image_2;
            case 3: return DrawableIds.exclusive_frame_image_3;
            case 4: return DrawableIds.exclusive_frame_image_4;
            default: return DrawableIds.exclusive_frame_image_1;
        }
    }

    /**
     * Inflates one exclusive-frame cell that shows the signed-in user's avatar under the tier's
     * frame. The column (0, 1 or 2) picks the sample avatar, and absoluteIndex, the position in
     * the filtered list, picks the sample frame. Inflating against parentRow without attaching
     * gives the cell LinearLayout params, and the caller adds it to the row.
     */
    public final View createExclusiveFrameView(LayoutInflater inflater, LinearLayout parentRow, SvipTierModel tier, int absoluteIndex, int column) {
        View itemView = inflater.inflate(ResourceIds.item_svip_frame_grid_item, parentRow, false);
        ImageView profileImg = itemView.findViewById(ViewIds.profileImgId);
        ImageView frameImg = itemView.findViewById(ViewIds.frameImgId);
        SVGAImageView svgaImgView = itemView.findViewById(ViewIds.frameSvgaImgId);

        // 1. Sample profile images per column
        int sempleImg = DrawableIds.friends_profile_semple_img_1;
        // Column 0, and any value other than 1 or 2, keeps the first sample avatar.
        if (column == 1) {
            sempleImg = DrawableIds.friends_profile_semple_img_2;
        } else if (column == 2) {
            sempleImg = DrawableIds.friends_profile_semple_img_3;
        }
        
        // Bind the stored profile image if available
        ApiModels.MeResponse me = UserRepository.cached();
        // A missing cached user or profile gives a null URL, which leads to the sample avatar
        // below.
        String logginUserImgUrl = me == null || me.profile == null ? null : me.profile.avatarUrl;
        // Blank or whitespace-only URLs count as missing.
        if (logginUserImgUrl != null && !logginUserImgUrl.trim().isEmpty()) {
            // Paths not starting with http, which covers https too, are treated as relative and
            // prefixed with the uploads base.
            if (!logginUserImgUrl.startsWith("http")) {
                logginUserImgUrl = ApiClient.UPLOADS_URL + logginUserImgUrl;
            }
            // The column's sample avatar is both the placeholder while loading and the image shown
            // on failure. Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(logginUserImgUrl).placeholder(sempleImg).error(sempleImg).into(profileImg);
        } else {
            profileImg.setImageResource(sempleImg);
        }

        // 2. Frame or SVGA mapping
        String frameImageUrl = tier.getExclusiveFrameGiftImage();
        int samplePngRes = getExclusiveFrameImageRes(absoluteIndex);

        // A frame path ending in .svga, in any letter case, is treated as an animation: the still
        // image is hidden and the SVGA view shown. Each branch sets both visibilities explicitly,
        // so the layout's defaults never decide which one shows.
        if (frameImageUrl != null && frameImageUrl.toLowerCase().endsWith(".svga")) {
            frameImg.setVisibility(View.GONE);
            svgaImgView.setVisibility(View.VISIBLE);
            // Unlike the avatar, the frame path gets the uploads base prefix with no http check.
            String fullUrl = ApiClient.UPLOADS_URL + frameImageUrl;
            SvgaLoader.getInstance(itemView.getContext()).load(fullUrl, svgaImgView, null, true, false, null);
        } else {
            frameImg.setVisibility(View.VISIBLE);
            svgaImgView.setVisibility(View.GONE);
            // A non-SVGA path loads as a still image, with the cycled sample frame as placeholder
            // and error image. A null or blank path shows that sample directly.
            if (frameImageUrl != null && !frameImageUrl.trim().isEmpty()) {
                String fullUrl = ApiClient.UPLOADS_URL + frameImageUrl;
                Glide.with(this).load(fullUrl).placeholder(samplePngRes).error(samplePngRes).into(frameImg);
            } else {
                frameImg.setImageResource(samplePngRes);
            }
        }

        return itemView;
    }

    /**
     * Inflates one medal cell for a two-column row. Width 0 with weight 1 splits the row evenly.
     * isFirstInPair mirrors the margins, 35dp on the outer edge and 10dp toward the centre,
     * leaving a 20dp gap between the pair.
     */
    public final View createSpecialMedalView(LayoutInflater inflater, LinearLayout parentRow, SvipTierModel tier, int indexInList, boolean isFirstInPair) {
        View itemView = inflater.inflate(ResourceIds.item_svip_medal_grid_item, parentRow, false);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        // If inflation left no params, equivalent ones are created so the assignments below have a
        // target.
        if (params == null) {
            params = new LinearLayout.LayoutParams(0, dpToPx(120), 1f);
        }
        // These fields are set on both paths, so whatever the item layout declared is replaced by
        // a fixed 120dp height and an equal share of width.
        params.width = 0;
        params.height = dpToPx(120);
        params.weight = 1f;
        if (isFirstInPair) {
            params.leftMargin = dpToPx(35);
            params.rightMargin = dpToPx(10);
        } else {
            params.leftMargin = dpToPx(10);
            params.rightMargin = dpToPx(35);
        }
        itemView.setLayoutParams(params);

        ImageView medalImg = itemView.findViewById(ViewIds.medalImgId);
        String dbUrl = tier.getSpecialMedalGiftImage();
        
        // Determine sample PNG resource index based on list position
        int sampleMedalRes;
        // Cycles six sample medals by position. For example, indexInList 7 gives 7 % 6 + 1 = 2 and
        // image 2, and indexInList 6 wraps back to image 1.
        int patternIndex = (indexInList % 6) + 1;
        switch (patternIndex) {
            case 1: sampleMedalRes = DrawableIds.special_medal_image_1; break;
            case 2: sampleMedalRes = DrawableIds.special_medal_image_2; break;
            case 3: sampleMedalRes = DrawableIds.special_medal_image_3; break;
            case 4: sampleMedalRes = DrawableIds.special_medal_image_4; break;
            case 5: sampleMedalRes = DrawableIds.special_medal_image_5; break;
            case 6: sampleMedalRes = DrawableIds.special_medal_image_6; break;
            default: sampleMedalRes = DrawableIds.special_medal_image_1;
        }

        // A non-blank stored path is prefixed with the uploads base and loaded, with the sample as
        // placeholder and error image. Otherwise the sample is set directly.
        if (dbUrl != null && !dbUrl.trim().isEmpty()) {
            String fullUrl = ApiClient.UPLOADS_URL + dbUrl;
            Glide.with(this).load(fullUrl).placeholder(sampleMedalRes).error(sampleMedalRes).into(medalImg);
        } else {
            medalImg.setImageResource(sampleMedalRes);
        }

        return itemView;
    }

    /**
     * Builds a room-frame cell the same way as the exclusive-frame cell, but with no avatar and
     * using the room-frame image field. Its params are forced to width 0, weight 1 and wrap
     * height, so three cells share a row equally. Sample frames come from the same four-image
     * cycle as the exclusive frames.
     */
    public final View createRoomFrameView(LayoutInflater inflater, LinearLayout parentRow, SvipTierModel tier, int absoluteIndex) {
        View itemView = inflater.inflate(ResourceIds.item_svip_room_frame_grid_item, parentRow, false);
        ImageView frameImg = itemView.findViewById(ViewIds.frameImgId);
        SVGAImageView svgaImgView = itemView.findViewById(ViewIds.frameSvgaImgId);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        }
        params.width = 0;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.weight = 1f;
        itemView.setLayoutParams(params);

        // Frame or SVGA mapping
        String frameImageUrl = tier.getRoomFrameGiftImage();
        int samplePngRes = getExclusiveFrameImageRes(absoluteIndex);

        // Same SVGA test as the exclusive frames: a .svga suffix in any case hides the still image
        // and shows the animation view.
        if (frameImageUrl != null && frameImageUrl.toLowerCase().endsWith(".svga")) {
            frameImg.setVisibility(View.GONE);
            svgaImgView.setVisibility(View.VISIBLE);
            String fullUrl = ApiClient.UPLOADS_URL + frameImageUrl;
            SvgaLoader.getInstance(itemView.getContext()).load(fullUrl, svgaImgView, null, true, false, null);
        } else {
            frameImg.setVisibility(View.VISIBLE);
            svgaImgView.setVisibility(View.GONE);
            // A non-blank still path is loaded with the sample as placeholder and error image. A
            // null or blank one shows the sample directly.
            if (frameImageUrl != null && !frameImageUrl.trim().isEmpty()) {
                String fullUrl = ApiClient.UPLOADS_URL + frameImageUrl;
                Glide.with(this).load(fullUrl).placeholder(samplePngRes).error(samplePngRes).into(frameImg);
            } else {
                frameImg.setImageResource(samplePngRes);
            }
        }

        return itemView;
    }

    /**
     * Converts dp to pixels with the fragment's display metrics and truncates the fraction: at
     * density 2.75, 35dp is 96.25 and becomes 96. getResources needs the fragment to be attached,
     * so this only works from onCreate onward.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Binds a badge into an ImageView the caller takes from a four-cell row, rather than inflating
     * a view. Nine sample badges cycle by absoluteIndex: for example, 10 gives 10 % 9 + 1 = 2 and
     * image 2.
     */
    public final void bindSpecialBadge(ImageView badgeImgView, SvipTierModel tier, int absoluteIndex) {
        String dbUrl = tier.getExclusiveBadgeGiftImage();
        
        int samplePngRes;
        int pattern = (absoluteIndex % 9) + 1;
        switch (pattern) {
            case 1: samplePngRes = DrawableIds.svip_special_badge_semple_image_1; break;
            case 2: samplePngRes = DrawableIds.svip_special_badge_semple_image_2; break;
            case 3: samplePngRes = DrawableIds.svip_special_badge_semple_image_3; break;
            case 4: samplePngRes = DrawableIds.svip_special_badge_semple_image_4; break;
            case 5: samplePngRes = DrawableIds.svip_special_badge_semple_image_5; break;
            case 6: samplePngRes = DrawableIds.svip_special_badge_semple_image_6; break;
            case 7: samplePngRes = DrawableIds.svip_special_badge_semple_image_7; break;
            case 8: samplePngRes = DrawableIds.svip_special_badge_semple_image_8; break;
            case 9: samplePngRes = DrawableIds.svip_special_badge_semple_image_9; break;
            default: samplePngRes = DrawableIds.svip_special_badge_semple_image_1; break;
        }

        // Uses the same remote-or-sample rule as the medals: a non-blank path loads with the
        // sample as fallback, and an empty one shows the sample.
        if (dbUrl != null && !dbUrl.trim().isEmpty()) {
            String fullUrl = ApiClient.UPLOADS_URL + dbUrl;
            Glide.with(this).load(fullUrl).placeholder(samplePngRes).error(samplePngRes).into(badgeImgView);
        } else {
            badgeImgView.setImageResource(samplePngRes);
        }
    }

    /**
     * Binds an icon into an ImageView taken from a three-cell row. Five samples cycle by
     * absoluteIndex, so index 5 wraps to 5 % 5 + 1 = 1 and index 7 gives image 3.
     */
    public final void bindSpecialIcon(ImageView iconImgView, SvipTierModel tier, int absoluteIndex) {
        String dbUrl = tier.getSpecialIconGiftImage();

        int samplePngRes;
        int pattern = (absoluteIndex % 5) + 1;
        switch (pattern) {
            case 1: samplePngRes = DrawableIds.special_icon_image_1; break;
            case 2: samplePngRes = DrawableIds.special_icon_image_2; break;
            case 3: samplePngRes = DrawableIds.special_icon_image_3; break;
            case 4: samplePngRes = DrawableIds.special_icon_image_4; break;
            case 5: samplePngRes = DrawableIds.special_icon_image_5; break;
            default: samplePngRes = DrawableIds.special_icon_image_1; break;
        }

        // A non-blank path is prefixed and loaded with the sample as placeholder and error image.
        // Otherwise the sample is shown directly.
        if (dbUrl != null && !dbUrl.trim().isEmpty()) {
            String fullUrl = ApiClient.UPLOADS_URL + dbUrl;
            Glide.with(this).load(fullUrl).placeholder(samplePngRes).error(samplePngRes).into(iconImgView);
        } else {
            iconImgView.setImageResource(samplePngRes);
        }
    }

    /**
     * Reads the arguments before any view exists, and onViewCreated relies on both fields being
     * set by then. A missing privilege_type key returns getInt's default of 0.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            privilegeType = getArguments().getInt("privilege_type");
            
            // Retrieve serializable list passed via Bundle
            @SuppressWarnings("unchecked")
            List<SvipTierModel> passedList = (List<SvipTierModel>) getArguments().getSerializable("svip_list");
            // Only a non-null svip_list replaces the initial empty list. The unchecked cast relies
            // on the caller passing a serializable List of tier models: a non-List fails at the
            // cast, and wrong element types fail when elements are read.
            if (passedList != null) {
                svipTiers = passedList;
            }
        }
    }

    /**
     * Inflates the shell layout without attaching it, because the fragment framework adds the
     * returned view to the container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_svip_privilege, container, false);
    }

    /**
     * Fills the shell's dynamic container with the section for privilegeType. Most branches follow
     * one shape: inflate the section layout and clear its inner container. They show a loading
     * message when no tiers were passed, keep tiers whose status flag for that privilege is 1, and
     * show a none-active message if nothing remains. Otherwise they group the kept tiers into
     * rows, then add the section to the dynamic container.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 1. Get inner dynamic content container
        LinearLayout dynamicContainer = view.findViewById(ViewIds.dynamicContentContainerId);
        // Clearing first drops any children of the inflated shell, so the section built below is
        // the only content.
        dynamicContainer.removeAllViews();

        // 2. Build the layout dynamically depending on the privilege type
        if (privilegeType == 0) {
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            View welcomeView = innerInflater.inflate(ResourceIds.layout_svip_welcome_messages, dynamicContainer, false);
            LinearLayout listContainer = welcomeView.findViewById(ViewIds.welcomeListContainerId);
            // Each branch also clears its own inner container, discarding any children the section
            // layout defines before rows are added.
            listContainer.removeAllViews();

            // A null or empty list shows as still loading rather than as having no entries. The
            // section itself is still added below, carrying that message.
            if (svipTiers == null || svipTiers.isEmpty()) {
                addEmptyMessage(listContainer, "Loading SVIP tiers data from server...");
            } else {
                // Records whether any row was added, because this branch filters inside the loop
                // instead of building an activeItems list first.
                boolean hasAtleastOneActiveMessage = false;
                for (SvipTierModel tier : svipTiers) {
                    // Only display rows whose welcome message status is active (1)
                    if (tier.getWelcomeMessageStatus() == 1) {
                        View rowView = innerInflater.inflate(ResourceIds.item_svip_welcome_row, listContainer, false);
                        TextView usernameTv = rowView.findViewById(ViewIds.usernameTextId);

                        // Placeholder user name
                        usernameTv.setText("xxxxxxxx");

                        // The color may come with or without a leading #: FF8800 becomes #FF8800.
                        // A value parseColor rejects, such as one with a bad length or non-hex
                        // digits, gets the same default as a blank value.
                        String colorStr = tier.getWelcomeMessageColor();
                        if (colorStr != null && !colorStr.trim().isEmpty()) {
                            try {
                                String formattedColor = colorStr.startsWith("#") ? colorStr : "#" + colorStr;
                                usernameTv.setTextColor(Color.parseColor(formattedColor));
                            } catch (IllegalArgumentException e) {
                                usernameTv.setTextColor(Color.parseColor("#FEFBB7")); // fallback color
                            }
                        } else {
                            // Default text color
                            usernameTv.setTextColor(Color.parseColor("#FEFBB7"));
                        }

                        listContainer.addView(rowView);
                        hasAtleastOneActiveMessage = true;
                    }
                }

                // Tiers exist but none has welcome status 1, so the message fills an otherwise
                // blank list.
                if (!hasAtleastOneActiveMessage) {
                    addEmptyMessage(listContainer, "No active welcome messages defined on server.");
                }
            }

            dynamicContainer.addView(welcomeView);

        } else if (privilegeType == 1) {
            // --- Special Medal Designed Privilege ---
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            View medalView = innerInflater.inflate(ResourceIds.layout_svip_medals, dynamicContainer, false);
            LinearLayout gridContainer = medalView.findViewById(ViewIds.medalGridContainerId);
            gridContainer.removeAllViews();

            if (svipTiers == null || svipTiers.isEmpty()) {
                addEmptyMessage(gridContainer, "Loading SVIP tiers data from server...");
            } else {
                // Filter list to only display tiers where specialMedal status is set to Active (1)
                List<SvipTierModel> activeItems = new ArrayList<>();
                for (SvipTierModel tier : svipTiers) {
                    // Only tiers with special-medal status 1 are kept, in the order of the passed
                    // list.
                    if (tier.getSpecialMedalStatus() == 1) {
                        activeItems.add(tier);
                    }
                }

                if (activeItems.isEmpty()) {
                    addEmptyMessage(gridContainer, "No active special medals defined on server.");
                } else {
                    // Pair data items into horizontal rows
                    for (int i = 0; i < activeItems.size(); i += 2) {
                        LinearLayout rowLayout = new LinearLayout(getContext());
                        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Rows after the first get a 15dp top gap. With 5 active medals the loop
                        // runs at i = 0, 2 and 4, and the last row holds item 4 plus a
                        // placeholder.
                        if (i > 0) {
                            rowParams.topMargin = dpToPx(15);
                        }
                        rowLayout.setLayoutParams(rowParams);
                        // A weight sum of 2 with two weight-1 children gives each cell half the
                        // row width.
                        rowLayout.setWeightSum(2);

                        // Add first item (Left)
                        View item1 = createSpecialMedalView(innerInflater, rowLayout, activeItems.get(i), i, true);
                        rowLayout.addView(item1);

                        // Add second item (Right) or an empty weight-1 placeholder
                        if (i + 1 < activeItems.size()) {
                            // The right cell gets i + 1 so the sample medal cycle follows list
                            // position across rows.
                            View item2 = createSpecialMedalView(innerInflater, rowLayout, activeItems.get(i + 1), i + 1, false);
                            rowLayout.addView(item2);
                        } else {
                            // The placeholder copies the right cell's width, height and margins,
                            // so a lone left medal keeps the size and position it has in full
                            // rows.
                            View emptyPlaceholder = new View(getContext());
                            LinearLayout.LayoutParams phParams = new LinearLayout.LayoutParams(0, dpToPx(120), 1f);
                            phParams.leftMargin = dpToPx(10);
                            phParams.rightMargin = dpToPx(35);
                            emptyPlaceholder.setLayoutParams(phParams);
                            rowLayout.addView(emptyPlaceholder);
                        }

                        gridContainer.addView(rowLayout);
                    }
                }
            }

            dynamicContainer.addView(medalView);

        } else if (privilegeType == 2) {
            // --- Special Icon Designed Privilege ---
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            View iconsMainView = innerInflater.inflate(ResourceIds.layout_svip_special_icons, dynamicContainer, false);
            LinearLayout iconsArea = iconsMainView.findViewById(ViewIds.speacialIconsArea);
            iconsArea.removeAllViews();

            if (svipTiers == null || svipTiers.isEmpty()) {
                addEmptyMessage(iconsArea, "Loading SVIP tiers data from server...");
            } else {
                // Filter list to only display tiers where specialIcon status is set to Active (1)
                List<SvipTierModel> activeItems = new ArrayList<>();
                for (SvipTierModel tier : svipTiers) {
                    // Only tiers with special-icon status 1 are kept, matching the image field
                    // bindSpecialIcon reads.
                    if (tier.getSpecialIconStatus() == 1) {
                        activeItems.add(tier);
                    }
                }

                if (activeItems.isEmpty()) {
                    addEmptyMessage(iconsArea, "No active special icons defined on server.");
                } else {
                    // Pair items into horizontal rows of 3 cells
                    for (int i = 0; i < activeItems.size(); i += 3) {
                        // Each inflated row holds three ImageViews. With 7 active icons, rows
                        // start at i = 0, 3 and 6, and the last row binds only its first image.
                        View rowView = innerInflater.inflate(ResourceIds.item_svip_icon_row, iconsArea, false);
                        ImageView img1 = rowView.findViewById(ViewIds.icon1Id);
                        ImageView img2 = rowView.findViewById(ViewIds.icon2Id);
                        ImageView img3 = rowView.findViewById(ViewIds.icon3Id);

                        // Item 1 (First column)
                        bindSpecialIcon(img1, activeItems.get(i), i);

                        // Item 2 (Second column) or invisible placeholder
                        if (i + 1 < activeItems.size()) {
                            bindSpecialIcon(img2, activeItems.get(i + 1), i + 1);
                        } else {
                            // INVISIBLE rather than GONE keeps the empty cell's space, so bound
                            // icons stay in their columns.
                            img2.setVisibility(View.INVISIBLE);
                        }

                        // Item 3 (Third column) or invisible placeholder
                        if (i + 2 < activeItems.size()) {
                            bindSpecialIcon(img3, activeItems.get(i + 2), i + 2);
                        } else {
                            img3.setVisibility(View.INVISIBLE);
                        }

                        iconsArea.addView(rowView);
                    }
                }
            }

            dynamicContainer.addView(iconsMainView);

        } else if (privilegeType == 3) {
            // --- Exclusive Frame Designed Privilege ---
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            View frameMainView = innerInflater.inflate(ResourceIds.layout_svip_exclusive_frames, dynamicContainer, false);
            LinearLayout gridContainer = frameMainView.findViewById(ViewIds.frameGridContainerId);
            gridContainer.removeAllViews();

            if (svipTiers == null || svipTiers.isEmpty()) {
                addEmptyMessage(gridContainer, "Loading SVIP tiers data from server...");
            } else {
                // Filter list to only display tiers where exclusive Frame status is set to Active (1)
                List<SvipTierModel> activeItems = new ArrayList<>();
                for (SvipTierModel tier : svipTiers) {
                    // Only tiers with exclusive-frame status 1 are kept, and their positions in
                    // this filtered list drive the sample frame cycle.
                    if (tier.getExclusiveFrameStatus() == 1) {
                        activeItems.add(tier);
                    }
                }

                if (activeItems.isEmpty()) {
                    addEmptyMessage(gridContainer, "No active exclusive frames defined on server.");
                } else {
                    // Iterate through items and group them into rows of 3
                    for (int i = 0; i < activeItems.size(); i += 3) {
                        // The row is built in code as horizontal with a weight sum of 3, so each
                        // weight-1 cell takes a third of the width. Rows after the first get a
                        // 10dp top gap.
                        LinearLayout verticalGridRow = new LinearLayout(getContext());
                        verticalGridRow.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (i > 0) {
                            rowParams.topMargin = dpToPx(10);
                        }
                        verticalGridRow.setLayoutParams(rowParams);
                        verticalGridRow.setWeightSum(3);

                        // Item 1 (First column)
                        View cell1 = createExclusiveFrameView(innerInflater, verticalGridRow, activeItems.get(i), i, 0);
                        verticalGridRow.addView(cell1);

                        // Item 2 (Second column) or placeholder view
                        if (i + 1 < activeItems.size()) {
                            // Column 1 here, and 2 for the third cell, selects the sample avatar,
                            // while i + 1 keeps the frame sample cycling by list position.
                            View cell2 = createExclusiveFrameView(innerInflater, verticalGridRow, activeItems.get(i + 1), i + 1, 1);
                            verticalGridRow.addView(cell2);
                        } else {
                            // An empty weight-1 view stands in for a missing column, so the
                            // remaining cells keep one-third width instead of stretching.
                            View placeholderSpace = new View(getContext());
                            placeholderSpace.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                            verticalGridRow.addView(placeholderSpace);
                        }

                        // Item 3 (Third column) or placeholder view
                        if (i + 2 < activeItems.size()) {
                            View cell3 = createExclusiveFrameView(innerInflater, verticalGridRow, activeItems.get(i + 2), i + 2, 2);
                            verticalGridRow.addView(cell3);
                        } else {
                            View placeholderSpace = new View(getContext());
                            placeholderSpace.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                            verticalGridRow.addView(placeholderSpace);
                        }

                        gridContainer.addView(verticalGridRow);
                    }
                }
            }

            dynamicContainer.addView(frameMainView);

        } else if (privilegeType == 4) {
            // --- Special Profile Pages Designed Privilege ---
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            View profileMainView = innerInflater.inflate(ResourceIds.layout_svip_profile_pages, dynamicContainer, false);
            LinearLayout profileListContainer = profileMainView.findViewById(ViewIds.profilePageListContainerId);
            profileListContainer.removeAllViews();

            if (svipTiers == null || svipTiers.isEmpty()) {
                addEmptyMessage(profileListContainer, "Loading SVIP tiers data from server...");
            } else {
                // Filter tiers to show only records where specialProfilePage status is set to Active (1)
                List<SvipTierModel> activeItems = new ArrayList<>();
                for (SvipTierModel tier : svipTiers) {
                    if (tier.getSpecialProfilePageStatus() == 1) {
                        activeItems.add(tier);
                    }
                }

                if (activeItems.isEmpty()) {
                    addEmptyMessage(profileListContainer, "No active special profile pages defined on server.");
                } else {
                    // Iterate through filtered dynamically configured items
                    for (int i = 0; i < activeItems.size(); i++) {
                        SvipTierModel tier = activeItems.get(i);

                        // Builds one row per active tier with no grouping, so 3 active tiers give
                        // 3 rows, each labeled with its tier's level.
                        View profileRow = innerInflater.inflate(ResourceIds.item_svip_profile_page_row, profileListContainer, false);
                        TextView tierNameTv = profileRow.findViewById(ViewIds.svipLevelNameId);
                        View homeCard = profileRow.findViewById(ViewIds.homeBorderAreaId);
                        View svipCard = profileRow.findViewById(ViewIds.svipBorderAreaId);
                        View followCard = profileRow.findViewById(ViewIds.followBorderAreaId);
                        View chatCard = profileRow.findViewById(ViewIds.chatBorderAreaId);
                        android.widget.ImageView chatIconImg = profileRow.findViewById(ViewIds.chatIconId);
                        TextView chatLabelTv = profileRow.findViewById(ViewIds.chatTextId);

                        // Set dynamic tier name
                        if (tierNameTv != null) {
                            tierNameTv.setText(tier.getSvipLevel());
                        }

                        // Determine target profile page border / tint color
                        String hexColor = tier.getSpecialProfilePageColor();
                        // Unlike the welcome color, no # is prepended here, so the stored value
                        // must already be in a form Color.parseColor accepts.
                        if (hexColor == null || hexColor.trim().isEmpty()) {
                            hexColor = "#CB951B"; // Default accent color fallback
                        }

                        // A parse failure skips the whole block: none of the tints below are
                        // applied, the cards keep their layout styling, and the row is still
                        // added.
                        try {
                            int targetColor = Color.parseColor(hexColor);

                            // A card is recolored only if it is a MaterialCardView. The home, svip
                            // and follow cards get the tier color as fill with a white stroke.
                            if (homeCard instanceof MaterialCardView) {
                                MaterialCardView cardView = (MaterialCardView) homeCard;
                                cardView.setCardBackgroundColor(targetColor);
                                cardView.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
                            }
                            if (svipCard instanceof MaterialCardView) {
                                MaterialCardView cardView = (MaterialCardView) svipCard;
                                cardView.setCardBackgroundColor(targetColor);
                                cardView.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
                            }
                            if (followCard instanceof MaterialCardView) {
                                MaterialCardView cardView = (MaterialCardView) followCard;
                                cardView.setCardBackgroundColor(targetColor);
                                cardView.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
                            }
                            // The chat card is the inverse, with a white fill and a stroke in the
                            // tier color. Its icon tint and label color also take the tier color.
                            if (chatCard instanceof MaterialCardView) {
                                MaterialCardView cardView = (MaterialCardView) chatCard;
                                cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.WHITE));
                                cardView.setStrokeColor(ColorStateList.valueOf(targetColor));
                            }

                            if (chatIconImg != null) {
                                chatIconImg.setColorFilter(targetColor);
                            }
                            if (chatLabelTv != null) {
                                chatLabelTv.setTextColor(targetColor);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        profileListContainer.addView(profileRow);
                    }
                }
            }

            dynamicContainer.addView(profileMainView);

        } else if (privilegeType == 5) {
            // --- Exclusive Vehicle Designed Privilege ---
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            // The vehicle section is a fixed layout; this branch does not read the tier list.
            View mountsMainView = innerInflater.inflate(ResourceIds.layout_svip_mounts, dynamicContainer, false);
            dynamicContainer.addView(mountsMainView);

        } else if (privilegeType == 6) {
            // --- Special Badge Designed Privilege ---
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            View badgesMainView = innerInflater.inflate(ResourceIds.layout_svip_special_badges, dynamicContainer, false);
            LinearLayout gridContainer = badgesMainView.findViewById(ViewIds.badgeGridContainerId);
            gridContainer.removeAllViews();

            if (svipTiers == null || svipTiers.isEmpty()) {
                addEmptyMessage(gridContainer, "Loading SVIP tiers data from server...");
            } else {
                List<SvipTierModel> activeItems = new ArrayList<>();
                for (SvipTierModel tier : svipTiers) {
                    // Badges are filtered on the exclusive-badge status, the flag paired with the
                    // image field bindSpecialBadge reads.
                    if (tier.getExclusiveBadgeStatus() == 1) {
                        activeItems.add(tier);
                    }
                }

                if (activeItems.isEmpty()) {
                    addEmptyMessage(gridContainer, "No active special badges defined on server.");
                } else {
                    // Iterate through filtered dynamically configured items, grouping 4 elements per row
                    for (int i = 0; i < activeItems.size(); i += 4) {
                        // Each row has four cells. With 10 active badges, rows start at i = 0, 4
                        // and 8, and the last row binds cells 1 and 2 and hides cells 3 and 4.
                        View rowView = innerInflater.inflate(ResourceIds.item_svip_badge_row, gridContainer, false);
                        ImageView img1 = rowView.findViewById(ViewIds.badge1Id);
                        ImageView img2 = rowView.findViewById(ViewIds.badge2Id);
                        ImageView img3 = rowView.findViewById(ViewIds.badge3Id);
                        ImageView img4 = rowView.findViewById(ViewIds.badge4Id);

                        // Item 1 (First cell)
                        bindSpecialBadge(img1, activeItems.get(i), i);

                        // Item 2 (Second cell) or transparent placeholder
                        if (i + 1 < activeItems.size()) {
                            bindSpecialBadge(img2, activeItems.get(i + 1), i + 1);
                        } else {
                            img2.setVisibility(View.INVISIBLE);
                        }

                        // Item 3 (Third cell) or transparent placeholder
                        if (i + 2 < activeItems.size()) {
                            bindSpecialBadge(img3, activeItems.get(i + 2), i + 2);
                        } else {
                            img3.setVisibility(View.INVISIBLE);
                        }

                        // Item 4 (Fourth cell) or transparent placeholder
                        if (i + 3 < activeItems.size()) {
                            bindSpecialBadge(img4, activeItems.get(i + 3), i + 3);
                        } else {
                            img4.setVisibility(View.INVISIBLE);
                        }

                        gridContainer.addView(rowView);
                    }
                }
            }

            dynamicContainer.addView(badgesMainView);

        } else if (privilegeType == 7) {
            // --- Personal Decoration Designed Privilege ---
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            // The personal-decoration section is also a fixed layout, added without reading tier
            // data.
            View decorationMainView = innerInflater.inflate(ResourceIds.layout_svip_personal_decorations, dynamicContainer, false);
            dynamicContainer.addView(decorationMainView);

        } else if (privilegeType == 8) {
            // --- Room Frame Designed Privilege ---
            LayoutInflater innerInflater = LayoutInflater.from(getContext());
            View roomFrameMainView = innerInflater.inflate(ResourceIds.layout_svip_room_frames, dynamicContainer, false);
            LinearLayout gridContainer = roomFrameMainView.findViewById(ViewIds.roomFrameGridContainerId);
            gridContainer.removeAllViews();

            if (svipTiers == null || svipTiers.isEmpty()) {
                addEmptyMessage(gridContainer, "Loading SVIP tiers data from server...");
            } else {
                // Filter list to only display tiers where exclusive Room Frame status is set to Active (1)
                List<SvipTierModel> activeItems = new ArrayList<>();
                for (SvipTierModel tier : svipTiers) {
                    // Same three-column grid as the exclusive frames, but cells come from
                    // createRoomFrameView and take no column argument because room frames have no
                    // avatar.
                    if (tier.getRoomFrameStatus() == 1) {
                        activeItems.add(tier);
                    }
                }

                if (activeItems.isEmpty()) {
                    addEmptyMessage(gridContainer, "No active room frames defined on server.");
                } else {
                    // Iterate through items and group them into rows of 3
                    for (int i = 0; i < activeItems.size(); i += 3) {
                        LinearLayout verticalGridRow = new LinearLayout(getContext());
                        verticalGridRow.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (i > 0) {
                            rowParams.topMargin = dpToPx(10);
                        }
                        verticalGridRow.setLayoutParams(rowParams);
                        verticalGridRow.setWeightSum(3);

                        // Item 1 (First column)
                        View cell1 = createRoomFrameView(innerInflater, verticalGridRow, activeItems.get(i), i);
                        verticalGridRow.addView(cell1);

                        // Item 2 (Second column) or placeholder view
                        if (i + 1 < activeItems.size()) {
                            View cell2 = createRoomFrameView(innerInflater, verticalGridRow, activeItems.get(i + 1), i + 1);
                            verticalGridRow.addView(cell2);
                        } else {
                            View placeholderSpace = new View(getContext());
                            placeholderSpace.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                            verticalGridRow.addView(placeholderSpace);
                        }

                        // Item 3 (Third column) or placeholder view
                        if (i + 2 < activeItems.size()) {
                            View cell3 = createRoomFrameView(innerInflater, verticalGridRow, activeItems.get(i + 2), i + 2);
                            verticalGridRow.addView(cell3);
                        } else {
                            View placeholderSpace = new View(getContext());
                            placeholderSpace.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                            verticalGridRow.addView(placeholderSpace);
                        }

                        gridContainer.addView(verticalGridRow);
                    }
                }
            }

            dynamicContainer.addView(roomFrameMainView);

        } else {
            // Fallback text for other privilege types
            TextView placeholderTv = new TextView(getContext());
            // Branch for any type without a section: a bold, white, centered label placed 150dp
            // down the container.
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvParams.topMargin = dpToPx(150);
            placeholderTv.setLayoutParams(tvParams);
            placeholderTv.setTextSize(18f);
            placeholderTv.setTypeface(null, android.graphics.Typeface.BOLD);
            placeholderTv.setTextColor(Color.WHITE);
            placeholderTv.setGravity(Gravity.CENTER);

            String privilegeTitle;
            switch (privilegeType) {
                case 1: privilegeTitle = "Special Medal"; break;
                case 2: privilegeTitle = "Special Icon"; break;
                case 3: privilegeTitle = "Exclusive Frame"; break;
                case 4: privilegeTitle = "Special Profile Page"; break;
                case 5: privilegeTitle = "Exclusive Vehicle"; break;
                case 6: privilegeTitle = "Special Badge"; break;
                case 7: privilegeTitle = "Personal Decoration"; break;
                case 8: privilegeTitle = "Room Frame"; break;
                default: privilegeTitle = "Unknown Privilege"; break;
            }

            // The title and the fixed suffix are joined by a newline, so the label shows as two
            // centered lines.
            placeholderTv.setText(privilegeTitle + "\nPrivilege Detail Page");
            dynamicContainer.addView(placeholderTv);
        }
    }

    /**
     * Appends a full-width, centered, half-transparent white message 20dp below whatever precedes
     * it. Every caller has just cleared the container and added no rows, so the message ends up as
     * its only child, for both the loading and none-active states.
     */
    public final void addEmptyMessage(LinearLayout container, String message) {
        TextView emptyTv = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dpToPx(20);
        emptyTv.setLayoutParams(params);
        emptyTv.setText(message);
        emptyTv.setTextColor(Color.parseColor("#80FFFFFF"));
        emptyTv.setGravity(Gravity.CENTER);
        emptyTv.setTextSize(14f);
        container.addView(emptyTv);
    }
}
