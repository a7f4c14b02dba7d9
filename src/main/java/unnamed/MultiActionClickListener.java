/*
 * Routes a single view click to one of many screen actions, chosen by the byte kind that the
 * listener was built with. The constructors only store kind and three untyped arguments. onClick
 * switches on kind and casts those arguments to the types its branch expects, so every creator
 * must pass them in exactly that order and with those types. Kinds 0 through 22 each have their
 * own branch, and any other value runs the withdraw payment branch. Most branches either change
 * adapter selection state and then notify the affected rows, or enqueue a network request whose
 * callback object handles the reply.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.ToolItem;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.FeedApi;
import com.calbetro.probasilive.network.invite.InviteApi;
import com.calbetro.probasilive.network.invite.InviteTemplateModel;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.DiamondSellerPackage;
import com.calbetro.probasilive.network.model.HostModels;
import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.model.WithdrawModels;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.calbetro.probasilive.network.room.model.SocialRequest;
import com.calbetro.probasilive.network.room.model.TagResponse;
import com.calbetro.probasilive.network.room.model.VipTierModel;
import com.calbetro.probasilive.network.room.model.VoiceRoomRequest;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.calbetro.probasilive.room.LiveSeatBoard;
import com.calbetro.probasilive.utils.FlowLayout;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Click listener shared by many screens; {@link #kind} selects the action and the three
 * arguments carry what that action needs.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 22 have their own cases, and any other byte
     * value, including negatives, falls to the default withdraw branch.
     */
    public final byte kind;
    /**
     * Holds the first value the selected branch needs. Its real type depends on kind, and a
     * mismatch fails with ClassCastException only when the click happens, not at construction.
     */
    public final Object firstArg;
    /**
     * Holds the second value the selected branch needs. It is typed by kind in the same way as
     * firstArg.
     */
    public final Object secondArg;
    /**
     * Holds the third value the selected branch needs. It is typed by kind in the same way as
     * firstArg.
     */
    public final Object thirdArg;

    /**
     * The token argument is not stored. This overload fixes kind at 18 and places the activity and
     * the two text views in the slots that case 18 reads. Case 18 later hands those views on to
     * the purchase confirm listener.
     */
    public MultiActionClickListener(Voice_room_Activity activity, TextView firstView, TextView secondView, VipActionToken token) {
        this.kind = 18;
        this.firstArg = activity;
        this.secondArg = firstView;
        this.thirdArg = secondView;
    }

    /**
     * Works for every kind. The argument order must match the casts at the top of the matching
     * case in onClick.
     */
    public MultiActionClickListener(Object firstArg, Object secondArg, Object thirdArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * All work runs on the click thread. The branches that reach the network only enqueue calls,
     * and their callbacks do the rest.
     */
    @Override
    public void onClick(View view) {
        // Only case 6 uses this variable. There it holds the id of the user shown when the local
        // user taps their own seat.
        String selectedId = null;
        switch (kind) {
            case 0:
                // Case 0 hands the sheet, its list, the UI runnable and the clicked view to a
                // static handler on the car game sheet.
                CarGameBottomSheetDialogFragment.callCarPreviewClick((CarGameBottomSheetDialogFragment) firstArg, (ArrayList) secondArg, (UiUpdateRunnable) thirdArg, view);
                return;
            case 1:
                // Case 1 toggles a chat row in the adapter's selection set. If remove returns
                // false, the row was not selected, so it is added instead; a second tap removes it
                // again.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) firstArg;
                ChatListRow chatMessage2 = (ChatListRow) secondArg;
                ChatMessageHolder multiTypeViewHolder = (ChatMessageHolder) thirdArg;
                Set set = (Set) multiTypeAdapter.source;
                if (!set.remove(chatMessage2)) {
                    set.add(chatMessage2);
                }
                // A position of -1 means the holder is no longer bound to an adapter row. Only the
                // set changes then, and no row is redrawn.
                int bindingAdapterPosition = multiTypeViewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    multiTypeAdapter.notifyItemChanged(bindingAdapterPosition);
                    return;
                }
                return;
            case 2:
                // Case 2 moves the single package selection. Both the old row and the new row are
                // notified, so the previous highlight is cleared and the new one is drawn.
                PackageAdapter packageAdapter = (PackageAdapter) firstArg;
                PackageViewHolder itemViewHolder = (PackageViewHolder) secondArg;
                DiamondSellerPackage diamondSellerPackage = (DiamondSellerPackage) thirdArg;
                int i10 = packageAdapter.selectedPosition;
                packageAdapter.selectedPosition = itemViewHolder.getAdapterPosition();
                // A previous value of -1 means nothing was selected yet, so no old row needs
                // clearing.
                if (i10 != -1) {
                    packageAdapter.notifyItemChanged(i10);
                }
                packageAdapter.notifyItemChanged(packageAdapter.selectedPosition);
                // The selected package is passed back to the deposit screen through the adapter's
                // callback. The screen stores the package and relabels its button with the price.
                Deposit_Diamond_Activity deposit_Diamond_Activity = (Deposit_Diamond_Activity) ((PackageSelectionCallback) packageAdapter.source).onSelectionStateListener;
                deposit_Diamond_Activity.selectedPackage = diamondSellerPackage;
                // The currency label defaults to BDT when the package has none. For example, a
                // null currency and a price of 500 give "Deposit Diamonds BDT 500".
                String currencyType = diamondSellerPackage.getCurrencyType() != null ? diamondSellerPackage.getCurrencyType() : "BDT";
                String format = StringHelper.builderOf(currencyType, " ").append(diamondSellerPackage.getPriceBdt()).toString();
                // The USD check ignores case and replaces the whole label with a dollar sign
                // before the same price value. A price of 5 in "usd" gives "Deposit Diamonds $5".
                if (currencyType.equalsIgnoreCase("USD")) {
                    format = "$" + diamondSellerPackage.getPriceBdt();
                }
                deposit_Diamond_Activity.depositButton.setText("Deposit Diamonds " + format);
                return;
            case 3:
                // Case 3 flips the recipient's selected flag and redraws its row. The gift sheet
                // then recomputes its buttons and the host header from the updated selection.
                ConcatenatedAdapter concatenatedAdapter = (ConcatenatedAdapter) firstArg;
                GiftRecipientItem giftRecipientItem = (GiftRecipientItem) secondArg;
                RecipientViewHolder recipientViewHolder = (RecipientViewHolder) thirdArg;
                giftRecipientItem.selected = !giftRecipientItem.selected;
                concatenatedAdapter.notifyItemChanged(recipientViewHolder.getBindingAdapterPosition());
                GiftSheet giftSheet = (GiftSheet) concatenatedAdapter.delegate;
                giftSheet.updateButtons();
                giftSheet.updateHostHeader();
                return;
            case 4:
                // Case 4 closes the host options popup before any check. The popup therefore
                // disappears even when the removal dialog is not shown.
                Host_Activity host_Activity = (Host_Activity) firstArg;
                PopupWindow popupWindow = (PopupWindow) secondArg;
                HostModels.HostCard hostCard = (HostModels.HostCard) thirdArg;
                popupWindow.dismiss();
                // Nothing more happens while the host screen is loading or when the card has no
                // user, because the dialog needs the user's avatar.
                if (host_Activity.loading || hostCard.user == null) {
                    return;
                }
                ChatOptionsDialog alertBuilder = new ChatOptionsDialog(host_Activity);
                alertBuilder.setAvatar(hostCard.user.avatar);
                alertBuilder.titleView.setText(host_Activity.getString(StringRes.remove_host_title));
                alertBuilder.setMessage(host_Activity.getString(StringRes.remove_host_message));
                alertBuilder.setButtons(host_Activity.getString(StringRes.remove), host_Activity.getString(StringRes.cancel));
                // Confirming runs a FieldSink of kind 18 that is bound to the activity and this
                // host card. Cancel just closes the dialog.
                alertBuilder.onConfirm = new FieldSink(host_Activity, hostCard, (byte) 18);
                alertBuilder.show();
                return;
            case 5:
                // Case 5 shares an invite template through the system chooser and then records the
                // share both locally and on the server.
                MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) firstArg;
                InviteTemplateModel inviteTemplateModel = (InviteTemplateModel) secondArg;
                InviteTemplateViewHolder inviteViewHolder = (InviteTemplateViewHolder) thirdArg;
                InviteFragment inviteFragment = (InviteFragment) multiTypeAdapter2.source;
                int adapterPosition = inviteViewHolder.getAdapterPosition();
                // A fragment with no context is not attached, and requireContext would throw
                // below, so the click is ignored.
                if (inviteFragment.getContext() == null) {
                    return;
                }
                String userId = ImageLoaderConfig.getUserId(inviteFragment.getContext());
                String userId2 = !userId.isEmpty() ? userId : "";
                // The chooser text is formatted from the user id and the template's share link.
                // The chooser title includes the template name.
                String buildShareLink = ImageLoaderConfig.buildShareLink(inviteFragment.requireContext(), inviteTemplateModel.getId());
                String string = inviteFragment.getString(StringRes.invite_share_text_fmt, userId2, buildShareLink);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, string);
                String templateName = inviteTemplateModel.getTemplateName();
                Intent createChooser = Intent.createChooser(intent, inviteFragment.getString(StringRes.invite_share_named_fmt, templateName));
                inviteFragment.startActivity(createChooser);
                // The template id is recorded under three keys: the id read earlier, the id read
                // again from requireContext, and the fixed key "default".
                SharedTemplates.addTemplateId(inviteTemplateModel.getId(), inviteFragment.getContext(), userId2);
                SharedTemplates.addTemplateId(inviteTemplateModel.getId(), inviteFragment.getContext(), ImageLoaderConfig.getUserId(inviteFragment.requireContext()));
                SharedTemplates.addTemplateId(inviteTemplateModel.getId(), inviteFragment.getContext(), "default");
                // The share count is incremented locally before the tracking call is sent. The row
                // shows the new count whether or not the server accepts it. The answer goes to the
                // share tracking callback (TypedDispatcher kind 18, as InviteClickListener's).
                inviteTemplateModel.setShareCount(inviteTemplateModel.getShareCount() + 1L);
                inviteFragment.templatesAdapter.notifyItemChanged(adapterPosition);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("template_id", inviteTemplateModel.getId());
                hashMap.put("user_id", userId2);
                // The request body holds template_id and user_id. The user_id is the same value
                // that was formatted into the share text.
                InviteApi.of(inviteFragment.getContext()).trackTemplateShare(hashMap).enqueue(new TypedDispatcher(inviteTemplateModel, (byte) 18));
                return;
            case 6:
                // Case 6 handles a tap on a live-room seat. The order of checks matters: PK
                // empty-seat joins come first, then cross seats, then the user's own seat, then
                // empty seats, and last occupied seats.
                LiveSeatBoard liveSeatBoard = (LiveSeatBoard) firstArg;
                RoomModels.Seat seat = (RoomModels.Seat) secondArg;
                SeatAnimHolder seatAnimHolder = (SeatAnimHolder) thirdArg;
                LiveStreaming liveStreaming = liveSeatBoard.streamingActivity;
                // Without a streaming activity there is nothing to act on, so the tap is dropped.
                if (liveStreaming == null) {
                    return;
                }
                // Only empty seats take this PK path. Occupied seats during PK fall through to the
                // normal checks below.
                if (liveSeatBoard.inPk && seat.isEmpty()) {
                    boolean crossSeat = seatAnimHolder.crossSeat;
                    // A join is refused while the room is closing, when it has no room id, or when
                    // PK is active and the seat is on the local side. Cross seats are still
                    // allowed during an active PK.
                    if (liveStreaming.isClosing() || liveStreaming.roomId == null || (liveStreaming.pkActive && !crossSeat)) {
                        return;
                    }
                    Integer seatedIndex = null;
                    RoomModels.RoomSession pkSession = liveStreaming.room.session;
                    if (pkSession != null && pkSession.me != null) {
                        seatedIndex = pkSession.me.seatIndex;
                    }
                    // Any seat index in the session means the user already sits somewhere. The
                    // toast includes that index and no dialog opens.
                    if (seatedIndex != null) {
                        liveStreaming.toast(liveStreaming.getString(StringRes.pk_already_seated, seatedIndex));
                        return;
                    }
                    // Joining the other side needs crossSeatRequest enabled in the PK part of the
                    // app config. Otherwise a notice is shown instead.
                    if (crossSeat && !AppConfigManager.get(liveStreaming).pk().crossSeatRequest) {
                        liveStreaming.toast(liveStreaming.getString(StringRes.pk_cross_off));
                        return;
                    }
                    // The blue side holds when crossSeat equals onSideA. Not cross and not on side
                    // A gives blue. Cross and not on side A gives red. Side A reverses both.
                    boolean blueSide = crossSeat == liveStreaming.onSideA;
                    ChatOptionsDialog pkAlert = new ChatOptionsDialog(liveStreaming);
                    pkAlert.titleView.setText(liveStreaming.getString(StringRes.pk_join_title));
                    pkAlert.setMessage(liveStreaming.getString(blueSide ? StringRes.pk_join_msg_blue : StringRes.pk_join_msg_red));
                    pkAlert.setButtons(liveStreaming.getString(StringRes.pk_join_yes), liveStreaming.getString(StringRes.cancel));
                    // On confirm, PkJoinSeatHandler receives the activity, the cross flag and the
                    // seat.
                    pkAlert.onConfirm = new PkJoinSeatHandler(liveStreaming, crossSeat, seat);
                    pkAlert.show();
                    return;
                }
                // Outside the PK empty-seat case, cross seats always go straight to the activity's
                // seat handler.
                if (seatAnimHolder.crossSeat) {
                    liveStreaming.onSeatClick(seat);
                    return;
                }
                RoomModels.RoomSession roomSession = liveStreaming.room.session;
                if (roomSession != null) {
                    RoomModels.MyState myState = roomSession.me;
                    Integer num = myState != null ? myState.seatIndex : null;
                    // A seat whose index equals the user's own seat index opens a profile. The id
                    // comes from the seat's user and may be null when that user is missing.
                    if (num != null && num.intValue() == seat.index) {
                        if (roomSession.me != null) {
                            RoomModels.SeatUser seatUser2 = seat.user;
                            selectedId = seatUser2 != null ? seatUser2.id : null;
                        }
                        liveStreaming.showUserProfile(selectedId);
                        return;
                    }
                }
                if (seat.isEmpty()) {
                    if (!seat.isLocked) {
                        // An unlocked empty seat is taken through a permission request. The
                        // TakeSeatRunnable of kind 0 runs after it, with !audioOnly as the first
                        // flag and false as the second.
                        liveStreaming.withPermissions(new TakeSeatRunnable(liveStreaming, seat, (byte) 0), !liveStreaming.audioOnly, false);
                        return;
                    } else {
                        liveStreaming.toast(liveStreaming.getString(StringRes.seat_locked));
                        return;
                    }
                }
                RoomModels.SeatUser seatUser3 = seat.user;
                // An occupied seat with no user id gets no action.
                if (seatUser3 == null || seatUser3.id == null) {
                    return;
                }
                // When gifting is not allowed, the seat handler runs instead. Otherwise a gift
                // sheet opens, aimed at the seated user's id.
                if (!GiftEligibility.canSendGift()) {
                    liveStreaming.onSeatClick(seat);
                    return;
                } else {
                    String giftUserId = seat.user.id;
                    new GiftSheet(liveStreaming, new LiveStreamRoom(liveStreaming)).showSheet(giftUserId);
                    return;
                }
            case 7:
                // Case 7 stops playback for the given view and redraws every music row, so any
                // play state shown on other rows is refreshed too.
                LiveStreaming liveStreaming2 = (LiveStreaming) firstArg;
                View view2 = (View) secondArg;
                MusicAdapter musicAdapter = (MusicAdapter) thirdArg;
                WeakReference weakReference = LiveStreaming.activeRef;
                liveStreaming2.stopMusic(view2);
                musicAdapter.notifyDataSetChanged();
                return;
            case 8:
                // Case 8 picks a PK duration chip. All chips are cleared and then the tapped one
                // is selected, so exactly one appears chosen.
                PkDialogController pkDialogController = (PkDialogController) firstArg;
                Integer num2 = (Integer) secondArg;
                TextView textView = (TextView) thirdArg;
                pkDialogController.selectedDuration = num2;
                for (int i13 = 0; i13 < pkDialogController.timeChips.getChildCount(); i13++) {
                    pkDialogController.timeChips.getChildAt(i13).setSelected(false);
                }
                textView.setSelected(true);
                TextView textView2 = pkDialogController.confirmButton;
                if (textView2 != null) {
                    // Confirm is enabled only when both a match mode and a positive duration are
                    // set. For example, a duration of 5 with no mode chosen leaves it disabled.
                    textView2.setEnabled(pkDialogController.matchMode != null && pkDialogController.selectedDuration > 0);
                    return;
                }
                return;
            case 9:
                // Case 9 marks the target room as invited and redraws its row before the challenge
                // request is sent. The row therefore shows the invite at once.
                ChallengeAdapter challengeAdapter = (ChallengeAdapter) firstArg;
                PkModels.PkLive pkLive = (PkModels.PkLive) secondArg;
                ChallengeViewHolder challengeViewHolder = (ChallengeViewHolder) thirdArg;
                challengeAdapter.invitedRoomIds.add(pkLive.roomId);
                challengeAdapter.notifyItemChanged(challengeViewHolder.getBindingAdapterPosition());
                PkDialogController pkDialogController2 = challengeAdapter.controller;
                // The challenge request carries this room's id, the target room's id and the
                // currently selected duration. ChallengeCallback receives the controller and the
                // target.
                pkDialogController2.api.challenge(new PkModels.ChallengeRequest(pkDialogController2.roomId, pkLive.roomId, pkDialogController2.selectedDuration)).enqueue(new ChallengeCallback(pkDialogController2, pkLive));
                return;
            case 10:
                // Case 10 closes the reaction popup before passing the reaction on to the feed
                // screen.
                PopupWindow popupWindow2 = (PopupWindow) firstArg;
                ReactionPickerListener picker = (ReactionPickerListener) secondArg;
                String str = (String) thirdArg;
                popupWindow2.dismiss();
                // The picker carries the feed adapter and the post. The string argument is the
                // reaction to toggle.
                NewsFeedAdapter newsFeedAdapter = picker.adapter;
                FeedApi.Post post = picker.post;
                News_Feed_Activity news_Feed_Activity = newsFeedAdapter.activity;
                news_Feed_Activity.toggleReaction(post, str);
                return;
            case 11:
                // Case 11 closes the reactor list. It opens the reactor's public profile only when
                // the reactor has a public id; otherwise the tap just closes the sheet.
                BottomSheetDialog sheetDialog = (BottomSheetDialog) firstArg;
                Activity activity = (Activity) secondArg;
                FeedApi.Reactor reactor = (FeedApi.Reactor) thirdArg;
                sheetDialog.dismiss();
                if (reactor.publicId != null) {
                    Public_Profile_Activity.start(activity, reactor.publicId);
                    return;
                }
                return;
            case 12:
                // Case 12 validates a room lock password and then sends the lock request.
                ChatOptionsDialog alertBuilder2 = (ChatOptionsDialog) firstArg;
                LiveStreaming liveStreaming3 = (LiveStreaming) secondArg;
                LiveStreamListener liveStreamListener = (LiveStreamListener) thirdArg;
                String trimmedText = MiscUtils.getTrimmedText(alertBuilder2.passwordInput);
                // Length is measured after trimming. For example, "  ab  " counts as 2, which is
                // below 4, so the error is shown and the sheet stays open for another try.
                if (trimmedText.length() < 4) {
                    alertBuilder2.errorView.setText(liveStreaming3.getString(StringRes.room_lock_password_short, 4));
                    alertBuilder2.errorView.setVisibility(View.VISIBLE);
                    return;
                }
                alertBuilder2.sheet.dismiss();
                String trimmedText2 = MiscUtils.getTrimmedText(alertBuilder2.noteInput);
                // The lock request goes through the streaming activity held by the listener. The
                // activity passed as the second argument only supplies strings here.
                LiveStreaming lockStreaming = liveStreamListener.streaming;
                WeakReference weakReference2 = LiveStreaming.activeRef;
                ChatRelay roomApiExecutor = lockStreaming.relay;
                String lockRoomId = lockStreaming.roomId;
                // The callback is built with true, matching the lock request below.
                LiveRoomUnlockCallback roomLockCallback = new LiveRoomUnlockCallback(lockStreaming, true);
                // The lock request always sends true with the password and the trimmed text of the
                // second field, the note field (noteInput).
                roomApiExecutor.enqueue(roomApiExecutor.service.lockRoom(lockRoomId, new RoomModels.LockRoomRequest(true, trimmedText, trimmedText2)), roomLockCallback);
                return;
            case 13:
                // Case 13 sends a follow request for the person on this row.
                FollowHelper followHelper = (FollowHelper) firstArg;
                ApiModels.Person person = (ApiModels.Person) secondArg;
                FollowViewHolder followViewHolder = (FollowViewHolder) thirdArg;
                FollowManager followManager = followHelper.manager;
                TextView textView3 = followViewHolder.followButton;
                String str2 = person.id;
                // A person without an id cannot be followed. The button stays enabled, and nothing
                // is sent.
                if (str2 == null) {
                    return;
                }
                // The button is disabled before the call, so repeated taps cannot send duplicate
                // follows. The callback receives the row that holds the button.
                textView3.setEnabled(false);
                // FollowCallback receives the activity, the person and the row holder, so it can
                // update that row when the reply arrives.
                followManager.api.follow(str2).enqueue(new FollowCallback(followManager.activity, person, followViewHolder));
                return;
            case 14:
                // Case 14 plays a press animation on the tool icon and reports the chosen tool.
                ToolGridAdapter packageAdapter2 = (ToolGridAdapter) firstArg;
                IconViewHolder iconViewHolder = (IconViewHolder) secondArg;
                ToolItem toolItem = (ToolItem) thirdArg;
                AnimatorSet animatorSet = new AnimatorSet();
                ImageView imageView = iconViewHolder.icon;
                // The icon shrinks to 80 percent in 90 ms and grows back in 110 ms, so one press
                // takes 200 ms in total.
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.8F), PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.8F));
                ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat("scaleX", 0.8F, 1.0F), PropertyValuesHolder.ofFloat("scaleY", 0.8F, 1.0F));
                ofPropertyValuesHolder.setDuration(90L);
                ofPropertyValuesHolder2.setDuration(110L);
                animatorSet.playSequentially(ofPropertyValuesHolder, ofPropertyValuesHolder2);
                animatorSet.start();
                // The tool is reported right after the animation starts, without waiting for it to
                // finish.
                packageAdapter2.source.onToolSelected(toolItem);
                return;
            case 15:
                // Case 15 saves the chosen room tag. The tag lives in element 0 of a one-element
                // array; case 21 writes to element 0 of such an array when the same array is
                // passed to both.
                Voice_room_Activity voice_room_Activity = (Voice_room_Activity) firstArg;
                String[] strArr = (String[]) secondArg;
                BottomSheetDialog sheetDialog2 = (BottomSheetDialog) thirdArg;
                String str3 = strArr[0];
                // A null or empty tag means none was picked, so a toast asks for one and no
                // request is sent.
                if (str3 == null || str3.isEmpty()) {
                    Toast.makeText(voice_room_Activity, "Please select a tag", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(voice_room_Activity, "Updating tag...", Toast.LENGTH_SHORT).show();
                VoiceRoomRequest voiceRoomRequest = new VoiceRoomRequest();
                voiceRoomRequest.userId = PrefsHolder.getInstance(voice_room_Activity).getUserId();
                voiceRoomRequest.roomId = voice_room_Activity.roomData.roomId;
                voiceRoomRequest.roomTag = strArr[0];
                // The request carries the stored user id, the room id and the tag.
                // RoomTagUpdateCallback gets the tag array and the sheet to finish the update.
                voice_room_Activity.apiService.updateVoiceRoom(voiceRoomRequest).enqueue(new RoomTagUpdateCallback(voice_room_Activity, strArr, sheetDialog2));
                return;
            case 16:
                // Case 16 is the voice room counterpart of case 7. It stops playback for the view
                // and redraws every playlist row.
                Voice_room_Activity voice_room_Activity2 = (Voice_room_Activity) firstArg;
                View view3 = (View) secondArg;
                MusicPlaylistAdapter musicPlaylistAdapter = (MusicPlaylistAdapter) thirdArg;
                voice_room_Activity2.stopMusicPlayback(view3);
                musicPlaylistAdapter.notifyDataSetChanged();
                return;
            case 17:
                // Case 17 closes the PK time dialog and starts PK with the duration held in
                // element 0 of the int array.
                Dialog dialog = (Dialog) firstArg;
                VoiceRoomUpdateTask pkTimeHolder = (VoiceRoomUpdateTask) secondArg;
                int[] iArr = (int[]) thirdArg;
                dialog.dismiss();
                int i17 = iArr[0];
                // Mode 0 and every other mode take the same steps: bind the holder's slot views,
                // then start PK with the chosen duration.
                switch (pkTimeHolder.mode) {
                    case 0:
                        Voice_room_Activity voice_room_Activity3 = pkTimeHolder.activity;
                        View slotView = pkTimeHolder.view;
                        CircleImageView slotAvatar = pkTimeHolder.avatar;
                        SVGAImageView slotSvga = pkTimeHolder.svga;
                        TextView slotProBaseText = pkTimeHolder.proBaseText;
                        TextView slotUser = pkTimeHolder.user;
                        voice_room_Activity3.bindPkTimeSlot(slotView, slotAvatar, slotSvga, slotProBaseText, slotUser);
                        voice_room_Activity3.startPk2(i17);
                        return;
                    default:
                        Voice_room_Activity voice_room_Activity4 = pkTimeHolder.activity;
                        View endSlotView = pkTimeHolder.view;
                        CircleImageView endSlotAvatar = pkTimeHolder.avatar;
                        SVGAImageView endSlotSvga = pkTimeHolder.svga;
                        TextView endSlotProBaseText = pkTimeHolder.proBaseText;
                        TextView endSlotUser = pkTimeHolder.user;
                        voice_room_Activity4.bindPkTimeSlot(endSlotView, endSlotAvatar, endSlotSvga, endSlotProBaseText, endSlotUser);
                        voice_room_Activity4.startPk2(i17);
                        return;
                }
            case 18:
                // Case 18 opens a purchase dialog for the VIP tier at selectedVipTierIndex. That
                // index must fall within the loaded list.
                Voice_room_Activity voice_room_Activity5 = (Voice_room_Activity) firstArg;
                TextView textView4 = (TextView) secondArg;
                TextView textView5 = (TextView) thirdArg;
                List list = voice_room_Activity5.musicList;
                // With no tiers loaded the click does nothing. The tier is then read at index
                // selectedVipTierIndex.
                if (list == null || list.isEmpty()) {
                    return;
                }
                VipTierModel vipTierModel = (VipTierModel) voice_room_Activity5.musicList.get(voice_room_Activity5.selectedVipTierIndex);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(voice_room_Activity5);
                View inflate = LayoutInflater.from(voice_room_Activity5).inflate(LayoutRes.dialog_custom_vip_action, (ViewGroup) null);
                dialogBuilder.setView(inflate);
                ImageView imageView2 = (ImageView) inflate.findViewById(IdRes.dialogVipIcon);
                TextView textView6 = (TextView) inflate.findViewById(IdRes.dialogVipTitle);
                TextView textView7 = (TextView) inflate.findViewById(IdRes.dialogVipValidity);
                TextView textView8 = (TextView) inflate.findViewById(IdRes.dialogVipPrice);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(IdRes.dialogSendInputContainer);
                EditText editText = (EditText) inflate.findViewById(IdRes.dialogSendInputFields);
                View findViewById = inflate.findViewById(IdRes.dialogBtnCancel);
                View findViewById2 = inflate.findViewById(IdRes.dialogBtnConfirm);
                TextView textView9 = (TextView) inflate.findViewById(IdRes.dialogConfirmText);
                // A non-empty icon path is loaded from the uploads base URL, with the default
                // badge shown until it arrives. Without a path, the default badge is set directly.
                if (vipTierModel.getLevelIconGiftImage() != null && !vipTierModel.getLevelIconGiftImage().isEmpty()) {
                    (Glide.with(voice_room_Activity5).load(ApiClient.UPLOADS_URL + vipTierModel.getLevelIconGiftImage()).placeholder(DrawableIds.vip_badge_image)).into(imageView2);
                } else if (imageView2 != null) {
                    imageView2.setImageResource(DrawableIds.vip_badge_image);
                }
                // Each view found in the layout is null-checked before use, so a layout missing
                // any of them still opens the dialog.
                if (textView6 != null) {
                    textView6.setText("Buy it now?");
                }
                if (textView7 != null) {
                    // The validity field is shown as days. For example, a validity of 30 gives
                    // "Valid for 30 days".
                    textView7.setText("Valid for " + vipTierModel.getValidity() + " days");
                }
                if (textView8 != null) {
                    // The price shown is the tier's effective price, written as plain text with no
                    // currency.
                    textView8.setText(String.valueOf(vipTierModel.getEffectivePrice()));
                }
                if (linearLayout != null) {
                    // The send-input row is hidden because this dialog only
                    // confirms a purchase.
                    linearLayout.setVisibility(View.GONE);
                }
                if (textView9 != null) {
                    textView9.setText("Buy now");
                }
                AlertDialog build = dialogBuilder.create();
                // The window background is made transparent so the inflated layout's own
                // background is the only one drawn.
                if (build.getWindow() != null) {
                    build.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                if (findViewById != null) {
                    // Cancel only closes the dialog, through DialogDismissClickListener of kind 3.
                    findViewById.setOnClickListener(new DialogDismissClickListener(build, (byte) 3));
                }
                if (findViewById2 != null) {
                    // Confirm passes the activity, the dialog, the input field, the tier and both
                    // text views from the constructor to ActionClickListener, which performs the
                    // purchase.
                    findViewById2.setOnClickListener(new ActionClickListener(voice_room_Activity5, build, editText, vipTierModel, textView4, textView5));
                }
                build.show();
                return;
            case 19:
                // Case 19 sends a friend request for the given user id. The reply goes to
                // SecondFactorInfo of kind 21, together with the activity, the clicked view and
                // false.
                Voice_room_Activity voice_room_Activity6 = (Voice_room_Activity) firstArg;
                String str4 = (String) secondArg;
                View view4 = (View) thirdArg;
                ApiClient.getInstance(voice_room_Activity6).getApiService().sendFriendRequest(new SocialRequest(str4)).enqueue(new SecondFactorInfo((byte) 21, voice_room_Activity6, view4, false));
                return;
            case 20:
                // Case 20 saves a room announcement after trimming it.
                Voice_room_Activity voice_room_Activity7 = (Voice_room_Activity) firstArg;
                EditText editText2 = (EditText) secondArg;
                Dialog dialog2 = (Dialog) thirdArg;
                String trimmedText3 = MiscUtils.getTrimmedText(editText2);
                // An empty trimmed announcement is refused with a toast, and the dialog stays
                // open.
                if (trimmedText3.isEmpty()) {
                    Toast.makeText(voice_room_Activity7, "Announcement cannot be empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(voice_room_Activity7, "Updating announcement...", Toast.LENGTH_SHORT).show();
                VoiceRoomRequest voiceRoomRequest2 = new VoiceRoomRequest();
                voiceRoomRequest2.userId = PrefsHolder.getInstance(voice_room_Activity7).getUserId();
                voiceRoomRequest2.roomId = voice_room_Activity7.roomData.roomId;
                voiceRoomRequest2.announcement = trimmedText3;
                // AnnouncementCallback receives the trimmed text and the dialog, so it can apply
                // the change and close the dialog after the reply.
                voice_room_Activity7.apiService.updateVoiceRoom(voiceRoomRequest2).enqueue(new AnnouncementCallback(voice_room_Activity7, trimmedText3, dialog2));
                return;
            case 21:
                // Case 21 records the tapped tag in element 0 of the shared array and restyles
                // every tag chip to match it.
                String[] strArr2 = (String[]) firstArg;
                TagResponse.TagData tagData = (TagResponse.TagData) secondArg;
                FlowLayout flowLayout = (FlowLayout) thirdArg;
                strArr2[0] = tagData.tagName;
                // Every child of the flow layout is cast to TextView. A chip counts as selected
                // when its text equals the stored tag, ignoring case, so "Music" matches a stored
                // "music".
                for (int i21 = 0; i21 < flowLayout.getChildCount(); i21++) {
                    TextView textView10 = (TextView) flowLayout.getChildAt(i21);
                    boolean equalsIgnoreCase = textView10.getText().toString().equalsIgnoreCase(strArr2[0]);
                    textView10.setBackgroundResource(equalsIgnoreCase ? DrawableIds.tag_item_selected_bg : DrawableIds.tag_item_unselected_bg);
                    textView10.setTextColor(equalsIgnoreCase ? Color.WHITE : Color.BLACK);
                }
                return;
            case 22:
                // Case 22 invites a searched user to a mic seat. It does nothing unless room data,
                // a room id and a mic seat are all present.
                InviteUserToMicAdapter inviteUserToMicAdapter = (InviteUserToMicAdapter) firstArg;
                String str5 = (String) secondArg;
                ImageViewHolder inviteUserViewHolder = (ImageViewHolder) thirdArg;
                Context context = inviteUserToMicAdapter.context;
                HashMap<String, SearchUserItem> hashMap2 = inviteUserToMicAdapter.searchUserCache;
                MicSeat micSeat = inviteUserToMicAdapter.micSeat;
                Voice_room_Activity voice_room_Activity8 = inviteUserToMicAdapter.voiceRoomActivity;
                VoiceRoomResponse.VoiceRoomData voiceRoomData = voice_room_Activity8.roomData;
                HashMap<String, Integer> hashMap3 = voice_room_Activity8.pendingInvites;
                if (voiceRoomData != null && voiceRoomData.roomId != null && micSeat != null) {
                    // A user already in pendingInvites has an invite in flight. A toast reports
                    // this, and no second invite is sent.
                    if (hashMap3.containsKey(str5)) {
                        Toast.makeText(context, "Invitation already pending!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The display name comes from the search cache. Any missing entry, missing
                    // profile, null name or empty name falls back to "User".
                    String name = hashMap2.containsKey(str5) && hashMap2.get(str5) != null && hashMap2.get(str5).getUserProfile() != null ? hashMap2.get(str5).getUserProfile().getName() : "User";
                    if (name == null || name.isEmpty()) {
                        name = "User";
                    }
                    int micNumber = micSeat.getMicNumber();
                    View view5 = voice_room_Activity8.headerView;
                    // When the header view is visible, a confirmation dialog is shown first. Its
                    // confirm button runs TaskRunnable of kind 10 through ClickDispatcher of kind
                    // 23, and the close and cancel buttons only dismiss it.
                    if (view5 != null && view5.getVisibility() == View.VISIBLE) {
                        TaskRunnable taskRunnable = new TaskRunnable(inviteUserToMicAdapter, str5, name, (byte) 10);
                        Dialog dialog3 = new Dialog(voice_room_Activity8, android.R.style.Theme_Translucent_NoTitleBar);
                        View inflate2 = LayoutInflater.from(voice_room_Activity8).inflate(LayoutRes.dialog_pk_invite_confirm, (ViewGroup) null);
                        dialog3.setContentView(inflate2);
                        dialog3.setCanceledOnTouchOutside(true);
                        if (dialog3.getWindow() != null) {
                            dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog3.getWindow().setGravity(Gravity.CENTER);
                        }
                        TextView textView11 = (TextView) inflate2.findViewById(IdRes.tv_pk_invite_confirm_msg);
                        if (textView11 != null) {
                            textView11.setText("Are you sure to invite \"" + name + "\" to Mic No. " + micNumber + " Seat?");
                        }
                        View findViewById3 = inflate2.findViewById(IdRes.btn_pk_invite_confirm_close);
                        if (findViewById3 != null) {
                            findViewById3.setOnClickListener(new DialogDismissClickListener(dialog3, (byte) 20));
                        }
                        TextView textView12 = (TextView) inflate2.findViewById(IdRes.btn_pk_invite_cancel);
                        if (textView12 != null) {
                            textView12.setOnClickListener(new DialogDismissClickListener(dialog3, (byte) 21));
                        }
                        TextView textView13 = (TextView) inflate2.findViewById(IdRes.btn_pk_invite_confirm);
                        if (textView13 != null) {
                            textView13.setOnClickListener(new ClickDispatcher(dialog3, taskRunnable, (byte) 23));
                        }
                        dialog3.show();
                        return;
                    }
                    // Mic numbers count from 1 and seat indexes from 0. Mic 3, for example, is
                    // stored and sent as seat index 2.
                    hashMap3.put(str5, Integer.valueOf(micSeat.getMicNumber() - 1));
                    inviteUserViewHolder.inviteButton.setImageResource(DrawableIds.ic_invite_to_mic);
                    // DispatchTask3 of kind 23 for this user is posted to run on the main thread
                    // after 16000 ms, that is 16 seconds.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask3(inviteUserToMicAdapter, str5, (byte) 23), 16000L);
                    // The pending entry, the new icon and the timer are all set before the message
                    // is built, so a JSON failure leaves them in place and only the broadcast and
                    // the toast are skipped.
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("type", "mic_invite_request");
                        jSONObject.put("target_user_id", str5);
                        jSONObject.put("seat_index", micSeat.getMicNumber() - 1);
                        // The message is read back from roomData at send time, which was checked
                        // non-null above.
                        jSONObject.put("room_id", voice_room_Activity8.roomData.roomId);
                        jSONObject.put("host_id", PrefsHolder.getInstance(context).getUserId());
                        jSONObject.put("host_name", name);
                        voice_room_Activity8.broadcastMessage(jSONObject.toString());
                        Toast.makeText(context, "Invitation sent!", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e10) {
                        e10.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Any kind without its own case lands here. The payment method sheet is closed
                // first, then the withdraw screen shows the chosen method.
                Withdraw_Activity withdraw_Activity = (Withdraw_Activity) firstArg;
                BottomSheetDialog sheetDialog3 = (BottomSheetDialog) secondArg;
                WithdrawModels.PaymentMethod paymentMethod = (WithdrawModels.PaymentMethod) thirdArg;
                sheetDialog3.dismiss();
                withdraw_Activity.showPaymentMethod(paymentMethod);
                return;
        }
    }
}
