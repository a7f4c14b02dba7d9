/*
 * Runs one of two queued jobs chosen by kind, reading the same five captured fields as different
 * types. Kind 0 packs the request, error, flag and bitmap into a result and passes it to the
 * profile picture view held by the callback's router. Every other kind downloads media on the
 * calling thread and posts the boolean outcome to the handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.facebook.login.widget.ProfilePictureView;

import java.io.Serializable;

/**
 * PictureTask's library kind, split off: facebook-login ProfilePictureView's image download result
 * (ProfilePictureView.g, a package member), which can't be reached from here.
 */
public final class LibraryPictureTask implements Runnable {
    public final byte kind;
    public final Object source;
    public final Serializable detail;
    public final boolean flag;
    public final Object target;
    public final Object callback;

    public LibraryPictureTask(Object obj, Serializable serializable, boolean z, Object obj2, Object obj3, byte kind) {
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
        switch (this.kind) {
            case 0:
                LibraryConfigHolder3 request = (LibraryConfigHolder3) this.source;
                Exception error = (Exception) this.detail;
                Bitmap bitmap = (Bitmap) this.target;
                ActionRouter router = (ActionRouter) this.callback;
                LibraryConfigHolder3 result = new LibraryConfigHolder3(request, error, this.flag, bitmap);
                ProfilePictureView.g((ProfilePictureView) router.view, result);
                return;
            default:
                Context context = (Context) this.source;
                String str = (String) this.detail;
                boolean z = this.flag;
                Handler handler = (Handler) this.target;
                ResultCallback resultCallback = (ResultCallback) this.callback;
                // The download runs on the calling thread, and the callback then runs on the
                // handler's thread.
                saveMediaToGallery = false;
                // A download that throws counts as false, so the callback is posted either way.
                try {
                    saveMediaToGallery = MediaSaver.downloadMedia(context, str, z);
                } catch (Exception ignored) {
                }
                handler.post(new CallbackTask(resultCallback, saveMediaToGallery, (byte) 1));
                return;
        }
    }
}
