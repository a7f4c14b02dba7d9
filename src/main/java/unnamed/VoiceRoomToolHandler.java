/*
 * Turns a tapped tool-menu entry into its room action. onToolSelected first maps the item's
 * actionId string to an integer, then a second switch runs the matching branch against the
 * activity and the tool sheet given at construction. A few branches only flip a flag or forward a
 * click to a view the activity already holds. Most build a new bottom sheet or dialog, attach
 * small listener objects that each get the activity, the new dialog and a byte selector, and start
 * any request whose callback fills the views later. Most branches also dismiss the tool sheet; the
 * VIP, admins, gift-collection, gift-gallery and lucky-box branches leave it open.
 */
package unnamed;

import com.bumptech.glide.Glide;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.model.ToolItem;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.calbetro.probasilive.utils.FlowLayout;
import com.calbetro.probasilive.utils.MusicFileHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the tool-selection callback for the voice room; it keeps no state of its own beyond
 * the two references below, so one instance can handle any number of selections in a row.
 */
public final class VoiceRoomToolHandler implements ToolSelectionListener {
    /**
     * Room screen whose fields, views and API service every branch reads or changes; it is also
     * the context for each dialog, inflater and toast created here.
     */
    public final Voice_room_Activity activity;
    /**
     * Tool sheet that listed the tools; branches dismiss it either before or after opening their
     * own sheet, and some leave it showing.
     */
    public final BottomSheetDialog bottomSheet;

