package unnamed;

import android.content.Intent;

import com.calbetro.probasilive.activity.Chat_Activity;

/** Shares the chat peer's name and id, with the app's store page, through the system share sheet. */
public final class ChatShareHelper {
    private ChatShareHelper() {}

    public static void share(Chat_Activity chat, String peerUserId) {
        if (peerUserId == null || peerUserId.isEmpty()) return;
        String text = chat.peerNameView.getText().toString().trim() + " (ID " + peerUserId + ")\n"
                + chat.getString(StringResources.app_name) + ": https://play.google.com/store/apps/details?id=" + chat.getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        chat.startActivity(Intent.createChooser(send, chat.getString(StringResources.share)));
    }
}
