package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Stands for crashlytics' stand-in event loggers, told apart by kind (10: analytics unavailable, which logs nothing to analytics). */
public final class Buffer2 implements BundleSink {
    public final byte kind;

    public Buffer2(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispatchBundle(Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
