package unnamed;

import java.util.Comparator;

import io.livekit.android.room.track.video.CameraCapturerUtils;

/** Stands for R8's merged comparator lambdas of the libraries, told apart by kind; kind 1 orders LiveKit's camera providers by camera version, highest first (no file shows another kind's order). */
public final class ByteConstant implements Comparator {
    public final byte kind;

    public ByteConstant(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 1) {
            throw new UnsupportedOperationException("no order for kind " + kind);
        }
        return Integer.compare(((CameraCapturerUtils.CameraProvider) b).getCameraVersion(), ((CameraCapturerUtils.CameraProvider) a).getCameraVersion());
    }
}
