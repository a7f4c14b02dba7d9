/*
 * Runnable whose generic fields are cast in run to a context, a media string, a flag, a handler
 * and a result callback. It calls MediaSaver.downloadMedia with those values and posts the boolean
 * outcome through the handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.Serializable;

/** Saves a chat media file to the gallery off the main thread and reports on the handler's thread (its library kind is LibraryPictureTask). */
public final class PictureTask implements Runnable {
    public final byte kind;
    public final Object source;
    public final Serializable detail;
    public final boolean flag;
    public final Object target;
    public final Object callback;

    public PictureTask(Object obj, Serializable serializable, boolean z, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.source = obj;
        this.detail = serializable;
        this.flag = z;
        this.target = obj2;
        this.callback = obj3;
    }

    @Override
    public final void run() {
        boolean saveMediaToGallery;
        Context context = (Context) this.source;
        String str = (String) this.detail;
        boolean z = this.flag;
        Handler handler = (Handler) this.target;
        SaveResultCallback resultCallback = (SaveResultCallback) this.callback;
        saveMediaToGallery = false;
        // Any Exception from the save counts as failure, so the callback still runs, with false.
        try {
            saveMediaToGallery = MediaSaver.downloadMedia(context, str, z);
        } catch (Exception ignored) {
        }
        // The result is copied into a final local because the lambda below can only capture
        // effectively final variables.
        final boolean saved = saveMediaToGallery;
        handler.post(() -> resultCallback.onSaved(saved));
    }
}
