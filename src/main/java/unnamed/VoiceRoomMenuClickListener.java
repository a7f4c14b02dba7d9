/*
 * Handles taps on voice room menus, with the action byte fixed at construction choosing the
 * behavior. Most actions dismiss the tapped sheet, then open a screen, a support link, a
 * confirmation dialog or another bottom sheet. Others toggle the host microphone, clear the host
 * seat, or check and send a gift. Several sheets it opens wire their own rows back to new
 * instances bound to that new sheet, so one class drives nested menus. It reads and writes
 * Voice_room_Activity fields directly and announces mute and seat changes to the room as JSON
 * messages through broadcastMessage.
 */
package unnamed;

import com.calbetro.probasilive.R;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Notifications_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Activity;
import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.model.GiftTarget;
import com.calbetro.probasilive.network.AppLinkManager;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.GetProfileResponse;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class VoiceRoomMenuClickListener implements View.OnClickListener {
    public final byte action;
    public final Voice_room_Activity activity;
    public final BottomSheetDialog dialog;

    public VoiceRoomMenuClickListener(Voice_room_Activity voice_room_Activity, BottomSheetDialog sheetDialog, byte b) {
        this.action = b;
        this.activity = voice_room_Activity;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Used in case 6, where the avatar view is hidden with GONE while the microphone is on.
        int i = View.GONE;
        Voice_room_Activity voice_room_Activity = this.activity;
        BottomSheetDialog dialogHandle = this.dialog;
        switch (this.action) {
            // Cases 0 and 9 are identical: close the sheet and open the notifications screen.
            case 0:
                dialogHandle.dismiss();
                voice_room_Activity.startActivity(new Intent(voice_room_Activity, Notifications_Activity.class));
                return;
            case 1:
                dialogHandle.dismiss();
                // The support link comes from AppLinkManager under the customer_support key, with
                // a built-in fallback when the key is missing; an empty configured value instead
                // shows a toast and opens nothing.
                String link = AppLinkManager.get(voice_room_Activity).get("customer_support");
                String linkUrl = link != null ? link : "https://wa.me/15550100000";
                if (linkUrl == null || linkUrl.isEmpty()) {
                    Toast.makeText(voice_room_Activity, "Support link not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A generic VIEW intent lets the system choose the app that handles the URI.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(linkUrl));
                voice_room_Activity.startActivity(intent);
                return;
            case 2:
                dialogHandle.dismiss();
                // Asks for confirmation before unlocking the room; cancel only closes the dialog,
                // while confirm is handled by RoomDialogClickListener with action 1.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(voice_room_Activity);
                View inflate = LayoutInflater.from(voice_room_Activity).inflate(R.layout.dialog_confirm_unlock_room, null);
                dialogBuilder.setView(inflate);
                TextView textView = (TextView) inflate.findViewById(R.id.btnCancel);
                TextView textView2 = (TextView) inflate.findViewById(R.id.btnConfirm);
                AlertDialog confirmDialog = dialogBuilder.create();
                if (confirmDialog.getWindow() != null) {
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                confirmDialog.show();
                textView.setOnClickListener(new DialogDismissClickListener(confirmDialog, (byte) 1));
                textView2.setOnClickListener(new RoomDialogClickListener(voice_room_Activity, confirmDialog, (byte) 1));
                return;
            case 3:
                dialogHandle.dismiss();
                // Opens the SVIP details sheet, whose values are filled in asynchronously once
                // getMySvip answers.
                View inflate2 = LayoutInflater.from(voice_room_Activity).inflate(R.layout.bottom_sheet_my_svip_details, null);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.mySVIP_PointsTV);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.targetSVIPNameTV);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.mySVIPDateTV);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.consume_SVIPTV);
                ImageView imageView = (ImageView) inflate2.findViewById(R.id.mySVIPImg);
                SVGAImageView sVGAImageView = (SVGAImageView) inflate2.findViewById(R.id.mySVIPImgSvga);
                View findViewById = (LinearLayout) inflate2.findViewById(R.id.getSVIPPoints);
                View findViewById2 = (ImageView) inflate2.findViewById(R.id.backButtonId);
                // A new sheet is created for the details because the tapped one has already been
                // dismissed.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(voice_room_Activity);
                sheetDialog.setContentView(inflate2);
                // Either view may be absent from the layout, so a listener is attached only when
                // the view is found.
                if (findViewById2 != null) {
                    findViewById2.setOnClickListener(new DialogDismissClickListener(sheetDialog, (byte) 1));
                }
                if (findViewById != null) {
                    // Action 5 on a new listener closes this SVIP sheet and opens the diamond
                    // screen.
                    findViewById.setOnClickListener(new VoiceRoomMenuClickListener(voice_room_Activity, sheetDialog, (byte) 5));
                }
                // MySvipCallback receives the text, image and SVGA views to fill in. The request
                // is enqueued before the sheet is shown, so the sheet may appear with empty values
                // until the response arrives.
                ApiClient.getInstance(voice_room_Activity).getApiService().getMySvip().enqueue(new MySvipCallback(voice_room_Activity, textView3, textView4, textView6, textView5, imageView, sVGAImageView));
                sheetDialog.show();
                return;
            case 4:
                dialogHandle.dismiss();
                // Shows the static SVIP rules sheet, which closes through its back button.
                View inflate3 = LayoutInflater.from(voice_room_Activity).inflate(R.layout.bottom_sheet_svip_rules, null);
                View findViewById3 = (ImageView) inflate3.findViewById(R.id.backButtonId);
                BottomSheetDialog sheetDialog2 = new BottomSheetDialog(voice_room_Activity);
                sheetDialog2.setContentView(inflate3);
                if (findViewById3 != null) {
                    findViewById3.setOnClickListener(new DialogDismissClickListener(sheetDialog2, (byte) 2));
                }
                sheetDialog2.show();
                return;
            case 5:
                dialogHandle.dismiss();
                voice_room_Activity.startActivity(new Intent(voice_room_Activity, Diamond_Activity.class));
                return;
            case 6:
                // Toggles the local microphone. Example: micMuted false becomes true, the engine
                // mutes local audio, the mic icon switches to the mute image and the avatar view
                // becomes visible; the next tap reverses each step.
                boolean z = !voice_room_Activity.micMuted;
                voice_room_Activity.micMuted = z;
                // Without an engine, only the flag, the icons and the broadcast change.
                RtcAudioController rtcAudioController = voice_room_Activity.agoraEngine;
                if (rtcAudioController != null) {
                    rtcAudioController.muteLocalAudio(z);
                }
                ImageView imageView2 = voice_room_Activity.backButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(voice_room_Activity.micMuted ? R.drawable.party_mic_mute_icon : R.drawable.party_mic_unmute_icon);
                }
                ImageView imageView3 = voice_room_Activity.avatarView;
                if (imageView3 != null) {
                    imageView3.setVisibility(voice_room_Activity.micMuted ? View.VISIBLE : i);
                }
                // Other room members learn the new state from a host_mute_state message. A JSON or
                // send failure is only logged, and the sheet still closes below.
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("type", "host_mute_state");
                    jSONObject.put("isMuted", voice_room_Activity.micMuted);
                    voice_room_Activity.broadcastMessage(jSONObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissal comes last here, after the state change and the broadcast.
                dialogHandle.dismiss();
                return;
            case 7:
                // Clears the host seat without touching the audio engine. The seat flags reset,
                // the seat visuals are hidden, the flag view is shown, and a host_seat_state
                // message with occupied false goes out.
                dialogHandle.dismiss();
                voice_room_Activity.hasJoinedAsHost = false;
                voice_room_Activity.hostSeatUserId = null;
                ImageView imageView4 = voice_room_Activity.cornerImage;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.GONE);
                }
                ImageView imageView5 = voice_room_Activity.flagView;
                if (imageView5 != null) {
                    imageView5.setVisibility(View.VISIBLE);
                }
                View view2 = voice_room_Activity.frameAnimation;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                ImageView imageView6 = voice_room_Activity.avatarView;
                if (imageView6 != null) {
                    imageView6.setVisibility(View.GONE);
                }
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("type", "host_seat_state");
                    jSONObject2.put("occupied", false);
                    voice_room_Activity.broadcastMessage(jSONObject2.toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                Toast.makeText(voice_room_Activity.activityContext, "User removed from the mic", Toast.LENGTH_SHORT).show();
                return;
            case 8:
                // Releases the host seat like action 7 and also takes the local user off the
                // microphone.
                dialogHandle.dismiss();
                voice_room_Activity.hasJoinedAsHost = false;
                voice_room_Activity.hostSeatUserId = null;
                ImageView imageView7 = voice_room_Activity.cornerImage;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.GONE);
                }
                ImageView imageView8 = voice_room_Activity.flagView;
                if (imageView8 != null) {
                    imageView8.setVisibility(View.VISIBLE);
                }
                View view3 = voice_room_Activity.frameAnimation;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                ImageView imageView9 = voice_room_Activity.avatarView;
                if (imageView9 != null) {
                    imageView9.setVisibility(View.GONE);
                }
                // These steps run only when an engine is present: the client role becomes 2, local
                // audio is disabled, and micMuted and the mic icon switch to muted. Without an
                // engine, micMuted keeps its previous value.
                RtcAudioController rtcAudioController2 = voice_room_Activity.agoraEngine;
                if (rtcAudioController2 != null) {
                    rtcAudioController2.setClientRole(2);
                    voice_room_Activity.agoraEngine.enableLocalAudio(false);
                    voice_room_Activity.micMuted = true;
                    ImageView imageView10 = voice_room_Activity.backButton;
                    if (imageView10 != null) {
                        imageView10.setImageResource(R.drawable.party_mic_mute_icon);
                    }
                }
                // Here the toast comes before the broadcast, and a broadcast failure is logged
                // without undoing the seat release.
                Toast.makeText(voice_room_Activity.activityContext, "Seat Released", Toast.LENGTH_SHORT).show();
                try {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("type", "host_seat_state");
                    jSONObject3.put("occupied", false);
                    voice_room_Activity.broadcastMessage(jSONObject3.toString());
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 9:
                dialogHandle.dismiss();
                voice_room_Activity.startActivity(new Intent(voice_room_Activity, Notifications_Activity.class));
                return;
            case 10:
                dialogHandle.dismiss();
                // Same link lookup as action 1, with its own fallback value.
                String link2 = AppLinkManager.get(voice_room_Activity).get("customer_support");
                String linkUrl2 = link2 != null ? link2 : "https://wa.me/15550100001";
                if (linkUrl2 == null || linkUrl2.isEmpty()) {
                    Toast.makeText(voice_room_Activity, "Support link not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(linkUrl2));
                voice_room_Activity.startActivity(intent2);
                return;
            case 11:
                // Disabling the button blocks repeat taps while the gift is checked. Every early
                // return below enables it again, while a successful send leaves it disabled as the
                // sheet closes.
                view.setEnabled(false);
                ArrayList arrayList = new ArrayList();
                // Collects the distinct user ids of selected targets in list order, so two
                // selected entries with the same id are charged and sent once.
                Iterator<GiftTarget> it = voice_room_Activity.giftTargets.iterator();
                while (it.hasNext()) {
                    GiftTarget next = it.next();
                    if (next.isSelected() && !arrayList.contains(next.getUserId())) {
                        arrayList.add(next.getUserId());
                    }
                }
                // Checks run in order: a chosen gift, at least one target, then loaded profile
                // credits.
                if (voice_room_Activity.selectedGift == null) {
                    Toast.makeText(voice_room_Activity, "Select a gift first", Toast.LENGTH_SHORT).show();
                    view.setEnabled(true);
                    return;
                } else if (arrayList.isEmpty()) {
                    Toast.makeText(voice_room_Activity, "Select a target user", Toast.LENGTH_SHORT).show();
                    view.setEnabled(true);
                    return;
                } else {
                    // A missing profile or a missing credit string stops the send with a retry
                    // toast.
                    GetProfileResponse.UsersData usersData = voice_room_Activity.userInfo;
                    if (usersData == null || usersData.getCredits() == null) {
                        Toast.makeText(voice_room_Activity, "Loading profile data, please try again.", Toast.LENGTH_SHORT).show();
                        view.setEnabled(true);
                        return;
                    }
                    // Unparsable credits stay at 0.0, which fails the balance check below for any
                    // positive cost.
                    double d = 0.0d;
                    try {
                        d = Double.parseDouble(voice_room_Activity.userInfo.getCredits());
                    } catch (NumberFormatException e4) {
                        e4.printStackTrace();
                    }
                    // Cost is price times pendingFlags times the number of targets. Example: price
                    // 10, pendingFlags 3 and two targets cost 60, so credits of 50 open the
                    // insufficient funds dialog.
                    if (d < voice_room_Activity.selectedGift.getPrice() * voice_room_Activity.pendingFlags * arrayList.size()) {
                        // The insufficient funds dialog is shown instead, and no gift is sent from
                        // this tap.
                        InsufficientFundsDialog.show(voice_room_Activity);
                        view.setEnabled(true);
                        return;
                    }
                    GiftItem giftItem = voice_room_Activity.selectedGift;
                    // Posts DispatchTask3 with action 15 to the UI thread, only for a gift with an
                    // image URL and before the send itself.
                    if (!(giftItem == null || giftItem.getImageUrl() == null)) {
                        voice_room_Activity.runOnUiThread(new DispatchTask3(voice_room_Activity, giftItem, (byte) 15));
                    }
                    // The sheet closes only after the send has been started.
                    voice_room_Activity.sendGiftAndBroadcast(voice_room_Activity.selectedGift, arrayList, voice_room_Activity.pendingFlags);
                    dialogHandle.dismiss();
                    return;
                }
            case 12:
                // Opens a sheet whose notification and customer service rows reuse actions 0 and
                // 1. Each is bound to this new sheet, so that sheet is the one they dismiss.
                dialogHandle.dismiss();
                BottomSheetDialog sheetDialog3 = new BottomSheetDialog(voice_room_Activity);
                View inflate4 = LayoutInflater.from(voice_room_Activity).inflate(R.layout.bottom_sheet_notification, null);
                sheetDialog3.setContentView(inflate4);
                View findViewById4 = inflate4.findViewById(R.id.notificationId);
                View findViewById5 = inflate4.findViewById(R.id.customerServicesId);
                if (findViewById4 != null) {
                    findViewById4.setOnClickListener(new VoiceRoomMenuClickListener(voice_room_Activity, sheetDialog3, (byte) 0));
                }
                if (findViewById5 != null) {
                    findViewById5.setOnClickListener(new VoiceRoomMenuClickListener(voice_room_Activity, sheetDialog3, (byte) 1));
                }
                sheetDialog3.show();
                return;
            case 13:
                // Cases 13 to 16 and the default each show a sheet with a fixed layout and no
                // wired buttons.
                dialogHandle.dismiss();
                BottomSheetDialog sheetDialog4 = new BottomSheetDialog(voice_room_Activity);
                sheetDialog4.setContentView(LayoutInflater.from(voice_room_Activity).inflate(R.layout.bottom_sheet__gallery_challenges, null));
                sheetDialog4.show();
                return;
            case 14:
                dialogHandle.dismiss();
                BottomSheetDialog sheetDialog5 = new BottomSheetDialog(voice_room_Activity);
                sheetDialog5.setContentView(LayoutInflater.from(voice_room_Activity).inflate(R.layout.bottom_sheet_event_split, null));
                sheetDialog5.show();
                return;
            case 15:
                dialogHandle.dismiss();
                BottomSheetDialog sheetDialog6 = new BottomSheetDialog(voice_room_Activity);
                sheetDialog6.setContentView(LayoutInflater.from(voice_room_Activity).inflate(R.layout.bottom_sheet_collection_description, null));
                sheetDialog6.show();
                return;
            case 16:
                dialogHandle.dismiss();
                BottomSheetDialog sheetDialog7 = new BottomSheetDialog(voice_room_Activity);
                sheetDialog7.setContentView(LayoutInflater.from(voice_room_Activity).inflate(R.layout.bottom_sheet_lucky_box_my_record, null));
                sheetDialog7.show();
                return;
            // Any action outside 0 to 16, including negative bytes, lands here and opens the rules
            // description sheet.
            default:
                dialogHandle.dismiss();
                BottomSheetDialog sheetDialog8 = new BottomSheetDialog(voice_room_Activity);
                sheetDialog8.setContentView(LayoutInflater.from(voice_room_Activity).inflate(R.layout.bottom_sheet_rules_description, null));
                sheetDialog8.show();
                return;
        }
    }
}
