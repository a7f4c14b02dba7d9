package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.OfficialInboxActivity;

/** Official inbox clicks: kind 0 goes back, kind 1 asks before clearing the channel (ClickDispatcher kind 5 clears). */
public final class InboxClickListener implements View.OnClickListener {
    public final OfficialInboxActivity activity;
    public final byte kind;

    public InboxClickListener(OfficialInboxActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        OfficialInboxActivity a = activity;
        if (kind == 0) {
            a.finish();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(a).setTitle(StringResources.clear_chat_history)
                .setMessage(StringResources.clear_all_messages)
                .setPositiveButton(R.string.official_clear, null)
                .setNegativeButton(StringResources.cancel, null).show();
        // The confirm button keeps the dialog open until ClickDispatcher kind 5 dismisses it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(a, dialog, (byte) 5));
    }
}
