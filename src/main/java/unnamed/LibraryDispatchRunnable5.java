package unnamed;

import com.google.android.material.button.MaterialButton;

import livekit.org.webrtc.SurfaceTextureHelper;

/**
 * Holds DispatchRunnable5's library kinds, lambdas of library internals: 2 (a library callback no
 * app code builds), 5 (MaterialButton's icon size) and 8 (livekit webrtc's SurfaceTextureHelper). Same kind numbers as in DispatchRunnable5.
 */
public final class LibraryDispatchRunnable5 implements Runnable {
    public final byte kind;
    public final int interval;
    public final Object mTag;

    public LibraryDispatchRunnable5(Object tag, int interval, byte kind) {
        this.kind = kind;
        this.mTag = tag;
        this.interval = interval;
    }

    @Override
    public final void run() {
        Object obj = this.mTag;
        int i = this.interval;
        switch (this.kind) {
            case 2:
                ((CallbackBase) obj).onResult(i);
                return;
            case 5:
                MaterialButton materialButton = (MaterialButton) obj;
                int[] stateSet = MaterialButton.g1;
                materialButton.setIconSize(i);
                return;
            case 8:
                SurfaceTextureHelper.a((SurfaceTextureHelper) obj, i);
                return;
        }
    }
}
