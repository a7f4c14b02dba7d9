package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * The first join of a live room: the session is bound to the screen; a refused join (an ended or
 * blocked room) is shown and the screen closes; a locked room asks for its password.
 */
public final class JoinResultHandler implements RoomCallback {
    public final LiveRoomPresenter presenter;

    public JoinResultHandler(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        if (presenter.streaming.isClosing()) return;
        presenter.applyRoomSession((RoomModels.RoomSession) data);
    }

    @Override
    public final void onError(String message) {
        LiveStreaming streaming = presenter.streaming;
        if (streaming.isClosing()) return;
        streaming.toast(message);
        streaming.finish();
    }

    /**
     * A join refused for a locked room: the room lock sheet asks for the password, with the lock's
     * note and the refusal shown; confirming joins with it (ActionClickListener kind 1), and
     * closing the sheet otherwise leaves the room.
     */
    public final void askPassword(String note, String message) {
        LiveStreaming streaming = presenter.streaming;
        if (streaming.isClosing()) return;
        ChatOptionsDialog lock = RoomLockSheets.createRoomLockSheet(streaming);
        lock.titleView.setText(StringResources.room_lock_locked_title);
        lock.passwordLabel.setText(StringResources.room_lock_enter_password);
        lock.noteLabel.setVisibility(View.GONE);
        lock.noteInput.setVisibility(View.GONE);
        lock.noteView.setText(note);
        lock.noteView.setVisibility(note == null || note.isEmpty() ? View.GONE : View.VISIBLE);
        lock.errorView.setText(message);
        boolean[] pendingJoinWithPassword = {false};
        lock.confirmButton.setOnClickListener(new ActionClickListener(lock, streaming, pendingJoinWithPassword,
                new LiveStreamListener(streaming, (byte) 0), (byte) 1));
        lock.sheet.setOnDismissListener(d -> {
            if (!pendingJoinWithPassword[0]) streaming.finish();
        });
        lock.sheet.show();
    }
}
