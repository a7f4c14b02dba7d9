/*
 * Sends a media file picked in Chat_Activity to the current peer. onPicked copies the content at
 * uri into a timestamped cache file, then uploads it through UserRepository. It passes the
 * returned url to ChatRepository.sendMedia as an IMAGE or VIDEO message. chat.sendInProgress is
 * set before the upload and cleared on every outcome after it, so a pick made during a send is
 * ignored. The cache file is deleted once the upload either succeeds or fails.
 */
package unnamed;

import android.net.Uri;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Kind 7: the chat's picked media. The file is copied to the cache, uploaded, and sent to the peer
 * for its fee; the chat then reloads. A failure (too few diamonds, say) is shown in the chat.
 */
public final class TaskCompletionHolder implements PickListener {
    public final Object target;
    public final byte kind;

    public TaskCompletionHolder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPicked(Uri uri, String fileName, boolean video) {
        Chat_Activity chat = (Chat_Activity) target;
        // Returns quietly when there is no uri or no peer, or when a send is already running.
        if (uri == null || chat.peerUserId == null || chat.sendInProgress) return;
        // Any character other than a letter, digit, dot, underscore or dash becomes an underscore,
        // so "my pic(1).jpg" gives "my_pic_1_.jpg".
        String name = fileName == null ? (video ? "video.mp4" : "photo.jpg") : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        File file = new File(chat.getCacheDir(), "chat_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = chat.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new java.io.IOException("no stream");
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks; the loop ends when read returns -1 at end of stream, or on a
            // read of zero bytes.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            // sendInProgress is set only after the copy, so a copy error leaves it false and a new
            // pick can proceed.
            chat.showError(chat.getString(StringResources.something_went_wrong));
            return;
        }
        chat.sendInProgress = true;
        // The peer is captured now, so the media goes to the peer chosen at pick time even if
        // peerUserId changes during the upload.
        String peer = chat.peerUserId;
        new UserRepository(chat).uploadImage(file, new UserRepository.Result<String>() {
            @Override
            public void onSuccess(String url) {
                file.delete();
                chat.chatRepository.sendMedia(peer, video ? "VIDEO" : "IMAGE", url, new ChatRepository.Result<ApiModels.SendMediaResponse>() {
                    @Override
                    public void onSuccess(ApiModels.SendMediaResponse data) {
                        chat.sendInProgress = false;
                        // sendInProgress is cleared even when the screen is closing; only the UI
                        // update is skipped.
                        if (!chat.isFinishing()) chat.refreshMessages();
                    }

                    @Override
                    public void onError(String message) {
                        chat.sendInProgress = false;
                        if (!chat.isFinishing()) chat.showError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                file.delete();
                chat.sendInProgress = false;
                if (!chat.isFinishing()) chat.showError(message);
            }
        });
    }
}