    /**
     * Only stores the two references; nothing is inflated or requested until a tool is selected.
     */
    public VoiceRoomToolHandler(Voice_room_Activity activity, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    /**
     * Two-stage dispatch: the string switch turns actionId into a number from 0 to 21, or -1, and
     * the numeric switch below runs the branch for that number. Adding a tool means adding a case
     * to both switches with the same number.
     */
    @Override
    public void onToolSelected(ToolItem item) {
        String id = item.actionId;
        // Map the tool's action id to the branch handled below
        int action;
        // A switch on a String calls hashCode on it, so a null actionId throws
        // NullPointerException here rather than reaching the default branch.
        switch (id) {
            case "speaker":
                action = 0;
                break;
            case "minimize":
                action = 1;
                break;
            case "text_bubble":
                action = 2;
                break;
            case "room_lock":
                action = 3;
                break;
            case "reward":
                action = 4;
                break;
            case "my_theme":
                action = 5;
                break;
            case "messages":
                action = 6;
                break;
            case "pk":
                action = 7;
                break;
            case "tag":
                action = 8;
                break;
            case "vip":
                action = 9;
                break;
            case "game":
                action = 10;
                break;
            case "seat":
                action = 11;
                break;
            case "svip":
                action = 12;
                break;
            case "admin":
                action = 13;
                break;
            case "share":
                action = 14;
                break;
            case "store":
                action = 15;
                break;
            case "gift_collection":
                action = 16;
                break;
            case "gift_gallery":
                action = 17;
                break;
            case "lucky_box":
                action = 18;
                break;
            case "group_chat":
                action = 19;
                break;
            case "fun_club":
                action = 20;
                break;
            case "play_music":
                action = 21;
                break;
            // Any id not listed, including a differently cased one such as "Speaker", becomes -1;
            // the second switch returns at once for it, so nothing happens and the tool sheet
            // stays open.
            default:
                action = -1;
                break;
        }
        // Local copies of the two fields shadow them for the rest of the method; they always refer
        // to the same objects.
        Voice_room_Activity activity = this.activity;
        BottomSheetDialog dialogHandle = this.bottomSheet;
        switch (action) {
            case 0: {
                // The compound assignment flips the activity flag and gives the new value, so a
                // flag that was false becomes true and speakerOn is true.
                boolean speakerOn = activity.autoMic ^= true;
                RtcAudioController audioController = activity.agoraEngine;
                // When no audio controller exists, the flag still flips and the toast still shows,
                // but neither the audio route nor the loudspeaker icon changes.
                if (audioController != null) {
                    audioController.setSpeakerphone(speakerOn);
                    // The icon is chosen from the flag just flipped, so it shows the new state: on
                    // after turning on, off after turning off.
                    activity.loudspeakerButton.setImageResource(activity.autoMic ? DrawableIds.party_loud_speaker_on_icon : DrawableIds.party_loud_speaker_off_icon);
                }
                // The toast also reads the flipped flag, so it reports the state the user just
                // switched to.
                Toast.makeText(activity, activity.autoMic ? StringResources.speaker_on : StringResources.speaker_off, Toast.LENGTH_SHORT).show();
                dialogHandle.dismiss();
                return;
            }
            case 1:
                // The tool sheet is dismissed first, then the activity's own badge view gets a
                // synthetic click so its existing handler does the minimizing; with no badge view
                // nothing more happens.
                dialogHandle.dismiss();
                if (activity.badgeView != null) {
                    activity.badgeView.performClick();
                    return;
                }
                return;
            case 2: {
                // Chat-bubble inventory: a themed sheet with a two-column grid that the activity's
                // loadInventory fills.
                BottomSheetDialog chatBubblesSheet = new BottomSheetDialog(activity, AppResourceIds.BottomSheetDialogTheme);
                View chatBubblesView = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_my_chat_bubbles, null);
                chatBubblesSheet.setContentView(chatBubblesView);
                RecyclerView recyclerView = (RecyclerView) chatBubblesView.findViewById(ViewIds.chatBubblesRecyclerView);
                ProgressBar pbLoading = (ProgressBar) chatBubblesView.findViewById(ViewIds.pbChatBubblesLoading);
                LinearLayout noDataLayout = (LinearLayout) chatBubblesView.findViewById(ViewIds.chatBubblesNoDataLayout);
                // One list is shared by the listener, the adapter and loadInventory, so items
                // loadInventory adds are the ones the grid shows.
                ArrayList items = new ArrayList<>();
                // The one-slot array lets the listener be built before the adapter exists; the
                // slot is filled on the next line, so the listener can reach the adapter once it
                // is stored.
                MultiTypeAdapter2[] adapterHolder = new MultiTypeAdapter2[1];
                // The trailing byte 1 is the only difference from the listener built in the themes
                // branch, which passes 0.
                DecorViewModel listener = new DecorViewModel(activity, items, adapterHolder, pbLoading, recyclerView, noDataLayout, (byte) 1);
                adapterHolder[0] = new MultiTypeAdapter2(activity, items, listener);
                // The layout manager and adapter are attached only when the layout has a recycler
                // view; loadInventory is still called with whatever view was found, which may be
                // null.
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                    recyclerView.setAdapter(adapterHolder[0]);
                }
                // Starts the load after the adapter exists, so anything it adds can be pushed
                // through adapterHolder[0].
                activity.loadInventory(items, adapterHolder[0], pbLoading, recyclerView, noDataLayout);
                // The bubbles sheet is shown before the tool sheet is dismissed, so the room never
                // shows with neither sheet open in between.
                chatBubblesSheet.show();
                dialogHandle.dismiss();
                return;
            }
            case 3: {
                // Room lock: the tool sheet is closed first and a default-themed sheet with a
                // password field replaces it.
                dialogHandle.dismiss();
                VoiceRoomResponse.VoiceRoomData roomDataObj = activity.roomData;
                // Private only when room data exists and its type equals "private" ignoring case;
                // "Private" counts, while missing room data counts as not private.
                boolean isPrivate = roomDataObj != null && "private".equalsIgnoreCase(roomDataObj.roomType);
                BottomSheetDialog sheetDialogRoomLock = new BottomSheetDialog(activity);
                View rootViewRoomLock = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_room_lock_control, null);
                sheetDialogRoomLock.setContentView(rootViewRoomLock);
                // The sheet is shown before its views are looked up; the listeners are attached
                // right after, within the same call.
                sheetDialogRoomLock.show();
                ImageView imageViewRoomLockBack = (ImageView) rootViewRoomLock.findViewById(ViewIds.btnBack);
                LinearLayout linearLayoutRoomLockUnlock = (LinearLayout) rootViewRoomLock.findViewById(ViewIds.btnUnlock);
                EditText editText = (EditText) rootViewRoomLock.findViewById(ViewIds.etPassword);
                Button button = (Button) rootViewRoomLock.findViewById(ViewIds.btnConfirm);
                // The unlock row appears only for a private room and is removed from layout
                // otherwise.
                linearLayoutRoomLockUnlock.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
                if (isPrivate) {
                    // Room data is read again here; isPrivate being true guarantees it was
                    // non-null when checked above.
                    VoiceRoomResponse.VoiceRoomData roomData2 = activity.roomData;
                    // Pre-fills the field with the current password; a null password leaves the
                    // layout's default text.
                    if (roomData2.roomPassword != null) {
                        editText.setText(roomData2.roomPassword);
                    }
                }
                // The back arrow only dismisses this sheet (selector 26).
                imageViewRoomLockBack.setOnClickListener(new DialogDismissClickListener(sheetDialogRoomLock, (byte) 26));
                // The unlock row is handled by the menu listener with selector 2, which is given
                // this sheet.
                linearLayoutRoomLockUnlock.setOnClickListener(new VoiceRoomMenuClickListener(activity, sheetDialogRoomLock, (byte) 2));
                // Confirm gets the password field and the button itself along with the sheet;
                // selector 2 picks its behaviour.
                button.setOnClickListener(new ActionClickListener(activity, editText, button, sheetDialogRoomLock, (byte) 2));
                return;
            }
            case 4: {
                // Reward: closes the tool sheet and shows a static themed sheet whose only wired
                // control is its close icon.
                dialogHandle.dismiss();
                BottomSheetDialog rewardSheet = new BottomSheetDialog(activity, AppResourceIds.BottomSheetDialogTheme);
                View rewardRoot = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_livestream_tools_reward, null);
                rewardSheet.setContentView(rewardRoot);
                // The close icon is optional in the layout; without it the sheet can still be
                // closed by the usual bottom-sheet gestures.
                ImageView rewardClose = (ImageView) rewardRoot.findViewById(ViewIds.imageView49);
                if (rewardClose != null) {
                    rewardClose.setOnClickListener(new DialogDismissClickListener(rewardSheet, (byte) 27));
                }
                rewardSheet.show();
                return;
            }
            case 5: {
                // Themes inventory: same structure as the chat-bubble branch, but with the themes
                // layout, selector 0 for the listener and loadInventory2 as the loader.
                BottomSheetDialog sheetDialogThemes = new BottomSheetDialog(activity, AppResourceIds.BottomSheetDialogTheme);
                View inflatedViewThemes = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_my_themes, null);
                sheetDialogThemes.setContentView(inflatedViewThemes);
                RecyclerView recyclerViewThemes = (RecyclerView) inflatedViewThemes.findViewById(ViewIds.themesRecyclerView);
                ProgressBar progressBarThemes = (ProgressBar) inflatedViewThemes.findViewById(ViewIds.pbThemesLoading);
                LinearLayout themesNoDataLayout = (LinearLayout) inflatedViewThemes.findViewById(ViewIds.themesNoDataLayout);
                // Shared list and one-slot adapter holder play the same roles as in the
                // chat-bubble branch.
                ArrayList themeItems = new ArrayList<>();
                MultiTypeAdapter2[] themesAdapterHolder = new MultiTypeAdapter2[1];
                DecorViewModel themesListener = new DecorViewModel(activity, themeItems, themesAdapterHolder, progressBarThemes, recyclerViewThemes, themesNoDataLayout, (byte) 0);
                themesAdapterHolder[0] = new MultiTypeAdapter2(activity, themeItems, themesListener);
                if (recyclerViewThemes != null) {
                    recyclerViewThemes.setLayoutManager(new GridLayoutManager(activity, 2));
                    recyclerViewThemes.setAdapter(themesAdapterHolder[0]);
                }
                // Called after the adapter is stored so loaded themes can be shown through it.
                activity.loadInventory2(themeItems, themesAdapterHolder[0], progressBarThemes, recyclerViewThemes, themesNoDataLayout);
                sheetDialogThemes.show();
                dialogHandle.dismiss();
                return;
            }
            case 6:
                // Messages: closes the tool sheet and forwards a click to the activity's message
                // button area, if it exists.
                dialogHandle.dismiss();
                if (activity.messageBtnArea != null) {
                    activity.messageBtnArea.performClick();
                    return;
                }
                return;
            case 7: {
                dialogHandle.dismiss();
                // A full-window translucent Dialog without a title bar, so the PK layout draws its
                // own frame over the room.
                Dialog pkDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                View inflatedViewPk = LayoutInflater.from(activity).inflate(ResourceIds.dialog_team_pk, null);
                pkDialog.setContentView(inflatedViewPk);
                // Tapping outside the layout's content also closes the PK dialog.
                pkDialog.setCanceledOnTouchOutside(true);
                if (pkDialog.getWindow() != null) {
                    // A transparent window background leaves only the inflated layout visible; the
                    // window can be null, hence the check.
                    pkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                ImageView closePkButton = (ImageView) inflatedViewPk.findViewById(ViewIds.dialog_popup_cross_icon);
                if (closePkButton != null) {
                    // The cross icon only dismisses (selector 24).
                    closePkButton.setOnClickListener(new DialogDismissClickListener(pkDialog, (byte) 24));
                }
                View pk1v1ButtonLayout = inflatedViewPk.findViewById(ViewIds.pk_1v1ButtonId);
                if (pk1v1ButtonLayout != null) {
                    // Both PK choices use the same listener type with the dialog; selector 1 for
                    // the one-on-one button and 2 for the team button.
                    pk1v1ButtonLayout.setOnClickListener(new PkDialogClickListener(activity, pkDialog, (byte) 1));
                }
                View teamPkButtonLayout = inflatedViewPk.findViewById(ViewIds.teamPKButtonId);
                if (teamPkButtonLayout != null) {
                    teamPkButtonLayout.setOnClickListener(new PkDialogClickListener(activity, pkDialog, (byte) 2));
                }
                pkDialog.show();
                return;
            }
            case 8: {
                // Tags: a default-themed sheet whose chips come from the "party_tag" request, with
                // back, cancel and update buttons.
                BottomSheetDialog sheetDialogTags = new BottomSheetDialog(activity);
                View inflatedViewTags = activity.getLayoutInflater().inflate(ResourceIds.bottom_sheet_tags, null);
                sheetDialogTags.setContentView(inflatedViewTags);
                ImageView btnBackTags = (ImageView) inflatedViewTags.findViewById(ViewIds.btnBackTags);
                View btnCancelTags = inflatedViewTags.findViewById(ViewIds.btnCancelTags);
                View btnUpdateTags = inflatedViewTags.findViewById(ViewIds.btnUpdateTags);
                FlowLayout flowLayoutTags = (FlowLayout) inflatedViewTags.findViewById(ViewIds.tagsFlowLayout);
                if (btnBackTags != null) {
                    // Back and cancel both only dismiss this sheet, with selectors 28 and 29.
                    btnBackTags.setOnClickListener(new DialogDismissClickListener(sheetDialogTags, (byte) 28));
                }
                if (btnCancelTags != null) {
                    btnCancelTags.setOnClickListener(new DialogDismissClickListener(sheetDialogTags, (byte) 29));
                }
                // The room's current tag, or null when there is no room data or no tag.
                String selectedTag = activity.roomData != null ? activity.roomData.roomTag : null;
                // One-slot array shared by the tag callback and the update button, so a value
                // either stores in slot 0 is seen by the other.
                String[] selectedTags = new String[]{selectedTag};
                if (flowLayoutTags != null) {
                    // Clears any children already in the layout before the request whose callback
                    // receives it.
                    flowLayoutTags.removeAllViews();
                    // The request is made only when the layout has the flow layout; the update
                    // button is still wired without it.
                    activity.apiService.getActiveTags("party_tag").enqueue(new TagListCallback(activity, flowLayoutTags, selectedTags));
                }
                if (btnUpdateTags != null) {
                    // Update gets the shared tag slot and the sheet; selector 15 picks its
                    // behaviour.
                    btnUpdateTags.setOnClickListener(new MultiActionClickListener(activity, selectedTags, sheetDialogTags, (byte) 15));
                }
                // Shown before the tool sheet is dismissed, as in the other replace-the-sheet
                // branches.
                sheetDialogTags.show();
                dialogHandle.dismiss();
                return;
            }
            case 9: {
                // VIP: the tool sheet stays open; a gesture-aware container hosts the VIP layout
                // while the VIP list loads.
                View vipView = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_vip, null);
                LinearLayout tabContainer = (LinearLayout) vipView.findViewById(ViewIds.vipTabContainer);
                HorizontalScrollView tabScrollView = (HorizontalScrollView) vipView.findViewById(ViewIds.vipTabScrollView);
                ImageView vipLevelIcon = (ImageView) vipView.findViewById(ViewIds.vipLevelIconId);
                TextView discountedPrice = (TextView) vipView.findViewById(ViewIds.vipDiscountedPriceId);
                TextView originalPrice = (TextView) vipView.findViewById(ViewIds.vipOriginalPriceId);
                TextView validity = (TextView) vipView.findViewById(ViewIds.vipValidityId);
                View strikeThrough = vipView.findViewById(ViewIds.vipStrikeThroughId);
                TextView sendText = (TextView) vipView.findViewById(ViewIds.vipSendId);
                TextView buyNow = (TextView) vipView.findViewById(ViewIds.buyNowId);
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) vipView.findViewById(ViewIds.vipShimmerLayout);
                LinearLayout vipContentArea = (LinearLayout) vipView.findViewById(ViewIds.vipContentArea);
                LinearLayout llBadge = (LinearLayout) vipView.findViewById(ViewIds.badgeId);
                LinearLayout llFrame = (LinearLayout) vipView.findViewById(ViewIds.frameId);
                LinearLayout llColoredUsername = (LinearLayout) vipView.findViewById(ViewIds.coloredUsernameId);
                LinearLayout llExclusiveNickname = (LinearLayout) vipView.findViewById(ViewIds.exclusiveNicknameId);
                LinearLayout llProfileCard = (LinearLayout) vipView.findViewById(ViewIds.profileCardStyleId);
                LinearLayout llEntryEffect = (LinearLayout) vipView.findViewById(ViewIds.entryEffectId);
                LinearLayout llTopRank = (LinearLayout) vipView.findViewById(ViewIds.RankTopId);
                LinearLayout llUnlimitedMessages = (LinearLayout) vipView.findViewById(ViewIds.unlimitedMessagesId);
                LinearLayout llTakeMic = (LinearLayout) vipView.findViewById(ViewIds.takeTheMicId);
                LinearLayout llLockRoom = (LinearLayout) vipView.findViewById(ViewIds.takeTheRoomId);
                // Each perk row's first child is taken as its icon; a missing row gives a null
                // icon, and a first child that is not an ImageView throws ClassCastException.
                ImageView ivBadge = llBadge != null ? (ImageView) llBadge.getChildAt(0) : null;
                ImageView ivFrame = llFrame != null ? (ImageView) llFrame.getChildAt(0) : null;
                ImageView ivUsernameColor = llColoredUsername != null ? (ImageView) llColoredUsername.getChildAt(0) : null;
                ImageView ivNicknameBg = llExclusiveNickname != null ? (ImageView) llExclusiveNickname.getChildAt(0) : null;
                ImageView ivProfileStyle = llProfileCard != null ? (ImageView) llProfileCard.getChildAt(0) : null;
                ImageView ivEntryEffect = llEntryEffect != null ? (ImageView) llEntryEffect.getChildAt(0) : null;
                ImageView ivRankCard = llTopRank != null ? (ImageView) llTopRank.getChildAt(0) : null;
                ImageView ivUnlimitedMsg = llUnlimitedMessages != null ? (ImageView) llUnlimitedMessages.getChildAt(0) : null;
                ImageView ivTakeMic = llTakeMic != null ? (ImageView) llTakeMic.getChildAt(0) : null;
                ImageView ivLockRoom = llLockRoom != null ? (ImageView) llLockRoom.getChildAt(0) : null;
                // The gesture listener gets the same tab, price and perk views that the VIP
                // response handler receives below, so gestures and loaded data act on one set of
                // views.
                GestureDetector detector = new GestureDetector(activity, new VipGestureListener(activity, tabContainer, tabScrollView, vipLevelIcon, discountedPrice, originalPrice, validity, strikeThrough, llBadge, llFrame, llColoredUsername, llExclusiveNickname, llProfileCard, llEntryEffect, llTopRank, llUnlimitedMessages, llTakeMic, llLockRoom, ivBadge, ivFrame, ivUsernameColor, ivNicknameBg, ivProfileStyle, ivEntryEffect, ivRankCard, ivUnlimitedMsg, ivTakeMic, ivLockRoom));
                // The container is built with the detector and is then given content and shown
                // like a dialog.
                GestureFrameLayout vipSheetDialog = new GestureFrameLayout(activity, detector);
                vipSheetDialog.setContentView(vipView);
                ImageView btnBack = (ImageView) vipView.findViewById(ViewIds.VIP_bs_backbutton);
                if (btnBack != null) {
                    // Back closes the container (selector 10).
                    btnBack.setOnClickListener(new RoomLockBackListener(vipSheetDialog, (byte) 10));
                }
                // Each pair holds a perk row's view id and the layout passed to that row's click
                // listener; ten pairs, in the order the rows were looked up above.
                int[][] rowLayoutData = {new int[]{ViewIds.badgeId, ResourceIds.dialog_vip_badge}, new int[]{ViewIds.frameId, ResourceIds.dialog_vip_frame}, new int[]{ViewIds.coloredUsernameId, ResourceIds.dialog_colored_username}, new int[]{ViewIds.exclusiveNicknameId, ResourceIds.dialog_vip_exclusive_nickname}, new int[]{ViewIds.profileCardStyleId, ResourceIds.dialog_vip_profile_card_style}, new int[]{ViewIds.entryEffectId, ResourceIds.dialog_vip_entry_effect}, new int[]{ViewIds.RankTopId, ResourceIds.dialog_vip_top_rank}, new int[]{ViewIds.unlimitedMessagesId, ResourceIds.dialog_vip_unlimited_message}, new int[]{ViewIds.takeTheMicId, ResourceIds.dialog_vip_take_the_mic}, new int[]{ViewIds.takeTheRoomId, ResourceIds.dialog_vip_lock_room}};
                // The bound 10 is the table's length written out; adding a perk row means growing
                // both.
                for (int row = 0; row < 10; row++) {
                    int[] data = rowLayoutData[row];
                    LinearLayout rowView = (LinearLayout) vipView.findViewById(data[0]);
                    if (rowView != null) {
                        // Rows missing from the layout are skipped, leaving the others clickable.
                        rowView.setOnClickListener(new VipPerkClickListener(activity, data[0], data[1]));
                    }
                }
                if (shimmerLayout != null) {
                    shimmerLayout.startShimmer();
                    // The placeholder shows and the content area stays hidden
                    // while the VIP list is requested.
                    shimmerLayout.setVisibility(View.VISIBLE);
                }
                if (vipContentArea != null) {
                    vipContentArea.setVisibility(View.GONE);
                }
                // Shown with the placeholder before the request starts, so the sheet is visible
                // while data loads.
                vipSheetDialog.show();
                // The response handler gets every view set up above, the container, the shimmer
                // and the hidden content area, so it has all it may update when the list arrives.
                activity.apiService.getVipList().enqueue(new VipDataCallback(activity, tabContainer, tabScrollView, vipLevelIcon, discountedPrice, originalPrice, validity, strikeThrough, llBadge, llFrame, llColoredUsername, llExclusiveNickname, llProfileCard, llEntryEffect, llTopRank, llUnlimitedMessages, llTakeMic, llLockRoom, ivBadge, ivFrame, ivUsernameColor, ivNicknameBg, ivProfileStyle, ivEntryEffect, ivRankCard, ivUnlimitedMsg, ivTakeMic, ivLockRoom, sendText, buyNow, vipSheetDialog, shimmerLayout, vipContentArea));
                return;
            }
            case 10:
                // Game: closes the tool sheet and forwards a click to the activity's game button
                // area, if present.
                dialogHandle.dismiss();
                if (activity.gameBtnArea != null) {
                    activity.gameBtnArea.performClick();
                    return;
                }
                return;
            case 11: {
                // Seat settings: a default-themed sheet with four seat-count options and two lock
                // icons gated by the user's level.
                BottomSheetDialog seatSheet = new BottomSheetDialog(activity);
                View rootView = activity.getLayoutInflater().inflate(ResourceIds.bottom_sheet_seat_settings, null);
                seatSheet.setContentView(rootView);
                ImageView btnBackSeatSettings = (ImageView) rootView.findViewById(ViewIds.btnBackSeatSettings);
                if (btnBackSeatSettings != null) {
                    // Back only dismisses this sheet (selector 25).
                    btnBackSeatSettings.setOnClickListener(new DialogDismissClickListener(seatSheet, (byte) 25));
                }
                LinearLayout seatOption9 = (LinearLayout) rootView.findViewById(ViewIds.seatOption9);
                LinearLayout seatOption13 = (LinearLayout) rootView.findViewById(ViewIds.seatOption13);
                LinearLayout seatOption17 = (LinearLayout) rootView.findViewById(ViewIds.seatOption17);
                LinearLayout seatOption21 = (LinearLayout) rootView.findViewById(ViewIds.seatOption21);
                ImageView seatLock3 = (ImageView) rootView.findViewById(ViewIds.seatLock_3);
                ImageView seatLock4 = (ImageView) rootView.findViewById(ViewIds.seatLock_4);
                // One-slot level shared by the task, the profile callback and all four option
                // listeners; it starts at 0, so until a level is stored every check sees 0.
                int[] maxLevel = {0};
                // The task gets the 17 and 21 rows with lock icons 3 and 4 and the shared level;
                // selector 5 picks its behaviour.
                UiTask uiTaskSeatSettings = new UiTask(maxLevel, seatOption17, seatLock3, seatOption21, seatLock4, (byte) 5);
                // With cached profile and info, the task runs at once with that level instead of
                // waiting for the request.
                if (activity.userProfile != null && activity.userInfo != null) {
                    String gender2 = activity.userProfile.getGender();
                    // "Female" or "girl", ignoring case, picks the female level; any other gender,
                    // including null (equalsIgnoreCase returns false for null), picks the male
                    // level.
                    maxLevel[0] = (!"Female".equalsIgnoreCase(gender2) && !"girl".equalsIgnoreCase(gender2)) ? activity.userInfo.getMaleLevel() : activity.userInfo.getFemaleLevel();
                    uiTaskSeatSettings.run();
                }
                // The profile is requested even when cached data exists, with the same level slot
                // and task, so the cached value serves only until the callback handles the
                // response.
                activity.apiService.getProfile().enqueue(new ProfileLevelCallback(activity, maxLevel, uiTaskSeatSettings));
                if (seatOption9 != null) {
                    // Options 9, 13, 17 and 21 use selectors 1 to 4 in that order, each with the
                    // shared level and the sheet.
                    seatOption9.setOnClickListener(new SeatOptionClickListener(activity, maxLevel, seatSheet, (byte) 1));
                }
                if (seatOption13 != null) {
                    seatOption13.setOnClickListener(new SeatOptionClickListener(activity, maxLevel, seatSheet, (byte) 2));
                }
                if (seatOption17 != null) {
                    seatOption17.setOnClickListener(new SeatOptionClickListener(activity, maxLevel, seatSheet, (byte) 3));
                }
                if (seatOption21 != null) {
                    seatOption21.setOnClickListener(new SeatOptionClickListener(activity, maxLevel, seatSheet, (byte) 4));
                }
                // Shown before the tool sheet is dismissed.
                seatSheet.show();
                dialogHandle.dismiss();
                return;
            }
            case 12: {
                // SVIP: closes the tool sheet and shows a pager sheet whose tabs are built from
                // two requests.
                dialogHandle.dismiss();
                View inflatedViewSvipPager = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_svip_pager, null);
                LinearLayout tabContainerSvipPager = (LinearLayout) inflatedViewSvipPager.findViewById(ViewIds.tabContainerId);
                HorizontalScrollView tabScrollViewSvipPager = (HorizontalScrollView) inflatedViewSvipPager.findViewById(ViewIds.tabScrollViewId);
                ShimmerFrameLayout tabShimmerLayoutSvipPager = (ShimmerFrameLayout) inflatedViewSvipPager.findViewById(ViewIds.tabShimmerId);
                ViewPager2 viewPagerSvip = (ViewPager2) inflatedViewSvipPager.findViewById(ViewIds.svipViewPagerId);
                ImageView btnMyTask = (ImageView) inflatedViewSvipPager.findViewById(ViewIds.myTaskId);
                ImageView btnRules = (ImageView) inflatedViewSvipPager.findViewById(ViewIds.rulesId);
                BottomSheetDialog svipPagerDialog = new BottomSheetDialog(activity);
                svipPagerDialog.setContentView(inflatedViewSvipPager);
                if (btnMyTask != null) {
                    // My-task and rules icons use the menu listener with selectors 3 and 4.
                    btnMyTask.setOnClickListener(new VoiceRoomMenuClickListener(activity, svipPagerDialog, (byte) 3));
                }
                if (btnRules != null) {
                    btnRules.setOnClickListener(new VoiceRoomMenuClickListener(activity, svipPagerDialog, (byte) 4));
                }
                // The tab shimmer shows and the tab strip is hidden until the tab-filling task
                // runs.
                if (tabShimmerLayoutSvipPager != null) {
                    tabShimmerLayoutSvipPager.startShimmer();
                    tabShimmerLayoutSvipPager.setVisibility(View.VISIBLE);
                }
                if (tabScrollViewSvipPager != null) {
                    tabScrollViewSvipPager.setVisibility(View.GONE);
                }
                svipPagerDialog.show();
                // Holder arrays let the two callbacks hand results to the task: one slot for the
                // level list, one for this user's SVIP id, which starts at -1.
                List[] svipLevels = {new ArrayList<>()};
                int[] mySvipId = {-1};
                ArrayList tabs = new ArrayList<>();
                ArrayList indicators = new ArrayList<>();
                // The counter starts at 0 and goes to the task with both holders; tab and
                // indicator lists start empty.
                AtomicInteger loadingCounter = new AtomicInteger(0);
                CompletionTask fillSvipTabs = new CompletionTask(activity, loadingCounter, tabShimmerLayoutSvipPager, svipLevels, viewPagerSvip, tabContainerSvipPager, tabs, indicators, mySvipId, tabScrollViewSvipPager);
                // Both requests get the same task and may complete in either order; each callback
                // holds that one task instance.
                activity.apiService.getMySvip().enqueue(new SvipIdCallback(mySvipId, fillSvipTabs));
                activity.apiService.getAllSvip().enqueue(new PairHolder((byte) 1, svipLevels, fillSvipTabs, false));
                return;
            }
            case 13: {
                // Admins: the tool sheet stays open; the admins sheet is shown before its views
                // are wired.
                BottomSheetDialog adminsSheet = new BottomSheetDialog(activity);
                View adminsRoot = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_admins, null);
                adminsSheet.setContentView(adminsRoot);
                adminsSheet.show();
                RecyclerView adminsRecyclerView = (RecyclerView) adminsRoot.findViewById(ViewIds.adminsRecyclerView);
                View noMoreData = adminsRoot.findViewById(ViewIds.noMoreData);
                View adminListArea = adminsRoot.findViewById(ViewIds.adminListArea);
                View adminSettingsArea = adminsRoot.findViewById(ViewIds.adminSettingsArea);
                ShimmerFrameLayout shimmerAdmins = (ShimmerFrameLayout) adminsRoot.findViewById(ViewIds.shimmerAdmins);
                ImageView btnBackAdmins = (ImageView) adminsRoot.findViewById(ViewIds.btnBackAdmins);
                TextView adminsTitleText = (TextView) adminsRoot.findViewById(ViewIds.adminsTitleText);
                // Layout manager, adapter, back button and loading are all set up only when the
                // recycler view exists; otherwise the sheet stays empty.
                if (adminsRecyclerView != null) {
                    adminsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    // The one-slot holder is given to the handler before the adapter exists; the
                    // adapter is stored into it inside the setAdapter call below.
                    MultiTypeAdapter[] adminAdapterHolder = new MultiTypeAdapter[1];
                    boolean isRoomOwner = activity.isRoomOwner;
                    // The handler is configured through its fields rather than constructor
                    // arguments; all of them are set before the adapter receives it.
                    AdminActionHandler adminActionHandler = new AdminActionHandler();
                    adminActionHandler.activity = activity;
                    adminActionHandler.adapterHolder = adminAdapterHolder;
                    adminActionHandler.noMoreDataView = noMoreData;
                    adminActionHandler.shimmerLayout = shimmerAdmins;
                    adminActionHandler.listArea = adminListArea;
                    adminActionHandler.settingsArea = adminSettingsArea;
                    adminActionHandler.backButton = btnBackAdmins;
                    adminActionHandler.titleText = adminsTitleText;
                    // The adapter is built with the owner flag read just above, so admin rows
                    // reflect whether this user owns the room.
                    adminsRecyclerView.setAdapter(adminAdapterHolder[0] = new MultiTypeAdapter(activity, isRoomOwner, adminActionHandler));
                    if (btnBackAdmins != null) {
                        // Back gets the settings area, list area, itself and the title (selector
                        // 5), the views the admin handler was also given.
                        btnBackAdmins.setOnClickListener(new ActionClickListener(adminSettingsArea, adminListArea, btnBackAdmins, adminsTitleText, (byte) 5));
                    }
                    // Loads admins into the stored adapter and passes the no-more-data view,
                    // shimmer and list area.
                    activity.loadRoomAdmins(adminAdapterHolder[0], noMoreData, shimmerAdmins, adminListArea);
                    return;
                }
                return;
            }
            case 14:
                // Share: closes the tool sheet and forwards a click to the activity's share
                // button, if present.
                dialogHandle.dismiss();
                if (activity.shareButton != null) {
                    activity.shareButton.performClick();
                    return;
                }
                return;
            case 15:
                dialogHandle.dismiss();
                // The store is a fragment sheet shown through the activity's fragment manager
                // under the tag "StoreBottomSheet".
                new StoreBottomSheet().show(activity.getSupportFragmentManager(), "StoreBottomSheet");
                return;
            case 16: {
                // Gift collection: shown on top of the open tool sheet; rank and description icons
                // use the menu listener with selectors 14 and 15.
                BottomSheetDialog sheetDialogGiftCollection = new BottomSheetDialog(activity);
                View inflatedViewGiftCollection = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_gift_collection, null);
                sheetDialogGiftCollection.setContentView(inflatedViewGiftCollection);
                sheetDialogGiftCollection.show();
                ImageView rankIcon = (ImageView) inflatedViewGiftCollection.findViewById(ViewIds.rankId);
                if (rankIcon != null) {
                    rankIcon.setOnClickListener(new VoiceRoomMenuClickListener(activity, sheetDialogGiftCollection, (byte) 14));
                }
                ImageView descriptionIcon = (ImageView) inflatedViewGiftCollection.findViewById(ViewIds.collectinDescriptionId);
                if (descriptionIcon != null) {
                    descriptionIcon.setOnClickListener(new VoiceRoomMenuClickListener(activity, sheetDialogGiftCollection, (byte) 15));
                    return;
                }
                return;
            }
            case 17: {
                // Gift gallery: shown on top of the tool sheet; only the description icon is wired
                // (selector 13).
                BottomSheetDialog sheetDialogGiftGallery = new BottomSheetDialog(activity);
                View inflatedViewGiftGallery = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_gift_gallery, null);
                sheetDialogGiftGallery.setContentView(inflatedViewGiftGallery);
                sheetDialogGiftGallery.show();
                ImageView galleryDescriptionIcon = (ImageView) inflatedViewGiftGallery.findViewById(ViewIds.galleryDescriptionId);
                if (galleryDescriptionIcon != null) {
                    galleryDescriptionIcon.setOnClickListener(new VoiceRoomMenuClickListener(activity, sheetDialogGiftGallery, (byte) 13));
                    return;
                }
                return;
            }
            case 18: {
                // Lucky box: shown on top of the tool sheet; record and rule icons use selectors
                // 16 and 17.
                BottomSheetDialog sheetDialogLuckyBox = new BottomSheetDialog(activity);
                View inflatedViewLuckyBox = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_lucky_box, null);
                sheetDialogLuckyBox.setContentView(inflatedViewLuckyBox);
                sheetDialogLuckyBox.show();
                ImageView myRecordButton = (ImageView) inflatedViewLuckyBox.findViewById(ViewIds.myRecordId);
                if (myRecordButton != null) {
                    myRecordButton.setOnClickListener(new VoiceRoomMenuClickListener(activity, sheetDialogLuckyBox, (byte) 16));
                }
                ImageView ruleDescriptionButton = (ImageView) inflatedViewLuckyBox.findViewById(ViewIds.ruleDescriptionId);
                if (ruleDescriptionButton != null) {
                    ruleDescriptionButton.setOnClickListener(new VoiceRoomMenuClickListener(activity, sheetDialogLuckyBox, (byte) 17));
                    return;
                }
                return;
            }
            case 19: {
                // Group chat: a themed sheet showing the host's picture and name.
                BottomSheetDialog groupChatSheet = new BottomSheetDialog(activity, AppResourceIds.BottomSheetDialogTheme);
                View groupChatRoot = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_group_chat, null);
                groupChatSheet.setContentView(groupChatRoot);
                CircleImageView profileImage = (CircleImageView) groupChatRoot.findViewById(ViewIds.circleImageView23);
                // The host image is loaded only when its URL is non-null and non-empty; otherwise
                // the layout's own image stays.
                if (profileImage != null && activity.hostImage != null && !activity.hostImage.isEmpty()) {
                    ((Glide.with(activity).load(activity.hostImage).placeholder(DrawableIds.friends_profile_semple_img_1)).centerCrop()).into(profileImage);
                }
                TextView textView80 = (TextView) groupChatRoot.findViewById(ViewIds.textView80);
                if (textView80 != null) {
                    // Names longer than 14 characters become their first 12 plus "..", exactly 14
                    // characters; a 20-character name shows as 12 characters and "..", and "Host"
                    // is used when no name exists.
                    String name2 = (activity.hostName != null && !activity.hostName.isEmpty()) ? activity.hostName : "Host";
                    if (name2.length() > 14) {
                        name2 = name2.substring(0, 12).concat("..");
                    }
                    textView80.setText(name2);
                }
                groupChatSheet.show();
                // The tool sheet is dismissed after this sheet is shown.
                dialogHandle.dismiss();
                return;
            }
            case 20: {
                // Fun club: the host's picture and name go into the children of one container row.
                BottomSheetDialog funClubSheet = new BottomSheetDialog(activity, AppResourceIds.BottomSheetDialogTheme);
                View funClubRoot = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_join_fun_club, null);
                funClubSheet.setContentView(funClubRoot);
                ViewGroup linearLayout29 = (ViewGroup) funClubRoot.findViewById(ViewIds.linearLayout29);
                if (linearLayout29 != null) {
                    // Walks the children in order; each circle image met before the first TextView
                    // child gets the host image.
                    for (int i2 = 0; i2 < linearLayout29.getChildCount(); i2++) {
                        View child = linearLayout29.getChildAt(i2);
                        if (child instanceof CircleImageView) {
                            CircleImageView civ = (CircleImageView) child;
                            // The image is loaded only when the host image URL is non-null and
                            // non-empty, with the placeholder shown during loading.
                            if (activity.hostImage != null && !activity.hostImage.isEmpty()) {
                                ((Glide.with(activity).load(activity.hostImage).placeholder(DrawableIds.femel_profile_image)).centerCrop()).into(civ);
                            }
                        } else if (child instanceof TextView) {
                            // Same fallback and 14-character cut as in the group-chat branch.
                            String name = (activity.hostName != null && !activity.hostName.isEmpty()) ? activity.hostName : "Host";
                            if (name.length() > 14) {
                                name = name.substring(0, 12).concat("..");
                            }
                            ((TextView) child).setText(name);
                            // Only the first TextView child receives the name; the loop stops
                            // there, so children after it are left untouched.
                            break;
                        }
                    }
                }
                funClubSheet.show();
                dialogHandle.dismiss();
                return;
            }
            case 21: {
                // Music: closes the tool sheet and rebuilds the player sheet from the saved
                // playlist each time.
                dialogHandle.dismiss();
                // Replaces the activity's list with a fresh load, so earlier changes to the old
                // item objects are lost.
                activity.musicItems = MusicFileHelper.loadSavedPlaylist(activity);
                // Marks as playing only items whose title matches the current track, ignoring
                // case, and only while music plays; two items with the same title would both be
                // marked.
                for (MusicItem music : activity.musicItems) {
                    if (activity.isMusicPlaying && activity.currentMusic != null && music.getTitle() != null && music.getTitle().equalsIgnoreCase(activity.currentMusic.getTitle())) {
                        music.setPlaying(true);
                    } else {
                        music.setPlaying(false);
                    }
                }
                BottomSheetDialog musicSheet = new BottomSheetDialog(activity);
                View musicRootView = LayoutInflater.from(activity).inflate(ResourceIds.bottom_sheet_play_music, null);
                musicSheet.setContentView(musicRootView);
                ImageView btnBackMusic = (ImageView) musicRootView.findViewById(ViewIds.btnBackMusic);
                View btnTabPlaylist = musicRootView.findViewById(ViewIds.btnTabPlaylist);
                View btnTabLocal = musicRootView.findViewById(ViewIds.btnTabLocal);
                TextView tvTabPlaylist = (TextView) musicRootView.findViewById(ViewIds.tvTabPlaylist);
                TextView tvTabLocal = (TextView) musicRootView.findViewById(ViewIds.tvTabLocal);
                View indicatorPlaylist = musicRootView.findViewById(ViewIds.indicatorPlaylist);
                View indicatorLocal = musicRootView.findViewById(ViewIds.indicatorLocal);
                View layoutPlaylistArea = musicRootView.findViewById(ViewIds.layoutPlaylistArea);
                View emptyPlaylistArea = musicRootView.findViewById(ViewIds.emptyPlaylistArea);
                View btnAddMusicFromEmpty = musicRootView.findViewById(ViewIds.btnAddMusicFromEmpty);
                RecyclerView rvPlaylist = (RecyclerView) musicRootView.findViewById(ViewIds.rvPlaylist);
                View layoutLocalArea = musicRootView.findViewById(ViewIds.layoutLocalArea);
                RecyclerView rvLocalMusic = (RecyclerView) musicRootView.findViewById(ViewIds.rvLocalMusic);
                TextView tvNoLocalMusic = (TextView) musicRootView.findViewById(ViewIds.tvNoLocalMusic);
                View playerBar = musicRootView.findViewById(ViewIds.layoutPlayerBar);
                TextView tvPlayerTitle = (TextView) musicRootView.findViewById(ViewIds.tvPlayerTitle);
                TextView tvPlayerSubtext = (TextView) musicRootView.findViewById(ViewIds.tvPlayerSubtext);
                ImageView ivVolumeIcon = (ImageView) musicRootView.findViewById(ViewIds.ivVolumeIcon);
                SeekBar sbMusicProgress = (SeekBar) musicRootView.findViewById(ViewIds.sbMusicProgress);
                TextView tvCurrentTime = (TextView) musicRootView.findViewById(ViewIds.tvCurrentTime);
                TextView tvTotalTime = (TextView) musicRootView.findViewById(ViewIds.tvTotalTime);
                ImageView btnPowerOff = (ImageView) musicRootView.findViewById(ViewIds.btnPowerOff);
                ImageView btnPrevTrack = (ImageView) musicRootView.findViewById(ViewIds.btnPrevTrack);
                View btnPlayPauseCircle = musicRootView.findViewById(ViewIds.btnPlayPauseCircle);
                ImageView ivPlayPauseIcon = (ImageView) musicRootView.findViewById(ViewIds.ivPlayPauseIcon);
                ImageView btnNextTrack = (ImageView) musicRootView.findViewById(ViewIds.btnNextTrack);
                ImageView btnRepeatToggle = (ImageView) musicRootView.findViewById(ViewIds.btnRepeatToggle);
                if (btnBackMusic != null) {
                    // Back only dismisses this sheet (selector 0).
                    btnBackMusic.setOnClickListener(new DialogDismissClickListener(musicSheet, (byte) 0));
                }
                if (ivVolumeIcon != null) {
                    // The volume icon runs the room action with selector 12.
                    ivVolumeIcon.setOnClickListener(new RoomActionClickListener(activity, (byte) 12));
                }
                rvPlaylist.setLayoutManager(new LinearLayoutManager(activity));
                rvLocalMusic.setLayoutManager(new LinearLayoutManager(activity));
                // Groups the player-bar views and the playlist view for the playlist adapter,
                // which is built next with it.
                PlayerViews musicPlayer = new PlayerViews(activity, playerBar, tvPlayerTitle, tvPlayerSubtext, ivPlayPauseIcon, sbMusicProgress, tvCurrentTime, tvTotalTime, rvPlaylist, emptyPlaylistArea);
                MusicPlaylistAdapter musicPlaylistAdapter = new MusicPlaylistAdapter(activity, musicPlayer);
                // The local-music listener is built before its adapter and gets this one-slot
                // holder; the adapter is stored into it right after.
                MultiTypeAdapter2[] localMusicAdapterHolder = new MultiTypeAdapter2[1];
                ViewBoundsHelper localMusicListener = new ViewBoundsHelper(activity, playerBar, tvPlayerTitle, tvPlayerSubtext, ivPlayPauseIcon, sbMusicProgress, tvCurrentTime, tvTotalTime, musicPlaylistAdapter, localMusicAdapterHolder, emptyPlaylistArea, rvPlaylist);
                MultiTypeAdapter2 localMusicAdapter = new MultiTypeAdapter2(activity, localMusicListener);
                localMusicAdapterHolder[0] = localMusicAdapter;
                rvPlaylist.setAdapter(musicPlaylistAdapter);
                rvLocalMusic.setAdapter(localMusicAdapter);
                // Shows the freshly loaded items, then lets the activity toggle the empty area
                // against the list.
                musicPlaylistAdapter.submitItems(activity.musicItems);
                activity.updateMusicEmptyState(emptyPlaylistArea, rvPlaylist);
                // Playlist tab switching uses MusicTabSwitcher wrapped by a listener with selector
                // 11; the local tab and the add-music button both run the same local-music task,
                // with selectors 0 and 1.
                MusicTabSwitcher musicTabListener = new MusicTabSwitcher(activity, tvTabPlaylist, indicatorPlaylist, tvTabLocal, indicatorLocal, layoutPlaylistArea, layoutLocalArea, (byte) 2);
                ActivityUiUpdateTask localMusicUiTask = new ActivityUiUpdateTask(activity, tvTabLocal, indicatorLocal, tvTabPlaylist, indicatorPlaylist, layoutLocalArea, layoutPlaylistArea, localMusicAdapter, tvNoLocalMusic, (byte) 1);
                if (btnTabPlaylist != null) {
                    btnTabPlaylist.setOnClickListener(new RoomLockBackListener(musicTabListener, (byte) 11));
                }
                if (btnTabLocal != null) {
                    btnTabLocal.setOnClickListener(new TabTaskClickListener(localMusicUiTask, (byte) 0));
                }
                if (btnAddMusicFromEmpty != null) {
                    btnAddMusicFromEmpty.setOnClickListener(new TabTaskClickListener(localMusicUiTask, (byte) 1));
                }
                View btnBrowseFiles = musicRootView.findViewById(ViewIds.btnBrowseFiles);
                if (btnBrowseFiles != null) {
                    // Browse files runs the room action with selector 13.
                    btnBrowseFiles.setOnClickListener(new RoomActionClickListener(activity, (byte) 13));
                }
                // Binds the player bar to the activity's current track; seek-bar updates start
                // only when music is already playing.
                activity.bindMusicPlayer(playerBar, tvPlayerTitle, tvPlayerSubtext, ivPlayPauseIcon);
                if (activity.isMusicPlaying) {
                    activity.startSeekBarUpdates(sbMusicProgress, tvCurrentTime, tvTotalTime);
                }
                if (btnPowerOff != null) {
                    // Power off gets the player bar and the playlist adapter (selector 16).
                    btnPowerOff.setOnClickListener(new MultiActionClickListener(activity, playerBar, musicPlaylistAdapter, (byte) 16));
                }
                if (btnPlayPauseCircle != null) {
                    btnPlayPauseCircle.setOnClickListener(new PlayPauseClickListener(activity, ivPlayPauseIcon, playerBar, sbMusicProgress, tvCurrentTime, tvTotalTime, tvPlayerTitle, tvPlayerSubtext, musicPlaylistAdapter, (byte) 2));
                }
                if (btnPrevTrack != null) {
                    // Previous and next use the same listener type with the same views, selectors
                    // 0 and 1.
                    btnPrevTrack.setOnClickListener(new EpisodeControlListener(activity, musicPlaylistAdapter, playerBar, tvPlayerTitle, tvPlayerSubtext, ivPlayPauseIcon, sbMusicProgress, tvCurrentTime, tvTotalTime, (byte) 0));
                }
                if (btnNextTrack != null) {
                    btnNextTrack.setOnClickListener(new EpisodeControlListener(activity, musicPlaylistAdapter, playerBar, tvPlayerTitle, tvPlayerSubtext, ivPlayPauseIcon, sbMusicProgress, tvCurrentTime, tvTotalTime, (byte) 1));
                }
                if (btnRepeatToggle != null) {
                    // The repeat button's selected image follows the activity's paused flag when
                    // the sheet opens.
                    btnRepeatToggle.setImageResource(activity.isMusicPaused ? DrawableIds.ic_player_repeat_seleced : DrawableIds.ic_player_repeat);
                    // Removing any color filter lets the chosen drawable show its own colors.
                    btnRepeatToggle.clearColorFilter();
                    btnRepeatToggle.setOnClickListener(new ClickDispatcher(activity, btnRepeatToggle, (byte) 22));
                }
                if (sbMusicProgress != null) {
                    // The progress bar's seek listener uses selector 1.
                    sbMusicProgress.setOnSeekBarChangeListener(new ProgressSeekListener(activity, (byte) 1));
                }
                // Stores the local adapter, no-local-music text, playlist adapter and empty area
                // in activity fields, so activity code can reach these sheet views after this
                // method returns.
                activity.gameLogic = localMusicAdapter;
                activity.stickerText = tvNoLocalMusic;
                activity.musicAdapterHolder = musicPlaylistAdapter;
                activity.giftPanelView = emptyPlaylistArea;
                // The dismiss listener (selector 0) runs whenever the music sheet closes.
                musicSheet.setOnDismissListener(new ActivityDismissListener(activity, (byte) 0));
                musicSheet.show();
                return;
            }
            default:
                // Reached for -1, so an unknown tool does nothing.
                return;
        }
    }
}
