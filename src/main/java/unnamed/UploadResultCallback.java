package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.calbetro.probasilive.activity.UploadTemplateActivity;

/** UploadTemplateActivity's activity results: kind 0 the picked picture, shown for confirming; kind 1 has nothing to do. */
public final class UploadResultCallback implements ActivityResultCallback {
    public final UploadTemplateActivity activity;
    public final byte kind;

    public UploadResultCallback(UploadTemplateActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind != 0 || result == null) return;
        activity.selectedUri = (Uri) result;
        activity.showPreview();
    }
}
