package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.Report_Reason_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The chat's options sheet: kind 0 reports the peer (the report screen reads the chat's own
 * user_id, name and avatar extras), kind 1 blocks the peer or, when already blocked, unblocks.
 * Either closes the sheet first.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Chat_Activity chat;
    public final BottomSheetDialog sheet;
    public final byte kind;

    public OptionClickListener(Chat_Activity chat, BottomSheetDialog sheet, byte kind) {
        this.chat = chat;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        if (kind == 0) {
            chat.startActivity(new Intent(chat, Report_Reason_Activity.class).putExtras(chat.getIntent()));
        } else {
            chat.toggleBlock(!chat.blockedByMe);
        }
    }
}
