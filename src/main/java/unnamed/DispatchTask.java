/*
 * Runs one of several deferred UI and download jobs, chosen by the type byte and fed four untyped
 * arguments that each case casts in its own order. The cases cover an encoder self-test hand-off,
 * binding a front-camera preview, refreshing two music lists, hiding a failed animation, applying
 * a thumbnail and showing an empty state. Any other type downloads a file and notifies the
 * callbacks waiting on it. A wrong type byte or argument order shows up only as a
 * ClassCastException when run() executes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.IncomingCallActivity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.rtc.EncoderSelfTest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchTask implements Runnable {
    public final byte type;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The caller must pass the type byte that matches the argument order its case in run()
     * expects. Any value without a case here runs the default asset download; the library types are in
     * LibraryDispatchTask.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.type = b;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 6:
                // Passes the context, both callbacks and the handler straight to the encoder
                // self-test, and this task does nothing more.
                EncoderSelfTest.runTestAndDeliver((Context) this.arg0, (Function0) this.arg1, (Function1) this.arg2, (Handler) this.arg3);
                return;
            case 9:
                IncomingCallActivity incomingCallActivity = (IncomingCallActivity) this.arg0;
                ListenableFuture cameraFuture = (ListenableFuture) this.arg1;
                PreviewView previewView = (PreviewView) this.arg2;
                View view = (View) this.arg3;
                // Skips binding once the activity is finishing or destroyed, or its accepting flag
                // is set, so the camera is not bound to a closing screen.
                if (incomingCallActivity.isFinishing() || incomingCallActivity.isDestroyed() || incomingCallActivity.accepting) {
                    return;
                }
                try {
                    // get() blocks until the provider future completes; a failed or cancelled
                    // future throws into the catch below, which hides the preview and the overlay
                    // view.
                    incomingCallActivity.cameraProvider = (ProcessCameraProvider) cameraFuture.get();
                    Preview previewCase = new Preview.Builder().build();
                    previewCase.setSurfaceProvider(previewView.getSurfaceProvider());
                    // Unbinding every use case first leaves the front-camera preview as the only
                    // one bound to this activity's lifecycle.
                    incomingCallActivity.cameraProvider.unbindAll();
                    incomingCallActivity.cameraProvider.bindToLifecycle(incomingCallActivity, CameraSelector.DEFAULT_FRONT_CAMERA, previewCase);
                    previewView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception unused2) {
                    previewView.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    return;
                }
            case 10:
                LiveStreaming liveStreaming = (LiveStreaming) this.arg0;
                ArrayList arrayList3 = (ArrayList) this.arg1;
                MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) this.arg2;
                View view2 = (TextView) this.arg3;
                WeakReference weakReference = LiveStreaming.activeRef;
                // The activity's list is cleared and refilled in place, then handed to the
                // adapter, so the adapter shows exactly the new items.
                liveStreaming.localMusic.clear();
                liveStreaming.localMusic.addAll(arrayList3);
                multiTypeAdapter2.updateItems(liveStreaming.localMusic);
                if (view2 != null) {
                    // The empty-state view shows only when the new list is empty.
                    view2.setVisibility(arrayList3.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            case 11:
                String tag = (String) this.arg0;
                SVGAImageView svgaView = (SVGAImageView) this.arg1;
                View view3 = (View) this.arg2;
                SvgaLoadListener completionCallback2 = (SvgaLoadListener) this.arg3;
                // Acts only while the view's tag still equals the given tag, so a view tagged
                // since for another item is left untouched.
                if (tag.equals(svgaView.getTag())) {
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    svgaView.setVisibility(View.GONE);
                    if (completionCallback2 != null) {
                        completionCallback2.onError();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                ImageLoader.applyBitmap((ImageView) this.arg0, (TextView) this.arg1, (String) this.arg2, (ThumbnailResult) this.arg3);
                return;
            case 16:
                Voice_room_Activity voice_room_Activity = (Voice_room_Activity) this.arg0;
                ArrayList arrayList4 = (ArrayList) this.arg1;
                MultiTypeAdapter2 multiTypeAdapter22 = (MultiTypeAdapter2) this.arg2;
                View view4 = (TextView) this.arg3;
                // The same refresh as the live-stream music case, applied to the voice room
                // playlist.
                voice_room_Activity.playlist.clear();
                voice_room_Activity.playlist.addAll(arrayList4);
                multiTypeAdapter22.updateItems(voice_room_Activity.playlist);
                if (view4 != null) {
                    view4.setVisibility(arrayList4.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            case 17:
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.arg0;
                MultiTypeAdapter2 multiTypeAdapter23 = (MultiTypeAdapter2) this.arg1;
                View view5 = (View) this.arg2;
                View view6 = (RecyclerView) this.arg3;
                // The shimmer and the empty view may be null, but the RecyclerView in the fourth
                // argument is always hidden, so it must be present.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                multiTypeAdapter23.setItems(null);
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                }
                view6.setVisibility(View.GONE);
                return;
            default:
                String source = (String) this.arg0;
                String key = (String) this.arg1;
                ArrayList callbacks = (ArrayList) this.arg2;
                List targets = (List) this.arg3;
                boolean downloaded = false;
                try {
                    // Any exception or error from the download counts as failure and leaves
                    // downloaded false.
                    downloaded = BackgroundLoader.downloadFile(source, key);
                } catch (Throwable unused6) {
                }
                // The key's pending entry is removed before any callback runs, whether or not the
                // download succeeded.
                BackgroundLoader.pendingCallbacks.remove(key);
                // Holds the list's lock while iterating. On success each callback goes to
                // loadAsync with the targets, and on failure each gets false, so three waiting
                // callbacks after a failed download receive three false calls.
                synchronized (callbacks) {
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Function1 callback = (Function1) callbacks.get(index);
                        index++;
                        if (downloaded) {
                            BackgroundLoader.loadAsync(source, targets, callback);
                            continue;
                        }
                        callback.invoke(Boolean.FALSE);
                    }
                }
                return;
        }
    }
}
