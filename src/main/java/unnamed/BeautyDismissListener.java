package unnamed;

import android.widget.PopupWindow;

import com.calbetro.probasilive.activity.LiveStreaming;

/** Forgets the live screen's beauty popup once it closes, so the next tap opens a new one. */
public final class BeautyDismissListener implements PopupWindow.OnDismissListener {
    public final LiveStreaming streaming;

    public BeautyDismissListener(LiveStreaming streaming) {
        this.streaming = streaming;
    }

    @Override
    public void onDismiss() {
        streaming.popup = null;
    }
}
