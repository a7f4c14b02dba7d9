/*
 * Click handler for the host request screen whose action is fixed by a mode byte: mode 0 closes
 * the activity, and any other mode asks for confirmation before acting on the request.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;

public final class RequestClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch; it is set once, so each button needs its own listener.
     */
    public final byte mode;

    public final Host_Requiest_Activity activity;

    public RequestClickListener(Host_Requiest_Activity activity, byte b) {
        this.mode =b ;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {

            case 0 :
                activity.finish();

                break;


            // Only the dialog opens here; the activity stays open, and the follow-up work runs in
            // the runnable passed as the dialog's confirm action.
            default :
                String title = activity.getString(StringResources.remove_request_title);
                String message = activity.getString(StringResources.remove_request_message);
                String confirmLabel = activity.getString(StringResources.remove);
                DispatchRunnable2 onConfirmed = new DispatchRunnable2(activity, (byte) 10);
                DialogHelper.showConfirmDialog(activity, title, message, confirmLabel, onConfirmed);

                break;

        }
    }
}
