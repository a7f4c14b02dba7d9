/*
 * One object serves as both the activity-result callback of the sign-in launch and the completion
 * listener of a task. Each event is forwarded to a static method on the GoogleSignInHelper given
 * at construction.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calbetro.probasilive.network.GoogleSignInHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInListener implements ActivityResultCallback, OnCompleteListener {
    public final GoogleSignInHelper helper;

    public GoogleSignInListener(GoogleSignInHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityResult(Object result) {
        // Any result that is not an ActivityResult throws ClassCastException.
        GoogleSignInHelper.dispatchResult(helper, (ActivityResult) result);
    }

    @Override
    public void onComplete(Task task) {
        // The task is passed on whether it succeeded or failed; the helper decides how to handle
        // it.
        GoogleSignInHelper.completeFirebaseSignIn(helper, task);
    }
}
