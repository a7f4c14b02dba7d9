/*
 * Handles clicks in the chat screen, with the action byte choosing the button: 0 closes the
 * screen, 1 opens the gift sheet, 2 toggles blocking, 3 shows the options sheet, 4 shares, 5 opens
 * the peer's profile, 6 sends the typed message, and any other value starts media picking. Each
 * instance holds the activity and reads its peer id, fee and flags at click time, so one listener
 * reflects the latest state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ChatClickListener implements View.OnClickListener {

    public final byte action;

    public final Chat_Activity chat;

    public ChatClickListener(Chat_Activity chat, byte action) {
        this.action = action;
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        String str = "";
        Chat_Activity chat = this.chat;
        switch (this.action) {
            case 0:
                String str2 = Chat_Activity.TAG;
                chat.finish();
                return;
            case 1:
                String str3 = Chat_Activity.TAG;
                String str4 = chat.peerUserId;
                // With no peer id the click is ignored.
                if (str4 == null || str4.isEmpty()) {
                    return;
                }
                new GiftSheet(chat, new ChatPickerCallback(chat)).showSheet(null);
                return;
            case 2:
                String str5 = Chat_Activity.TAG;
                chat.toggleBlock(false);
                return;
            case 3:
                String str6 = Chat_Activity.TAG;
                // Options are offered only for a known peer who is not the current user.
                if (chat.peerUserId != null && !chat.isOwnProfile()) {
                    View sheetView = LayoutInflater.from(chat).inflate(LayoutRes.bottom_sheet_chat_options, null);
                    BottomSheetDialog sheetDialog = new BottomSheetDialog(chat);
                    sheetDialog.setContentView(sheetView);
                    TextView textView = (TextView) sheetView.findViewById(IdRes.optionBlockId);
                    // The label follows blockedByMe at the time the sheet opens; both rows reuse
                    // OptionClickListener, with code 0 for report and 1 for block.
                    textView.setText(chat.blockedByMe ? StringRes.unblock_user : StringRes.block_user);
                    sheetView.findViewById(IdRes.optionReportId).setOnClickListener(new OptionClickListener(chat, sheetDialog, (byte) 0));
                    View findViewById = sheetView.findViewById(IdRes.cancleId);
                    // The cancel view may be absent, hence the null check before wiring dismissal.
                    if (findViewById != null) {
                        findViewById.setOnClickListener(new DialogDismissClickListener(sheetDialog, (byte) 8));
                    }
                    textView.setOnClickListener(new OptionClickListener(chat, sheetDialog, (byte) 1));
                    sheetDialog.show();
                    return;
                }
                return;
            case 4:
                String str7 = Chat_Activity.TAG;
                ChatShareHelper.share(chat, chat.peerUserId);
                return;
            case 5:
                String str8 = Chat_Activity.TAG;
                String str9 = chat.peerUserId;
                if (str9 == null || str9.isEmpty() || chat.isOwnProfile()) {
                    return;
                }
                Public_Profile_Activity.start(chat, chat.peerUserId);
                return;
            case 6:
                String str10 = Chat_Activity.TAG;
                if (chat.messageInput.getText() != null) {
                    str = MiscUtils.getTrimmedText(chat.messageInput);
                }
                // Sending needs non-empty trimmed text, a peer id and no send already in progress;
                // sendInProgress is set first so a second tap cannot send twice, and the input is
                // cleared before the send call.
                if (!str.isEmpty() && chat.peerUserId != null && !chat.sendInProgress) {
                    chat.sendInProgress = true;
                    chat.messageInput.setText("");
                    chat.chatRepository.send(chat.peerUserId, str, new ChatSendCallback(chat, str));
                    return;
                }
                return;
            default:
                String str11 = Chat_Activity.TAG;
                ApiModels.ChatFee fee = chat.chatFee;
                // With no fee info or neither media type enabled, a coming-soon error is shown
                // instead.
                if (fee != null && (fee.imageEnabled || fee.videoEnabled)) {
                    // A single enabled type skips the chooser and goes straight to the picker,
                    // false for image only and true for video only; nothing happens if no picker
                    // exists.
                    if (fee.imageEnabled && !fee.videoEnabled) {
                        ConfigHolder3 picker = chat.actionDialog;
                        if (picker != null) {
                            picker.setMultiplePickMode(false);
                            return;
                        }
                        return;
                    }
                    if (fee.videoEnabled && !fee.imageEnabled) {
                        ConfigHolder3 picker = chat.actionDialog;
                        if (picker != null) {
                            picker.setMultiplePickMode(true);
                            return;
                        }
                        return;
                    }
                    // Both types enabled: the chooser shows each price, or a free label when the
                    // amount is zero or less, so amounts 0 and 50 give the free photo label and a
                    // priced video label. The options call ChatFeeClickListener with codes 1 and
                    // 2.
                    long j = fee.amount(fee.image);
                    long videoAmount = chat.chatFee.amount(chat.chatFee.video);
                    ChatOptionsDialog dialog = new ChatOptionsDialog(chat);
                    String str12 = chat.getString(StringRes.chat_pick_title);
                    dialog.titleView.setText(str12);
                    dialog.setMessage(str);
                    String str13 = j > 0 ? chat.getString(StringRes.chat_pick_photo, PriceFormatter.format(j)) : chat.getString(StringRes.chat_pick_photo_free);
                    String str14 = videoAmount > 0 ? chat.getString(StringRes.chat_pick_video, PriceFormatter.format(videoAmount)) : chat.getString(StringRes.chat_pick_video_free);
                    dialog.setOptions(str13, str14);
                    dialog.firstOptionListener = new ChatFeeClickListener(chat, (byte) 1);
                    dialog.secondOptionListener = new ChatFeeClickListener(chat, (byte) 2);
                    dialog.show();
                    return;
                }
                chat.showError(chat.getString(StringRes.coming_soon));
                return;
        }
    }
}
