package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Hands the voice room to the helpers that hold it untyped: the gift sheet's target list
 * (ClickDispatcher kind 20), the keyboard watcher (KeyboardLayoutListener), the SVIP header task
 * (UiUpdateRunnable) and the floating room, each reading activity; and the room chat box's
 * config (LiveChatController's MessageAdapterConfig); and the end of an SVGA gift's preview
 * (DispatchTask3 kind 15), which takes its overlay away as a video gift's end does.
 */
public final class ActivityHolder implements MessageAdapterConfig, ActivityResultCallback<Uri>, SvgaLoadListener {
    public final Voice_room_Activity activity;

    public ActivityHolder(Voice_room_Activity activity) {
        this.activity = activity;
    }

    /** The room chat's user tap opens that user's profile sheet. */
    @Override
    public void onUserClick(String userId) {
        activity.showUserProfile(userId);
    }

    // The voice room's signals, gifts and media reach it over its own channel (handleRtmMessage),
    // not through the chat box, so these chat events need nothing here.
    @Override
    public void onRoomStateChanged(ChatMessage message) {
    }

    @Override
    public void onRewardReceived(ChatMessage message) {
    }

    @Override
    public void onMediaUploaded(String url, String type) {
    }

    // The room registers a photo picker with this as its callback but keeps no launcher, so no
    // photo is ever picked through it.
    @Override
    public void onActivityResult(Uri uri) {
    }

    @Override
    public void onFinished() {
        activity.giftAnimationView.setVisibility(android.view.View.GONE);
        activity.container.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onError() {
        onFinished();
    }
}
