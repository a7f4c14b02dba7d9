package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.calbetro.beauty.AppBeauty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The beauty filter's one-argument callbacks; kind picks the role. 0: a snapshot's bitmap, handed to
 * the caller's callback on the main handler. 1 and 2: a background's or a mask's files finished
 * loading for AppBeauty. 3 and 4: the same for the beauty panel, which shows "Loading…" meanwhile; it
 * applies the option on the main thread if it is still the one waited for. 5: the photo picked for a
 * custom background.
 */
public final class BackgroundCallback implements Function1 {
    public final Object target;
    public final Object arg;
    public final byte kind;

    public BackgroundCallback(Object target, Object arg, byte kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return AppBeauty.postSnapshot$lambda$3((Handler) target, (Function1) arg, (Bitmap) value);
            case 1:
                return AppBeauty.onBackgroundLoaded((AppBeauty) target, (BackgroundOption) arg, (Boolean) value);
            case 2:
                return AppBeauty.onMaskLoaded((AppBeauty) target, (MaskItem) arg, (Boolean) value);
            case 3: {
                BeautyPanel panel = (BeautyPanel) target;
                BackgroundOption option = (BackgroundOption) arg;
                boolean loaded = (Boolean) value;
                panel.handler.post(() -> {
                    if (panel.pendingBackground != option) {
                        return;
                    }
                    panel.pendingBackground = null;
                    if (loaded) {
                        panel.beauty.setBackground(option);
                    }
                    panel.rebuildRow();
                });
                return Unit.INSTANCE;
            }
            case 4: {
                BeautyPanel panel = (BeautyPanel) target;
                MaskItem item = (MaskItem) arg;
                boolean loaded = (Boolean) value;
                panel.handler.post(() -> {
                    if (!item.equals(panel.pendingMask)) {
                        return;
                    }
                    panel.pendingMask = null;
                    if (loaded) {
                        panel.beauty.setMask(item);
                    }
                    panel.rebuildRow();
                });
                return Unit.INSTANCE;
            }
            case 5: {
                BeautyPanel panel = (BeautyPanel) target;
                Bitmap photo = (Bitmap) value;
                if (photo != null) {
                    panel.beauty.setCustomBackground(photo);
                    panel.beauty.setBackground(BackgroundOption.CUSTOM);
                    panel.rebuildRow();
                }
                return Unit.INSTANCE;
            }
            default:
                // Kind 7 is a camera-library lambda (CameraCaptureController's), not the app's.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
