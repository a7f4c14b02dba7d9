package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.activity.MainActivity;

import java.util.concurrent.Executors;

/**
 * A screen's activity-result callback; kind picks the branch. Kind 2: Admin_Statement_Activity's
 * user picker. Kind 9: the main screen's location
 * permission answer starts the one-time location setup, granted or not (the setup itself checks).
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final Object target;
    public final byte kind;

    public ActivityResultHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 2: {
                // Admin_Statement_Activity's user picker: the picked user's statement loads.
                ActivityResult r = (ActivityResult) result;
                Admin_Statement_Activity a = (Admin_Statement_Activity) target;
                if (r.getResultCode() != Activity.RESULT_OK || r.getData() == null) return;
                String id = r.getData().getStringExtra("userId");
                if (id == null || id.isEmpty()) return;
                a.userIdInput.setText(id);
                a.userId = id;
                a.filterType = "all";
                a.loadStatement(1);
                return;
            }
            default: {
                Context applicationContext = ((MainActivity) target).getApplicationContext();
                // The flag is set before the task is queued, so it is already true when the task
                // runs.
                FeatureFlags.enabled = true;
                Executors.newSingleThreadExecutor().execute(new BackgroundTask2(applicationContext, (byte) 2));
            }
        }
    }
}
