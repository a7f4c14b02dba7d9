/*
 * Routes clicks from several login, room and admin screens to one of seven actions chosen by
 * actionId, using four untyped slots whose meaning depends on that action. The five-argument
 * constructor accepts any id, the two typed constructors fix ids 6 and 3, and the one-argument
 * form leaves the other three slots null. Most view-click branches cast the slots, check input,
 * dismiss a dialog and enqueue a network call whose callback object receives the views and data it
 * must update. As a dialog item listener only first is read.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.room.model.CommentItem;
import com.calbetro.probasilive.network.room.model.VipActionRequest;
import com.calbetro.probasilive.network.room.model.VipTierModel;
import com.calbetro.probasilive.network.room.model.VoiceRoomRequest;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One listener for several buttons; actionId picks the branch. As a dialog's item listener (built
 * with a list of Runnables, TypedDispatcher kind 8) it runs the action at the tapped index.
 */
public final class ActionClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick(View): 0 retries sign-in, 1 joins a locked live room, 2 locks
     * a voice room, 3 buys a VIP tier, 4 toggles a seat's mute, 5 switches to the admin empty
     * view, and any other value, including 6, inserts a mention.
     */
    public final byte actionId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionClickListener(Object first, Object second, Object third, Object fourth, byte actionId) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Slots are filled crosswise on purpose: the default branch reads fourth as the user id
     * checked against existing mentions and third as the text placed after "@".
     */
    public ActionClickListener(UserDetailsCallback first, BottomSheetDialog second, String fourth, String third) {
        this.actionId = 6;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Only first, second, third and fourth are kept; branch 3 treats fourth as the button it
     * disables while the purchase request runs.
     */
    public ActionClickListener(Voice_room_Activity first, AlertDialog second, EditText text, VipTierModel third,
            TextView view, TextView fourth) {
        this.actionId = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Leaves second, third and fourth null, which suits the dialog item listener because it reads
     * only first.
     */
    public ActionClickListener(Object first, byte actionId) {
        this(first, null, null, null, actionId);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((Runnable) ((List) first).get(which)).run();
    }

    @Override
    public final void onClick(View view) {
        byte action = this.actionId;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                Login_Activity login_Activity = (Login_Activity) first;
                Dialog facebookLoadingDialog = (Dialog) second;
                com.google.firebase.auth.AuthCredential pendingCredential = (com.google.firebase.auth.AuthCredential) third;
                String email = (String) fourth;

                // Closes the loading dialog and re-enables the login buttons before starting
                // sign-in for the given email; the pending credential travels on inside
                // GoogleSignInCallback.
                facebookLoadingDialog.dismiss();
                login_Activity.setLoginButtonsEnabled("FACEBOOK");
                login_Activity.googleSignInHelper.signInAs(email, new GoogleSignInCallback(login_Activity, pendingCredential));
                return;
            case 1:
                ChatOptionsDialog chatOptionsDialog = (ChatOptionsDialog) first;
                Activity activity = (Activity) second;
                boolean[] pendingJoinWithPassword = (boolean[]) third;
                LiveStreamListener join = (LiveStreamListener) fourth;
                String password = MiscUtils.getTrimmedText(chatOptionsDialog.passwordInput);
                // The text is trimmed first, so a password of only spaces counts as empty; the
                // error shows inline and the sheet stays open for another try.
                if (password.isEmpty()) {
                    String roomLockPasswordEmpty = activity.getString(StringResources.room_lock_password_empty);
                    chatOptionsDialog.errorView.setText(roomLockPasswordEmpty);
                    chatOptionsDialog.errorView.setVisibility(View.VISIBLE);
                    return;
                }
                // Set before the sheet is dismissed, so the flag is already true by the time any
                // dismissal handling runs.
                pendingJoinWithPassword[0] = true;
                chatOptionsDialog.sheet.dismiss();
                LiveStreaming liveStreaming = join.streaming;
                WeakReference activeRoomSheet = LiveStreaming.activeRef;
                liveStreaming.toast(liveStreaming.getString(StringResources.joining_room));
                LiveRoomPresenter joinControls = liveStreaming.room;
                String roomId = liveStreaming.roomId;
                // The presenter takes the current room id and both seat indexes are reset to "-1"
                // before the join request goes out, so no seat from an earlier room is held while
                // the join is pending.
                joinControls.roomId = roomId;
                joinControls.mySeatIndex = "-1";
                joinControls.lastSeatIndex = "-1";
                ChatRelay chatRelay = joinControls.relay;
                JoinResultHandler joinHandler = new JoinResultHandler(joinControls);
                // The password goes in the join request body; JoinRoomCallback receives the relay
                // and a JoinResultHandler bound to the same presenter.
                chatRelay.service.join(roomId, new RoomModels.JoinRoomRequest(password)).enqueue(new JoinRoomCallback(chatRelay, joinHandler));
                return;
            case 2:
                Voice_room_Activity voice_room_Activity = (Voice_room_Activity) first;
                EditText lockRoomInput = (EditText) second;
                Button positiveButton = (Button) third;
                BottomSheetDialog dialog = (BottomSheetDialog) fourth;
                String lockPassword = MiscUtils.getTrimmedText(lockRoomInput);
                // An empty password only shows a toast; the dialog stays open and no request is
                // made.
                if (lockPassword.isEmpty()) {
                    Toast.makeText(voice_room_Activity, "Please enter a password to lock the room.", Toast.LENGTH_SHORT).show();
                    return;
                }
                VoiceRoomRequest voiceRoomRequest = new VoiceRoomRequest();
                VoiceRoomResponse.VoiceRoomData voiceRoomData = voice_room_Activity.roomData;
                // If the room data has not loaded, roomId is null and the request is still sent
                // with that null id.
                voiceRoomRequest.roomId = voiceRoomData != null ? voiceRoomData.roomId : null;
                voiceRoomRequest.roomType = "private";
                voiceRoomRequest.roomPassword = lockPassword;
                // Disabled before the request is enqueued so repeated taps cannot send duplicates;
                // the button, password and dialog are all handed to RoomLockCallback.
                positiveButton.setEnabled(false);
                voice_room_Activity.apiService.updateVoiceRoom(voiceRoomRequest).enqueue(new RoomLockCallback(voice_room_Activity, positiveButton, lockPassword, dialog));
                return;
            case 3:
                Voice_room_Activity voice_room_Activity2 = (Voice_room_Activity) first;
                AlertDialog activationDialog = (AlertDialog) second;
                VipTierModel tier = (VipTierModel) third;
                TextView vipButton = (TextView) fourth;
                // The confirmation dialog closes at once, and vipButton may be null, so it is only
                // disabled when present.
                activationDialog.dismiss();
                if (vipButton != null) {
                    vipButton.setEnabled(false);
                }
                voice_room_Activity2.apiService.purchaseVip(new VipActionRequest(tier.getId())).enqueue(new ResultBundle(voice_room_Activity2, vipButton, tier, (byte) 16));
                return;
            case 4:
                Voice_room_Activity voice_room_Activity3 = (Voice_room_Activity) first;
                boolean[] pendingMuteWithPassword = (boolean[]) second;
                BottomSheetDialog dialog2 = (BottomSheetDialog) third;
                MicSeat targetSeat = (MicSeat) fourth;
                // A true flag marks a seat that cannot be muted: only a toast is shown and the
                // sheet stays open.
                if (!pendingMuteWithPassword[0]) {
                    dialog2.dismiss();
                    // The requested state is the inverse of the seat's current one; the same value
                    // goes to SeatMuteCallback.
                    boolean newMutedState = !targetSeat.isMuted();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("room_id", voice_room_Activity3.roomData.roomId);
                    // Mic numbers start at 1 but the request wants a 0-based seat index, so mic 3
                    // is sent as seat_index 2.
                    hashMap.put("seat_index", Integer.valueOf(targetSeat.getMicNumber() - 1));
                    hashMap.put("is_muted", Boolean.valueOf(newMutedState));
                    voice_room_Activity3.apiService.toggleMuteSeat(hashMap).enqueue(new SeatMuteCallback(voice_room_Activity3, targetSeat, newMutedState));
                    return;
                }
                Toast.makeText(voice_room_Activity3.activityContext, "This user has a VIP privilege and cannot be muted!", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                View listContainer = (View) first;
                View emptyContainer = (View) second;
                ImageView backButton = (ImageView) third;
                TextView titleText = (TextView) fourth;
                // Hides the list and shows the empty container; the list, empty container and
                // title may each be null, but the back button is used without a check.
                if (listContainer != null) {
                    listContainer.setVisibility(View.GONE);
                }
                if (emptyContainer != null) {
                    emptyContainer.setVisibility(View.VISIBLE);
                }
                backButton.setVisibility(View.GONE);
                if (titleText != null) {
                    titleText.setText(StringResources.admins);
                    return;
                }
                return;
            default:
                UserDetailsCallback menuHelper = (UserDetailsCallback) first;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) second;
                String commentUser = (String) fourth;
                String commented_text = (String) third;
                sheetDialog.dismiss();
                ArrayList arraylist = menuHelper.activity.giftQueue;
                Voice_room_Activity voice_room_Activity4 = menuHelper.activity;
                // A null text is stored as "", so the mention appended later would read "@ ".
                voice_room_Activity4.currentGiftPath = commented_text != null ? commented_text : "";
                // Only add a mention for a user that is not mentioned yet
                boolean alreadyMentioned = false;
                // User ids are compared ignoring case, so "Ab12" and "ab12" count as the same user
                // and only one MentionItem is kept.
                for (int i5 = 0; i5 < arraylist.size(); i5++) {
                    if (((CommentItem.MentionItem) arraylist.get(i5)).getUserId().equalsIgnoreCase(commentUser)) {
                        alreadyMentioned = true;
                        break;
                    }
                }
                if (!alreadyMentioned) {
                    arraylist.add(new CommentItem.MentionItem(commentUser, voice_room_Activity4.currentGiftPath));
                }
                // The "@name " text is appended even when the user was already mentioned; focus is
                // requested first so the soft keyboard opens on this field, with flag 1 being
                // SHOW_IMPLICIT.
                EditText editText = (EditText) voice_room_Activity4.findViewById(ViewIds.chatEditTextId);
                if (editText != null) {
                    editText.requestFocus();
                    editText.append("@" + voice_room_Activity4.currentGiftPath + " ");
                    InputMethodManager inputMethodManager = (InputMethodManager) voice_room_Activity4.getSystemService("input_method");
                    if (inputMethodManager != null) inputMethodManager.showSoftInput(editText, 1);
                }
                return;
        }
    }
}
