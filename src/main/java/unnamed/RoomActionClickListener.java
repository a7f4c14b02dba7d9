/*
 * Runs one of the voice room's click actions, picked by the byte code stored at construction and
 * acted out on the single activity the listener holds. Most cases call one activity method. Others
 * build a dialog or bottom sheet on the spot, wire its views to other listener classes keyed by
 * their own byte codes, and show it. The PK cases broadcast a JSON message through the activity
 * before changing local PK state. There are 29 numbered cases, 0 to 28, and every other code goes
 * to the default branch.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.activity.Vip_send_gift_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.games.GameLauncher;
import com.calbetro.probasilive.model.ToolItem;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.EmojiCategoryResponse;
import com.calbetro.probasilive.network.room.model.VipTierModel;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Handles the voice room's click actions; the action code selects what a click does.
 */
public final class RoomActionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click, so one instance always does the same
     * action. Codes 0 to 28 pick a case; any other byte value, negative ones included, goes to the
     * default branch.
     */
    public final byte action;
    /**
     * The activity whose fields and methods every case reads or changes. It is also the Context
     * for the dialogs, toasts and intents that the cases create.
     */
    public final Voice_room_Activity activity;

    /**
     * Stores both arguments without checks. Every case dereferences the activity, so a null
     * activity fails on the first click.
     */
    public RoomActionClickListener(Voice_room_Activity voice_room_Activity, byte b) {
        this.action = b;
        this.activity = voice_room_Activity;
    }

    /**
     * The clicked view is never read; only the stored action code decides what happens. Each case
     * ends in its own return, so no case falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        // Shared flag for cases 2 and 15 only. It starts at 1, and each of those cases clears it
        // to 0 under its own condition.
        int i = 1;
        switch (this.action) {
            // Code 0 hands the whole click to the activity's PK panel.
            case 0:
                this.activity.showPkPanel();
                return;
            case 1:
                Voice_room_Activity voice_room_Activity2 = this.activity;
                try {
                    // The cancel message is sent before local state ends. If building or sending
                    // throws, cancelPending is skipped and the team PK keeps running locally.
                    JSONObject jSONObject = new JSONObject();
                    // The type key is the only field, so peers get a bare cancel for the team PK
                    // with no further data.
                    jSONObject.put("type", "team_pk_cancel");
                    voice_room_Activity2.broadcastMessage(jSONObject.toString());
                    voice_room_Activity2.cancelPending();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                Voice_room_Activity voice_room_Activity3 = this.activity;
                // The same holder that supplies the user id is passed into the 16 task, so both
                // read from one instance.
                PrefsHolder of = PrefsHolder.getInstance(voice_room_Activity3);
                String userId = of.getUserId();
                // Without a stored user id the click does nothing, not even a toast.
                if (userId != null) {
                    // Blocks the user who started the PK. While initiatorId is null this check is
                    // skipped, and any user with an id goes on.
                    if (voice_room_Activity3.initiatorId != null && voice_room_Activity3.initiatorId.equals(userId)) {
                        Toast.makeText(voice_room_Activity3, "You started this PK", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // i drops to 0 only when the user holds neither the host seat nor a mic seat.
                    // In that case a seat is taken first and the 16 task runs wrapped in a 17
                    // task. Otherwise the 16 task runs at once.
                    if (!voice_room_Activity3.hasJoinedAsHost && voice_room_Activity3.findMySeatIndex() == -1) {
                        i = 0;
                    }
                    // Built before the branch, so one instance is either run directly or passed on
                    // inside the 17 wrapper.
                    DispatchTask3 dispatchTask3 = new DispatchTask3(voice_room_Activity3, of, (byte) 16);
                    if (i != 0) {
                        dispatchTask3.run();
                        return;
                    } else {
                        // Take a seat first, then continue with the task
                        voice_room_Activity3.joinSeat(new DispatchTask3(voice_room_Activity3, dispatchTask3, (byte) 17));
                        return;
                    }
                }
                return;
            case 3:
                Voice_room_Activity voice_room_Activity4 = this.activity;
                String str = voice_room_Activity4.initiatorId;
                // A null initiator makes the click do nothing. Case 4 shows a toast in the same
                // situation instead.
                if (str != null) {
                    voice_room_Activity4.showUserProfile(str);
                    return;
                }
                return;
            case 4:
                Voice_room_Activity voice_room_Activity5 = this.activity;
                String str2 = voice_room_Activity5.opponentId;
                if (str2 != null) {
                    voice_room_Activity5.showUserProfile(str2);
                } else {
                    Toast.makeText(voice_room_Activity5, "Waiting for opponent to join PK", Toast.LENGTH_SHORT).show();
                }
                return;
            case 5:
                Voice_room_Activity voice_room_Activity6 = this.activity;
                // pkDialog is dereferenced without a null check, so this code only works while the
                // activity has assigned that dialog. It is dismissed before startPkSelection runs.
                voice_room_Activity6.pkDialog.dismiss();
                voice_room_Activity6.startPkSelection();
                return;
            case 6:
                Voice_room_Activity voice_room_Activity7 = this.activity;
                // A running room game blocks the start before any JSON is built, so peers are
                // never told about a PK that did not start locally.
                if (GameLauncher.isRoomGameActive(voice_room_Activity7)) {
                    Toast.makeText(voice_room_Activity7, StringRes.game_room_game_running_no_pk, Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("type", "team_pk_start");
                    // The same teamPkDurationMinutes goes to the socket and to the local start. If
                    // anything throws before the send, neither happens.
                    jSONObject2.put("duration", voice_room_Activity7.teamPkDurationMinutes);
                    voice_room_Activity7.broadcastMessage(jSONObject2.toString());
                    voice_room_Activity7.startPk(voice_room_Activity7.teamPkDurationMinutes);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 7:
                Voice_room_Activity voice_room_Activity8 = this.activity;
                try {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("type", "1v1_pk_cancel");
                    // Failures here are only logged.
                    voice_room_Activity8.broadcastMessage(jSONObject3.toString());
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Unlike case 1, resetPk is outside the try. Local 1v1 PK state ends even when
                // building or sending the cancel message throws.
                voice_room_Activity8.resetPk();
                return;
            case 8:
                Voice_room_Activity voice_room_Activity9 = this.activity;
                // A translucent, title-less dialog holding the team PK rules. It is created anew
                // on each click and does not keep a reference to any earlier one.
                Dialog dialog = new Dialog(voice_room_Activity9, android.R.style.Theme_Translucent_NoTitleBar);
                View inflate = LayoutInflater.from(voice_room_Activity9).inflate(LayoutRes.dialog_team_pk_rules_miuw, null);
                dialog.setContentView(inflate);
                dialog.setCanceledOnTouchOutside(true);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Blur behind the window is added only on Android 12 (API level S) and later.
                    // Older devices get only the 0.6 dim set below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                        RenderEffects.setBlurBackground(window);
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setDimAmount(0.6f);
                }
                View findViewById = inflate.findViewById(IdRes.pkRuleCloseId);
                if (findViewById != null) {
                    // The close button and the whole backdrop both dismiss the dialog, each
                    // through its own dismiss code, 15 and 16.
                    findViewById.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 15));
                }
                inflate.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 16));
                CardView cardView = (CardView) inflate.findViewById(IdRes.pkRulesCardId);
                if (cardView != null) {
                    // The card takes its own clicks, so a tap on the rules text does not reach the
                    // backdrop listener that would dismiss the dialog.
                    cardView.setOnClickListener(new ConsumeClickListener());
                }
                dialog.show();
                if (dialog.getWindow() != null) {
                    // Full-screen width and height are set on the window after show(), which lets
                    // the dim and blur cover the whole screen.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    return;
                }
                return;
            case 9:
                Voice_room_Activity voice_room_Activity10 = this.activity;
                // This sends the opposite of isRoomFollowed. Updating the flag is left to
                // SocialActionCallback.
                if (voice_room_Activity10.isRoomFollowed) {
                    // The string passed decides the request. With isRoomFollowed true, a tap sends
                    // "unfollow".
                    voice_room_Activity10.toggleFollow("unfollow");
                    return;
                } else {
                    voice_room_Activity10.toggleFollow("follow");
                    return;
                }
            case 10:
                Voice_room_Activity voice_room_Activity11 = this.activity;
                // Code 10 only closes the exit dialog and leaves the user in the room; code 14
                // below does the same.
                voice_room_Activity11.exitDialog.dismiss();
                return;
            case 11:
                Voice_room_Activity voice_room_Activity12 = this.activity;
                // leaveRoom runs first, while the activity is still alive. Only then are the
                // dialog closed and the activity finished.
                voice_room_Activity12.leaveRoom();
                voice_room_Activity12.exitDialog.dismiss();
                voice_room_Activity12.finish();
                return;
            case 12:
                Voice_room_Activity voice_room_Activity13 = this.activity;
                // A plain bottom sheet for the music volume, created on each click.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(voice_room_Activity13);
                View inflate2 = LayoutInflater.from(voice_room_Activity13).inflate(LayoutRes.dialog_music_volume, null);
                sheetDialog.setContentView(inflate2);
                SeekBar seekBar = (SeekBar) inflate2.findViewById(IdRes.sbVolume);
                TextView textView = (TextView) inflate2.findViewById(IdRes.tvVolumePercent);
                if (seekBar != null) {
                    // The slider and the label both start from musicVolume. For example, 70 puts
                    // the thumb at 70 and shows "70%".
                    seekBar.setProgress(voice_room_Activity13.musicVolume);
                    if (textView != null) {
                        textView.setText(voice_room_Activity13.musicVolume + "%");
                    }
                    // The listener is attached only when the slider exists. The label is passed on
                    // as found, possibly null, and the listener keeps updating it and the
                    // activity.
                    seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(voice_room_Activity13, textView, (byte) 1));
                }
                sheetDialog.show();
                return;
            case 13:
                Voice_room_Activity voice_room_Activity14 = this.activity;
                try {
                    // Asks any app that can open files for audio content. OPENABLE limits the
                    // choice to items that can be opened as a stream.
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("audio/*");
                    intent.addCategory("android.intent.category.OPENABLE");
                    // The picked file comes back to the activity's onActivityResult under request
                    // code 2026, so that handler must check the same number.
                    voice_room_Activity14.startActivityForResult(Intent.createChooser(intent, "Select Audio File"), 2026);
                    return;
                } catch (Exception e4) {
                    // Covers any exception from building or starting the chooser, for example when
                    // no app can handle it.
                    Toast.makeText(voice_room_Activity14, "Unable to open file chooser", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 14:
                this.activity.exitDialog.dismiss();
                return;
            case 15:
                Voice_room_Activity voice_room_Activity16 = this.activity;
                // Refreshes the cached role fields from isHost() and isAdmin() before the gate, so
                // a role change since the last check takes effect at once.
                voice_room_Activity16.isHost = voice_room_Activity16.isHost();
                voice_room_Activity16.isAdmin = voice_room_Activity16.isAdmin();
                if (!voice_room_Activity16.isHost && !voice_room_Activity16.isAdmin) {
                    Toast.makeText(voice_room_Activity16.activityContext, "You are not the host or admin. You cannot sit here.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a host or admin reaches this sheet. Each entry below is shown or hidden per
                // click, from fresh values.
                BottomSheetDialog sheetDialog2 = new BottomSheetDialog(voice_room_Activity16, AppResourceIds.BottomSheetDialogTheme);
                View inflate3 = LayoutInflater.from(voice_room_Activity16).inflate(LayoutRes.bottom_sheet_seat_here, null);
                sheetDialog2.setContentView(inflate3);
                TextView textView2 = (TextView) inflate3.findViewById(IdRes.take_the_mic_id);
                TextView textView3 = (TextView) inflate3.findViewById(IdRes.invite_user_to_take_mic_id);
                TextView textView4 = (TextView) inflate3.findViewById(IdRes.lock_to_mic_id);
                TextView textView5 = (TextView) inflate3.findViewById(IdRes.mute_to_mic_id);
                TextView textView6 = (TextView) inflate3.findViewById(IdRes.removeFromMicId);
                TextView textView7 = (TextView) inflate3.findViewById(IdRes.cancelId);
                // The user's own id is compared with hostSeatUserId below and later handed to
                // TakeMicListener.
                String userId2 = PrefsHolder.getInstance(voice_room_Activity16).getUserId();
                String seatUserId;
                // i stays 1 only when the current user is on this seat
                if (!voice_room_Activity16.hasJoinedAsHost || (seatUserId = voice_room_Activity16.hostSeatUserId) == null || !seatUserId.equals(userId2)) {
                    i = 0;
                }
                // Local copies are used for the entry rules below. They come from the same two
                // calls that just set the cached fields.
                boolean isHostUser = voice_room_Activity16.isHost();
                boolean isAdminUser = voice_room_Activity16.isAdmin();
                // The invite and lock entries are hidden in every case.
                if (textView3 != null) {
                    textView3.setVisibility(View.GONE);
                }
                if (textView4 != null) {
                    textView4.setVisibility(View.GONE);
                }
                // The mute entry appears only for the user on this seat. Its label follows
                // isMicMuted: a muted user sees the unmute text.
                if (textView5 != null) {
                    if (i != 0) {
                        textView5.setVisibility(View.VISIBLE);
                        textView5.setText(voice_room_Activity16.getString(voice_room_Activity16.isMicMuted ? StringRes.unmute_the_mic : StringRes.mute_the_mic));
                        textView5.setOnClickListener(new VoiceRoomMenuClickListener(voice_room_Activity16, sheetDialog2, (byte) 6));
                    } else {
                        textView5.setVisibility(View.GONE);
                    }
                }
                if (textView6 != null) {
                    // The remove entry is for a host when hasJoinedAsHost is set and the seat user
                    // is someone else (i is 0). A host on the seat sees release instead.
                    if (isHostUser && voice_room_Activity16.hasJoinedAsHost && i == 0) {
                        textView6.setVisibility(View.VISIBLE);
                        textView6.setOnClickListener(new VoiceRoomMenuClickListener(voice_room_Activity16, sheetDialog2, (byte) 7));
                    } else {
                        textView6.setVisibility(View.GONE);
                    }
                }
                if (textView7 != null) {
                    // Cancel only closes the sheet and changes nothing.
                    textView7.setOnClickListener(new DialogDismissClickListener(sheetDialog2, (byte) 8));
                }
                // Three outcomes: the seated user gets release. Otherwise the entry is hidden when
                // hasJoinedAsHost is set or the user is neither host nor admin. Anyone else gets
                // take. For example, an admin with hasJoinedAsHost false has i 0 and sees take.
                if (textView2 != null) {
                    if (i != 0) {
                        textView2.setText(StringRes.release_the_mic);
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setOnClickListener(new VoiceRoomMenuClickListener(voice_room_Activity16, sheetDialog2, (byte) 8));
                    } else if (voice_room_Activity16.hasJoinedAsHost || (!isHostUser && !isAdminUser)) {
                        textView2.setVisibility(View.GONE);
                    } else {
                        textView2.setText(StringRes.take_the_mic);
                        textView2.setVisibility(View.VISIBLE);
                        // TakeMicListener gets the sheet and the user's id, so the seat can be
                        // claimed under that id and the sheet closed.
                        textView2.setOnClickListener(new TakeMicListener(voice_room_Activity16, sheetDialog2, userId2, (byte) 0));
                    }
                }
                sheetDialog2.show();
                return;
            case 16:
                Voice_room_Activity voice_room_Activity17 = this.activity;
                BottomSheetDialog sheetDialog3 = new BottomSheetDialog(voice_room_Activity17);
                // The game picker is given the activity's chatCallback.
                GameLauncher.showPicker(voice_room_Activity17, voice_room_Activity17.chatCallback);
                return;
            case 17:
                Voice_room_Activity voice_room_Activity18 = this.activity;
                BottomSheetDialog sheetDialog4 = new BottomSheetDialog(voice_room_Activity18);
                View inflate4 = LayoutInflater.from(voice_room_Activity18).inflate(LayoutRes.bottom_sheet_notification, null);
                sheetDialog4.setContentView(inflate4);
                View findViewById2 = inflate4.findViewById(IdRes.notificationId);
                View findViewById3 = inflate4.findViewById(IdRes.customerServicesId);
                if (findViewById2 != null) {
                    // The two entries use menu codes 9 and 10. Both listeners get this sheet along
                    // with the activity.
                    findViewById2.setOnClickListener(new VoiceRoomMenuClickListener(voice_room_Activity18, sheetDialog4, (byte) 9));
                }
                if (findViewById3 != null) {
                    findViewById3.setOnClickListener(new VoiceRoomMenuClickListener(voice_room_Activity18, sheetDialog4, (byte) 10));
                }
                sheetDialog4.show();
                return;
            case 18:
                Voice_room_Activity voice_room_Activity19 = this.activity;
                List<VipTierModel> list = voice_room_Activity19.musicList;
                // A null or empty list returns quietly. A non-empty list needs
                // selectedVipTierIndex to be a valid index into it.
                if (list == null || list.isEmpty()) {
                    return;
                }
                VipTierModel vipTierModel = (VipTierModel) voice_room_Activity19.musicList.get(voice_room_Activity19.selectedVipTierIndex);
                Intent intent2 = new Intent(voice_room_Activity19, Vip_send_gift_Activity.class);
                // The gift screen gets the tier's id, effective price and level as extras under
                // these three keys.
                intent2.putExtra("vip_id", vipTierModel.getId());
                intent2.putExtra("vip_price", vipTierModel.getEffectivePrice());
                intent2.putExtra("vip_level", vipTierModel.getVipLevel());
                voice_room_Activity19.startActivity(intent2);
                return;
            case 19:
                Voice_room_Activity voice_room_Activity20 = this.activity;
                String userId3 = PrefsHolder.getInstance(voice_room_Activity20).getUserId();
                VoiceRoomResponse.VoiceRoomData voiceRoomData = voice_room_Activity20.roomData;
                // Owner means imHost is set, or the room's userId equals the stored id. For
                // example, matching ids give "Owner" even when imAdmin is also true, since the
                // owner test comes first.
                boolean z = voiceRoomData != null && (voiceRoomData.imHost || (voiceRoomData.userId != null && voiceRoomData.userId.equals(userId3)));
                VoiceRoomResponse.VoiceRoomData voiceRoomData2 = voice_room_Activity20.roomData;
                boolean z2 = voiceRoomData2 != null && voiceRoomData2.imAdmin;
                // Admin is chosen only when the owner test fails. A null roomData makes both
                // false, and the toast says "Normal Audience".
                Toast.makeText(voice_room_Activity20, "Your Role: ".concat(z ? "Owner" : z2 ? "Admin" : "Normal Audience"), Toast.LENGTH_SHORT).show();
                // The cached role fields used by the tool lists below come from isHost() and
                // isAdmin(), not from the roomData flags used for the toast.
                voice_room_Activity20.isHost = voice_room_Activity20.isHost();
                voice_room_Activity20.isAdmin = voice_room_Activity20.isAdmin();
                BottomSheetDialog sheetDialog5 = new BottomSheetDialog(voice_room_Activity20);
                View inflate5 = LayoutInflater.from(voice_room_Activity20).inflate(LayoutRes.bottom_sheet_basic_tools, null);
                sheetDialog5.setContentView(inflate5);
                // The sheet is shown before its lists are filled; each RecyclerView gets its
                // adapter after the sheet is already visible.
                sheetDialog5.show();
                // Host tools. The list stays empty for users who are neither host nor admin.
                ArrayList arrayList = new ArrayList();
                if (voice_room_Activity20.isHost || voice_room_Activity20.isAdmin) {
                    arrayList.add(new ToolItem(DrawableIds.host_tolls_admin_icon, voice_room_Activity20.getString(StringRes.admins), "admin"));
                    // Only a host, not an admin, gets the theme tool.
                    if (voice_room_Activity20.isHost) {
                        arrayList.add(new ToolItem(DrawableIds.host_tolls_my_theme_icon, voice_room_Activity20.getString(StringRes.my_theme), "my_theme"));
                    }
                    arrayList.add(new ToolItem(DrawableIds.host_tolls_text_bubble_icon, voice_room_Activity20.getString(StringRes.text_bubble), "text_bubble"));
                    arrayList.add(new ToolItem(DrawableIds.host_tolls_fun_club_icon, voice_room_Activity20.getString(StringRes.fun_club), "fun_club"));
                    arrayList.add(new ToolItem(DrawableIds.host_tolls_live_data_icon, voice_room_Activity20.getString(StringRes.live_data), "live_data"));
                    arrayList.add(new ToolItem(DrawableIds.host_tolls_ambient_icon, voice_room_Activity20.getString(StringRes.ambient_sound), "ambient_sound"));
                    arrayList.add(new ToolItem(DrawableIds.tag_icon, voice_room_Activity20.getString(StringRes.tag), "tag"));
                    arrayList.add(new ToolItem(DrawableIds.seat_tools_icon, voice_room_Activity20.getString(StringRes.seat), "seat"));
                    // Room lock appears when locking is allowed or the room is already locked, so
                    // a locked room can still be reached to unlock it.
                    if (voice_room_Activity20.canLockRoom || voice_room_Activity20.isRoomLocked) {
                        arrayList.add(new ToolItem(DrawableIds.room_lock_bs_icon, voice_room_Activity20.getString(StringRes.room_lock), "room_lock"));
                    }
                    // Play Music reuses the ambient icon and has a fixed label instead of a string
                    // resource.
                    arrayList.add(new ToolItem(DrawableIds.host_tolls_ambient_icon, "Play Music", "play_music"));
                }
                // Basic tools are the same seven items for every user.
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(new ToolItem(DrawableIds.basic_tolls_messag_icon_icon, voice_room_Activity20.getString(StringRes.messages), "messages"));
                arrayList2.add(new ToolItem(DrawableIds.host_tolls_speaker_icon, voice_room_Activity20.getString(StringRes.speaker), "speaker"));
                arrayList2.add(new ToolItem(DrawableIds.basic_tolls_report_icon, voice_room_Activity20.getString(StringRes.report), "report"));
                arrayList2.add(new ToolItem(DrawableIds.basic_tolls_share_icon, voice_room_Activity20.getString(StringRes.share), "share"));
                arrayList2.add(new ToolItem(DrawableIds.basic_tolls_effect_icon, voice_room_Activity20.getString(StringRes.effects_amp_msg), "effects"));
                arrayList2.add(new ToolItem(DrawableIds.basic_tolls_minimize_icon, voice_room_Activity20.getString(StringRes.minimize), "minimize"));
                arrayList2.add(new ToolItem(DrawableIds.noise_reduction, voice_room_Activity20.getString(StringRes.noise_reduction), "noise_reduction"));
                // Play-style tools are open to everyone, except the PK entry.
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add(new ToolItem(DrawableIds.party_game_icon, "Game & Fun", "game"));
                arrayList3.add(new ToolItem(DrawableIds.basic_tolls_reward_icon, voice_room_Activity20.getString(StringRes.reward), "reward"));
                arrayList3.add(new ToolItem(DrawableIds.basic_tolls_store_icon, voice_room_Activity20.getString(StringRes.store), "store"));
                arrayList3.add(new ToolItem(DrawableIds.basic_tolls_vip_icon, voice_room_Activity20.getString(StringRes.vip), "vip"));
                arrayList3.add(new ToolItem(DrawableIds.basic_tolls_vip_2_icon, voice_room_Activity20.getString(StringRes.svip), "svip"));
                // Only a host or admin gets the PK tool in the play-style grid.
                if (voice_room_Activity20.isHost || voice_room_Activity20.isAdmin) {
                    arrayList3.add(new ToolItem(DrawableIds.pk_icon_tools, voice_room_Activity20.getString(StringRes.pk), "pk"));
                }
                arrayList3.add(new ToolItem(DrawableIds.basic_tolls_gift_icon, voice_room_Activity20.getString(StringRes.gift_gallery), "gift_gallery"));
                arrayList3.add(new ToolItem(DrawableIds.basic_tolls_lucky_box_icon, voice_room_Activity20.getString(StringRes.lucky_box), "lucky_box"));
                arrayList3.add(new ToolItem(DrawableIds.basic_tolls_gift_collection_icon, voice_room_Activity20.getString(StringRes.gift_collection), "gift_collection"));
                // One handler, holding this sheet, serves all three grids, so every tool click
                // goes through the same code.
                VoiceRoomToolHandler voiceRoomToolHandler = new VoiceRoomToolHandler(voice_room_Activity20, sheetDialog5);
                RecyclerView recyclerView = (RecyclerView) inflate5.findViewById(IdRes.hostToolsRecycler);
                RecyclerView recyclerView2 = (RecyclerView) inflate5.findViewById(IdRes.basicToolsRecycler);
                RecyclerView recyclerView3 = (RecyclerView) inflate5.findViewById(IdRes.playStyleRecycler);
                TextView textView8 = (TextView) inflate5.findViewById(IdRes.tvHostToolHeader);
                // The host header and grid are hidden for normal users. Their grid still gets a
                // layout manager and an empty adapter below.
                if (voice_room_Activity20.isHost || voice_room_Activity20.isAdmin) {
                    if (textView8 != null) {
                        textView8.setVisibility(View.VISIBLE);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    if (textView8 != null) {
                        textView8.setVisibility(View.GONE);
                    }
                    recyclerView.setVisibility(View.GONE);
                }
                // Four columns each. For example, seven basic tools fill one row of 4 and a second
                // of 3. A host with room lock has ten host tools in rows of 4, 4 and 2.
                recyclerView.setLayoutManager(new GridLayoutManager(voice_room_Activity20, 4));
                recyclerView2.setLayoutManager(new GridLayoutManager(voice_room_Activity20, 4));
                recyclerView3.setLayoutManager(new GridLayoutManager(voice_room_Activity20, 4));
                recyclerView.setAdapter(new ToolGridAdapter(voice_room_Activity20, arrayList, voiceRoomToolHandler, ResourceIds.item_live_tool));
                recyclerView2.setAdapter(new ToolGridAdapter(voice_room_Activity20, arrayList2, voiceRoomToolHandler, ResourceIds.item_live_tool));
                recyclerView3.setAdapter(new ToolGridAdapter(voice_room_Activity20, arrayList3, voiceRoomToolHandler, ResourceIds.item_live_tool));
                return;
            case 20:
                // The profile is requested with a null user id.
                this.activity.showUserProfile(null);
                return;
            case 21:
                Voice_room_Activity voice_room_Activity22 = this.activity;
                BottomSheetDialog sheetDialog6 = new BottomSheetDialog(voice_room_Activity22, AppResourceIds.BottomSheetDialogTheme);
                View inflate6 = LayoutInflater.from(voice_room_Activity22).inflate(LayoutRes.bottom_sheet_emoji, null);
                sheetDialog6.setContentView(inflate6);
                LinearLayout linearLayout = (LinearLayout) inflate6.findViewById(IdRes.emojiCategoryTabContainer);
                RecyclerView recyclerView4 = (RecyclerView) inflate6.findViewById(IdRes.emojiGridRecycler);
                ProgressBar progressBar = (ProgressBar) inflate6.findViewById(IdRes.emojiLoadingBar);
                View findViewById4 = inflate6.findViewById(IdRes.layoutNoData);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) inflate6.findViewById(IdRes.emojiShimmerLayout);
                // The emoji grid adapter gets a tool handler as its click source, tied to this
                // sheet.
                MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(voice_room_Activity22);
                recyclerView4.setLayoutManager(new GridLayoutManager(voice_room_Activity22, 4));
                recyclerView4.setAdapter(multiTypeAdapter2);
                multiTypeAdapter2.source = new VoiceRoomToolHandler(voice_room_Activity22, sheetDialog6);
                // The loading bar is visible before the request goes out and stays until the
                // callback changes it.
                progressBar.setVisibility(View.VISIBLE);
                // Retrofit's enqueue runs the request in the background. On Android its callback
                // comes back on the main thread, where it can update the views handed to it.
                Call<EmojiCategoryResponse> apiCall = voice_room_Activity22.apiService.getEmojiCategories();
                EmojiCategoryCallback emojiCategoryCallback = new EmojiCategoryCallback();
                // The callback is set up field by field with the views it updates: tabs, grid,
                // adapter, empty view, loading bar and shimmer.
                emojiCategoryCallback.activity = voice_room_Activity22;
                emojiCategoryCallback.progressBar = progressBar;
                emojiCategoryCallback.tabContainer = linearLayout;
                emojiCategoryCallback.adapter = multiTypeAdapter2;
                emojiCategoryCallback.emptyView = findViewById4;
                emojiCategoryCallback.recyclerView = recyclerView4;
                emojiCategoryCallback.shimmer = shimmerFrameLayout;
                apiCall.enqueue(emojiCategoryCallback);
                // The sheet opens right after the request is queued, so it appears with the
                // loading state while the categories load.
                sheetDialog6.show();
                return;
            case 22:
                Voice_room_Activity voice_room_Activity23 = this.activity;
                // Non-hosts get no dialog and no message.
                if (voice_room_Activity23.isHost()) {
                    Dialog dialog2 = new Dialog(voice_room_Activity23, AppResourceIds.BottomSheetDialogTheme);
                    dialog2.setContentView(LayoutRes.dialog_edit_announcement);
                    if (dialog2.getWindow() != null) {
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Full width, with height sized to the content.
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    EditText editText = (EditText) dialog2.findViewById(IdRes.etAnnouncementInput);
                    View findViewById5 = dialog2.findViewById(IdRes.btnCancelAnnouncement);
                    View findViewById6 = dialog2.findViewById(IdRes.btnConfirmAnnouncement);
                    // Prefills the current announcement and puts the cursor after its last
                    // character. For example, a 12-character text gets selection 12. With null
                    // roomData the field starts empty.
                    if (editText != null && voice_room_Activity23.roomData != null) {
                        editText.setText(voice_room_Activity23.roomData.announcement);
                        editText.setSelection(editText.getText().length());
                    }
                    if (findViewById5 != null) {
                        findViewById5.setOnClickListener(new DialogDismissClickListener(dialog2, (byte) 22));
                    }
                    if (findViewById6 != null) {
                        // Confirm is handled by code 20, which gets the EditText as found,
                        // possibly null, together with the dialog.
                        findViewById6.setOnClickListener(new MultiActionClickListener(voice_room_Activity23, editText, dialog2, (byte) 20));
                    }
                    dialog2.show();
                    return;
                }
                return;
            case 23:
                Voice_room_Activity voice_room_Activity24 = this.activity;
                VoiceRoomResponse.VoiceRoomData voiceRoomData3 = voice_room_Activity24.roomData;
                // Opens the room owner's profile. Until roomData and its userId are loaded, a
                // toast asks the user to wait.
                if (voiceRoomData3 != null && voiceRoomData3.userId != null) {
                    voice_room_Activity24.showUserProfile(voiceRoomData3.userId);
                } else {
                    Toast.makeText(voice_room_Activity24, "Room details loading, please wait...", Toast.LENGTH_SHORT).show();
                }
                return;
            case 24:
                Voice_room_Activity voice_room_Activity25 = this.activity;
                VoiceRoomResponse.VoiceRoomData voiceRoomData4 = voice_room_Activity25.roomData;
                // A null or empty room name falls back to "Voice Room".
                String str4 = (voiceRoomData4 == null || voiceRoomData4.roomName == null || voiceRoomData4.roomName.isEmpty()) ? "Voice Room" : voice_room_Activity25.roomData.roomName;
                Object[] objArr = new Object[2];
                objArr[0] = str4;
                VoiceRoomResponse.VoiceRoomData voiceRoomData5 = voice_room_Activity25.roomData;
                String str5 = "";
                // A missing owner id or room id becomes an empty string, so the link always has
                // both query parameters, possibly empty.
                String str6 = (voiceRoomData5 == null || voiceRoomData5.userId == null) ? "" : voiceRoomData5.userId;
                StringBuilder sb = new StringBuilder("https://share.app.example/room?u=");
                // Uri.encode escapes the values so they cannot break the query. For example, a
                // space becomes %20 and an ampersand becomes %26.
                sb.append(Uri.encode(str6));
                sb.append("&vr=");
                String str7 = voice_room_Activity25.roomId;
                if (str7 != null) {
                    str5 = str7;
                }
                sb.append(Uri.encode(str5));
                // Format arguments in order: room name first, link second, to fill
                // share_room_text.
                objArr[1] = sb.toString();
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("text/plain");
                intent3.putExtra("android.intent.extra.SUBJECT", voice_room_Activity25.getString(StringRes.share_room_subject));
                intent3.putExtra("android.intent.extra.TEXT", voice_room_Activity25.getString(StringRes.share_room_text, objArr));
                Intent createChooser = Intent.createChooser(intent3, voice_room_Activity25.getString(StringRes.share_room_subject));
                // NEW_TASK is added to the chooser intent before it is started.
                createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                voice_room_Activity25.startActivity(createChooser);
                return;
            case 25:
                Voice_room_Activity voice_room_Activity26 = this.activity;
                VoiceRoomResponse.VoiceRoomData voiceRoomData6 = voice_room_Activity26.roomData;
                if (voiceRoomData6 != null) {
                    String str8 = voiceRoomData6.roomName;
                }
                // The image URL prefers roomImageFullUrl. Otherwise a non-empty roomImage goes
                // through ApiClient.img, and failing both it stays empty, which later skips the
                // image load.
                String str9 = "";
                VoiceRoomResponse.VoiceRoomData voiceRoomData7 = voice_room_Activity26.roomData;
                if (voiceRoomData7 != null) {
                    if (voiceRoomData7.roomImageFullUrl != null && !voiceRoomData7.roomImageFullUrl.isEmpty()) {
                        str9 = voice_room_Activity26.roomData.roomImageFullUrl;
                    } else {
                        VoiceRoomResponse.VoiceRoomData voiceRoomData9 = voice_room_Activity26.roomData;
                        if (voiceRoomData9.roomImage != null && !voiceRoomData9.roomImage.isEmpty()) {
                            str9 = ApiClient.img(voice_room_Activity26.roomData.roomImage);
                        }
                    }
                }
                // The manager is a process-wide singleton. Its image, id, room data and minimized
                // flag are set before any view is built, so they survive this activity.
                FloatingRoomManager floatingRoomManager = FloatingRoomManager.getInstance();
                String str10 = voice_room_Activity26.roomId;
                VoiceRoomResponse.VoiceRoomData voiceRoomData8 = voice_room_Activity26.roomData;
                floatingRoomManager.roomImageUrl = str9;
                floatingRoomManager.roomId = str10;
                floatingRoomManager.roomData = voiceRoomData8;
                floatingRoomManager.minimized = true;
                View view2 = floatingRoomManager.floatingView;
                // An earlier bubble is detached from its parent first. Adding a view that still
                // has a parent would throw.
                if (view2 != null && view2.getParent() != null) {
                    ((ViewGroup) floatingRoomManager.floatingView.getParent()).removeView(floatingRoomManager.floatingView);
                }
                FrameLayout frameLayout;
                // The bubble is built only when the activity is not finishing and has a content
                // frame. Either way the main screen is started below.
                if (!voice_room_Activity26.isFinishing() && (frameLayout = (FrameLayout) ((ViewGroup) voice_room_Activity26.getWindow().getDecorView()).findViewById(android.R.id.content)) != null) {
                    floatingRoomManager.floatingView = LayoutInflater.from(voice_room_Activity26).inflate(LayoutRes.layout_floating_room, null);
                    // The drag listener gets the manager, where the bubble's posX and posY are
                    // kept.
                    floatingRoomManager.floatingView.setOnTouchListener(new FloatingDragListener(floatingRoomManager));
                    ImageView imageView = (ImageView) floatingRoomManager.floatingView.findViewById(IdRes.roomIcon);
                    String imageUrl;
                    if (imageView != null && (imageUrl = floatingRoomManager.roomImageUrl) != null && !imageUrl.isEmpty()) {
                        // Glide gets the application context, so the load is not tied to this
                        // activity's lifecycle.
                        Glide.with(voice_room_Activity26.getApplicationContext()).load(floatingRoomManager.roomImageUrl).into(imageView);
                    }
                    ImageView imageView2 = (ImageView) floatingRoomManager.floatingView.findViewById(IdRes.closeMinimize);
                    if (imageView2 != null) {
                        // The close icon on the bubble uses the manager's own click code 13.
                        imageView2.setOnClickListener(new ItemClickListener2(floatingRoomManager, (byte) 13));
                    }
                    // Reapplies the manager's stored anchor to the new view.
                    floatingRoomManager.setAnchor(floatingRoomManager.anchor);
                    // First placement: center the 80dp bubble on screen
                    if (floatingRoomManager.posX == -1 || floatingRoomManager.posY == -1) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        voice_room_Activity26.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int i28 = displayMetrics.widthPixels;
                        int i29 = displayMetrics.heightPixels;
                        // 80dp in pixels. For example, density 3 gives 240. On a 1080 by 2340
                        // screen, posX = (1080 - 240) / 2 = 420 and posY = (2340 - 240) / 2 =
                        // 1050.
                        int applyDimension = (int) (displayMetrics.density * 80.0f);
                        floatingRoomManager.posX = (i28 - applyDimension) / 2;
                        floatingRoomManager.posY = (i29 - applyDimension) / 2;
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // leftMargin and topMargin are offsets from the top-left corner of the content
                    // frame.
                    layoutParams.gravity = Gravity.TOP | Gravity.START;
                    layoutParams.leftMargin = floatingRoomManager.posX;
                    layoutParams.topMargin = floatingRoomManager.posY;
                    // The bubble sits in this activity's content frame at the stored position,
                    // sized to its own content.
                    frameLayout.addView(floatingRoomManager.floatingView, layoutParams);
                }
                Intent intent4 = new Intent(voice_room_Activity26, MainActivity.class);
                // REORDER_TO_FRONT brings an existing main activity forward. The extra asks it to
                // show its party page.
                intent4.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent4.putExtra("target_fragment", "party");
                voice_room_Activity26.startActivity(intent4);
                // This activity is not finished here; only the main screen is brought in front of
                // it.
                Toast.makeText(voice_room_Activity26.activityContext, "Room Minimized", Toast.LENGTH_SHORT).show();
                return;
            case 26:
                // More options are left entirely to the activity.
                this.activity.showMoreOptions();
                return;
            case 27:
                // Codes 27 and 28 make the same call with true.
                this.activity.showAudienceContributionSheet(true);
                return;
            case 28:
                this.activity.showAudienceContributionSheet(true);
                return;
            // Any unlisted code (29, the contribution badge) opens the same sheet with false, on its
            // contribution page, unlike 27 and 28, which open it on the audience page.
            default:
                this.activity.showAudienceContributionSheet(false);
                // Every byte code not matched above ends here.
                return;
        }
    }
}
