package unnamed;

// Stands in for a library's callback internals: one callback class whose kind picks its role; loaded bitmaps are dropped unless a subclass takes them.
import android.graphics.Bitmap;

public class RightValue {
    public final byte kind;

    public RightValue(byte kind) {
        this.kind = kind;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
    }
}
