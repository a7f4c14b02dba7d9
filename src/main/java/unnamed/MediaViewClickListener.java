package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.calbetro.probasilive.activity.MediaViewActivity;

/**
 * The media viewer's buttons: 0 closes it, 1 saves the media. Before Android 10 saving to shared
 * storage needs the write permission, which is asked for first.
 */
public final class MediaViewClickListener implements View.OnClickListener {
    public final MediaViewActivity activity;
    public final byte kind;

    public MediaViewClickListener(MediaViewActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.saveLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        activity.saveMedia();
    }
}
